package oracle.tip.dvm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the Oracle SOA Suite host (not rebuilt here): domain value map lookups. Reads the .dvm file (Oracle's format: columns, then rows
 * of cells) named by the dvm argument from the folder in the system property oracle.tip.dvm.dir.
 */
public class LookupValue {

    public static String lookupValue(String dvm, String sourceColumn, String sourceValue, String targetColumn,
                                     String defaultValue) throws Exception {
        return lookupValue(dvm, sourceColumn, sourceValue, targetColumn, defaultValue, new String[0]);
    }

    /**
     * The target cell of the first row whose source cell is sourceValue and whose qualifier
     * columns hold the qualifier values (qualifiers are column/value pairs); else defaultValue.
     */
    public static String lookupValue(String dvm, String sourceColumn, String sourceValue, String targetColumn,
                                     String defaultValue, String[] qualifiers) throws Exception {
        String name = dvm.substring(Math.max(dvm.lastIndexOf('/'), dvm.lastIndexOf(':')) + 1);
        File file = new File(System.getProperty("oracle.tip.dvm.dir", "."), name.endsWith(".dvm") ? name : name + ".dvm");
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document doc = factory.newDocumentBuilder().parse(file);
        List<String> columns = new ArrayList<String>();
        NodeList columnNodes = doc.getElementsByTagNameNS("*", "column");
        for (int i = 0; i < columnNodes.getLength(); i++) {
            columns.add(((Element)columnNodes.item(i)).getAttribute("name"));
        }
        int source = columns.indexOf(sourceColumn);
        int target = columns.indexOf(targetColumn);
        if (source < 0 || target < 0) {
            return defaultValue;
        }
        NodeList rows = doc.getElementsByTagNameNS("*", "row");
        for (int i = 0; i < rows.getLength(); i++) {
            NodeList cells = ((Element)rows.item(i)).getElementsByTagNameNS("*", "cell");
            boolean match = cells.item(source).getTextContent().equals(sourceValue);
            for (int q = 0; match && q + 1 < qualifiers.length; q += 2) {
                int column = columns.indexOf(qualifiers[q]);
                match = column >= 0 && cells.item(column).getTextContent().equals(qualifiers[q + 1]);
            }
            if (match) {
                return cells.item(target).getTextContent();
            }
        }
        return defaultValue;
    }
}
