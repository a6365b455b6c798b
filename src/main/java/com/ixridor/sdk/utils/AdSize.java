package com.ixridor.sdk.utils;

import java.io.Serializable;

/**
 * An ad size in dp; -1 marks a dimension that is not defined.
 */
public class AdSize implements Serializable {

    /** The dimension a size check is about. */
    public enum LayoutType {
        WIDTH,
        HEIGHT
    }

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
