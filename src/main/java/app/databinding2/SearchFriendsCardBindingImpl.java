/*
 * Binds a card layout that has no variables. The constructor maps two views and keeps only the
 * MaterialCardView, and every rebind pass only clears dirtyFlags. The flags are guarded by
 * synchronized(this) and start with every bit set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.braterix.R;

import com.google.android.material.card.MaterialCardView;

public final class SearchFriendsCardBindingImpl extends CardBinding2 {
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Gives R.id.searchFriendsBox binding index 1 so that mapBindings collects it. Index 0 is
        // the card view, the only one that is kept.
        viewIds.put(R.id.searchFriendsBox, 1);
    }

    public long dirtyFlags = -1L;

    public SearchFriendsCardBindingImpl(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view,
                (MaterialCardView) ViewDataBinding.mapBindings(bindingComponent, view, 2, (IncludedLayouts) null, viewIds)[0]);
        this.cardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until the next executeBindings
            // clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object voiceCommand) {
        // Accepts every variable id and discards the value.
        return true;
    }
}
