/*
 * Builds three item adapters and one FastAdapter that chains them, and get() hands out that
 * combined adapter, so callers fill each part through the public fields.
 */
package app.categories2;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;

import java.util.function.Supplier;

public final class FastAdapterSupplier implements Supplier<FastAdapter<IItem<?>>> {
    public final FastAdapter<IItem<?>> fastAdapter;
    public final FastItemAdapter<IItem<?>> firstAdapter;
    public final FastItemAdapter<IItem<?>> secondAdapter;
    public final FastItemAdapter<IItem<?>> thirdAdapter;

    public FastAdapterSupplier() {
        FastItemAdapter<IItem<?>> fastItemAdapter = new FastItemAdapter<>();
        this.firstAdapter = fastItemAdapter;
        FastItemAdapter<IItem<?>> fastItemAdapter2 = new FastItemAdapter<>();
        this.secondAdapter = fastItemAdapter2;
        FastItemAdapter<IItem<?>> fastItemAdapter3 = new FastItemAdapter<>();
        this.thirdAdapter = fastItemAdapter3;
        // combined adapter in the order first, third, second
        this.fastAdapter = new FastItemAdapter<IItem<?>>().addAdapters(java.util.Arrays.asList(fastItemAdapter, fastItemAdapter3, fastItemAdapter2));
    }

    @Override // java.util.function.Supplier
    public FastAdapter<IItem<?>> get() {
        // Returns the instance built in the constructor; no new adapter is made per call.
        return this.fastAdapter;
    }
}
