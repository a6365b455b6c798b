/*
 * Runnable that SlideAnimatedView posts after a view finishes entering (kind 0) or leaving (kind
 * 1); both kinds take the same path in run.
 */
package animation;

import android.view.View;

import app.adform.AdUtils;

import java.util.concurrent.atomic.AtomicInteger;

public final class PostAnimationTask implements Runnable {
    public final int kind;
    public final View view;

    /**
     * Only kind and view are stored; no work happens until run.
     */
    public PostAnimationTask(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both cases only read the counter, which initializes AdUtils.
        switch (this.kind) {
            case 0: {
                AtomicInteger counter = AdUtils.idCounter;
                return;
            }
            default: {
                AtomicInteger counter = AdUtils.idCounter;
                return;
            }
        }
    }
}
