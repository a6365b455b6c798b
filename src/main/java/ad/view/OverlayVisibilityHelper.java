/*
 * Controls the overlay views of a container: one method toggles the container's overlay
 * controller, and the other applies a set of show rules to each tracked view.
 */
package ad.view;

import android.view.View;

import com.ixridor.sdk.containers.b;
import com.ixridor.sdk.controllers.AbsOverlayController$ViewShowRule;
import com.ixridor.sdk.controllers.f_2;
import com.ixridor.sdk.controllers.m_2;

import java.util.EnumSet;

public final class OverlayVisibilityHelper {
    public final b container;

    public OverlayVisibilityHelper(b container2) {
        this.container = container2;
    }

    /**
     * Calls b(hidden) and d(!hidden) on the container's overlay controller; when there is no
     * controller, nothing happens.
     */
    public final void setOverlayHidden(boolean hidden) {
        b container = this.container;
        m_2 controlsController = container.n;
        if (controlsController != null) {
            controlsController.b(hidden);
            container.n.d(!hidden);
        }
    }

    /**
     * A view whose rule is SKIP is hidden while startSkipping is above zero. Otherwise a view is
     * shown (0, VISIBLE) only when its rule is in newRules, and hidden (8, GONE) when it is not,
     * including views with no rule. With newRules {SKIP}, a SKIP view is hidden for startSkipping
     * 5 and shown for 0; null views are skipped.
     */
    public final void applyViewShowRules(EnumSet<AbsOverlayController$ViewShowRule> newRules, long startSkipping) {
        f_2 controller = this.container.l;
        controller.d = newRules;
        for (View view : controller.c.a()) {
            if (view != null) {
                AbsOverlayController$ViewShowRule rule = (AbsOverlayController$ViewShowRule) controller.e.get(view.getId());
                if (rule != AbsOverlayController$ViewShowRule.SKIP || startSkipping <= 0) {
                    int value = 8;
                    if (!(rule == null || !controller.d.contains(rule))) {
                        value = 0;
                    }
                    view.setVisibility(value);
                } else {
                    view.setVisibility(8);
                }
            }
        }
    }
}
