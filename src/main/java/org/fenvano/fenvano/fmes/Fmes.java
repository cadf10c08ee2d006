/*
 * Computes a flat delta between two XML documents by walking both DOM trees in step from their
 * root elements. compare recurses through elements, pairing children by position after blank text
 * is dropped, and calls compareAttributes for each matched element pair. Each difference becomes
 * one entry that add appends to the shared delta document. The only outside state is DiffFactory's
 * brief flag, read for each entry.
 */
package org.fenvano.fenvano.fmes;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.fenvano.fenvano.Diff;
import org.fenvano.fenvano.DiffException;
import org.fenvano.fenvano.DiffFactory;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The FenvaNo differencing of two XML documents. The delta is a document whose root
 * holds one element per difference (insert, delete or update, with the XPath of the node);
 * it is empty when the documents are equal. Namespace prefixes and whitespace-only text
 * between elements are not differences.
 */
public class Fmes implements Diff {

    /**
     * Namespace of the delta root and of each insert, delete or update entry.
     */
    private static final String DELTA_NS = "http://www.fenvano.org/2010/delta";

    public Document diff(final File file0, final File file1) throws DiffException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Namespace awareness is needed because compare matches nodes by namespace URI and
            // local name; entity references stay unexpanded and external DTDs are not loaded.
            factory.setNamespaceAware(true);
            factory.setExpandEntityReferences(false);
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            return diff(builder.parse(file0), builder.parse(file1));
        } catch (DiffException e) {
            throw e;
        } catch (Exception e) {
            throw new DiffException("Cannot read the documents to difference.", e);
        }
    }

    public Document diff(final Document doc0, final Document doc1) throws DiffException {
        try {
            Document delta = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            delta.appendChild(delta.createElementNS(DELTA_NS, "delta"));
            // The walk starts with parent path "/", so the root of <order><line/></order> gets
            // "/order" and its child gets "/order/line".
            compare(doc0.getDocumentElement(), doc1.getDocumentElement(), "/", delta);
            return delta;
        } catch (Exception e) {
            throw new DiffException(e);
        }
    }

    private void compare(Node n0, Node n1, String parentPath, Document delta) {
        String path = parentPath + name(n1);
        // A change of node type, namespace or local name becomes one update carrying n1's content,
        // and the subtree below is not visited; a prefix change alone is no difference, since only
        // the path uses the qualified name.
        if (n0.getNodeType() != n1.getNodeType() || !same(n0.getNamespaceURI(), n1.getNamespaceURI())
            || !same(localName(n0), localName(n1))) {
            add(delta, "update", path, n1);
            return;
        }
        if (n0.getNodeType() != Node.ELEMENT_NODE) {
            if (!same(n0.getNodeValue(), n1.getNodeValue())) {
                add(delta, "update", path, n1);
            }
            return;
        }
        compareAttributes((Element)n0, (Element)n1, path, delta);
        List<Node> children0 = children(n0);
        List<Node> children1 = children(n1);
        // Children are paired by position: with [a, b, c] against [a, x], a meets a, b meets x (an
        // update, as the names differ), and c becomes a delete.
        int common = Math.min(children0.size(), children1.size());
        for (int i = 0; i < common; i++) {
            compare(children0.get(i), children1.get(i), path + "/", delta);
        }
        for (int i = common; i < children0.size(); i++) {
            add(delta, "delete", path + "/" + name(children0.get(i)), children0.get(i));
        }
        for (int i = common; i < children1.size(); i++) {
            add(delta, "insert", path + "/" + name(children1.get(i)), children1.get(i));
        }
    }

    private void compareAttributes(Element e0, Element e1, String path, Document delta) {
        for (Attr attr : attributes(e0)) {
            // Attributes match by namespace URI and local name, while the reported path uses the
            // qualified name, e.g. "/order/@id".
            Attr other = e1.getAttributeNodeNS(attr.getNamespaceURI(), localName(attr));
            if (other == null) {
                add(delta, "delete", path + "/@" + attr.getName(), attr);
            } else if (!attr.getValue().equals(other.getValue())) {
                add(delta, "update", path + "/@" + attr.getName(), other);
            }
        }
        for (Attr attr : attributes(e1)) {
            if (e0.getAttributeNodeNS(attr.getNamespaceURI(), localName(attr)) == null) {
                add(delta, "insert", path + "/@" + attr.getName(), attr);
            }
        }
    }

    private static List<Attr> attributes(Element element) {
        List<Attr> list = new ArrayList<Attr>();
        NamedNodeMap map = element.getAttributes();
        for (int i = 0; i < map.getLength(); i++) {
            Attr attr = (Attr)map.item(i);
            // Namespace declarations are skipped, so adding or renaming an xmlns binding is never
            // a difference.
            if (!XMLConstants.XMLNS_ATTRIBUTE_NS_URI.equals(attr.getNamespaceURI())) {
                list.add(attr);
            }
        }
        return list;
    }

    private static List<Node> children(Node node) {
        List<Node> list = new ArrayList<Node>();
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            // Only plain text nodes that are blank after trim are dropped; blank CDATA sections
            // and comments stay and take part in the positional pairing.
            if (child.getNodeType() != Node.TEXT_NODE || child.getNodeValue().trim().length() > 0) {
                list.add(child);
            }
        }
        return list;
    }

    private static void add(Document delta, String operation, String path, Node node) {
        Element entry = delta.createElementNS(DELTA_NS, operation);
        entry.setAttribute("node", path);
        if (!DiffFactory.isBrief()) {
            // getTextContent of an element joins the text of all its descendants, so a deleted or
            // inserted subtree is stored as flat text.
            entry.setTextContent(node.getTextContent());
        }
        delta.getDocumentElement().appendChild(entry);
    }

    /**
     * Non-element nodes get the step "node()", and no step carries a positional index, so
     * same-named siblings share one path.
     */
    private static String name(Node node) {
        return node.getNodeType() == Node.ELEMENT_NODE ? node.getNodeName() : "node()";
    }

    /**
     * getLocalName is null for text nodes and for nodes built without namespace support, so the
     * node name is used instead.
     */
    private static String localName(Node node) {
        return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
    }

    private static boolean same(String s0, String s1) {
        return s0 == null ? s1 == null : s0.equals(s1);
    }
}
