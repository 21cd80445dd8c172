/*
 * Produces EditGroupUseCase instances for Dagger from a stored repository provider: get() resolves
 * the provider and delegates construction to newInstance.
 */
package ixdavel.andriod.lanteza.core.domain.group.usecase;

import dagger.internal.Factory;

import ixdavel.andriod.lanteza.core.domain.group.GroupRepository;

import javax.inject.Provider;

public final class EditGroupUseCase_Factory implements Factory {
  private final Provider groupRepositoryProvider;

  public EditGroupUseCase_Factory(Provider groupRepositoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public EditGroupUseCase get() {
    return newInstance((GroupRepository) groupRepositoryProvider.get());
  }

  public static EditGroupUseCase_Factory create(Provider groupRepositoryProvider) {
    return new EditGroupUseCase_Factory(groupRepositoryProvider);
  }

  /**
   * Builds the use case straight from a GroupRepository already in hand, with no provider
   * involved; there is no null check, so a null repository goes straight to the constructor.
   */
  public static EditGroupUseCase newInstance(GroupRepository repository) {
    return new EditGroupUseCase(repository);
  }
}
