/*
 * Builds DeleteWoundUseCase objects around a WoundRepo obtained from a provider each time one is
 * requested.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.wound;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.WoundRepo;

import javax.inject.Provider;

public final class DeleteWoundUseCase_Factory implements Factory<DeleteWoundUseCase> {
  private final Provider<WoundRepo> woundRepoProvider;

  /**
   * Just stores the provider; a null one fails only later, in get().
   */
  public DeleteWoundUseCase_Factory(Provider<WoundRepo> woundRepoProvider) {
    this.woundRepoProvider = woundRepoProvider;
  }

  @Override
  public DeleteWoundUseCase get() {
    return newInstance(woundRepoProvider.get());
  }

  public static DeleteWoundUseCase_Factory create(Provider<WoundRepo> woundRepoProvider) {
    return new DeleteWoundUseCase_Factory(woundRepoProvider);
  }

  /**
   * Construction path shared with get(), taking the repo directly.
   */
  public static DeleteWoundUseCase newInstance(WoundRepo woundRepo) {
    return new DeleteWoundUseCase(woundRepo);
  }
}
