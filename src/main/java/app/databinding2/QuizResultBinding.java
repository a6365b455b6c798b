/*
 * Holds an image, title and subtitle texts, a circular progress indicator, a divider, three
 * buttons each paired with a label, and a content layout, plus a ProfileHeaderItemState. The
 * constructor stores each passed view in a final field and leaves setViewModel to a concrete
 * subclass. It requests no local field slots from ViewDataBinding, so nothing here observes the
 * state object. DEFAULT_FLAG is a zero constant set in a static block.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.profile.item.ProfileHeaderItemState;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class QuizResultBinding extends ViewDataBinding {
    /**
     * Not inlined into callers, because its value comes from the static block rather than the
     * declaration.
     */
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * The buttons and labels arrive as firstButton, firstLabel, secondLabel, secondButton,
     * contentLayout, thirdButton, thirdLabel. Callers must keep this exact order, since several
     * neighbouring parameters share a type and a swap would still compile.
     */
    public QuizResultBinding(Object bindingComponent, View root, ImageView imageView, MaterialTextView titleView, CircularProgressIndicator progressView, MaterialTextView subtitleView, View dividerView, MaterialButton firstButton, MaterialTextView firstLabel, MaterialTextView secondLabel, MaterialButton secondButton, ConstraintLayout contentLayout, MaterialButton thirdButton, MaterialTextView thirdLabel) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.titleView = titleView;
        this.progressView = progressView;
        this.subtitleView = subtitleView;
        this.dividerView = dividerView;
        this.firstButton = firstButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.secondButton = secondButton;
        this.contentLayout = contentLayout;
        this.thirdButton = thirdButton;
        this.thirdLabel = thirdLabel;
    }

    /**
     * Public, mutable and null until assigned.
     */
    public ProfileHeaderItemState viewModel;
    public final ImageView imageView;
    public final MaterialTextView titleView;
    public final CircularProgressIndicator progressView;
    public final MaterialTextView subtitleView;
    public final View dividerView;
    public final MaterialButton firstButton;
    public final MaterialTextView firstLabel;
    public final MaterialTextView secondLabel;
    public final MaterialButton secondButton;
    public final ConstraintLayout contentLayout;
    public final MaterialButton thirdButton;
    public final MaterialTextView thirdLabel;

    public abstract void setViewModel(ProfileHeaderItemState viewModel);
}
