/*
 * Goes from a Context provider to a BillingHelper. get() fetches the Context and calls
 * provideBillingHelper, which delegates to ServiceModule and null-checks the result. Unlike the
 * sibling service factories, no Retrofit is involved.
 */
package ixdavel.andriod.lanteza.core.data;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.billing.BillingHelper;

/**
 * Supplies a new BillingHelper bound to the context that its provider returns on each get().
 */
public final class ServiceModule_ProvideBillingHelperFactory implements Provider<BillingHelper> {
  /**
   * Queried on each get(); this factory keeps no Context of its own.
   */
  private final Provider<Context> contextProvider;

  public ServiceModule_ProvideBillingHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingHelper get() {
    return provideBillingHelper(contextProvider.get());
  }

  public static ServiceModule_ProvideBillingHelperFactory create(javax.inject.Provider<Context> contextProvider) {
    // Adapts javax.inject.Provider to Dagger's Provider, so both overloads reach the same
    // constructor.
    return new ServiceModule_ProvideBillingHelperFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static ServiceModule_ProvideBillingHelperFactory create(Provider<Context> contextProvider) {
    return new ServiceModule_ProvideBillingHelperFactory(contextProvider);
  }

  public static BillingHelper provideBillingHelper(Context context) {
    // Throws NullPointerException if ServiceModule hands back null, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideBillingHelper(context));
  }
}
