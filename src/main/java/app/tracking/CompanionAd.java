/*
 * Builds one companion ad from a VAST Companion node. The inherited fields are seeded from the
 * node two levels up. The constructor then adds this companion's tracking events, click-through
 * and click-tracking URLs, and the URL and creative type of its first static resource. Fields
 * whose elements are absent keep their defaults: null strings, and whatever the base constructor
 * put in the lists.
 */
package app.tracking;

import java.util.Arrays;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds the data for a single 'Companion' element of a VAST response
 */
public final class CompanionAd extends AdElement {

    /**
     * Trimmed content of the first StaticResource element
     */
    public String staticResourceUrl;
    /**
     * Read from the creativeType attribute of the same StaticResource node that supplies
     * staticResourceUrl, so the two are set together or both stay null.
     */
    public String creativeType;

    /**
     * Creates an element from the given node
     *
     * @param listitem XML <Companion> Node.
     */
    public CompanionAd(Node listitem) throws XPathExpressionException
    {
        // The base fields are read from the Creative that holds the CompanionAds wrapper, not from
        // the Companion itself.
        super(listitem.getParentNode().getParentNode());

        XmlUtils.getAttribute(listitem, "id");
        XmlUtils.getAttribute(listitem, "adSlotID");

        // The .// path matches Tracking elements at any depth under the Companion, not just direct
        // children. Each match becomes one VideoTrackingEvent, appended in document order.
        NodeList trackingUrlList = XmlUtils.selectNodes(listitem, ".//Tracking");
        for (int i=0; i<trackingUrlList.getLength(); i++) {
            this.trackingEvents.add(new VideoTrackingEvent(trackingUrlList.item(i)));
        }

        // The size attributes are only validated, their values are not kept
        try {
            String width = XmlUtils.getAttribute(listitem, "width");
            if (width != null) {
                Integer.parseInt(width);
            }
        } catch (Exception e) {
        }
        try {
            String height = XmlUtils.getAttribute(listitem, "height");
            if (height != null) {
                Integer.parseInt(height);
            }
        } catch (Exception e) {
        }
        try {
            String assetWidth = XmlUtils.getAttribute(listitem, "assetWidth");
            if (assetWidth != null) {
                Integer.parseInt(assetWidth);
            }
        } catch (Exception e) {
        }
        try {
            String assetHeight = XmlUtils.getAttribute(listitem, "assetHeight");
            if (assetHeight != null) {
                Integer.parseInt(assetHeight);
            }
        } catch (Exception e) {
        }

        // Only the first CompanionClickThrough value is kept; with none, clickThroughUrl stays
        // null.
        String[] values = XmlUtils.getTextContents(listitem, "CompanionClickThrough", false);
        if (values.length > 0) {
           this.clickThroughUrl = values[0];
        }

        // Unlike the click-through, every CompanionClickTracking value is appended, so two such
        // elements give two URLs.
        this.clickTrackingUrls.addAll(Arrays.asList(XmlUtils.getTextContents(listitem, "CompanionClickTracking", false)));


        // AdParameters is read but not kept
        values = XmlUtils.getTextContents(listitem, "AdParameters", false);
        if (values.length > 0) {
            String adParameters = values[0];
        }


        // One XPath instance serves the three resource lookups that follow.
        XPath xpath = XPathFactory.newInstance().newXPath();

        NodeList staticResourceNodes = (NodeList) xpath.compile(".//StaticResource").evaluate(listitem, XPathConstants.NODESET);
        if (staticResourceNodes.getLength() > 0) {
            // Surrounding whitespace is trimmed, so a URL placed on its own indented line inside
            // the element is stored without the line breaks.
            this.staticResourceUrl = staticResourceNodes.item(0).getTextContent().trim();
            this.creativeType = XmlUtils.getAttribute(staticResourceNodes.item(0), "creativeType");
        }


        NodeList htmlResourceNodes = (NodeList) xpath.compile(".//HTMLResource").evaluate(listitem, XPathConstants.NODESET);
        if (htmlResourceNodes.getLength() > 0) {
            String htm = htmlResourceNodes.item(0).getTextContent();
        }

        NodeList iframeResourceNode = (NodeList) xpath.compile(".//IframeResource").evaluate(listitem, XPathConstants.NODESET);
        if (iframeResourceNode.getLength() > 0) {
            String url = iframeResourceNode.item(0).getTextContent();
        }

    }

}
