/*
 * Holds typed references to the views of a category details screen (an ad banner, level and points
 * texts, a circular level progress indicator, a start game button, a toolbar and a root container)
 * together with the CategoryDetailsViewModel they show. A concrete subclass supplies setViewModel
 * and any binding logic. This class only stores what its constructor is given, so every view field
 * is fixed for the binding's life while the view model can be replaced.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.braterix.presentation.main.home.categories.details.CategoryDetailsViewModel;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class CategoryDetailsBinding extends ViewDataBinding {

    public CategoryDetailsBinding(Object bindingComponent, View root, AdView adView, MaterialTextView currentLevelView, MaterialTextView gatheredPointsView, CircularProgressIndicator levelProgressIndicator, MaterialButton startGameButton, MaterialTextView toGoToNextLevelView, MaterialTextView toNextLevelCounterView, ConstraintLayout rootContainer, MaterialToolbar toolbarView) {
        // The third argument is the local field count passed to ViewDataBinding, which reserves
        // one slot for an observed field.
        super(bindingComponent, root, 1);
        this.adView = adView;
        this.currentLevelView = currentLevelView;
        this.gatheredPointsView = gatheredPointsView;
        this.levelProgressIndicator = levelProgressIndicator;
        this.startGameButton = startGameButton;
        this.toGoToNextLevelView = toGoToNextLevelView;
        this.toNextLevelCounterView = toNextLevelCounterView;
        this.rootContainer = rootContainer;
        // The toolbarView argument is stored under the shorter field name toolbar.
        toolbar = toolbarView;
    }

    /**
     * Public and mutable, and null until something assigns it.
     */
    public CategoryDetailsViewModel viewModel;
    public final AdView adView;
    public final MaterialTextView currentLevelView;
    public final MaterialTextView gatheredPointsView;
    public final CircularProgressIndicator levelProgressIndicator;
    public final MaterialButton startGameButton;
    public final MaterialTextView toGoToNextLevelView;
    public final MaterialTextView toNextLevelCounterView;
    public final ConstraintLayout rootContainer;
    public final MaterialToolbar toolbar;


    /**
     * Left to the concrete subclass, which decides how a new view model reaches the views.
     */
    public abstract void setViewModel(CategoryDetailsViewModel viewModel);
}
