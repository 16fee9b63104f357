/*
 * Supplies GetAccessTokenUseCase instances, wiring each to the AuthRepo that the held provider
 * returns when get() runs.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.settings;

import dagger.internal.Factory;

import io.tordetec.common.data.repo.AuthRepo;

import javax.inject.Provider;

public final class GetAccessTokenUseCase_Factory implements Factory<GetAccessTokenUseCase> {
  private final Provider<AuthRepo> authRepoProvider;

  /**
   * Only captures the provider; the AuthRepo is not looked up until get().
   */
  public GetAccessTokenUseCase_Factory(Provider<AuthRepo> authRepoProvider) {
    this.authRepoProvider = authRepoProvider;
  }

  /**
   * Delegates construction to newInstance after resolving the repo, so a new use case results per
   * call.
   */
  @Override
  public GetAccessTokenUseCase get() {
    return newInstance(authRepoProvider.get());
  }

  public static GetAccessTokenUseCase_Factory create(Provider<AuthRepo> authRepoProvider) {
    return new GetAccessTokenUseCase_Factory(authRepoProvider);
  }

  public static GetAccessTokenUseCase newInstance(AuthRepo authRepo) {
    return new GetAccessTokenUseCase(authRepo);
  }
}
