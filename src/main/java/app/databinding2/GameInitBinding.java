/*
 * Holds the single container view of a game start screen and reserves two observable-field slots
 * in the base class; the model setter is left abstract.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import co.braterix.presentation.main.game.init.GameInitViewModel;

public abstract class GameInitBinding extends ViewDataBinding{

  public GameInitViewModel viewModel;
  public final LinearLayout container;


  public GameInitBinding(Object _bindingComponent, View _root, LinearLayout container) {
    super(_bindingComponent, _root, 2);
    this.container = container;
  }

  public abstract void setViewModel(GameInitViewModel viewModel);
}
