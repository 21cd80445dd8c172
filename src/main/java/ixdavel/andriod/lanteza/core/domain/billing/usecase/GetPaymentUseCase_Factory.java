/*
 * Builds GetPaymentUseCase objects for Dagger dependency injection, pulling a PaymentRepository
 * from a stored provider only when one is requested. Both create overloads lead to the same
 * constructor, and get() funnels through newInstance, so the use case is constructed in one place.
 */
package ixdavel.andriod.lanteza.core.domain.billing.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.billing.PaymentRepository;

public final class GetPaymentUseCase_Factory implements Provider<GetPaymentUseCase> {
  /**
   * Held unresolved so that the repository is looked up when get() runs, not when this factory is
   * built.
   */
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public GetPaymentUseCase_Factory(Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  public static GetPaymentUseCase_Factory create(
      javax.inject.Provider<PaymentRepository> paymentRepositoryProvider) {
    return new GetPaymentUseCase_Factory(Providers.asDaggerProvider(paymentRepositoryProvider));
  }

  public static GetPaymentUseCase_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new GetPaymentUseCase_Factory(paymentRepositoryProvider);
  }

  public static GetPaymentUseCase newInstance(PaymentRepository paymentRepository) {
    return new GetPaymentUseCase(paymentRepository);
  }

  @Override
  public GetPaymentUseCase get() {
    return newInstance(paymentRepositoryProvider.get());
  }
}
