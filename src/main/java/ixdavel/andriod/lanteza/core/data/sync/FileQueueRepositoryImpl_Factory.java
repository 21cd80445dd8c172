package ixdavel.andriod.lanteza.core.data.sync;

import di.Provider;
import di.ProviderHelper;

import inject.RawProvider;

public final class FileQueueRepositoryImpl_Factory implements Provider<FileQueueRepositoryImpl> {
  private final Provider<SyncDAO> syncDAOProvider;

  public FileQueueRepositoryImpl_Factory(Provider<SyncDAO> syncDAOProvider) {
    this.syncDAOProvider = syncDAOProvider;
  }

  /**
   * Calls the SyncDAO provider and builds a new FileQueueRepositoryImpl on every call; nothing is
   * cached here.
   */
  @Override
  public FileQueueRepositoryImpl get() {
    return newInstance(syncDAOProvider.get());
  }

  // Wraps a plain provider before delegating to the constructor
  public static FileQueueRepositoryImpl_Factory create(RawProvider<SyncDAO> syncDAOProvider) {
    return new FileQueueRepositoryImpl_Factory(ProviderHelper.asProvider(syncDAOProvider));
  }

  public static FileQueueRepositoryImpl_Factory create(Provider<SyncDAO> syncDAOProvider) {
    return new FileQueueRepositoryImpl_Factory(syncDAOProvider);
  }

  /**
   * Direct construction for callers that already hold a SyncDAO.
   */
  public static FileQueueRepositoryImpl newInstance(SyncDAO syncDAO) {
    return new FileQueueRepositoryImpl(syncDAO);
  }
}
