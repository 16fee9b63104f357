/*
 * Supplies SaveServerUrlUseCase instances through Dagger's Factory interface, asking the held
 * AuthRepo provider for a repository on every get() call.
 */
package io.tordetec.common.data.usecase.settings;

import dagger.internal.Factory;

import io.tordetec.common.data.repo.AuthRepo;

import javax.inject.Provider;

public final class SaveServerUrlUseCase_Factory implements Factory<SaveServerUrlUseCase> {
  private final Provider<AuthRepo> authRepoProvider;

  public SaveServerUrlUseCase_Factory(Provider<AuthRepo> authRepoProvider) {
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public SaveServerUrlUseCase get() {
    return newInstance(authRepoProvider.get());
  }

  public static SaveServerUrlUseCase_Factory create(Provider<AuthRepo> authRepoProvider) {
    return new SaveServerUrlUseCase_Factory(authRepoProvider);
  }

  /**
   * Static path that builds the use case from an AuthRepo the caller already has, without going
   * through the provider.
   */
  public static SaveServerUrlUseCase newInstance(AuthRepo authRepo) {
    return new SaveServerUrlUseCase(authRepo);
  }
}
