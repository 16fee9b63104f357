/*
 * Turns an AuthRepo provider into GetAuthResponseUseCase instances for Dagger. create stores the
 * provider, and get() resolves it and builds a new use case each time.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.auth;

import dagger.internal.Factory;

import io.tordetec.common.data.repo.AuthRepo;

import javax.inject.Provider;

public final class GetAuthResponseUseCase_Factory implements Factory<GetAuthResponseUseCase> {
  private final Provider<AuthRepo> authRepoProvider;

  public GetAuthResponseUseCase_Factory(Provider<AuthRepo> authRepoProvider) {
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public GetAuthResponseUseCase get() {
    return newInstance(authRepoProvider.get());
  }

  public static GetAuthResponseUseCase_Factory create(Provider<AuthRepo> authRepoProvider) {
    return new GetAuthResponseUseCase_Factory(authRepoProvider);
  }

  /**
   * Direct construction path for callers that already hold an AuthRepo and need no provider.
   */
  public static GetAuthResponseUseCase newInstance(AuthRepo authRepo) {
    return new GetAuthResponseUseCase(authRepo);
  }
}
