package app.tracking;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the settings of a single ad request.
 */
public final class AdRequestConfig {

    public String name;
    public boolean active;
    public boolean verbose;
    public boolean completed;
    public List items;
    public com.facebook.p analyticsConfig;

    public int retryLimit;
    public remotelog.AdListener listener;

    /**
     * Creates a config with default settings for the given name.
     */
    public AdRequestConfig(String name) {
        // Defaults are active, not verbose, not completed and an empty item list, with up to 5
        // retries. There is no analytics config or listener until one is set.
        this.active = true;
        this.verbose = false;
        this.completed = false;
        this.items = new ArrayList<>();
        this.analyticsConfig = null;
        this.retryLimit = 5;
        this.listener = null;
        this.name = name;
    }
}
