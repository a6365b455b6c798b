/*
 * ControllerBase subclass built with every constructor argument null and adding no behavior.
 */
package com.ixridor.sdk.controllers;

public final class EmptyController extends ControllerBase {
    protected EmptyController() {
        super(null, null, null, null, null, null);
    }
}
