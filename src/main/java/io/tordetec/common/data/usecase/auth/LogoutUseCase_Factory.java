/*
 * Builds LogoutUseCase objects for Dagger, taking a fresh AuthRepo from the held provider on each
 * get() call and passing it to newInstance.
 */
package io.tordetec.common.data.usecase.auth;

import dagger.internal.Factory;

import io.tordetec.common.data.repo.AuthRepo;

import javax.inject.Provider;

public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private final Provider<AuthRepo> authRepoProvider;

  public LogoutUseCase_Factory(Provider<AuthRepo> authRepoProvider) {
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public LogoutUseCase get() {
    return newInstance(authRepoProvider.get());
  }

  public static LogoutUseCase_Factory create(Provider<AuthRepo> authRepoProvider) {
    return new LogoutUseCase_Factory(authRepoProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold an AuthRepo.
   */
  public static LogoutUseCase newInstance(AuthRepo authRepo) {
    return new LogoutUseCase(authRepo);
  }
}
