/*
 * The four HTTP verbs a network request can be sent with.
 */
package com.ixridor.sdk.network.network;

public enum NetworkRequest$Method {
    GET, POST, PUT, DELETE
}
