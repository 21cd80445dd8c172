/*
 * Turns a Context provider into an ImageLoader provider. Either create overload wraps the context
 * provider. get() reads a Context from it and hands that Context to the static
 * provideCoilImageLoader, which calls CoilModule and rejects a null result.
 */
package ixdavel.andriod.lanteza.core.data;

import android.content.Context;

import coil.ImageLoader;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Supplies the Coil ImageLoader through CoilModule, built for the context that its provider returns;
 * the component keeps one.
 */
public final class CoilModule_ProvideCoilImageLoaderFactory implements Provider<ImageLoader> {
  /**
   * Read on every get(), so each call looks up the Context again.
   */
  private final Provider<Context> contextProvider;

  public CoilModule_ProvideCoilImageLoaderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {
    // Nothing is held between calls: each get() goes back to CoilModule with whatever Context the
    // provider returns at that moment.
    return provideCoilImageLoader(contextProvider.get());
  }

  public static CoilModule_ProvideCoilImageLoaderFactory create(javax.inject.Provider<Context> contextProvider) {
    // Adapts a javax.inject.Provider to Dagger's own Provider type, so both kinds of caller reach
    // the same constructor.
    return new CoilModule_ProvideCoilImageLoaderFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static CoilModule_ProvideCoilImageLoaderFactory create(Provider<Context> contextProvider) {
    return new CoilModule_ProvideCoilImageLoaderFactory(contextProvider);
  }

  public static ImageLoader provideCoilImageLoader(Context context) {
    // checkNotNullFromProvides throws NullPointerException if CoilModule returns null, so get()
    // never yields null.
    return Preconditions.checkNotNullFromProvides(CoilModule.INSTANCE.provideCoilImageLoader(context));
  }
}
