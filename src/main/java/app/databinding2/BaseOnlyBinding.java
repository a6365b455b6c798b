/*
 * Minimal binding base with no view fields: it only forwards the component and root to
 * ViewDataBinding and reserves no observed fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseOnlyBinding extends ViewDataBinding{
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public BaseOnlyBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
