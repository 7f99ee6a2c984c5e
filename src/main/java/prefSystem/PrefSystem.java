/*
 * Keeps named string preferences in memory and moves them to and from a flat XML file whose root
 * element holds one child element per preference. loadPreferences parses the file through
 * SyteFen.parseXml and passes each child element's name and text to setPreference. savePreferences
 * writes the map back, with each value escaped by SyteFen.escapeXml. Both methods report any
 * exception on standard output and return instead of throwing. getPreference reads the same map,
 * so loaded, set and saved values all share one state.
 */
package prefSystem;

import java.io.File;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import syteFen.SyteFen;

public class PrefSystem {

    /**
     * Keyed by element name. A later set or load of the same name replaces the earlier Preference.
     * Loading adds to the map rather than clearing it, so a failed load leaves earlier entries in
     * place.
     */
    private HashMap<String, Preference> preferences = new HashMap<String, Preference>();


    // This method loads the preferences from the given file, one element a preference:
    // <preferences><skin>blue</skin>...</preferences>
    public void loadPreferences(File prefsFile) {

        try {

            Document doc = SyteFen.parseXml(prefsFile);

            NodeList nodeLst = doc.getDocumentElement().getChildNodes();

            for (int s = 0; s < nodeLst.getLength(); s++) {

                Node prefNode = nodeLst.item(s);

                // Only element children count, so the whitespace text nodes between elements are
                // skipped. getTextContent gives an empty string for an empty element, so
                // <username></username> loads as "".
                if (prefNode.getNodeType() == Node.ELEMENT_NODE) {

                    setPreference(prefNode.getNodeName(), prefNode.getTextContent());

                }

            }

        } catch (Exception e) {

            System.out.println("PROBLEM READING PREFERENCES FILE: " + e.getClass().getSimpleName() + " - "
                    + e.getMessage());

        }

    }


    // This method writes all the preferences to the given file.
    public void savePreferences(File prefsFile) {

        try {

            PrintWriter theFileWriter = new PrintWriter(prefsFile);
            theFileWriter.println("<preferences>");

            // HashMap order, so the elements come out in no fixed order; loading does not depend
            // on it.
            for (Map.Entry<String, Preference> pref : preferences.entrySet()) {

                theFileWriter.println("\t<" + pref.getKey() + ">"
                        + SyteFen.escapeXml(pref.getValue().getString()) + "</" + pref.getKey() + ">");

            }

            theFileWriter.println("</preferences>");
            // Closing flushes the buffered lines into the file.
            theFileWriter.close();

        } catch (Exception e) {

            System.out.println("PROBLEM WRITING PREFERENCES FILE: " + e.getClass().getSimpleName() + " - "
                    + e.getMessage());

        }

    }


    // Gives null for a preference that was never set.
    public Preference getPreference(String name) {

        return preferences.get(name);

    }


    public void setPreference(String name, String value) {

        preferences.put(name, new Preference(value));

    }

}
