package app.di;

/**
 * Service-level component. It holds two providers built from the app-wide component alone.
 */
public final class ServiceComponent2 implements service.ServiceEntryPoint, we.a_2 {
  public final AppComponent appComponent;

  public bf.a_2 firstProvider;

  public bf.a_2 secondProvider;

  public ServiceComponent2(AppComponent appComponent) {
    this.appComponent = appComponent;
    initialize();
  }

  private void initialize() {
    // The two providers differ only in the first int, 0 versus 1. The second argument is 1 in
    // both.
    this.firstProvider = xe.b.a(new ProviderFactory(appComponent, 0, 1));
    this.secondProvider = xe.b.a(new ProviderFactory(appComponent, 1, 1));
  }
}
