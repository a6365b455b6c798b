/*
 * Marker interface with no members; the tracker's adView field has this type and is cast to
 * concrete views where used.
 */
package com.ixridor.sdk.controllers;

public interface ContentMarker {
}
