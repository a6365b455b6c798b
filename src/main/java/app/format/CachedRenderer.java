/*
 * Holds a fixed magnitude and forwards c to its owning Renderer's formatInteger, so that magnitude
 * is printed without touching the owner's currentMagnitude.
 */
package app.format;

import com.ibm.icu.impl.number.b0_2;
import com.ibm.icu.impl.u_2;

public final class CachedRenderer implements b0_2 {
    public final int magnitude;
    public final Renderer owner;

    public CachedRenderer(int magnitude,Renderer owner) {
        this.magnitude = magnitude;
        this.owner = owner;
    }

    @Override
    public final int b() {
        return 999;
    }

    @Override
    public final int c(int service, u_2 output) {
        return owner.formatInteger(magnitude, service, output);
    }
}
