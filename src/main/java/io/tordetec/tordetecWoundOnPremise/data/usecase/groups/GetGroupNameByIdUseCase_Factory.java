/*
 * Builds GetGroupNameByIdUseCase for Dagger. The GroupsRepo provider passed to create is kept, and
 * every get() resolves it and constructs a new use case around the repo.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.groups;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.GroupsRepo;

import javax.inject.Provider;

public final class GetGroupNameByIdUseCase_Factory implements Factory<GetGroupNameByIdUseCase> {
  private final Provider<GroupsRepo> groupsRepoProvider;

  public GetGroupNameByIdUseCase_Factory(Provider<GroupsRepo> groupsRepoProvider) {
    this.groupsRepoProvider = groupsRepoProvider;
  }

  @Override
  public GetGroupNameByIdUseCase get() {
    return newInstance(groupsRepoProvider.get());
  }

  public static GetGroupNameByIdUseCase_Factory create(Provider<GroupsRepo> groupsRepoProvider) {
    return new GetGroupNameByIdUseCase_Factory(groupsRepoProvider);
  }

  /**
   * Skips the provider entirely and constructs the use case from a repo given by the caller.
   */
  public static GetGroupNameByIdUseCase newInstance(GroupsRepo groupsRepo) {
    return new GetGroupNameByIdUseCase(groupsRepo);
  }
}
