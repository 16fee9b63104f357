/*
 * Provides GetIntroListUseCase to Dagger from an IntroducingRepo provider. create stores the
 * provider, and each get() resolves it and hands the repo to newInstance for construction.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.introducing;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.IntroducingRepo;

import javax.inject.Provider;

public final class GetIntroListUseCase_Factory implements Factory<GetIntroListUseCase> {
  /**
   * Set once by the constructor and read on every get().
   */
  private final Provider<IntroducingRepo> introducingRepoProvider;

  public GetIntroListUseCase_Factory(Provider<IntroducingRepo> introducingRepoProvider) {
    this.introducingRepoProvider = introducingRepoProvider;
  }

  @Override
  public GetIntroListUseCase get() {
    // Nothing is cached, so every call yields a distinct GetIntroListUseCase.
    return newInstance(introducingRepoProvider.get());
  }

  public static GetIntroListUseCase_Factory create(
      Provider<IntroducingRepo> introducingRepoProvider) {
    return new GetIntroListUseCase_Factory(introducingRepoProvider);
  }

  public static GetIntroListUseCase newInstance(IntroducingRepo introducingRepo) {
    return new GetIntroListUseCase(introducingRepo);
  }
}
