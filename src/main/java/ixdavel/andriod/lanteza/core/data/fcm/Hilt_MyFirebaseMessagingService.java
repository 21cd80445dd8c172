/*
 * Base service that runs Hilt field injection for MyFirebaseMessagingService before the service
 * starts. onCreate calls inject() ahead of super.onCreate(), and inject() gets the component from
 * the lazily built ServiceComponentManager, casts it to
 * MyFirebaseMessagingService_GeneratedInjector and injects this instance into it.
 */
package ixdavel.andriod.lanteza.core.data.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class Hilt_MyFirebaseMessagingService extends FirebaseMessagingService implements dagger.hilt.internal.GeneratedComponentManager {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so any later inject() call returns without injecting again.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  /**
   * Protected so a subclass can supply its own manager; componentManagerInternal calls it at most
   * once per instance, while holding componentManagerLock.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public final ServiceComponentManager componentManagerInternal() {
    // Created lazily with double-checked locking
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((MyFirebaseMessagingService_GeneratedInjector) generatedComponent())
          .injectMyFirebaseMessagingService((MyFirebaseMessagingService) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return componentManagerInternal();
  }
}
