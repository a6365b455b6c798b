/*
 * Stores an image with an overlay view, a primary and a secondary circular progress indicator each
 * paired with a value text, a container layout and an action button, plus a RankHeaderItemState.
 * Unlike the view-model bindings in this package, its setter is named setModel and its field
 * dataModel. It requests no local field slots, so nothing here observes the state object.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.ranking.RankHeaderItemState;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class ImageProgressBinding extends ViewDataBinding {
    /**
     * Set to zero in the static block, so it is not a compile-time constant and callers read the
     * field at run time.
     */
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public ImageProgressBinding(Object bindingComponent, View root, ImageView imageView, View overlayView, CircularProgressIndicator progressView, MaterialTextView valueView, CircularProgressIndicator secondaryProgress, MaterialTextView secondaryValue, ConstraintLayout container, MaterialButton actionButton) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.overlayView = overlayView;
        this.progressView = progressView;
        this.valueView = valueView;
        this.secondaryProgress = secondaryProgress;
        this.secondaryValue = secondaryValue;
        this.container = container;
        this.actionButton = actionButton;
    }

    /**
     * Public and mutable, and null until a model is assigned.
     */
    public RankHeaderItemState dataModel;
    public final ImageView imageView;
    public final View overlayView;
    public final CircularProgressIndicator progressView;
    public final MaterialTextView valueView;
    public final CircularProgressIndicator secondaryProgress;
    public final MaterialTextView secondaryValue;
    public final ConstraintLayout container;
    public final MaterialButton actionButton;

    /**
     * Left to the concrete subclass, which decides how the state reaches the views.
     */
    public abstract void setModel(RankHeaderItemState ViewModel);
}
