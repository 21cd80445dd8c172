/*
 * Supplies SendSubscriptionUseCase objects to Dagger, each built around a PaymentRepository taken
 * from the held provider at request time. Both create overloads end in the same constructor, and
 * get() reuses newInstance so that construction stays in one method.
 */
package ixdavel.andriod.lanteza.core.domain.billing.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.billing.PaymentRepository;

public final class SendSubscriptionUseCase_Factory implements Provider<SendSubscriptionUseCase> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public SendSubscriptionUseCase_Factory(Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  public static SendSubscriptionUseCase_Factory create(
      javax.inject.Provider<PaymentRepository> paymentRepositoryProvider) {
    // A javax.inject provider is first wrapped as a Dagger provider, since the constructor accepts
    // only that type.
    return new SendSubscriptionUseCase_Factory(Providers.asDaggerProvider(paymentRepositoryProvider));
  }

  public static SendSubscriptionUseCase_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new SendSubscriptionUseCase_Factory(paymentRepositoryProvider);
  }

  public static SendSubscriptionUseCase newInstance(PaymentRepository paymentRepository) {
    return new SendSubscriptionUseCase(paymentRepository);
  }

  @Override
  public SendSubscriptionUseCase get() {
    // Each call constructs a separate use case, and nothing here keeps the previous one.
    return newInstance(paymentRepositoryProvider.get());
  }
}
