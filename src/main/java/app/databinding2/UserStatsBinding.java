/*
 * Abstract binding that shows a FaqState through two text views, a title and a value. The state is
 * held in stats and set through the abstract setStats, and no observable field slots are reserved
 * in ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.faq.FaqState;

public abstract class UserStatsBinding extends ViewDataBinding {
    public static final int NONE;
    public FaqState stats;

    public abstract void setStats(FaqState faqState);

    static {
        NONE = 0;
    }

    public UserStatsBinding(Object bindingComponent, View root, MaterialTextView titleView, MaterialTextView valueView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.valueView = valueView;
    }

    public final MaterialTextView titleView;
    public final MaterialTextView valueView;
}
