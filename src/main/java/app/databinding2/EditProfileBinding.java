/*
 * Abstract binding for the edit-profile screen. It exposes the avatar, close button, form layout
 * and toolbar views, and holds the EditProfileViewModel that a subclass stores and binds through
 * setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.braterix.presentation.main.home.profile.edit.EditProfileViewModel;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class EditProfileBinding extends ViewDataBinding {
    public EditProfileViewModel viewModel;

    public final ImageView avatarView;
    public final ImageButton closeButton;
    public final ConstraintLayout formLayout;
    public final MaterialToolbar toolbar;

    public EditProfileBinding(Object bindingComponent, View root, ImageView avatarView, ImageButton closeButton, ConstraintLayout formLayout, MaterialToolbar toolbar) {
        // Reserves one observable field slot, unlike the zero-slot bindings beside it, so a
        // subclass can watch one observable value.
        super(bindingComponent, root, 1);
        this.avatarView = avatarView;
        this.closeButton = closeButton;
        this.formLayout = formLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(EditProfileViewModel viewModel);
}
