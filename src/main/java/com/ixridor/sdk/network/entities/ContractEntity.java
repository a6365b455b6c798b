package com.ixridor.sdk.network.entities;

import java.io.Serializable;

/**
 * Base class of response models
 */
public abstract class ContractEntity implements Serializable {
}
