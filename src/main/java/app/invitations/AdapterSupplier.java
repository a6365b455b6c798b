/*
 * Builds one FastAdapter out of six section adapters and hands it out through get(). submit()
 * replaces the contents of five sections from an InvitationsState, using empty lists for hidden
 * sections, and passes the state's click hooks to the combined adapter. Sections appear in the
 * order given to addAdapters: header, item, footer, sticky, empty, loading.
 */
package app.invitations;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;

import java.util.function.Supplier;

public final class AdapterSupplier implements Supplier {
    public final FastAdapter adapter;
    public final FastItemAdapter footerAdapter;
    public final FastItemAdapter headerAdapter;
    public final FastItemAdapter itemAdapter;
    public final FastItemAdapter emptyAdapter;
    public final FastItemAdapter loadingAdapter;
    public final FastItemAdapter stickyAdapter;

    public AdapterSupplier() {
        super();
        this.headerAdapter = new FastItemAdapter<>();
        this.itemAdapter = new FastItemAdapter<>();
        this.footerAdapter = new FastItemAdapter<>();
        this.stickyAdapter = new FastItemAdapter<>();
        this.emptyAdapter = new FastItemAdapter<>();
        this.loadingAdapter = new FastItemAdapter<>();
        this.adapter = new FastItemAdapter<>().addAdapters(
            com.ibm.icu.impl.m_2.E(
                new FastItemAdapter[]{this.headerAdapter, this.itemAdapter, this.footerAdapter, this.stickyAdapter, this.emptyAdapter, this.loadingAdapter}
            )
        );
    }

    /**
     * Pending invitations go under their header in the first two sections, Facebook friends under
     * theirs in the next two; the placeholder shows only when both lists are empty.
     */
    public final void submit(InvitationsState state) {
        this.headerAdapter.setNewList(state.getShowPendingItems() ? state.getPendingHeaderItem() : java.util.Collections.emptyList(), false);
        // This slot is never given an empty list: when pending items are hidden, it shows the
        // pending placeholder item instead.
        this.itemAdapter.setNewList(state.getShowPendingItems() ? state.getPendingItems() : state.getPendingPlaceholderItem(), false);
        // The Facebook header goes into footerAdapter, and the Facebook items go into
        // stickyAdapter on the next line.
        this.footerAdapter.setNewList(state.getShowFacebookItems() ? state.getFacebookHeaderItem() : java.util.Collections.emptyList(), false);
        this.stickyAdapter.setNewList(state.getShowFacebookItems() ? state.getFacebookItems() : java.util.Collections.emptyList(), false);
        // emptyAdapter holds the general placeholder item and is filled only when
        // getShowPlaceholder() is true.
        this.emptyAdapter.setNewList(state.getShowPlaceholder() ? state.getPlaceholderItem() : java.util.Collections.emptyList(), false);
        this.adapter.addEventHooks(state.getClickHooks());
    }

    @Override
    public Object get() {
        // Returns the combined adapter, so callers see all sections as one list.
        return adapter;
    }
}
