/*
 * Marker type for the root VAST element, tagged with its XML name.
 */
package com.ixridor.sdk.entities.vast;

import com.ixridor.sdk.network.entities.ContractEntity;

import m6.VastTag;
import o6.VastElement;

@VastTag(tagName = "VAST")
public abstract class VASTRoot extends ContractEntity implements VastElement {
}
