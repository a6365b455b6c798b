/*
 * Binds a UserStats object to three counter text views. setStats stores the object and sets dirty
 * bit 0x1, and invalidateAll sets bit 0x2. On either bit, executeBindings converts the won, drew
 * and lost counts to strings and writes them. A null stats object shows "0" in all three views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ranking.UserStats;

import co.braterix.R;
import co.braterix.presentation.main.home.profile.ProfileProgressStats;

import com.google.android.material.textview.MaterialTextView;

public final class ProfileStatsBindingImpl extends ProfileStatsBinding {


    /**
     * Untagged views found by layout id: the header goes to slot 4, the three result containers to
     * slots 5 to 7, the progress stats view to 8 and the divider to 9.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.resultsHeaderView, 4);
        sViewsWithIds.put(R.id.wonContainer, 5);
        sViewsWithIds.put(R.id.drewContainer, 6);
        sViewsWithIds.put(R.id.lostContainer, 7);
        sViewsWithIds.put(R.id.progressStatsView, 8);
        sViewsWithIds.put(R.id.dividerView, 9);
    }

    /**
     * Bit 0x1 marks a new stats object and 0x2 a full invalidation. All bits start set, so the
     * binding reports pending work before the constructor runs invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final MaterialTextView wonValueView;
    public final MaterialTextView drewValueView;
    public final MaterialTextView lostValueView;


    // Receives the views that were mapped before the superclass constructor runs.
    private ProfileStatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 is the divider, slot 0 the content layout and slot 8 the progress stats view,
        // while slots 1 to 3 hold the value texts assigned below.
        super(bindingComponent, root, (View) bindings[9], (ConstraintLayout) bindings[0], (ProfileProgressStats) bindings[8]);
        LinearLayout drewContainer = (LinearLayout) bindings[6];
        LinearLayout lostContainer = (LinearLayout) bindings[7];
        MaterialTextView resultsHeaderView = (MaterialTextView) bindings[4];
        LinearLayout wonContainer = (LinearLayout) bindings[5];
        this.wonValueView = (MaterialTextView) bindings[1];
        this.wonValueView.setTag(null);
        this.drewValueView = (MaterialTextView) bindings[2];
        this.drewValueView.setTag(null);
        this.lostValueView = (MaterialTextView) bindings[3];
        this.lostValueView.setTag(null);
        // The tags cleared here are the markers mapBindings used to locate the views.
        contentLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which writes "0" to each counter while stats is still null.
        invalidateAll();
    }

    public ProfileStatsBindingImpl(View view, DataBindingComponent bindingComponent) {
        // 10 is the bindings array size, covering slots 0 through 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    @Override
    public final boolean onFieldChange(int mLocalFieldId, Object object, int mLocalFieldId_) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        Boolean variableSet = true;
        // Only variable id 17 is handled, and other ids return false.
        if (17 == variableId) {
            setStats((UserStats) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending 0x1 bit becomes 0x2. Both bits are in the
            // 0x3 mask, so the stats still get written.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setStats(UserStats stats) {
        this.statsData = stats;
        synchronized (this) {
            // OR keeps an earlier 0x2 invalidation pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes made while binding set bits for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all three counts come from the same object, even if setStats replaces the
        // field during the pass.
        UserStats stats = statsData;

        String win = null;
        String draw = null;
        String loss = null;
        // Mask 0x3 covers both a new stats object and a full invalidation. For example, stats with
        // won 5, drew 2 and lost 1 gives "5", "2" and "1", and null stats gives "0" for each.
        if ((dirtyFlags & 0x3L) != 0) {
            int won = ((stats) != null) ? stats.getWon() : 0;
            int drew = ((stats) != null) ? stats.getDrew() : 0;
            int lost = ((stats) != null) ? stats.getLost() : 0;
            win = String.valueOf(won);
            draw = String.valueOf(drew);
            loss = String.valueOf(lost);
        }
        // Same mask as the computation above, so the texts are set only when fresh strings were
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.wonValueView, win);
            TextViewBindingAdapter.setText(this.drewValueView, draw);
            TextViewBindingAdapter.setText(this.lostValueView, loss);
        }
    }
}
