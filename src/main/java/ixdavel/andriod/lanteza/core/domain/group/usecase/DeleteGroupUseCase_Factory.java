/*
 * Creates DeleteGroupUseCase objects for Dagger: create wraps a repository provider, and each
 * get() resolves that provider and builds the use case through newInstance.
 */
package ixdavel.andriod.lanteza.core.domain.group.usecase;

import dagger.internal.Factory;

import ixdavel.andriod.lanteza.core.domain.group.GroupRepository;

import javax.inject.Provider;

public final class DeleteGroupUseCase_Factory implements Factory {
  private final Provider groupRepositoryProvider;

  public DeleteGroupUseCase_Factory(Provider groupRepositoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public DeleteGroupUseCase get() {
    // The raw Provider result is cast, so a provider yielding anything other than a
    // GroupRepository throws ClassCastException here.
    return newInstance((GroupRepository) groupRepositoryProvider.get());
  }

  public static DeleteGroupUseCase_Factory create(Provider groupRepositoryProvider) {
    return new DeleteGroupUseCase_Factory(groupRepositoryProvider);
  }

  public static DeleteGroupUseCase newInstance(GroupRepository repository) {
    return new DeleteGroupUseCase(repository);
  }
}
