/*
 * Holds one container object behind c0_2 so that deferred tasks such as DispatchTask can reach its
 * fields.
 */
package ad.view;

import com.ixridor.sdk.controllers.c0_2;

public final class ContainerBinding implements c0_2 {

    public final com.ixridor.sdk.containers.b container;

    public ContainerBinding(com.ixridor.sdk.containers.b container) {
        this.container = container;
    }
}
