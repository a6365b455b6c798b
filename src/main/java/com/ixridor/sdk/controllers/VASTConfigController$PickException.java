/*
 * Unchecked IllegalArgumentException subtype that adds no members of its own.
 */
package com.ixridor.sdk.controllers;

class VASTConfigController$PickException extends IllegalArgumentException {

}
