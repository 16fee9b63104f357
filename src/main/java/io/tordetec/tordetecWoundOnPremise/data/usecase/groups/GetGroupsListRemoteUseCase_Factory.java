/*
 * Provides GetGroupsListRemoteUseCase to Dagger. The GroupsRepo provider is saved at construction
 * and resolved only when get() runs, after which newInstance builds the use case.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.groups;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.GroupsRepo;

import javax.inject.Provider;

public final class GetGroupsListRemoteUseCase_Factory implements Factory<GetGroupsListRemoteUseCase> {
  /**
   * The sole dependency of this factory, fixed at construction and read again each time get() is
   * called.
   */
  private final Provider<GroupsRepo> groupsRepoProvider;

  public GetGroupsListRemoteUseCase_Factory(Provider<GroupsRepo> groupsRepoProvider) {
    this.groupsRepoProvider = groupsRepoProvider;
  }

  @Override
  public GetGroupsListRemoteUseCase get() {
    return newInstance(groupsRepoProvider.get());
  }

  public static GetGroupsListRemoteUseCase_Factory create(Provider<GroupsRepo> groupsRepoProvider) {
    return new GetGroupsListRemoteUseCase_Factory(groupsRepoProvider);
  }

  public static GetGroupsListRemoteUseCase newInstance(GroupsRepo groupsRepo) {
    return new GetGroupsListRemoteUseCase(groupsRepo);
  }
}
