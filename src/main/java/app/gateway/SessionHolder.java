/*
 * Keeps one AdDataRefreshRequestBuilder in a final field, fixed at construction.
 */
package app.gateway;

public final class SessionHolder {
    public final AdDataRefreshRequestBuilder session;

    public SessionHolder(AdDataRefreshRequestBuilder sessionBuilder) {
        this.session = sessionBuilder;
    }
}
