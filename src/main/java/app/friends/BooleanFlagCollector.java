/*
 * Flow collector that hands each emitted Boolean to the fragment it was built with, as that
 * fragment's loading or has-more-rankings flag depending on kind. It returns Unit without
 * suspending.
 */
package app.friends;

import co.braterix.base.android.fragment.BindingFragment;
import co.braterix.presentation.main.home.friends.FriendsFragment;
import co.braterix.presentation.main.ranks.RankingsFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class BooleanFlagCollector implements FlowCollector<Object> {

    // 0 = FriendsFragment, any other value = RankingsFragment
    public final int kind;
    public final BindingFragment fragment;

    public BooleanFlagCollector(BindingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, Continuation<? super Unit> continuation) {
        // A null or non-Boolean emission fails here, with NullPointerException or
        // ClassCastException, before the fragment is touched.
        boolean flag = ((Boolean) obj).booleanValue();
        Unit unit = Unit.INSTANCE;
        BindingFragment f = this.fragment;
        int k = this.kind;
        if (k != 0) {
            ((RankingsFragment) f).setHasMoreRankings(flag);
        } else {
            ((FriendsFragment) f).setLoading(flag);
        }
        return unit;
    }
}
