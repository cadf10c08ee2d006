package soa.host;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Part of the example SOA host (stubs/): reads the elements of a data file on the class path. */
public class DataFile {
    public static List<Element> elements(String resource, String tagName) throws Exception {
        try (InputStream is = DataFile.class.getResourceAsStream(resource)) {
            if (is == null) {
                throw new IllegalArgumentException("No data file " + resource + " on the class path");
            }
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            NodeList nodes = factory.newDocumentBuilder().parse(is).getElementsByTagName(tagName);
            List<Element> list = new ArrayList<Element>();
            for (int i = 0; i < nodes.getLength(); i++) {
                list.add((Element)nodes.item(i));
            }
            return list;
        }
    }

    /** The attribute's value, null when it is absent or empty. */
    public static String attribute(Element element, String name) {
        String value = element.getAttribute(name);
        return value.isEmpty() ? null : value;
    }
}
