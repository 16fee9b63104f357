/*
 * Builds PrepareStomaForEditUseCase objects by obtaining a StomaRepo from the held provider and
 * passing it to the use case constructor.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.stoma;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.StomaRepo;

import javax.inject.Provider;

public final class PrepareStomaForEditUseCase_Factory implements Factory<PrepareStomaForEditUseCase> {
  private final Provider<StomaRepo> repoProvider;

  public PrepareStomaForEditUseCase_Factory(Provider<StomaRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  /**
   * Repo lookup precedes construction; the result is a new use case on every call.
   */
  @Override
  public PrepareStomaForEditUseCase get() {
    return newInstance(repoProvider.get());
  }

  /**
   * Static twin of the constructor.
   */
  public static PrepareStomaForEditUseCase_Factory create(Provider<StomaRepo> repoProvider) {
    return new PrepareStomaForEditUseCase_Factory(repoProvider);
  }

  /**
   * Same constructor call that get() ends in.
   */
  public static PrepareStomaForEditUseCase newInstance(StomaRepo repo) {
    return new PrepareStomaForEditUseCase(repo);
  }
}
