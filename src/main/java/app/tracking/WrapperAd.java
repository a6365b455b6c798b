package app.tracking;

import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Node;

/**
 * Holds the data for a single wrapper element in a VAST response
 */
public final class WrapperAd extends VastAd {

    public final String adTagUri;
    public int wrapperDepth = 0;

    public WrapperAd(Node node) throws XPathExpressionException {
        super(node);

        String[] values = XmlUtils.getTextContents(node, "VASTAdTagURI", false);
        // Only the first VASTAdTagURI is kept. adTagUri is null when the wrapper has none.
        this.adTagUri = values.length > 0 ? values[0] : null;
    }

}
