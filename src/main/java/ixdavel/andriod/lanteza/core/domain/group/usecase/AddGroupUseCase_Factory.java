package ixdavel.andriod.lanteza.core.domain.group.usecase;

import j5.d_2;

import ixdavel.andriod.lanteza.core.domain.group.GroupRepository;

import n5.a_2;

public final class AddGroupUseCase_Factory implements d_2 {
  private final a_2 groupRepositoryProvider;

  public AddGroupUseCase_Factory(a_2 groupRepositoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public AddGroupUseCase get() {
    // Every call fetches the repository anew and builds a new use case, so nothing is cached here.
    // A result that is not a GroupRepository fails the cast.
    return newInstance((GroupRepository) groupRepositoryProvider.get());
  }

  public static AddGroupUseCase_Factory create(a_2 groupRepositoryProvider) {
    return new AddGroupUseCase_Factory(groupRepositoryProvider);
  }

  public static AddGroupUseCase newInstance(GroupRepository repository) {
    return new AddGroupUseCase(repository);
  }
}
