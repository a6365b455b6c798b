/*
 * Abstract binding for the profile screen. It exposes the avatar, more button, posts list, toolbar
 * and header layout, and holds a ProfileViewModel that a subclass stores and binds through
 * setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.braterix.presentation.main.home.profile.ProfileViewModel;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ProfileBinding2 extends ViewDataBinding {
    public ProfileViewModel viewModel;

    public abstract void setViewModel(ProfileViewModel viewModel);

    public final ImageView avatarView;
    public final ImageButton moreButton;
    public final RecyclerView postsList;
    public final MaterialToolbar toolbar;
    public final LinearLayout headerLayout;

    public ProfileBinding2(Object bindingComponent, View root, ImageView avatarView, ImageButton moreButton, RecyclerView postsList, MaterialToolbar toolbar, LinearLayout headerLayout) {
        // Reserves one observable field slot, so a subclass can track one observable value.
        super(bindingComponent, root, 1);
        this.avatarView = avatarView;
        this.moreButton = moreButton;
        this.postsList = postsList;
        this.toolbar = toolbar;
        this.headerLayout = headerLayout;
    }
}
