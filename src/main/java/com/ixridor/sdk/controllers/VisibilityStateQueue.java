/*
 * An AuthManager subclass that sets delay to 500. On the first call, show posts a task through the
 * parent's post; on every later call it applies the controller's resume state directly.
 */
package com.ixridor.sdk.controllers;

import ad.view.BaseAdView2;

public final class VisibilityStateQueue extends AuthManager {
    public int nestingDepth = 0;

    public VisibilityStateQueue(BaseAdView2 adView) {
        super(adView);
        this.delay = 500;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void post(Runnable runnable) {
    }

    public final void show(VisibilityStateController controller) {
        if (controller == null) {
            return;
        }
        // nestingDepth rises on every non-null call and is never lowered here, so only the first
        // call takes the posting path.
        if (this.nestingDepth > 0) {
            controller.worldState = VisibilityStateController.WorldState.ON_RESUME;
            controller.updateVisibility();
        } else {
            // super.post is called because this class's own post override does nothing.
            super.post(new android.support.v4.media.AdSdkTask(6, this, controller));
        }
        this.nestingDepth++;
    }
}
