package ixdavel.andriod.lanteza.core.domain.group.usecase;

import j5.d_2;

import ixdavel.andriod.lanteza.core.domain.group.GroupRepository;

import n5.a_2;

public final class DeleteGroupUseCase_Factory implements d_2 {
  private final a_2 groupRepositoryProvider;

  public DeleteGroupUseCase_Factory(a_2 groupRepositoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public DeleteGroupUseCase get() {
    // The cast throws ClassCastException if the provider yields anything but a GroupRepository, so
    // a wrong binding fails here rather than inside the use case.
    return newInstance((GroupRepository) groupRepositoryProvider.get());
  }

  public static DeleteGroupUseCase_Factory create(a_2 groupRepositoryProvider) {
    return new DeleteGroupUseCase_Factory(groupRepositoryProvider);
  }

  public static DeleteGroupUseCase newInstance(GroupRepository repository) {
    return new DeleteGroupUseCase(repository);
  }
}
