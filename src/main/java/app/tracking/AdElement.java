/*
 * Base for parsed VAST ad elements. It owns the click-through URL and the lists that subclass
 * constructors append to. The node constructor fills only the universal ad IDs, taken from the
 * node's direct UniversalAdId children, before the subclass body runs.
 */
package app.tracking;

import java.util.ArrayList;

import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Common data shared by the Linear and Companion elements of a VAST response.
 */
abstract public class AdElement {

    public String clickThroughUrl;
    public final ArrayList<VideoTrackingEvent> trackingEvents = new ArrayList<>();
    public final ArrayList<String> clickTrackingUrls = new ArrayList<>();
    public final ArrayList<RegistryId> universalAdIds = new ArrayList<>();

    public AdElement(){

    }

    public AdElement(Node node) throws XPathExpressionException
    {
        // parse id attribute
        try {
            String id = XmlUtils.getAttribute(node, "id");
            if(id != null){
                int id_Int=    Integer.parseInt(id);
            }
        } catch (Exception e) {
        }

        // parse UniversalAdId elements
        NodeList nodes = XmlUtils.selectNodes(node, "./UniversalAdId");
        ArrayList<RegistryId> universalAdIds = new ArrayList<>();
        for (int j = 0; j < nodes.getLength(); j++) {
            Node current = nodes.item(j);
            // Each direct child yields one RegistryId, in document order. A node with no such
            // children leaves the list empty.
            this.universalAdIds.add(new RegistryId(current));
        }
    }
}
