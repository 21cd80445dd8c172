package ixdavel.andriod.lanteza.core.domain.weldeTra.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.weldeTra.WeldeTraRepository;

import p6.a_2;

/**
 * Builds a GetPageBelveTraUseCase from a document renewals repository provider,
 * constructing a new use case each time get() runs.
 */
public final class GetPageBelveTraUseCase_Factory implements d_2 {
  private final d_2 weldeTraRepositoryProvider;

  /**
   * The provider is kept without a null check. A null value fails only later, with a
   * NullPointerException in get().
   */
  public GetPageBelveTraUseCase_Factory(
      d_2 weldeTraRepositoryProvider) {
    this.weldeTraRepositoryProvider = weldeTraRepositoryProvider;
  }

  @Override
  public GetPageBelveTraUseCase get() {
    return newInstance((WeldeTraRepository) weldeTraRepositoryProvider.get());
  }

  public static GetPageBelveTraUseCase_Factory create(
      a_2 weldeTraRepositoryProvider) {
    return new GetPageBelveTraUseCase_Factory(e_2.a(weldeTraRepositoryProvider));
  }

  public static GetPageBelveTraUseCase_Factory create(
      d_2 weldeTraRepositoryProvider) {
    return new GetPageBelveTraUseCase_Factory(weldeTraRepositoryProvider);
  }

  public static GetPageBelveTraUseCase newInstance(
      WeldeTraRepository weldeTraRepository) {
    return new GetPageBelveTraUseCase(weldeTraRepository);
  }
}
