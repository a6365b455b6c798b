/*
 * Holds direct references to the views of a layout with three material buttons, a divider and a
 * constraint container, so callers reach them without looking them up by id. A subclass passes in
 * views that are already cast, and the superclass gets the binding component and the root.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonsBinding extends ViewDataBinding {
      public  
          final MaterialButton primaryButton;
                      public  
          final View divider;
                      public  
          final MaterialButton secondaryButton;
                      public  
          final MaterialButton tertiaryButton;
                      public  
          final ConstraintLayout container;
          /**
           * Constant zero, assigned once in the static block below.
           */
          public static final int NO_ID;

    static {
        NO_ID = 0;
    }

    public ButtonsBinding(
    Object _bindingComponent
          , View _root, MaterialButton primaryButton, View divider, MaterialButton secondaryButton, MaterialButton tertiaryButton, ConstraintLayout container
    ) {
        // The 0 tells the base binding that this layout observes no fields, so no observable slots
        // are reserved.
        super(_bindingComponent, _root, 0
            );
        this.primaryButton = primaryButton;
              this.divider = divider;
              this.secondaryButton = secondaryButton;
              this.tertiaryButton = tertiaryButton;
              this.container = container;
              }
}
