package ixdavel.andriod.lanteza.core.data.database;

import android.content.Context;

import com.squareup.moshi.Moshi;

import l6.c_2;
import l6.d_2;
import l6.e_2;

/**
 * Builds the SFDatabase from a Context and a Moshi provider. Neither provider is read until get()
 * runs.
 */
public final class DatabaseModule_ProvideDatabaseFactory implements d_2 {
  private final d_2 contextProvider;

  private final d_2 moshiProvider;

  public DatabaseModule_ProvideDatabaseFactory(d_2 contextProvider,
      d_2 moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public SFDatabase get() {
    // Java evaluates the arguments left to right, so the context provider is read before the moshi
    // provider. Each call delegates again, with no cached instance.
    return provideDatabase((Context) contextProvider.get(), (Moshi) moshiProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(p6.a_2 contextProvider,
      p6.a_2 moshiProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(e_2.a(contextProvider), e_2.a(moshiProvider));
  }

  public static DatabaseModule_ProvideDatabaseFactory create(d_2 contextProvider,
      d_2 moshiProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(contextProvider, moshiProvider);
  }

  public static SFDatabase provideDatabase(Context context, Moshi moshi) {
    return (SFDatabase) c_2.c(DatabaseModule.INSTANCE.provideDatabase(context, moshi));
  }
}
