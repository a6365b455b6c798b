/*
 * Abstract binding whose only exposed view is a MaterialCardView. It declares no variables and
 * reserves zero observable fields, so subclasses such as SearchFriendsCardBindingImpl only map
 * views.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardBinding2 extends ViewDataBinding {
    public static final int NONE;
    public final MaterialCardView cardView;

    static {
        NONE = 0;
    }

    public CardBinding2(Object bindingComponent, View root, MaterialCardView cardView) {
        super(bindingComponent, root, 0);
        this.cardView = cardView;
    }
}
