/*
 * Supplies CustomWorkerFactory objects by pulling one value from each of eleven stored providers
 * and passing them, in a fixed order, to the CustomWorkerFactory constructor. A caller builds this
 * holder with one of two create overloads, which differ only in whether the incoming providers
 * must first be adapted to Dagger's Provider type. It then calls get() once for each factory it
 * needs. newInstance is the shared construction step and can also be called directly with ready
 * objects. The eleven types are the same ones the five worker factories in this package request,
 * grouped in the order TripTrack (two), TimeULF, DateULF, Sync (three) and File (four).
 */
package ixdavel.andriod.lanteza.core.data.workmanager;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;

import androidx.datastore.core.DataStore;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.trip.TripDAO;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository;
import ixdavel.andriod.lanteza.core.domain.sync.repository.SyncQueueRepository;
import ixdavel.andriod.lanteza.core.domain.ulf.repository.DateULFRepository;
import ixdavel.andriod.lanteza.core.domain.ulf.repository.TimeULFRepository;
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.SendRecordToServerUseCase;

/**
 * Implements Dagger's Provider so a component can hold it and call get() with no arguments.
 * Nothing is cached, so each get() constructs a new CustomWorkerFactory.
 */
public final class CustomWorkerFactory_Factory implements Provider {
  /**
   * The eleven fields are set once in the constructor and never reassigned. Each holds a raw
   * Provider, and the expected element type is only restored by the casts in get().
   */
  private final Provider dataStoreProvider;

  private final Provider tripDAOProvider;

  private final Provider timeUlfRepositoryProvider;

  private final Provider dateULFRepositoryProvider;

  private final Provider fetchAuthTokenUseCaseProvider;

  private final Provider syncQueueRepositoryProvider;

  private final Provider sendRecordToServerUseCaseProvider;

  private final Provider s3ClientProvider;

  private final Provider transferUtilityProvider;

  private final Provider getRootImageURLUseCaseProvider;

  private final Provider fileQueueRepositoryProvider;

  /**
   * Every parameter has the same type Provider, so swapping two arguments still compiles. The mismatch
   * only shows up as a ClassCastException when get() casts what a provider returns.
   */
  public CustomWorkerFactory_Factory(Provider dataStoreProvider,
      Provider tripDAOProvider, Provider timeUlfRepositoryProvider,
      Provider dateULFRepositoryProvider,
      Provider fetchAuthTokenUseCaseProvider,
      Provider syncQueueRepositoryProvider,
      Provider sendRecordToServerUseCaseProvider,
      Provider s3ClientProvider, Provider transferUtilityProvider,
      Provider getRootImageURLUseCaseProvider,
      Provider fileQueueRepositoryProvider) {
    // The providers are stored without being called, so no dependency is created until get() runs.
    // A null argument is stored as given and only fails, with a NullPointerException, when get()
    // calls it.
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
    // Java evaluates arguments left to right, so the providers are called in field order, data
    // store first and file queue repository last. If one throws, the later ones are not called and
    // no CustomWorkerFactory is built. A provider that returns null passes its cast, and the null
    // reaches the constructor.
    return newInstance((DataStore) dataStoreProvider.get(), (TripDAO) tripDAOProvider.get(), (TimeULFRepository) timeUlfRepositoryProvider.get(), (DateULFRepository) dateULFRepositoryProvider.get(), (FetchAuthTokenUseCase) fetchAuthTokenUseCaseProvider.get(), (SyncQueueRepository) syncQueueRepositoryProvider.get(), (SendRecordToServerUseCase) sendRecordToServerUseCaseProvider.get(), (AmazonS3Client) s3ClientProvider.get(), (TransferUtility) transferUtilityProvider.get(), (GetRootImageURLUseCase) getRootImageURLUseCaseProvider.get(), (FileQueueRepository) fileQueueRepositoryProvider.get());
  }

  /**
   * Each argument is passed through Providers.asDaggerProvider so it can be stored as the Provider the constructor requires.
   * The argument order must match the constructor's.
   */
  public static CustomWorkerFactory_Factory create(
      javax.inject.Provider dataStoreProvider,
      javax.inject.Provider tripDAOProvider,
      javax.inject.Provider timeUlfRepositoryProvider,
      javax.inject.Provider dateULFRepositoryProvider,
      javax.inject.Provider fetchAuthTokenUseCaseProvider,
      javax.inject.Provider syncQueueRepositoryProvider,
      javax.inject.Provider sendRecordToServerUseCaseProvider,
      javax.inject.Provider s3ClientProvider,
      javax.inject.Provider transferUtilityProvider,
      javax.inject.Provider getRootImageURLUseCaseProvider,
      javax.inject.Provider fileQueueRepositoryProvider) {
    // This overload accepts the standard javax.inject.Provider interface. The other overload
    // receives providers that are already Dagger ones and skips the wrapping.
    return new CustomWorkerFactory_Factory(Providers.asDaggerProvider(dataStoreProvider), Providers.asDaggerProvider(tripDAOProvider), Providers.asDaggerProvider(timeUlfRepositoryProvider), Providers.asDaggerProvider(dateULFRepositoryProvider), Providers.asDaggerProvider(fetchAuthTokenUseCaseProvider), Providers.asDaggerProvider(syncQueueRepositoryProvider), Providers.asDaggerProvider(sendRecordToServerUseCaseProvider), Providers.asDaggerProvider(s3ClientProvider), Providers.asDaggerProvider(transferUtilityProvider), Providers.asDaggerProvider(getRootImageURLUseCaseProvider), Providers.asDaggerProvider(fileQueueRepositoryProvider));
  }

  /**
   * For callers that already hold Dagger providers: they are passed straight through in the same
   * order, so this is equivalent to calling the constructor.
   */
  public static CustomWorkerFactory_Factory create(Provider dataStoreProvider,
      Provider tripDAOProvider, Provider timeUlfRepositoryProvider,
      Provider dateULFRepositoryProvider,
      Provider fetchAuthTokenUseCaseProvider,
      Provider syncQueueRepositoryProvider,
      Provider sendRecordToServerUseCaseProvider,
      Provider s3ClientProvider, Provider transferUtilityProvider,
      Provider getRootImageURLUseCaseProvider,
      Provider fileQueueRepositoryProvider) {
    return new CustomWorkerFactory_Factory(dataStoreProvider, tripDAOProvider, timeUlfRepositoryProvider, dateULFRepositoryProvider, fetchAuthTokenUseCaseProvider, syncQueueRepositoryProvider, sendRecordToServerUseCaseProvider, s3ClientProvider, transferUtilityProvider, getRootImageURLUseCaseProvider, fileQueueRepositoryProvider);
  }

  /**
   * Builds a CustomWorkerFactory directly from finished objects and bypasses every provider. get()
   * delegates here, so both paths construct the instance the same way.
   */
  public static CustomWorkerFactory newInstance(DataStore dataStore, TripDAO tripDAO,
      TimeULFRepository timeULFRepository, DateULFRepository dateULFRepository,
      FetchAuthTokenUseCase fetchAuthTokenUseCase, SyncQueueRepository syncQueueRepository,
      SendRecordToServerUseCase sendRecordToServerUseCase, AmazonS3Client s3Client,
      TransferUtility transferUtility, GetRootImageURLUseCase getRootImageURLUseCase,
      FileQueueRepository fileQueueRepository) {
    return new CustomWorkerFactory(dataStore, tripDAO, timeULFRepository, dateULFRepository, fetchAuthTokenUseCase, syncQueueRepository, sendRecordToServerUseCase, s3Client, transferUtility, getRootImageURLUseCase, fileQueueRepository);
  }
}
