/*
 * Supplies EditWoundUseCase instances, each wired to the WoundRepo that woundListRepoProvider
 * returns at call time.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.wound;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.WoundRepo;

import javax.inject.Provider;

public final class EditWoundUseCase_Factory implements Factory<EditWoundUseCase> {
  private final Provider<WoundRepo> woundListRepoProvider;

  public EditWoundUseCase_Factory(Provider<WoundRepo> woundListRepoProvider) {
    this.woundListRepoProvider = woundListRepoProvider;
  }

  /**
   * No instance is reused: every call resolves the repo and builds a new use case.
   */
  @Override
  public EditWoundUseCase get() {
    return newInstance(woundListRepoProvider.get());
  }

  /**
   * Static alternative to the constructor, wrapping the given provider.
   */
  public static EditWoundUseCase_Factory create(Provider<WoundRepo> woundListRepoProvider) {
    return new EditWoundUseCase_Factory(woundListRepoProvider);
  }

  public static EditWoundUseCase newInstance(WoundRepo woundListRepo) {
    return new EditWoundUseCase(woundListRepo);
  }
}
