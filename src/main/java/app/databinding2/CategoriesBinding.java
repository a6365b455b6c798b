/*
 * Holds a category screen's list, container and toolbar, plus an included toolbar-flag layout.
 * That included part is itself a binding object rather than a view, so its views are reached
 * through its own fields. The model setter is abstract.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.braterix.presentation.main.home.categories.CategoriesViewModel;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class CategoriesBinding extends ViewDataBinding{

  public CategoriesViewModel viewModel;
  public final RecyclerView categoryList;

  public final LinearLayout container;

  public final ToolbarFlagBinding toolbarFlag;

  public final MaterialToolbar toolbar;


  public CategoriesBinding(Object _bindingComponent, View _root, RecyclerView categoryList,
      LinearLayout container, ToolbarFlagBinding toolbarFlag, MaterialToolbar toolbar) {
    // Two observable-field slots are reserved for this layout.
    super(_bindingComponent, _root, 2);
    this.categoryList = categoryList;
    this.container = container;
    this.toolbarFlag = toolbarFlag;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(CategoriesViewModel viewModel);
}
