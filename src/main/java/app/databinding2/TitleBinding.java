/*
 * Holds the single title text view of a small layout; the constructor stores it and reserves no
 * observed fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TitleBinding extends ViewDataBinding {
      public  
          final MaterialTextView titleView;
          /**
           * Zero constant, assigned in the static block below.
           */
          public static final int NO_ID;

    static {
        NO_ID = 0;
    }

    public TitleBinding(
    Object _bindingComponent
          , View _root, MaterialTextView titleView
    ) {
        super(_bindingComponent, _root, 0
            );
        this.titleView = titleView;
              }
}
