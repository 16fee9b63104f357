/*
 * Creates GetGroupByIdUseCase objects for Dagger from a GroupsRepo provider. get() resolves the
 * provider and hands the repo to newInstance, which calls the constructor.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.groups;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.GroupsRepo;

import javax.inject.Provider;

public final class GetGroupByIdUseCase_Factory implements Factory<GetGroupByIdUseCase> {
  private final Provider<GroupsRepo> groupsRepoProvider;

  public GetGroupByIdUseCase_Factory(Provider<GroupsRepo> groupsRepoProvider) {
    this.groupsRepoProvider = groupsRepoProvider;
  }

  @Override
  public GetGroupByIdUseCase get() {
    return newInstance(groupsRepoProvider.get());
  }

  /**
   * Static creation point that stores the provider only, so the GroupsRepo is not touched until
   * get().
   */
  public static GetGroupByIdUseCase_Factory create(Provider<GroupsRepo> groupsRepoProvider) {
    return new GetGroupByIdUseCase_Factory(groupsRepoProvider);
  }

  public static GetGroupByIdUseCase newInstance(GroupsRepo groupsRepo) {
    return new GetGroupByIdUseCase(groupsRepo);
  }
}
