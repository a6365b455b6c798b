/*
 * Fixed-order list of video MIME types. The vp8, vp9, hevc and webm entries also carry an integer
 * as their first argument, while the rest carry only the type.
 */
package com.ixridor.sdk.controllers;

import java.util.ArrayList;

class VASTMediaPicker$1 extends ArrayList<CodecEntry> {
    public VASTMediaPicker$1(MediaPicker picker) {
        add(new CodecEntry(10, "video/x-vnd.on2.vp8"));
        add(new CodecEntry(19, "video/x-vnd.on2.vp9"));
        add(new CodecEntry("video/avc"));
        add(new CodecEntry(21, "video/hevc"));
        add(new CodecEntry("video/mp4v-es"));
        add(new CodecEntry("video/3gpp"));
        add(new CodecEntry("video/mpeg2"));
        add(new CodecEntry("video/raw"));
        add(new CodecEntry("video/mp4"));
        add(new CodecEntry(14, "video/webm"));
    }
}
