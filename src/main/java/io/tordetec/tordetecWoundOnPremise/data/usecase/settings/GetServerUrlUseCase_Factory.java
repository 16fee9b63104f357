/*
 * Builds GetServerUrlUseCase instances around an AuthRepo obtained from a provider each time one
 * is requested.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.settings;

import dagger.internal.Factory;

import io.tordetec.common.data.repo.AuthRepo;

import javax.inject.Provider;

public final class GetServerUrlUseCase_Factory implements Factory<GetServerUrlUseCase> {
  private final Provider<AuthRepo> authRepoProvider;

  public GetServerUrlUseCase_Factory(Provider<AuthRepo> authRepoProvider) {
    this.authRepoProvider = authRepoProvider;
  }

  /**
   * Each call resolves the AuthRepo anew and returns a newly built use case.
   */
  @Override
  public GetServerUrlUseCase get() {
    return newInstance(authRepoProvider.get());
  }

  public static GetServerUrlUseCase_Factory create(Provider<AuthRepo> authRepoProvider) {
    return new GetServerUrlUseCase_Factory(authRepoProvider);
  }

  /**
   * Same construction get() uses, for callers already holding an AuthRepo.
   */
  public static GetServerUrlUseCase newInstance(AuthRepo authRepo) {
    return new GetServerUrlUseCase(authRepo);
  }
}
