/*
 * Declares two constants, JSON and GET, that name request kinds.
 */
package com.ixridor.sdk.network.builders;

/**
 * RequestPropertyBuilder2 types
 */
public enum RequestPropertyBuilder2$Type{
    JSON,
	GET;
}
