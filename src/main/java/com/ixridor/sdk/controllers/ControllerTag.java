/*
 * Marker interface that declares no members or behaviour.
 */
package com.ixridor.sdk.controllers;

public interface ControllerTag {
}
