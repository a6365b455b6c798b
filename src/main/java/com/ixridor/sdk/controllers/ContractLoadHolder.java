/*
 * Holds the ContractController and loader shared by two ContractLoadHandler instances, one for
 * loads and one for errors, each pointing back here so the controller can be set after creation.
 */
package com.ixridor.sdk.controllers;

import java.util.ArrayList;

public final class ContractLoadHolder {
    public final ContractLoadHandler loadCallback;
    public final ContractLoadHandler errorCallback;
    public transient RequestParamsBuilder loader;
    public ContractController controller;

    public ContractLoadHolder() {
        this.loadCallback = new ContractLoadHandler(this);
        this.errorCallback = new ContractLoadHandler(this);
        new ArrayList<>();
    }
}
