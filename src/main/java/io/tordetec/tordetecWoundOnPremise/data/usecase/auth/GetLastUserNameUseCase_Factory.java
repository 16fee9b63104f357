/*
 * Supplies GetLastUserNameUseCase to Dagger by keeping an AuthRepo provider and resolving it
 * inside get(), which forwards the repo to newInstance.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.auth;

import dagger.internal.Factory;

import io.tordetec.common.data.repo.AuthRepo;

import javax.inject.Provider;

public final class GetLastUserNameUseCase_Factory implements Factory<GetLastUserNameUseCase> {
  private final Provider<AuthRepo> authRepoProvider;

  public GetLastUserNameUseCase_Factory(Provider<AuthRepo> authRepoProvider) {
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public GetLastUserNameUseCase get() {
    // No instance is cached in this factory: each call resolves the provider and runs the use case
    // constructor again.
    return newInstance(authRepoProvider.get());
  }

  public static GetLastUserNameUseCase_Factory create(Provider<AuthRepo> authRepoProvider) {
    return new GetLastUserNameUseCase_Factory(authRepoProvider);
  }

  public static GetLastUserNameUseCase newInstance(AuthRepo authRepo) {
    return new GetLastUserNameUseCase(authRepo);
  }
}
