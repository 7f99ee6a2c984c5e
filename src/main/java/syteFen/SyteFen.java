package syteFen;

import java.io.File;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SyteFen {

    private HashMap<String, Link> links = new HashMap<String, Link>();
    private File theLinksFile;


    /*   ======================= Methods for reading and writing the links file. ====================== */

    // This method loads the links from the given links file into 'links'.
    public synchronized void loadLinks(File linksFile) {

        try {

            // Make all the links from the file.
            Document doc = parseXml(linksFile);

            // Links are merged into the current map, which is not cleared first.
            NodeList nodeLst = doc.getElementsByTagName("link");

            for (int s = 0; s < nodeLst.getLength(); s++) {

               Node fstNode = nodeLst.item(s);

               if (fstNode.getNodeType() == Node.ELEMENT_NODE) {

                    Element fstElmnt = (Element) fstNode;

                    // Get name of the link.
                    NodeList nameElmntLst = fstElmnt.getElementsByTagName("name");
                    // A link without a name or url element throws here, and the outer catch stops
                    // loading, keeping links already added.
                    Element nameElmnt = (Element) nameElmntLst.item(0);
                    NodeList name = nameElmnt.getChildNodes();
                    String nameNodeValue = "";

                    if (name.item(0) != null) {

                        // Only the first child is read; after normalize() adjacent text is merged
                        // into it.
                        nameNodeValue = name.item(0).getNodeValue();

                    } else {

                        nameNodeValue = "";

                    }

                    // Get url of the link.
                    NodeList urlElmntLst = fstElmnt.getElementsByTagName("url");
                    Element urlElmnt = (Element) urlElmntLst.item(0);
                    NodeList url = urlElmnt.getChildNodes();
                    String urlNodeValue = "";

                    if (url.item(0) != null) {

                        urlNodeValue = url.item(0).getNodeValue();

                    }

                    Link link = new Link();
                    link.setName(nameNodeValue);
                    link.setUrl(urlNodeValue);
                    // Keyed by name, so a later link with the same name replaces an earlier one.
                    this.links.put(nameNodeValue, link);

                }

            }

            // Reached only when the whole file parsed.
            this.theLinksFile = linksFile;

            // Wake a thread waiting for the links to be loaded.
            notify();

        } catch (Exception e) {

            System.out.print("PROBLEM READING LINKS FILE: ");
            e.printStackTrace();

        }

    }


    // Parses an XML file, also for prefSystem.PrefSystem.
    public static Document parseXml(File file) throws Exception {

        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Do not resolve external entities or DTDs.
        dbf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        dbf.setExpandEntityReferences(false);
        DocumentBuilder db = dbf.newDocumentBuilder();
        Document doc = db.parse(file);
        doc.getDocumentElement().normalize();
        return doc;

    }


    // This method constructs a new links file from the current links in 'links'.
    public synchronized void saveLinks(File file) {

        try {

            PrintWriter theFileWriter = new PrintWriter(file);
            theFileWriter.println("<links>");

            // Write the user defined links to the file.
            Collection<Link> values = links.values();
            // Links are written in HashMap order, not the order they were loaded or added.
            Iterator<Link> iter = values.iterator();
            Link link;

            while (iter.hasNext()) {

                link = iter.next();

                theFileWriter.println("\t<link>");

                // A null name or url is written as the text "null".
                theFileWriter.println("\t\t<name>" + escapeXml(link.getName()) + "</name>");
                theFileWriter.println("\t\t<url>" + escapeXml(link.getUrl()) + "</url>");

                theFileWriter.println("\t</link>");

            }

            theFileWriter.println("</links>");
            theFileWriter.close();

        } catch (Exception e) {

            System.out.print("PROBLEM WRITING LINKS FILE: " + e.getMessage());

        }

    }


    // Escapes the XML special characters so the written file stays well-formed.
    public static String escapeXml(String text) {

        if (text == null) {
            return null;
        }

        // '&' is replaced first so the '&' in "&lt;" and "&gt;" is not escaped again, e.g. "a<b&c"
        // becomes "a&lt;b&amp;c".
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");

    }


    public Link getLink(String linkname) {

        return links.get(linkname);

    }


    public void setLink(String linkname, String url) {

        Link link = new Link();
        link.setName(linkname);
        link.setUrl(url);
        // Replaces any link with the same name.
        this.links.put(linkname, link);

    }


    public void removeLink(String linkname) {

        this.links.remove(linkname);

    }


    public HashMap<String, Link> getLinks() {

        // This is the map itself, so changes to it reach the next saveLinks.
        return this.links;

    }

}
