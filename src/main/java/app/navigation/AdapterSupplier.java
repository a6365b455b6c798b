package app.navigation;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;

import java.util.function.Supplier;

public final class AdapterSupplier implements Supplier {
    public final FastAdapter adapter;
    public final FastItemAdapter primaryAdapter;
    public final FastItemAdapter secondaryAdapter;

    public AdapterSupplier() {
        this.primaryAdapter = new FastItemAdapter<>(null, 1, null);
        this.secondaryAdapter = new FastItemAdapter<>(null, 1, null);
        FastAdapter baseFastAdapter = new FastItemAdapter<>(null, 1, null);
        // The array lists secondaryAdapter before primaryAdapter; swapping them changes the order
        // passed on.
        this.adapter = baseFastAdapter.addAdapters(com.ibm.icu.impl.m_2.E(new FastItemAdapter[]{secondaryAdapter, primaryAdapter}));
    }

    @Override
    public final Object get() {
        // Every call returns the same adapter built once in the constructor.
        return adapter;
    }
}
