/*
 * Reads the current orientation type and sets an orientation given as an int.
 */
package com.ixridor.sdk.controllers;

import com.ixridor.sdk.network.entities.AdformEnum;

public interface OrientationController {
    AdformEnum.OrientationType getOrientation();

    void setOrientation(int orientation);
}
