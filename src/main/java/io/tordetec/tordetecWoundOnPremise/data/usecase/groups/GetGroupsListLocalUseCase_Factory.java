/*
 * Dagger factory producing GetGroupsListLocalUseCase. It stores one GroupsRepo provider, and on
 * each get() it resolves it and then builds the use case with newInstance.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.groups;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.GroupsRepo;

import javax.inject.Provider;

public final class GetGroupsListLocalUseCase_Factory implements Factory<GetGroupsListLocalUseCase> {
  private final Provider<GroupsRepo> groupsRepoProvider;

  public GetGroupsListLocalUseCase_Factory(Provider<GroupsRepo> groupsRepoProvider) {
    this.groupsRepoProvider = groupsRepoProvider;
  }

  @Override
  public GetGroupsListLocalUseCase get() {
    // A new use case comes back on every call, since newInstance always invokes the constructor
    // and nothing is stored.
    return newInstance(groupsRepoProvider.get());
  }

  public static GetGroupsListLocalUseCase_Factory create(Provider<GroupsRepo> groupsRepoProvider) {
    return new GetGroupsListLocalUseCase_Factory(groupsRepoProvider);
  }

  public static GetGroupsListLocalUseCase newInstance(GroupsRepo groupsRepo) {
    return new GetGroupsListLocalUseCase(groupsRepo);
  }
}
