/*
 * Builds the SFDatabase from an Android Context and a Moshi instance, both read from providers on
 * each get() and passed to DatabaseModule.INSTANCE.provideDatabase.
 */
package ixdavel.andriod.lanteza.core.data.database;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DatabaseModule_ProvideDatabaseFactory implements Provider {
  private final Provider contextProvider;

  private final Provider moshiProvider;

  public DatabaseModule_ProvideDatabaseFactory(Provider contextProvider,
      Provider moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public SFDatabase get() {
    // Both providers are resolved here, context first, and cast from Object; a value of the wrong
    // type fails with ClassCastException before the module is reached.
    return provideDatabase((Context) contextProvider.get(), (Moshi) moshiProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(javax.inject.Provider contextProvider,
      javax.inject.Provider moshiProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(moshiProvider));
  }

  public static DatabaseModule_ProvideDatabaseFactory create(Provider contextProvider,
      Provider moshiProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(contextProvider, moshiProvider);
  }

  public static SFDatabase provideDatabase(Context context, Moshi moshi) {
    // A null database from the module is turned into a NullPointerException here rather than
    // handed on.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabase(context, moshi));
  }
}
