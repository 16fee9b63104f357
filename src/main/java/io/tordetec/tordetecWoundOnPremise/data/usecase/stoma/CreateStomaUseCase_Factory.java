/*
 * Provides CreateStomaUseCase instances, constructing each with the StomaRepo drawn from a
 * provider when get() runs.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.stoma;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.StomaRepo;

import javax.inject.Provider;

public final class CreateStomaUseCase_Factory implements Factory<CreateStomaUseCase> {
  private final Provider<StomaRepo> repoProvider;

  public CreateStomaUseCase_Factory(Provider<StomaRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  /**
   * Resolves the StomaRepo first, then builds through newInstance, yielding a new object per call.
   */
  @Override
  public CreateStomaUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static CreateStomaUseCase_Factory create(Provider<StomaRepo> repoProvider) {
    return new CreateStomaUseCase_Factory(repoProvider);
  }

  /**
   * Direct construction from an existing repo.
   */
  public static CreateStomaUseCase newInstance(StomaRepo repo) {
    return new CreateStomaUseCase(repo);
  }
}
