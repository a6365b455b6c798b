/*
 * Holds an icon, three text views and a root layout as final fields, plus a NotificationItemState
 * model slot whose setter is abstract, and a static DEFAULT_VALUE of 0.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.notification.NotificationItemState;

import com.google.android.material.textview.MaterialTextView;

public abstract class StatsHeaderBinding extends ViewDataBinding{
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public NotificationItemState viewModel;
  public final ImageView icon;

  public final MaterialTextView contentText;

  public final ConstraintLayout rootLayout;

  public final MaterialTextView receivedText;

  public final MaterialTextView titleText;


  /**
   * contentText comes before rootLayout, receivedText and titleText. Those three text parameters
   * share one type, so a wrong order compiles but fills the wrong views.
   */
  public StatsHeaderBinding(Object _bindingComponent, View _root, ImageView icon,
      MaterialTextView contentText, ConstraintLayout rootLayout, MaterialTextView receivedText,
      MaterialTextView titleText) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.contentText = contentText;
    this.rootLayout = rootLayout;
    this.receivedText = receivedText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(NotificationItemState viewModel);
}
