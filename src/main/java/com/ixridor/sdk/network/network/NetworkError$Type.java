/*
 * Four fixed categories used to classify network failures.
 */
package com.ixridor.sdk.network.network;

public enum NetworkError$Type {
    NETWORK, AUTH, SERVER, USER
}
