package app.di;

import android.app.Application;

import androidx.annotation.CallSuper;
import androidx.work.Configuration;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ixdavel.andriod.lanteza.App;

/**
 * App's generated base class (Hilt's Hilt_App): builds the component on first use, injects App in
 * onCreate before App's own onCreate runs, and gives WorkManager its configuration with the app's
 * CustomWorkerFactory, so the workers get their repositories.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder, Configuration.Provider {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return AppComponent.builder()
          .appModule(new ApplicationContextModule(BaseApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      // This is a known unsafe cast, but is safe in the only correct use case:
      // App extends BaseApplication
      ((App_GeneratedInjector) generatedComponent()).injectApplication(UnsafeCasts.<App>unsafeCast(this));
    }
  }

  @Override
  public Configuration getWorkManagerConfiguration() {
    return new Configuration.Builder()
        .setWorkerFactory(((AppC) generatedComponent()).customWorkerFactory())
        .build();
  }
}
