/*
 * Supplies AddGroupUseCase instances to Dagger: get() asks the stored provider for a
 * GroupRepository and hands it to newInstance, which calls the constructor.
 */
package ixdavel.andriod.lanteza.core.domain.group.usecase;

import dagger.internal.Factory;

import ixdavel.andriod.lanteza.core.domain.group.GroupRepository;

import javax.inject.Provider;

public final class AddGroupUseCase_Factory implements Factory {
  private final Provider groupRepositoryProvider;

  public AddGroupUseCase_Factory(Provider groupRepositoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public AddGroupUseCase get() {
    // The repository is fetched on each call rather than once at construction, and each call
    // returns a new use case.
    return newInstance((GroupRepository) groupRepositoryProvider.get());
  }

  public static AddGroupUseCase_Factory create(Provider groupRepositoryProvider) {
    return new AddGroupUseCase_Factory(groupRepositoryProvider);
  }

  public static AddGroupUseCase newInstance(GroupRepository repository) {
    return new AddGroupUseCase(repository);
  }
}
