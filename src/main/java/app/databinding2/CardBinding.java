/*
 * Binds a card layout made of an icon and three text views. It declares the variables that can
 * drive a card: visibility, caption, heading, body and footer text, a view state object and a
 * click listener. The final fields keep the views. Each variable has an abstract setter that a
 * subclass implements to accept the value, and a public field where it can keep it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.scoreboard.UiAspectState;

import com.google.android.material.textview.MaterialTextView;

public abstract class CardBinding extends ViewDataBinding {
      public  
          final ImageView icon;
                      public  
          final MaterialTextView headingView;
                      public  
          final MaterialTextView bodyView;
                      public  
          final MaterialTextView footerView;
              /**
               * Boxed, so it can hold null as well as true or false.
               */
              public 
                      Boolean visible;
              public 
                      String captionText;
              public 
                      String headingText;
              public 
                      String bodyText;
              public 
                      String footerText;
              public 
                      UiAspectState viewModel;
              public 
                      View.OnClickListener clickListener;
              public abstract void setVisible(
    Boolean m
);
              public abstract void setCaption(
    String m
);
              public abstract void setHeading(
    String m
);
              public abstract void setBody(
    String m
);
              public abstract void setFooter(
    String m
);
              public abstract void setViewModel(
    UiAspectState m
);
              public abstract void setClickListener(
    View.OnClickListener m
);
    public CardBinding(
    Object _bindingComponent
          , View _root, ImageView icon, MaterialTextView headingView, MaterialTextView bodyView, MaterialTextView footerView
    ) {
        // This base class tracks no observable fields, hence the 0.
        super(_bindingComponent, _root, 0
            );
        this.icon = icon;
              this.headingView = headingView;
              this.bodyView = bodyView;
              this.footerView = footerView;
              }
}
