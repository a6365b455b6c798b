/*
 * Marker interface with no members.
 */
package com.ixridor.sdk.controllers;

public interface ContractLoaderListener {
}
