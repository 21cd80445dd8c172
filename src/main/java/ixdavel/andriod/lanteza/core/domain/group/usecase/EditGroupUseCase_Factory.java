package ixdavel.andriod.lanteza.core.domain.group.usecase;

import j5.d_2;

import ixdavel.andriod.lanteza.core.domain.group.GroupRepository;

import n5.a_2;

public final class EditGroupUseCase_Factory implements d_2 {
  private final a_2 groupRepositoryProvider;

  public EditGroupUseCase_Factory(a_2 groupRepositoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public EditGroupUseCase get() {
    return newInstance((GroupRepository) groupRepositoryProvider.get());
  }

  public static EditGroupUseCase_Factory create(a_2 groupRepositoryProvider) {
    return new EditGroupUseCase_Factory(groupRepositoryProvider);
  }

  /**
   * Builds directly from a given repository without the provider. get() also goes through here, so
   * both paths construct the use case the same way.
   */
  public static EditGroupUseCase newInstance(GroupRepository repository) {
    return new EditGroupUseCase(repository);
  }
}
