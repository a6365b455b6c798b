/*
 * Holds a container and a WebView as final fields; the model setter is abstract, and no
 * observable-field slots are reserved.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import co.braterix.presentation.main.home.profile.settings.regulations.RegulationsViewModel;

public abstract class RegulationsBinding extends ViewDataBinding{

  public RegulationsViewModel viewModel;
  public final LinearLayout container;

  public final WebView webView;


  public RegulationsBinding(Object _bindingComponent, View _root, LinearLayout container,
      WebView webView) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.webView = webView;
  }

  public abstract void setViewModel(RegulationsViewModel viewModel);
}
