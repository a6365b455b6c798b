/*
 * Abstract binding that exposes a RecyclerView list and its surrounding LinearLayout, with no
 * variables and zero observable fields. The binding component arrives as the last parameter and is
 * passed first to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ParticipantsListBinding extends ViewDataBinding {
    public final RecyclerView list;
    public final LinearLayout layout;

    public ParticipantsListBinding(View root, LinearLayout layout, RecyclerView list, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.list = list;
        this.layout = layout;
    }
}
