/*
 * Dagger factory for LoginUseCase. It holds an AuthRepo provider and, on each get(), builds a new
 * LoginUseCase from the repo that provider returns.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.auth;

import dagger.internal.Factory;

import io.tordetec.common.data.repo.AuthRepo;

import javax.inject.Provider;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  /**
   * Final and assigned once in the constructor, then read on every get().
   */
  private final Provider<AuthRepo> authRepoProvider;

  public LoginUseCase_Factory(Provider<AuthRepo> authRepoProvider) {
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public LoginUseCase get() {
    return newInstance(authRepoProvider.get());
  }

  public static LoginUseCase_Factory create(Provider<AuthRepo> authRepoProvider) {
    return new LoginUseCase_Factory(authRepoProvider);
  }

  public static LoginUseCase newInstance(AuthRepo authRepo) {
    return new LoginUseCase(authRepo);
  }
}
