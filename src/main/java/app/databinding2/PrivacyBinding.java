/*
 * Binds a privacy policy screen: a linear container that holds a web view, plus a privacy policy
 * view model variable set through the abstract setViewModel. The constructor only stores the two
 * views, and no fields are observed at this level.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import co.braterix.presentation.main.home.profile.settings.privacy.PrivacyPolicyViewModel;

public abstract class PrivacyBinding extends ViewDataBinding {
      public  
          final LinearLayout container;
                      public  
          final WebView webView;
              public 
                      PrivacyPolicyViewModel viewModel;
              public abstract void setViewModel(
    PrivacyPolicyViewModel m
);
    public PrivacyBinding(
    Object _bindingComponent
          , View _root, LinearLayout container, WebView webView
    ) {
        super(_bindingComponent, _root, 0
            );
        this.container = container;
              this.webView = webView;
              }
}
