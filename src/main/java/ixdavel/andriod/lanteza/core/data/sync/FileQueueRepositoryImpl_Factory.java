/*
 * Creates FileQueueRepositoryImpl instances from a single SyncDAO provider: get() resolves the
 * provider and passes the result to newInstance, which calls the constructor, so each call yields
 * a new repository.
 */
package ixdavel.andriod.lanteza.core.data.sync;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FileQueueRepositoryImpl_Factory implements Provider<FileQueueRepositoryImpl> {
  private final Provider<SyncDAO> syncDAOProvider;

  public FileQueueRepositoryImpl_Factory(Provider<SyncDAO> syncDAOProvider) {
    this.syncDAOProvider = syncDAOProvider;
  }

  @Override
  public FileQueueRepositoryImpl get() {
    // The SyncDAO is fetched on every call rather than once when the factory is built.
    return newInstance(syncDAOProvider.get());
  }

  // Wraps a plain provider before delegating to the constructor
  public static FileQueueRepositoryImpl_Factory create(javax.inject.Provider<SyncDAO> syncDAOProvider) {
    return new FileQueueRepositoryImpl_Factory(Providers.asDaggerProvider(syncDAOProvider));
  }

  public static FileQueueRepositoryImpl_Factory create(Provider<SyncDAO> syncDAOProvider) {
    return new FileQueueRepositoryImpl_Factory(syncDAOProvider);
  }

  public static FileQueueRepositoryImpl newInstance(SyncDAO syncDAO) {
    return new FileQueueRepositoryImpl(syncDAO);
  }
}
