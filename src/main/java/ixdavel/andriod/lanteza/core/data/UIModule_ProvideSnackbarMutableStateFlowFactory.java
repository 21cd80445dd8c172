/*
 * Supplies the snackbar MutableStateFlow to the dependency graph: get() takes a Context from
 * contextProvider, passes it to UIModule.INSTANCE.provideSnackbarMutableStateFlow, and refuses a
 * null result.
 */
package ixdavel.andriod.lanteza.core.data;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UIModule_ProvideSnackbarMutableStateFlowFactory implements Provider<MutableStateFlow> {
  private final Provider<Context> contextProvider;

  public UIModule_ProvideSnackbarMutableStateFlowFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MutableStateFlow get() {
    return provideSnackbarMutableStateFlow(contextProvider.get());
  }

  public static UIModule_ProvideSnackbarMutableStateFlowFactory create(
      Provider<Context> contextProvider) {
    return new UIModule_ProvideSnackbarMutableStateFlowFactory(contextProvider);
  }

  public static UIModule_ProvideSnackbarMutableStateFlowFactory create(
      javax.inject.Provider<Context> contextProvider) {
    // The javax.inject overload wraps its argument with Providers.asDaggerProvider, so the field
    // holds one provider type whichever overload built the factory.
    return new UIModule_ProvideSnackbarMutableStateFlowFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static MutableStateFlow provideSnackbarMutableStateFlow(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(UIModule.INSTANCE.provideSnackbarMutableStateFlow(context));
  }
}
