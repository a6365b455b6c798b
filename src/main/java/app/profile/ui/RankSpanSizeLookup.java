/*
 * Tells a grid layout how many spans each position occupies, by looking up the item at that
 * position in the fastAdapter of the supplier's main adapter.
 */
package app.profile.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.mikepenz.fastadapter.IItem;

import app.profile.item.ProfileAllRankingsFooterItem;
import app.profile.item.ProfileBestInHeaderItem;
import app.profile.item.ProfileHeaderItem;
import app.presentation.profile.ProfileStatsItem;

public final class RankSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final GameFinishedUseCasesSupplier adapterHolder;

    public RankSpanSizeLookup(GameFinishedUseCasesSupplier gameFinishedUseCasesSupplier) {
        this.adapterHolder = gameFinishedUseCasesSupplier;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int i) {
        // The item is fetched fresh on every call, so the result follows the adapter's current
        // contents.
        IItem item = this.adapterHolder.getMainAdapter().fastAdapter.getItem(i);
        // Profile header, best-in header, all-rankings footer and stats items take 3 spans, and
        // every other item takes 1, including a null one because instanceof is false for null. For
        // example, a category item at position 5 gets 1.
        boolean z = true;
        if (!(item instanceof ProfileHeaderItem)) {
            if (!(item instanceof ProfileBestInHeaderItem)) {
                z = item instanceof ProfileAllRankingsFooterItem ? true : item instanceof ProfileStatsItem;
            }
        }
        return z ? 3 : 1;
    }
}
