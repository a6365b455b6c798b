package lookup;

import co.braterix.R;

import java.util.HashMap;

/**
 * Layout ids of the common UI module's bound layouts, by their root tag.
 */
public abstract class LayoutIds {
    public static final HashMap<String, Integer> ids = new HashMap<>(2);

    static {
        ids.put("layout/item_pagination_loader_0", R.layout.item_pagination_loader);
        ids.put("layout/item_placeholder_0", R.layout.item_placeholder);
    }
}
