/*
 * Tells a grid layout how many spans each adapter position takes, reading the item from the main
 * adapter's FastAdapter at lookup time.
 */
package app.categories2;

import androidx.recyclerview.widget.GridLayoutManager;

import app.category2.CategoryAdItem;
import app.category3.CategoryFooterItem;
import app.category3.CategoryHeaderItem;

import com.mikepenz.fastadapter.IItem;

public final class FastAdapterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final MainAdapterSupplier adapterHolder;

    public FastAdapterSpanSizeLookup(MainAdapterSupplier mainAdapterSupplier) {
        this.adapterHolder = mainAdapterSupplier;
    }

    // header, footer and ad items span the full row
    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public int getSpanSize(int i) {
        // The adapter is fetched on every call, so the lookup follows whatever items the supplier
        // currently holds.
        IItem item = this.adapterHolder.getMainAdapter().fastAdapter.getItem(i);
        if ((item instanceof CategoryHeaderItem) || (item instanceof CategoryFooterItem) || (item instanceof CategoryAdItem)) {
            return 3;
        }
        // Every other item takes one span, a null one too, since instanceof is false for null.
        return 1;
    }
}
