/*
 * Binds a profile header made of a frame, an avatar image, name and email texts and an edit icon,
 * driven by a CategoryItemState view model variable. The constructor stores the views it receives,
 * and setViewModel is left for a subclass to implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.category.CategoryItemState;

import com.google.android.material.textview.MaterialTextView;

public abstract class ProfileBinding extends ViewDataBinding {
      public  
          final FrameLayout frame;
                      public  
          final ImageView avatarImage;
                      public  
          final MaterialTextView nameText;
                      public  
          final MaterialTextView emailText;
                      public  
          final ImageView editIcon;
              public 
                      CategoryItemState viewModel;
              public abstract void setViewModel(
    CategoryItemState m
);
          /**
           * Zero constant, assigned in the static block below.
           */
          public static final int NO_ID;

    static {
        NO_ID = 0;
    }

    public ProfileBinding(
    Object _bindingComponent
          , View _root, FrameLayout frame, ImageView avatarImage, MaterialTextView nameText, MaterialTextView emailText, ImageView editIcon
    ) {
        // Zero observed fields are reserved for this layout.
        super(_bindingComponent, _root, 0
            );
        this.frame = frame;
              this.avatarImage = avatarImage;
              this.nameText = nameText;
              this.emailText = emailText;
              this.editIcon = editIcon;
              }
}
