/*
 * Abstract binding for a single text chip. It holds the CategoryLabelState to show and the one
 * MaterialTextView it is drawn into, and leaves setChip and all rebinding to a subclass such as
 * AnswerChipBindingImpl.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import category.item.CategoryLabelState;

public abstract class AnswerChipBinding extends ViewDataBinding {
    public static final int NONE;
    public CategoryLabelState item;

    public abstract void setChip(CategoryLabelState item);

    public final MaterialTextView label;

    static {
        NONE = 0;
    }

    public AnswerChipBinding(Object bindingComponent, View root, MaterialTextView label) {
        super(bindingComponent, root, 0);
        this.label = label;
    }
}
