/*
 * Supplies one combined FastAdapter built from two item sections. A notifications state picks
 * which section is filled and which is cleared. get always returns the same combined adapter, so
 * whoever holds it sees the updates made through onLoadStateChanged.
 */
package app.navigation;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;

import java.util.function.Supplier;

public final class AdapterSupplier implements Supplier {
    public final FastAdapter adapter;
    public final FastItemAdapter primaryAdapter;
    public final FastItemAdapter secondaryAdapter;

    public AdapterSupplier() {
        this.primaryAdapter = new FastItemAdapter<>();
        this.secondaryAdapter = new FastItemAdapter<>();
        FastAdapter baseFastAdapter = new FastItemAdapter<>();
        // Both section adapters are handed over in one array, with secondary listed before
        // primary, and the returned adapter is kept as the one get serves.
        this.adapter = baseFastAdapter.addAdapters(com.ibm.icu.impl.m_2.E(new FastItemAdapter[]{secondaryAdapter, primaryAdapter}));
    }

    /**
     * Shows the placeholder in the first section or the notifications in the second; the other
     * section is cleared.
     */
    public final void onLoadStateChanged(NotificationsState state) {
        // The two branches are exclusive, so only one of the two sections holds items at a time.
        if (state.getShowPlaceholder()) {
            primaryAdapter.clear();
            secondaryAdapter.setNewList(state.getPlaceholderItem(), false);
        } else {
            secondaryAdapter.clear();
            primaryAdapter.setNewList(state.getNotificationItems(), false);
        }
        // Runs on every state change, so each state's hook is added again; nothing in this method
        // removes hooks added earlier.
        adapter.addEventHooks(java.util.Collections.singletonList(state.getNotificationHook()));
    }

    @Override
    public final Object get() {
        // Returns the same combined adapter instance every time.
        return adapter;
    }
}
