/*
 * Creates FileWorker objects, each pairing the Context and WorkerParameters of one run with an S3
 * client, a TransferUtility, a GetRootImageURLUseCase and a FileQueueRepository drawn from stored
 * providers. A caller picks a create overload according to whether its providers are javax.inject
 * or Dagger ones, then calls get() once per worker. newInstance is the construction step that
 * get() uses.
 */
package ixdavel.andriod.lanteza.core.data.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository;

/**
 * Holds only the four providers and no per-run state, so one instance can build any number of
 * workers.
 */
public final class FileWorker_Factory {
  private final Provider s3ClientProvider;

  private final Provider transferUtilityProvider;

  private final Provider getRootImageURLUseCaseProvider;

  private final Provider fileQueueRepositoryProvider;

  /**
   * All four parameters are typed Provider, so swapping the S3 client and the transfer utility
   * compiles. It then fails with a ClassCastException in get().
   */
  public FileWorker_Factory(Provider s3ClientProvider,
      Provider transferUtilityProvider,
      Provider getRootImageURLUseCaseProvider,
      Provider fileQueueRepositoryProvider) {
    this.s3ClientProvider = s3ClientProvider;
    this.transferUtilityProvider = transferUtilityProvider;
    this.getRootImageURLUseCaseProvider = getRootImageURLUseCaseProvider;
    this.fileQueueRepositoryProvider = fileQueueRepositoryProvider;
  }

  public FileWorker get(Context appContext, WorkerParameters params) {
    // The providers are called in the order S3 client, transfer utility, root image URL use case,
    // file queue repository. An exception from one stops the later calls, and no worker is
    // created.
    return newInstance(appContext, params, (AmazonS3Client) s3ClientProvider.get(), (TransferUtility) transferUtilityProvider.get(), (GetRootImageURLUseCase) getRootImageURLUseCaseProvider.get(), (FileQueueRepository) fileQueueRepositoryProvider.get());
  }

  public static FileWorker_Factory create(
      javax.inject.Provider s3ClientProvider,
      javax.inject.Provider transferUtilityProvider,
      javax.inject.Provider getRootImageURLUseCaseProvider,
      javax.inject.Provider fileQueueRepositoryProvider) {
    // Wraps each argument with Providers.asDaggerProvider, keeping the constructor's order.
    return new FileWorker_Factory(Providers.asDaggerProvider(s3ClientProvider), Providers.asDaggerProvider(transferUtilityProvider), Providers.asDaggerProvider(getRootImageURLUseCaseProvider), Providers.asDaggerProvider(fileQueueRepositoryProvider));
  }

  public static FileWorker_Factory create(Provider s3ClientProvider,
      Provider transferUtilityProvider,
      Provider getRootImageURLUseCaseProvider,
      Provider fileQueueRepositoryProvider) {
    // Passes providers that are already Dagger ones straight to the constructor, without wrapping.
    return new FileWorker_Factory(s3ClientProvider, transferUtilityProvider, getRootImageURLUseCaseProvider, fileQueueRepositoryProvider);
  }

  public static FileWorker newInstance(Context appContext, WorkerParameters params,
      AmazonS3Client s3Client, TransferUtility transferUtility,
      GetRootImageURLUseCase getRootImageURLUseCase, FileQueueRepository fileQueueRepository) {
    // Arguments follow the FileWorker constructor order, with the two run values first and the
    // four dependencies after.
    return new FileWorker(appContext, params, s3Client, transferUtility, getRootImageURLUseCase, fileQueueRepository);
  }
}
