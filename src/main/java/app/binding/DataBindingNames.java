/*
 * Builds, once at class initialization, a shared table from integer ids 0 to 20 to property-name
 * strings, with id 0 mapped to "_all"; code holding an id reads its name from names.
 */
package app.binding;

import android.util.SparseArray;

public abstract class DataBindingNames {
    public static final SparseArray names;
    static {
        // Capacity 21 matches the entries put below, ids 0 through 20.
        SparseArray nameArr = new SparseArray(21);
        names = nameArr;
        nameArr.put(0, "_all");
        nameArr.put(1, "afterTextChanged");
        nameArr.put(2, "avatarUrl");
        nameArr.put(3, "buttonClicked");
        nameArr.put(4, "category");
        nameArr.put(5, "faq");
        nameArr.put(6, "isProgressVisible");
        nameArr.put(7, "isToolbarVisible");
        nameArr.put(8, "level");
        nameArr.put(9, "onCheckedChange");
        nameArr.put(10, "onRatingChanged");
        nameArr.put(11, "onUserAvatarClicked");
        nameArr.put(12, "placeholder");
        nameArr.put(13, "points");
        nameArr.put(14, "progress");
        nameArr.put(15, "scoreVisible");
        nameArr.put(16, "state");
        nameArr.put(17, "stats");
        nameArr.put(18, "uiAspects");
        nameArr.put(19, "username");
        nameArr.put(20, "viewModel");
    }
}
