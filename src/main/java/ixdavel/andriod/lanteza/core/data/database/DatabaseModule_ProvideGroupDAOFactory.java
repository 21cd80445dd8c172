/*
 * Supplies a GroupDAO by reading an SFDatabase from the stored provider and delegating to
 * DatabaseModule.INSTANCE.provideGroupDAO, with a null result rejected.
 */
package ixdavel.andriod.lanteza.core.data.database;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.group.GroupDAO;

public final class DatabaseModule_ProvideGroupDAOFactory implements Provider {
  private final Provider sfDatabaseProvider;

  public DatabaseModule_ProvideGroupDAOFactory(Provider sfDatabaseProvider) {
    this.sfDatabaseProvider = sfDatabaseProvider;
  }

  @Override
  public GroupDAO get() {
    // No caching here: repeated get() calls repeat both the database lookup and the module call.
    return provideGroupDAO((SFDatabase) sfDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideGroupDAOFactory create(
      javax.inject.Provider sfDatabaseProvider) {
    return new DatabaseModule_ProvideGroupDAOFactory(Providers.asDaggerProvider(sfDatabaseProvider));
  }

  /**
   * Stores the given provider as is; the javax.inject overload above adapts first and then arrives
   * at the same constructor.
   */
  public static DatabaseModule_ProvideGroupDAOFactory create(
      Provider sfDatabaseProvider) {
    return new DatabaseModule_ProvideGroupDAOFactory(sfDatabaseProvider);
  }

  public static GroupDAO provideGroupDAO(SFDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideGroupDAO(database));
  }
}
