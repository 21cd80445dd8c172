package ixdavel.andriod.lanteza.core.data.workmanager;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;

import g2.h_2;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.data.trip.TripDAO;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository;
import ixdavel.andriod.lanteza.core.domain.sync.repository.SyncQueueRepository;
import ixdavel.andriod.lanteza.core.domain.ulf.repository.DateULFRepository;
import ixdavel.andriod.lanteza.core.domain.ulf.repository.TimeULFRepository;
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.SendRecordToServerUseCase;

import p6.a_2;

/**
 * Supplies CustomWorkerFactory instances built from eleven dependencies. These are exactly the
 * union of the dependencies taken by the five worker factories in this package.
 */
public final class CustomWorkerFactory_Factory implements d_2 {
  private final d_2 dataStoreProvider;

  private final d_2 tripDAOProvider;

  private final d_2 timeUlfRepositoryProvider;

  private final d_2 dateULFRepositoryProvider;

  private final d_2 fetchAuthTokenUseCaseProvider;

  private final d_2 syncQueueRepositoryProvider;

  private final d_2 sendRecordToServerUseCaseProvider;

  private final d_2 s3ClientProvider;

  private final d_2 transferUtilityProvider;

  private final d_2 getRootImageURLUseCaseProvider;

  private final d_2 fileQueueRepositoryProvider;

  /**
   * Every parameter has the same type d_2, so swapping two arguments still compiles. The mismatch
   * only shows up as a ClassCastException when get() casts what a provider returns.
   */
  public CustomWorkerFactory_Factory(d_2 dataStoreProvider,
      d_2 tripDAOProvider, d_2 timeUlfRepositoryProvider,
      d_2 dateULFRepositoryProvider,
      d_2 fetchAuthTokenUseCaseProvider,
      d_2 syncQueueRepositoryProvider,
      d_2 sendRecordToServerUseCaseProvider,
      d_2 s3ClientProvider, d_2 transferUtilityProvider,
      d_2 getRootImageURLUseCaseProvider,
      d_2 fileQueueRepositoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.tripDAOProvider = tripDAOProvider;
    this.timeUlfRepositoryProvider = timeUlfRepositoryProvider;
    this.dateULFRepositoryProvider = dateULFRepositoryProvider;
    this.fetchAuthTokenUseCaseProvider = fetchAuthTokenUseCaseProvider;
    this.syncQueueRepositoryProvider = syncQueueRepositoryProvider;
    this.sendRecordToServerUseCaseProvider = sendRecordToServerUseCaseProvider;
    this.s3ClientProvider = s3ClientProvider;
    this.transferUtilityProvider = transferUtilityProvider;
    this.getRootImageURLUseCaseProvider = getRootImageURLUseCaseProvider;
    this.fileQueueRepositoryProvider = fileQueueRepositoryProvider;
  }

  @Override
  public CustomWorkerFactory get() {
    // Each call reads all eleven providers again and builds a new CustomWorkerFactory. A provider
    // yielding the wrong type fails here, at the matching cast.
    return newInstance((h_2) dataStoreProvider.get(), (TripDAO) tripDAOProvider.get(), (TimeULFRepository) timeUlfRepositoryProvider.get(), (DateULFRepository) dateULFRepositoryProvider.get(), (FetchAuthTokenUseCase) fetchAuthTokenUseCaseProvider.get(), (SyncQueueRepository) syncQueueRepositoryProvider.get(), (SendRecordToServerUseCase) sendRecordToServerUseCaseProvider.get(), (AmazonS3Client) s3ClientProvider.get(), (TransferUtility) transferUtilityProvider.get(), (GetRootImageURLUseCase) getRootImageURLUseCaseProvider.get(), (FileQueueRepository) fileQueueRepositoryProvider.get());
  }

  /**
   * Each argument is passed through e_2.a so it can be stored as the d_2 the constructor requires.
   * The argument order must match the constructor's.
   */
  public static CustomWorkerFactory_Factory create(
      a_2 dataStoreProvider,
      a_2 tripDAOProvider,
      a_2 timeUlfRepositoryProvider,
      a_2 dateULFRepositoryProvider,
      a_2 fetchAuthTokenUseCaseProvider,
      a_2 syncQueueRepositoryProvider,
      a_2 sendRecordToServerUseCaseProvider,
      a_2 s3ClientProvider,
      a_2 transferUtilityProvider,
      a_2 getRootImageURLUseCaseProvider,
      a_2 fileQueueRepositoryProvider) {
    return new CustomWorkerFactory_Factory(e_2.a(dataStoreProvider), e_2.a(tripDAOProvider), e_2.a(timeUlfRepositoryProvider), e_2.a(dateULFRepositoryProvider), e_2.a(fetchAuthTokenUseCaseProvider), e_2.a(syncQueueRepositoryProvider), e_2.a(sendRecordToServerUseCaseProvider), e_2.a(s3ClientProvider), e_2.a(transferUtilityProvider), e_2.a(getRootImageURLUseCaseProvider), e_2.a(fileQueueRepositoryProvider));
  }

  /**
   * Stores the arguments unchanged, in the constructor's parameter order.
   */
  public static CustomWorkerFactory_Factory create(d_2 dataStoreProvider,
      d_2 tripDAOProvider, d_2 timeUlfRepositoryProvider,
      d_2 dateULFRepositoryProvider,
      d_2 fetchAuthTokenUseCaseProvider,
      d_2 syncQueueRepositoryProvider,
      d_2 sendRecordToServerUseCaseProvider,
      d_2 s3ClientProvider, d_2 transferUtilityProvider,
      d_2 getRootImageURLUseCaseProvider,
      d_2 fileQueueRepositoryProvider) {
    return new CustomWorkerFactory_Factory(dataStoreProvider, tripDAOProvider, timeUlfRepositoryProvider, dateULFRepositoryProvider, fetchAuthTokenUseCaseProvider, syncQueueRepositoryProvider, sendRecordToServerUseCaseProvider, s3ClientProvider, transferUtilityProvider, getRootImageURLUseCaseProvider, fileQueueRepositoryProvider);
  }

  /**
   * These parameters have distinct types, so putting them in the wrong order fails to compile
   * instead of failing at run time.
   */
  public static CustomWorkerFactory newInstance(h_2 dataStore, TripDAO tripDAO,
      TimeULFRepository timeULFRepository, DateULFRepository dateULFRepository,
      FetchAuthTokenUseCase fetchAuthTokenUseCase, SyncQueueRepository syncQueueRepository,
      SendRecordToServerUseCase sendRecordToServerUseCase, AmazonS3Client s3Client,
      TransferUtility transferUtility, GetRootImageURLUseCase getRootImageURLUseCase,
      FileQueueRepository fileQueueRepository) {
    return new CustomWorkerFactory(dataStore, tripDAO, timeULFRepository, dateULFRepository, fetchAuthTokenUseCase, syncQueueRepository, sendRecordToServerUseCase, s3Client, transferUtility, getRootImageURLUseCase, fileQueueRepository);
  }
}
