/*
 * Keeps typed handles to six views of one layout (three MaterialTextViews, two ImageViews and a
 * ConstraintLayout) plus an AboutViewModel slot, on top of ViewDataBinding. The constructor only
 * stores the views it is given, and a concrete subclass must implement setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.braterix.presentation.main.home.profile.about.AboutViewModel;

import com.google.android.material.textview.MaterialTextView;

public abstract class AboutBinding extends ViewDataBinding {
    public final MaterialTextView versionLabel;
    public final ImageView logo;
    public final MaterialTextView descriptionText;
    public final ConstraintLayout container;
    public final ImageView icon;
    public final MaterialTextView footerText;
    public AboutViewModel viewModel;

    public AboutBinding(Object bindingComponent, View root, MaterialTextView versionLabel, ImageView logo, MaterialTextView descriptionText, ConstraintLayout container, ImageView icon, MaterialTextView footerText) {
        // The 1 tells the base class how many observable local fields this binding tracks.
        super(bindingComponent, root, 1);
        this.versionLabel = versionLabel;
        this.logo = logo;
        this.descriptionText = descriptionText;
        this.container = container;
        this.icon = icon;
        this.footerText = footerText;
    }

    public abstract void setViewModel(AboutViewModel viewModel);
}
