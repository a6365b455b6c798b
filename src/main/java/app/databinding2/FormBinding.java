/*
 * Binds a form row with a text input, a check box and a linear container. It declares three
 * variables: an after-text-changed callback for the input, a checked-change listener for the check
 * box, and a question item state. The abstract setters are where a subclass accepts those values,
 * and the constructor only stores the views it is handed.
 */
package app.databinding2;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

import report.ReportQuestionItemState;

public abstract class FormBinding extends ViewDataBinding {
      public  
          final TextInputEditText inputField;
                      public  
          final MaterialCheckBox checkBox;
                      public  
          final LinearLayout container;
              /**
               * Data binding's own after-text-changed callback type, used as a text watcher on an
               * input field.
               */
              public 
                      TextViewBindingAdapter.AfterTextChanged textWatcher;
              public 
                      CompoundButton.OnCheckedChangeListener checkedListener;
              public 
                      ReportQuestionItemState viewModel;
              public abstract void setTextWatcher(
    TextViewBindingAdapter.AfterTextChanged m
);
              public abstract void setCheckedListener(
    CompoundButton.OnCheckedChangeListener m
);
              public abstract void setViewModel(
    ReportQuestionItemState m
);
          /**
           * Zero constant, assigned in the static block below.
           */
          public static final int NO_ID;

    static {
        NO_ID = 0;
    }

    public FormBinding(
    Object _bindingComponent
          , View _root, TextInputEditText inputField, MaterialCheckBox checkBox, LinearLayout container
    ) {
        super(_bindingComponent, _root, 0
            );
        this.inputField = inputField;
              this.checkBox = checkBox;
              this.container = container;
              }
}
