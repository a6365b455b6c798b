/*
 * Builds an identifier from a DOM node, taking the registry from the idRegistry attribute and the
 * value from the node's trimmed text or the idValue attribute; equality and hashing compare both
 * fields, either of which may be null.
 */
package app.tracking;

import java.util.Objects;

import org.w3c.dom.Node;

/**
 * Parses a RegistryId.
 */
public final class RegistryId {

	public String value;
	public final String registry;

	/**
	 * Instantiates a new registry id.
	 *
	 * @param registryNode - RegistryId DOM.
	 */
	public RegistryId(final Node registryNode) {
		registry = XmlUtils.getAttribute(registryNode, "idRegistry");
		value = XmlUtils.getAttribute(registryNode, "idValue");
		// Non-blank text overrides idValue; whitespace-only text keeps the attribute value.
		final String nodeText = registryNode.getTextContent().trim();
		if (nodeText.length() > 0) {
			value = nodeText;
		}
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) return true;
		if (obj == null || RegistryId.class != obj.getClass()) return false;
		final RegistryId that = (RegistryId) obj;
		return Objects.equals(registry, that.registry) &&
				Objects.equals(value, that.value);
	}

	@Override
	public int hashCode() {
		return Objects.hash(registry, value);
	}
}
