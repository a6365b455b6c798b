/*
 * Holds a container, a toolbar and a RecyclerView list and reserves no observable fields. Unlike
 * the other bases here, it takes the root first and the component last.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarListBinding extends ViewDataBinding{
  public final LinearLayout container;

  public final MaterialToolbar toolbar;

  public final RecyclerView list;


  /**
   * Parameter order is container, list, toolbar. Fields are assigned by name, so the order only
   * matters to callers.
   */
  public ToolbarListBinding(View _root, LinearLayout container, RecyclerView list,
      MaterialToolbar toolbar, Object bindingComponent) {
    super(bindingComponent, _root, 0);
    this.container = container;
    this.toolbar = toolbar;
    this.list = list;
  }
}
