/*
 * Abstract binding around a single LinearLayout container. It holds a ProfileViewModel that a
 * subclass sets through setViewModel, and it reserves no observable field slots.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import co.braterix.presentation.main.home.profile.ProfileViewModel;

public abstract class ProfileSectionBinding extends ViewDataBinding {
    public static final int NONE;
    public ProfileViewModel viewModel;

    public final LinearLayout container;

    static {
        NONE = 0;
    }

    public ProfileSectionBinding(Object bindingComponent, View root, LinearLayout container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }

    public abstract void setViewModel(ProfileViewModel viewModel);
}
