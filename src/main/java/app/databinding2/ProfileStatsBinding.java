/*
 * Holds a divider, the content layout and a ProfileProgressStats view, plus the UserStats shown
 * with them. ProfileStatsBindingImpl extends it and writes won, drew and lost counts into text
 * views whenever setStats or invalidateAll marks it dirty.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ranking.UserStats;

import co.braterix.presentation.main.home.profile.ProfileProgressStats;

public abstract class ProfileStatsBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public ProfileStatsBinding(Object bindingComponent, View root, View dividerView, ConstraintLayout contentLayout, ProfileProgressStats statsView) {
        super(bindingComponent, root, 0);
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
        this.statsView = statsView;
    }

    /**
     * Null until setStats runs, and while it is null the implementation shows zeros.
     */
    public UserStats statsData;
    public final View dividerView;
    public final ConstraintLayout contentLayout;
    public final ProfileProgressStats statsView;

    public abstract void setStats(UserStats stats);
}
