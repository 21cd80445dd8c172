package ixdavel.andriod.lanteza.core.data.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository;

import p6.a_2;

/**
 * Each worker needs the Context and WorkerParameters of its own run, so these are passed to get()
 * rather than stored here.
 */
public final class FileWorker_Factory {
  private final d_2 s3ClientProvider;

  private final d_2 transferUtilityProvider;

  private final d_2 getRootImageURLUseCaseProvider;

  private final d_2 fileQueueRepositoryProvider;

  /**
   * All four parameters are typed d_2, so swapping the S3 client and the transfer utility
   * compiles. It then fails with a ClassCastException in get().
   */
  public FileWorker_Factory(d_2 s3ClientProvider,
      d_2 transferUtilityProvider,
      d_2 getRootImageURLUseCaseProvider,
      d_2 fileQueueRepositoryProvider) {
    this.s3ClientProvider = s3ClientProvider;
    this.transferUtilityProvider = transferUtilityProvider;
    this.getRootImageURLUseCaseProvider = getRootImageURLUseCaseProvider;
    this.fileQueueRepositoryProvider = fileQueueRepositoryProvider;
  }

  public FileWorker get(Context appContext, WorkerParameters params) {
    // Reads all four providers on every call and returns a new FileWorker. The casts follow the
    // field order.
    return newInstance(appContext, params, (AmazonS3Client) s3ClientProvider.get(), (TransferUtility) transferUtilityProvider.get(), (GetRootImageURLUseCase) getRootImageURLUseCaseProvider.get(), (FileQueueRepository) fileQueueRepositoryProvider.get());
  }

  public static FileWorker_Factory create(
      a_2 s3ClientProvider,
      a_2 transferUtilityProvider,
      a_2 getRootImageURLUseCaseProvider,
      a_2 fileQueueRepositoryProvider) {
    // Wraps each argument with e_2.a, keeping the constructor's order.
    return new FileWorker_Factory(e_2.a(s3ClientProvider), e_2.a(transferUtilityProvider), e_2.a(getRootImageURLUseCaseProvider), e_2.a(fileQueueRepositoryProvider));
  }

  public static FileWorker_Factory create(d_2 s3ClientProvider,
      d_2 transferUtilityProvider,
      d_2 getRootImageURLUseCaseProvider,
      d_2 fileQueueRepositoryProvider) {
    return new FileWorker_Factory(s3ClientProvider, transferUtilityProvider, getRootImageURLUseCaseProvider, fileQueueRepositoryProvider);
  }

  public static FileWorker newInstance(Context appContext, WorkerParameters params,
      AmazonS3Client s3Client, TransferUtility transferUtility,
      GetRootImageURLUseCase getRootImageURLUseCase, FileQueueRepository fileQueueRepository) {
    return new FileWorker(appContext, params, s3Client, transferUtility, getRootImageURLUseCase, fileQueueRepository);
  }
}
