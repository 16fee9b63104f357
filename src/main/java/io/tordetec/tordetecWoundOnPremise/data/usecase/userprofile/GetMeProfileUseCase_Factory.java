/*
 * Supplies GetMeProfileUseCase instances to Dagger, each built around the MyProfileRepo that a
 * provider returns when one is requested.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.userprofile;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.MyProfileRepo;

import javax.inject.Provider;

public final class GetMeProfileUseCase_Factory implements Factory<GetMeProfileUseCase> {
  /**
   * Held unresolved so the repo is looked up lazily, once per get().
   */
  private final Provider<MyProfileRepo> myProfileRepoProvider;

  public GetMeProfileUseCase_Factory(Provider<MyProfileRepo> myProfileRepoProvider) {
    this.myProfileRepoProvider = myProfileRepoProvider;
  }

  /**
   * Resolves the MyProfileRepo, then delegates to newInstance, so each call returns a fresh use
   * case.
   */
  @Override
  public GetMeProfileUseCase get() {
    return newInstance(myProfileRepoProvider.get());
  }

  public static GetMeProfileUseCase_Factory create(Provider<MyProfileRepo> myProfileRepoProvider) {
    return new GetMeProfileUseCase_Factory(myProfileRepoProvider);
  }

  public static GetMeProfileUseCase newInstance(MyProfileRepo myProfileRepo) {
    return new GetMeProfileUseCase(myProfileRepo);
  }
}
