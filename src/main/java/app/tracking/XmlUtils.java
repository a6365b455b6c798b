package app.tracking;

import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Generic utilities for working with XML Documents
 */
public abstract class XmlUtils {
	public static final XPath xpath = XPathFactory.newInstance().newXPath();
	public static final Transformer transformer;

	static {

		// If creation fails, the error is printed and transformer stays null. nodeToString then
		// catches the resulting exception and returns an empty string.
		Transformer newTransformer = null;
		try {
			newTransformer = TransformerFactory.newInstance().newTransformer();
		} catch (final TransformerConfigurationException e) {
			e.printStackTrace();
		}
		transformer = newTransformer;
	}

	/**
	 * XPath instances are not thread-safe, so compiling and evaluating on the shared instance is
	 * serialised by locking the class.
	 */
	public static synchronized NodeList selectNodes(final Node parent, final String path) throws XPathExpressionException {
		final XPathExpression compile = xpath.compile(path);
		return (NodeList)compile.evaluate(parent, XPathConstants.NODESET);
	}

	/**
	 * Get the float value for the specified attribute from the specified node.
	 *
	 * @param node  - Specified node.
	 * @param name  - Name of the attribute
	 * @return - Float value if present. Absent values or non-numeric values are returned as -1.
	 */
	public static float getFloatAttribute(final Node node, final String name) {
		final String value = getAttribute(node, name);
		// A missing or non-numeric attribute gives -1, so an attribute whose value is actually -1
		// reads the same as an absent one.
		float result = -1.f;
		if (null != value) {
			try {
				result = Float.parseFloat(value);
			} catch (final NumberFormatException e) {
				// Non-numeric values fall back to -1
			}
		}
		return result;
	}

	/**
	 * Get the value for the specified attribute from the specified node.
	 *
	 * @param node  - Specified node.
	 * @param name  - Name of the attribute
	 * @return - Attribute value or <code>null</code>.
	 */
	public static String getAttribute(final Node node, final String name) {
		// getAttributes() returns null for non-element nodes, so node must be an element.
		final Node namedItem = node.getAttributes().getNamedItem(name);
		return null != namedItem? namedItem.getNodeValue(): null;
	}

	/**
	 * Returns the text contents of a nodelist matching the passed in nodename
	 *
	 * @param root - Root XML node to search from.
	 * @param nodeRegex - The XPath node name to look for.
	 * @param directChild - If true, requires that the matched node is a child of the passed node.
	 * @return - returns a string array of matching XML node text contents.
	 * @throws XPathExpressionException
	 */
	public static String[] getTextContents(final Node root, final String nodeRegex, boolean directChild) throws XPathExpressionException {
		// For example, "Tracking" becomes "./Tracking" (children only) or ".//Tracking"
		// (descendants at any depth).
		final String selector = directChild? "./" + nodeRegex: ".//" + nodeRegex;
		final NodeList nodes = selectNodes(root, selector);
		// No match yields an empty array, never null.
		final String[] strArray = new String[nodes.getLength()];
		for(int i = 0; i < strArray.length; i++) {
			strArray[i] = nodes.item(i).getTextContent().trim();
		}

		return strArray;
	}

	/**
	 * Converts a Node to a String
	 *
	 * @param elem Element to convert
	 * @return String
	 */
	public static synchronized String nodeToString(final Node elem) {
		final StringWriter sw = new StringWriter();

		try {

			final Transformer t = transformer;
			// Leaves out the XML declaration, so the result is only the node's own markup.
			t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			t.transform(new DOMSource(elem), new StreamResult(sw));

		} catch (final Throwable te) {
			// Any failure is swallowed, and whatever was already written is returned, possibly an
			// empty string.
			System.out.println("nodeToString Transformer Exception");
		}
		return sw.toString();
	}
}
