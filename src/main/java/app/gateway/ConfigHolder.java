/*
 * Keeps one InitializationRequestBuilder in a final field, fixed at construction.
 */
package app.gateway;

public final class ConfigHolder {
    public final InitializationRequestBuilder config;

    public ConfigHolder(InitializationRequestBuilder configBuilder) {
        this.config = configBuilder;
    }
}
