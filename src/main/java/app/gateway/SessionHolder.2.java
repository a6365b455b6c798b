package app.gateway;

/**
 * Holds the handle by final reference exactly as passed in, with no null check.
 */
public final class SessionHolder {
	public final ResponseHandle handle;
	
	public SessionHolder(ResponseHandle handle) {
		this.handle = handle;
	}
}
