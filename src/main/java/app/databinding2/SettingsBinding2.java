/*
 * Stores a FrameLayout container and a title text with a SettingsViewModel field, and the concrete
 * subclass implements setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import co.braterix.presentation.main.home.profile.settings.SettingsViewModel;

import com.google.android.material.textview.MaterialTextView;

public abstract class SettingsBinding2 extends ViewDataBinding {

    public SettingsBinding2(Object bindingComponent, View root, FrameLayout container, MaterialTextView titleView) {
        // One local field slot is requested from ViewDataBinding.
        super(bindingComponent, root, 1);
        this.container = container;
        this.titleView = titleView;
    }

    /**
     * Public and mutable, and null until assigned.
     */
    public SettingsViewModel viewModel;
    public final FrameLayout container;
    public final MaterialTextView titleView;


    public abstract void setViewModel(SettingsViewModel ViewModel);
}
