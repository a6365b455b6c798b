package app.gateway;

/**
 * Holds the handle by final reference exactly as passed in, with no null check.
 */
public final class ConfigHolder {
	public final ConfigHandle config;
	
	public ConfigHolder(ConfigHandle config) {
		this.config = config;
	}
}
