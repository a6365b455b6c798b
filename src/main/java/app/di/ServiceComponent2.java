/*
 * Service-level component built from the application component: the constructor stores it, then
 * initialize sets two providers, each SingleCheck.of around a ProviderFactory over that component.
 */
package app.di;

public final class ServiceComponent2 implements service.ServiceEntryPoint, dagger.hilt.internal.GeneratedComponent {
  public final AppComponent appComponent;

  public javax.inject.Provider firstProvider;

  public javax.inject.Provider secondProvider;

  public ServiceComponent2(AppComponent appComponent) {
    this.appComponent = appComponent;
    initialize();
  }

  private void initialize() {
    this.firstProvider = di.SingleCheck.of(new ProviderFactory(appComponent, 0, 1));
    this.secondProvider = di.SingleCheck.of(new ProviderFactory(appComponent, 1, 1));
  }
}
