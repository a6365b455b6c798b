package app.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import co.braterix.base.android.permission.PermissionsRequest;
import co.braterix.presentation.main.MainActivity;

import common.AppService;

import di.ActivityComponentImpl;

import features.FeatureService;

import java.util.List;

/**
 * Fills the activity's injected fields once its context becomes available.
 */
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
      // The casts assume the generated component is the activity component implementation.
      MainActivityComponent component = (MainActivityComponent) injectableActivity.generatedComponent();
      MainActivity mainActivity = (MainActivity) injectableActivity;
      ActivityComponentImpl activityComponent = (ActivityComponentImpl) component;
      // Each field comes from its own provider. The app service is taken from the singleton
      // component rather than the activity scope.
      mainActivity.items = (List) activityComponent.itemsProvider.get();
      mainActivity.navigator = (MainNavigator) activityComponent.navigatorProvider.get();
      mainActivity.appService = (AppService) activityComponent.singletonComponent.appServiceProvider.get();
      mainActivity.featureService = (FeatureService) activityComponent.featureServiceProvider.get();
      mainActivity.session = (MainSession) activityComponent.sessionProvider.get();
      mainActivity.permissionsRequest = (PermissionsRequest) activityComponent.permissionsRequestProvider.get();
      mainActivity.contextHolder = (ContextHolder) activityComponent.contextHolderProvider.get();
    }
  }
}
