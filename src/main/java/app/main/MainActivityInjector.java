/*
 * Injects MainActivity's fields when its context becomes available. It takes the activity's
 * generated component, treats it as an ActivityComponent and copies one value from each provider
 * into the matching field. The injected flag on the activity limits this to a single run, so later
 * context callbacks leave the fields untouched.
 */
package app.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import co.braterix.base.android.permission.PermissionsRequest;
import co.braterix.presentation.main.MainActivity;

import app.consent.ConsentManager;
import app.di.ActivityComponent;

import deeplink.DeepLinkResolver;



import java.util.List;

import main.MainComponent;

public final class MainActivityInjector implements OnContextAvailableListener {
  public final InjectableActivity activity;

  public MainActivityInjector(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    InjectableActivity injectableActivity = activity;
    // Dependencies are injected only once per activity instance.
    if (!injectableActivity.injected) {
      injectableActivity.injected = true;
      // Calling generatedComponent creates the ComponentManager if it does not exist yet.
      MainComponent component = (MainComponent) injectableActivity.generatedComponent();
      MainActivity mainActivity = (MainActivity) injectableActivity;
      // The same object is cast to both MainComponent and ActivityComponent; a component lacking
      // either type throws ClassCastException.
      ActivityComponent activityComponent = (ActivityComponent) component;
      mainActivity.tabs = (List) activityComponent.topLevelDestinationsProvider.get();
      mainActivity.bottomNav = (MainScreenDependencies) activityComponent.navigatorProvider.get();
      // The consent manager comes from the application-level component rather than an activity
      // provider.
      mainActivity.appSettings = (ConsentManager) activityComponent.applicationComponent.appServiceProvider.get();
      mainActivity.extract = (DeepLinkResolver) activityComponent.deepLinkResolverProvider.get();
      mainActivity.navigation = (ActivityNavigator) activityComponent.sessionProvider.get();
      mainActivity.permissions = (PermissionsRequest) activityComponent.permissionsRequestProvider.get();
      mainActivity.resources = (ContextHolder) activityComponent.contextHolderProvider.get();
    }
  }
}
