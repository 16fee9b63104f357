/*
 * Provides CheckIsStalledWoundAllowedUseCase instances to Dagger, pairing each with the WoundRepo
 * the stored provider supplies when get() is called; the factory holds no other state.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.wound;

import dagger.internal.Factory;

import io.tordetec.tordetecWoundOnPremise.data.repo.WoundRepo;

import javax.inject.Provider;

public final class CheckIsStalledWoundAllowedUseCase_Factory implements Factory<CheckIsStalledWoundAllowedUseCase> {
  private final Provider<WoundRepo> woundRepoProvider;

  public CheckIsStalledWoundAllowedUseCase_Factory(Provider<WoundRepo> woundRepoProvider) {
    this.woundRepoProvider = woundRepoProvider;
  }

  /**
   * Repo first, then construction via newInstance; repeated calls yield distinct objects.
   */
  @Override
  public CheckIsStalledWoundAllowedUseCase get() {
    return newInstance(woundRepoProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static CheckIsStalledWoundAllowedUseCase_Factory create(
      Provider<WoundRepo> woundRepoProvider) {
    return new CheckIsStalledWoundAllowedUseCase_Factory(woundRepoProvider);
  }

  public static CheckIsStalledWoundAllowedUseCase newInstance(WoundRepo woundRepo) {
    return new CheckIsStalledWoundAllowedUseCase(woundRepo);
  }
}
