/*
 * Dagger factory for GetApiKeyUseCase, wired to an AuthRepo provider. Each get() resolves that
 * provider and constructs the use case through newInstance.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.auth;

import dagger.internal.Factory;

import io.tordetec.common.data.repo.AuthRepo;

import javax.inject.Provider;

public final class GetApiKeyUseCase_Factory implements Factory<GetApiKeyUseCase> {
  private final Provider<AuthRepo> authRepoProvider;

  public GetApiKeyUseCase_Factory(Provider<AuthRepo> authRepoProvider) {
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public GetApiKeyUseCase get() {
    return newInstance(authRepoProvider.get());
  }

  /**
   * Wraps the provider without resolving it, so the AuthRepo is looked up later, in get().
   */
  public static GetApiKeyUseCase_Factory create(Provider<AuthRepo> authRepoProvider) {
    return new GetApiKeyUseCase_Factory(authRepoProvider);
  }

  public static GetApiKeyUseCase newInstance(AuthRepo authRepo) {
    return new GetApiKeyUseCase(authRepo);
  }
}
