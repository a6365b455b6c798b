/*
 * Holds three icons and three buttons of a mode-selection screen as final fields set once at
 * construction. It also keeps a model slot whose setter is left to the subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import co.braterix.presentation.main.game.mode.GameModeViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class GameModeBinding extends ViewDataBinding{

  public GameModeViewModel viewModel;
  /**
   * The icon and button fields come in first/second/third triples; the constructor takes all three
   * icons first, then all three buttons, and callers must keep that order.
   */
  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final MaterialButton thirdButton;


  public GameModeBinding(Object _bindingComponent, View _root, ImageView firstIcon,
      ImageView secondIcon, ImageView thirdIcon, MaterialButton firstButton,
      MaterialButton secondButton, MaterialButton thirdButton) {
    // One observable-field slot is reserved for this layout.
    super(_bindingComponent, _root, 1);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  public abstract void setViewModel(GameModeViewModel viewModel);
}
