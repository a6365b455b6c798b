/*
 * Holds typed handles to a RecyclerView, a LinearLayout, a MaterialToolbar and a nested
 * ToolbarFlagBinding, plus a FriendsViewModel slot; a concrete subclass supplies setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.braterix.presentation.main.home.friends.FriendsViewModel;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class FriendsBinding extends ViewDataBinding {
    public final RecyclerView friendsList;
    public final LinearLayout container;
    public final ToolbarFlagBinding emptyState;
    public final MaterialToolbar toolbar;
    public FriendsViewModel viewModel;

    public FriendsBinding(Object bindingComponent, View root, RecyclerView friendsList, LinearLayout container, ToolbarFlagBinding emptyState, MaterialToolbar toolbar) {
        // The 2 is the number of observable local fields the base class tracks; emptyState is a
        // child binding, not a view.
        super(bindingComponent, root, 2);
        this.friendsList = friendsList;
        this.container = container;
        this.emptyState = emptyState;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(FriendsViewModel viewModel);
}
