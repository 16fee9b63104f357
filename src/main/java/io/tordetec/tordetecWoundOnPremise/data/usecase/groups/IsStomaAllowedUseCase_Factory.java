/*
 * Dagger factory for IsStomaAllowedUseCase. It wraps a GroupsRepo provider and, on each get(),
 * resolves it and constructs a new use case via newInstance.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.groups;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.GroupsRepo;

import javax.inject.Provider;

public final class IsStomaAllowedUseCase_Factory implements Factory<IsStomaAllowedUseCase> {
  private final Provider<GroupsRepo> groupsRepoProvider;

  public IsStomaAllowedUseCase_Factory(Provider<GroupsRepo> groupsRepoProvider) {
    this.groupsRepoProvider = groupsRepoProvider;
  }

  @Override
  public IsStomaAllowedUseCase get() {
    // The repo is looked up at call time, so the provider alone decides whether calls share one
    // GroupsRepo.
    return newInstance(groupsRepoProvider.get());
  }

  public static IsStomaAllowedUseCase_Factory create(Provider<GroupsRepo> groupsRepoProvider) {
    return new IsStomaAllowedUseCase_Factory(groupsRepoProvider);
  }

  public static IsStomaAllowedUseCase newInstance(GroupsRepo groupsRepo) {
    return new IsStomaAllowedUseCase(groupsRepo);
  }
}
