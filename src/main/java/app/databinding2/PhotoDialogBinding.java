/*
 * Binds a photo choice dialog with gallery, cancel and camera buttons inside a constraint
 * container, plus a photo dialog view model variable. The implementation stores the view model in
 * the viewModel field, and its click handling reads it from there.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.braterix.presentation.main.home.profile.edit.avatar.PhotoDialogViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class PhotoDialogBinding extends ViewDataBinding {
      public  
          final MaterialButton galleryButton;
                      public  
          final MaterialButton cancelButton;
                      public  
          final ConstraintLayout container;
                      public  
          final MaterialButton cameraButton;
              public 
                      PhotoDialogViewModel viewModel;
              public abstract void setViewModel(
    PhotoDialogViewModel m
);
    public PhotoDialogBinding(
    Object _bindingComponent
          , View _root, MaterialButton galleryButton, MaterialButton cancelButton, ConstraintLayout container, MaterialButton cameraButton
    ) {
        // Nothing is observed at this level, hence 0.
        super(_bindingComponent, _root, 0
            );
        this.galleryButton = galleryButton;
              this.cancelButton = cancelButton;
              this.container = container;
              this.cameraButton = cameraButton;
              }
}
