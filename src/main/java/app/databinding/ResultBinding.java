/*
 * Subclasses pass in the four views they located, and each decides in setModel how a
 * PlaceholderState is shown. No observed fields are registered (count 0).
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import placeholder.PlaceholderState;

/**
 * Holds the views of the placeholder layout; subclasses implement setModel to push a
 * PlaceholderState into them.
 */
public abstract class ResultBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final MaterialTextView infoText;
    public final ImageView iconImage;
    public final LinearLayout container;
    /**
     * Protected so subclasses can keep the model they receive; it stays null until a subclass
     * assigns it.
     */
    protected PlaceholderState mModel;
    public static final int LAYOUT_ID;

    static {
        // LAYOUT_ID is fixed at 0.
        LAYOUT_ID = 0;
    }

    public ResultBinding(Object object, View view, MaterialButton btn, MaterialTextView tv, ImageView iv, LinearLayout layout) {
        super(object, view, 0);
        this.actionButton = btn;
        this.infoText = tv;
        this.iconImage = iv;
        this.container = layout;
    }

    public abstract void setModel(PlaceholderState model);
}
