package app.profile.ui;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;

import java.util.function.Supplier;

public final class RankAdapters implements Supplier {
    /**
     * These five fields must be initialised before the block below runs, or it would combine
     * nulls.
     */
    public final FastItemAdapter headerAdapter = new FastItemAdapter();
    public final FastItemAdapter contentAdapter = new FastItemAdapter();
    public final FastItemAdapter footerAdapter = new FastItemAdapter();
    public final FastItemAdapter emptyAdapter = new FastItemAdapter();
    public final FastItemAdapter loadingAdapter = new FastItemAdapter();
    public final FastAdapter fastAdapter;

    {
        FastAdapter addAdapters;
        // Array order fixes the order of sections in fastAdapter: header, content, footer, empty,
        // then loading.
        FastItemAdapter[] elements = new FastItemAdapter[]{this.headerAdapter, this.contentAdapter, this.footerAdapter, this.emptyAdapter, this.loadingAdapter};
        addAdapters = new FastItemAdapter().addAdapters(com.ibm.icu.impl.m_2.E(elements));
        this.fastAdapter = addAdapters;
    }

    /**
     * Header, stats and the "best in" title go to the header section, the categories to the
     * content section and the rankings button to the footer; the click hooks are added to the
     * combined adapter.
     */
    public final void update(ProfileState state) {
        java.util.List<com.mikepenz.fastadapter.IItem<?>> header = new java.util.ArrayList<>();
        header.addAll(state.getProfileHeaderItem());
        header.addAll(state.getProfileStatsItem());
        header.addAll(state.getBestInHeaderItem());
        this.headerAdapter.setNewList(header, false);
        this.contentAdapter.setNewList(state.getCategoryItems(), false);
        this.footerAdapter.setNewList(state.getAllRankingsFooterItem(), false);
        this.fastAdapter.addEventHooks(state.getClickHooks());
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        return this.fastAdapter;
    }
}
