/*
 * Binds the remove-account dialog root, a linear layout, and declares a remove account view model
 * variable. The 1 passed to the superclass reserves one observed field slot, which the
 * implementation uses for the view model's in-progress flow.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import co.braterix.presentation.main.home.profile.settings.remove.RemoveAccountDialogViewModel;

public abstract class RemoveAccountBinding extends ViewDataBinding {
      public  
          final LinearLayout container;
              public 
                      RemoveAccountDialogViewModel viewModel;
              public abstract void setViewModel(
    RemoveAccountDialogViewModel m
);
    public RemoveAccountBinding(
    Object _bindingComponent
          , View _root, LinearLayout container
    ) {
        super(_bindingComponent, _root, 1
            );
        this.container = container;
              }
}
