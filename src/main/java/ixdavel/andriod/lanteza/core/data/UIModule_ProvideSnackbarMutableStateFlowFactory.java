package ixdavel.andriod.lanteza.core.data;

import flow.MutableStateFlow;

import android.content.Context;

import injection.Preconditions;
import injection.Provider;
import injection.ProviderHelper;

import provider.RawProvider;

/**
 * Supplies the snackbar MutableStateFlow from UIModule. Nothing is cached here, so each get()
 * calls the module method again with a freshly resolved Context.
 */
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
      RawProvider<Context> contextProvider) {
    return new UIModule_ProvideSnackbarMutableStateFlowFactory(ProviderHelper.asDaggerProvider(contextProvider));
  }

  public static MutableStateFlow provideSnackbarMutableStateFlow(Context context) {
    // Fails fast if the module method returns null, so callers never receive a null flow.
    return Preconditions.checkNotNullFromProvides(UIModule.INSTANCE.provideSnackbarMutableStateFlow(context));
  }
}
