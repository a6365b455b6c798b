/*
 * Holds a LinearLayout wrapping a RecyclerView. Unlike the other bindings here, its constructor
 * takes the root view first and the binding component last.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

    public RecyclerBinding(View root, LinearLayout listContainer, RecyclerView recyclerView, Object bindingComponent) {
        // Arguments are passed on in ViewDataBinding's order, with no local field slots.
        super(bindingComponent, root, 0);
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
    }

    public final LinearLayout listContainer;
    public final RecyclerView recyclerView;
}
