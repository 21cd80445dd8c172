package ixdavel.andriod.lanteza.core.data.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;

import i6.h_2;

public abstract class Hilt_MyFirebaseMessagingService extends FirebaseMessagingService implements k6.b_2 {
  /**
   * volatile is required by the double-checked locking below. Without it, another thread could see
   * a reference to a manager that is not fully built.
   */
  private volatile i6.h_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  protected i6.h_2 createComponentManager() {
    return new i6.h_2(this);
  }

  public final i6.h_2 componentManagerInternal() {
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
    // The flag is set before injecting, so injection runs at most once per instance, even if it
    // throws.
    if (!injected) {
      injected = true;
      ((MyFirebaseMessagingService_GeneratedInjector) generatedComponent())
          .injectMyFirebaseMessagingService((MyFirebaseMessagingService) k6.d_2.a(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate(), so injected fields are in place before the base
    // service's onCreate runs.
    inject();
    super.onCreate();
  }

  public k6.b_2 componentManager() {
    return componentManagerInternal();
  }
}
