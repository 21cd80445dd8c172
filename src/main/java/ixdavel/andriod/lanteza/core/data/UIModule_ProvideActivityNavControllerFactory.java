/*
 * Hands out ActivityNavController instances taken from UIModule.INSTANCE. Both get() and the
 * static method ask the module on every call, and create() always returns one shared factory.
 */
package ixdavel.andriod.lanteza.core.data;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies a new ActivityNavController through UIModule; it takes no dependencies.
 */
public final class UIModule_ProvideActivityNavControllerFactory implements Provider<ActivityNavController> {
  @Override
  public ActivityNavController get() {
    return provideActivityNavController();
  }

  public static UIModule_ProvideActivityNavControllerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActivityNavController provideActivityNavController() {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(UIModule.INSTANCE.provideActivityNavController());
  }

  private static final class InstanceHolder {
    /**
     * Created the first time InstanceHolder is touched, which is the first create() call.
     */
    static final UIModule_ProvideActivityNavControllerFactory INSTANCE = new UIModule_ProvideActivityNavControllerFactory();
  }
}
