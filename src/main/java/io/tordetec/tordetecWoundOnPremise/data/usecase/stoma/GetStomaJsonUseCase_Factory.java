/*
 * Creates GetStomaJsonUseCase instances for Dagger from a StomaRepo resolved through a provider on
 * each request.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.stoma;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.StomaRepo;

import javax.inject.Provider;

public final class GetStomaJsonUseCase_Factory implements Factory<GetStomaJsonUseCase> {
  private final Provider<StomaRepo> repoProvider;

  public GetStomaJsonUseCase_Factory(Provider<StomaRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  /**
   * No caching here: two calls give two use cases, possibly sharing one repo depending on the
   * provider.
   */
  @Override
  public GetStomaJsonUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetStomaJsonUseCase_Factory create(Provider<StomaRepo> repoProvider) {
    return new GetStomaJsonUseCase_Factory(repoProvider);
  }

  /**
   * Skips the provider entirely.
   */
  public static GetStomaJsonUseCase newInstance(StomaRepo repo) {
    return new GetStomaJsonUseCase(repo);
  }
}
