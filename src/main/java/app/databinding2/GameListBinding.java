/*
 * Abstract binding that exposes a RecyclerView and its LinearLayout, with no variables. The
 * constructor takes the binding component last and passes it first to ViewDataBinding, with zero
 * observable fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GameListBinding extends ViewDataBinding {
    public final RecyclerView list;
    public final LinearLayout layout;

    public GameListBinding(View root, LinearLayout layout, RecyclerView list, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.list = list;
        this.layout = layout;
    }
}
