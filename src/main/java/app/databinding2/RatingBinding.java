/*
 * Binds a rating layout that exposes one button as a view and takes three variables: a rate-app
 * state, a click listener and a rating bar change listener. Each variable has an abstract setter
 * for a subclass, and the constructor stores only the button and reserves no observed fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.RatingBar;

import androidx.databinding.ViewDataBinding;

import app.rating.SummaryRateAppState;

import com.google.android.material.button.MaterialButton;

public abstract class RatingBinding extends ViewDataBinding {
      public  
          final MaterialButton button;
              public 
                      SummaryRateAppState viewModel;
              public 
                      View.OnClickListener clickListener;
              public 
                      RatingBar.OnRatingBarChangeListener ratingListener;
              public abstract void setViewModel(
    SummaryRateAppState m
);
              public abstract void setClickListener(
    View.OnClickListener m
);
              public abstract void setRatingListener(
    RatingBar.OnRatingBarChangeListener m
);
    public RatingBinding(
    Object _bindingComponent
          , View _root, MaterialButton button
    ) {
        super(_bindingComponent, _root, 0
            );
        this.button = button;
              }
}
