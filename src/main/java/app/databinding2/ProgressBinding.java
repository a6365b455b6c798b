/*
 * Holds a linear progress indicator and an Integer model slot whose setter is left abstract.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class ProgressBinding extends ViewDataBinding{
  /**
   * A boxed Integer, so the slot can hold null, unlike a plain int.
   */
  public Integer viewModel;
  public final LinearProgressIndicator progressIndicator;

  public ProgressBinding(Object _bindingComponent, View _root,
      LinearProgressIndicator progressIndicator) {
    super(_bindingComponent, _root, 0);
    this.progressIndicator = progressIndicator;
  }

  public abstract void setViewModel(Integer viewModel);
}
