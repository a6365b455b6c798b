package app.profile.ui;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;

import java.util.function.Supplier;

public final class RankAdapters implements Supplier {
    /**
     * These five fields must be initialised before the block below runs, or it would combine
     * nulls.
     */
    public final FastItemAdapter headerAdapter = new FastItemAdapter(null, 1, null);
    public final FastItemAdapter contentAdapter = new FastItemAdapter(null, 1, null);
    public final FastItemAdapter footerAdapter = new FastItemAdapter(null, 1, null);
    public final FastItemAdapter emptyAdapter = new FastItemAdapter(null, 1, null);
    public final FastItemAdapter loadingAdapter = new FastItemAdapter(null, 1, null);
    public final FastAdapter fastAdapter;

    {
        FastAdapter addAdapters;
        // Array order fixes the order of sections in fastAdapter: header, content, footer, empty,
        // then loading.
        FastItemAdapter[] elements = new FastItemAdapter[]{this.headerAdapter, this.contentAdapter, this.footerAdapter, this.emptyAdapter, this.loadingAdapter};
        addAdapters = new FastItemAdapter(null, 1, null).addAdapters(com.ibm.icu.impl.m_2.E(elements));
        this.fastAdapter = addAdapters;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        return this.fastAdapter;
    }
}
