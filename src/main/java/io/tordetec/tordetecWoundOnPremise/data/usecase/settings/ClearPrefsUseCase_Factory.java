/*
 * Builds ClearPrefsUseCase objects from an AuthRepo in the common repo package, resolved through a
 * provider whenever one is requested.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.settings;

import dagger.internal.Factory;

import io.tordetec.common.data.repo.AuthRepo;

import javax.inject.Provider;

public final class ClearPrefsUseCase_Factory implements Factory<ClearPrefsUseCase> {
  private final Provider<AuthRepo> authRepoProvider;

  public ClearPrefsUseCase_Factory(Provider<AuthRepo> authRepoProvider) {
    this.authRepoProvider = authRepoProvider;
  }

  /**
   * Each call asks the provider for the AuthRepo anew and returns a fresh use case.
   */
  @Override
  public ClearPrefsUseCase get() {
    return newInstance(authRepoProvider.get());
  }

  public static ClearPrefsUseCase_Factory create(Provider<AuthRepo> authRepoProvider) {
    return new ClearPrefsUseCase_Factory(authRepoProvider);
  }

  /**
   * Direct path that takes an AuthRepo already obtained.
   */
  public static ClearPrefsUseCase newInstance(AuthRepo authRepo) {
    return new ClearPrefsUseCase(authRepo);
  }
}
