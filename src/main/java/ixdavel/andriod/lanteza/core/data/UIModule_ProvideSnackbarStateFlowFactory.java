/*
 * Supplies a read-only snackbar StateFlow by asking snackbarStateProvider for a MutableStateFlow
 * on each get() and handing it to UIModule.INSTANCE.provideSnackbarStateFlow. The returned flow
 * follows what writers emit only when that provider returns the same MutableStateFlow instance the
 * writers hold.
 */
package ixdavel.andriod.lanteza.core.data;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UIModule_ProvideSnackbarStateFlowFactory implements Provider<StateFlow> {
  private final Provider<MutableStateFlow> snackbarStateProvider;

  public UIModule_ProvideSnackbarStateFlowFactory(
      Provider<MutableStateFlow> snackbarStateProvider) {
    this.snackbarStateProvider = snackbarStateProvider;
  }

  @Override
  public StateFlow get() {
    return provideSnackbarStateFlow(snackbarStateProvider.get());
  }

  public static UIModule_ProvideSnackbarStateFlowFactory create(
      Provider<MutableStateFlow> snackbarStateProvider) {
    return new UIModule_ProvideSnackbarStateFlowFactory(snackbarStateProvider);
  }

  public static UIModule_ProvideSnackbarStateFlowFactory create(
      javax.inject.Provider<MutableStateFlow> snackbarStateProvider) {
    return new UIModule_ProvideSnackbarStateFlowFactory(Providers.asDaggerProvider(snackbarStateProvider));
  }

  public static StateFlow provideSnackbarStateFlow(MutableStateFlow snackbarState) {
    // A null result from the module method raises a NullPointerException here instead of reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(UIModule.INSTANCE.provideSnackbarStateFlow(snackbarState));
  }
}
