/*
 * Supplies GetGroupsListToRepresentUseCase objects to Dagger: create keeps a GroupsRepo provider,
 * get() resolves it, and newInstance passes the repo to the use case constructor.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.groups;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.GroupsRepo;

import javax.inject.Provider;

public final class GetGroupsListToRepresentUseCase_Factory implements Factory<GetGroupsListToRepresentUseCase> {
  private final Provider<GroupsRepo> groupsRepoProvider;

  public GetGroupsListToRepresentUseCase_Factory(Provider<GroupsRepo> groupsRepoProvider) {
    this.groupsRepoProvider = groupsRepoProvider;
  }

  @Override
  public GetGroupsListToRepresentUseCase get() {
    return newInstance(groupsRepoProvider.get());
  }

  public static GetGroupsListToRepresentUseCase_Factory create(
      Provider<GroupsRepo> groupsRepoProvider) {
    return new GetGroupsListToRepresentUseCase_Factory(groupsRepoProvider);
  }

  public static GetGroupsListToRepresentUseCase newInstance(GroupsRepo groupsRepo) {
    // Direct path with no provider, where each call yields a distinct instance bound to the given
    // GroupsRepo.
    return new GetGroupsListToRepresentUseCase(groupsRepo);
  }
}
