/*
 * Creates AddWoundUseCase objects from a WoundRepo, held under the name woundListRepoProvider and
 * resolved at each request.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.wound;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.WoundRepo;

import javax.inject.Provider;

public final class AddWoundUseCase_Factory implements Factory<AddWoundUseCase> {
  private final Provider<WoundRepo> woundListRepoProvider;

  public AddWoundUseCase_Factory(Provider<WoundRepo> woundListRepoProvider) {
    this.woundListRepoProvider = woundListRepoProvider;
  }

  /**
   * Each call fetches the WoundRepo anew and wraps it in a newly constructed use case.
   */
  @Override
  public AddWoundUseCase get() {
    return newInstance(woundListRepoProvider.get());
  }

  public static AddWoundUseCase_Factory create(Provider<WoundRepo> woundListRepoProvider) {
    return new AddWoundUseCase_Factory(woundListRepoProvider);
  }

  /**
   * Direct path for a caller already holding a WoundRepo.
   */
  public static AddWoundUseCase newInstance(WoundRepo woundListRepo) {
    return new AddWoundUseCase(woundListRepo);
  }
}
