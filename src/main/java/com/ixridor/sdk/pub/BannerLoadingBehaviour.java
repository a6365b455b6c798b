package com.ixridor.sdk.pub;

/**
 * When a loaded banner counts as shown: at once, or after its page fires load, DOMContentLoaded or
 * pageshow.
 */
public enum BannerLoadingBehaviour {
    INSTANT,
    WAIT_FOR_LOAD_EVENT,
    WAIT_FOR_DOM_CONTENT_LOADED_EVENT,
    WAIT_FOR_PAGE_SHOW_EVENT
}
