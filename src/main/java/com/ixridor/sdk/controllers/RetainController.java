/*
 * Keeps an AdFragment and a key. setRetainTarget passes a contract listener to that fragment and
 * does nothing while no fragment is held.
 */
package com.ixridor.sdk.controllers;

import adview.ContractListener;
import app.webview.AdFragment;

import java.io.Serializable;

public class RetainController implements Serializable {
    public transient AdFragment retainHolder;
    public String retainKey;

    public final void setRetainTarget(ContractListener listener) {
        AdFragment holder = retainHolder;
        if (holder == null) {
            return;
        }
        holder.contractListener = listener;
    }
}
