/*
 * Supplies GetServerInfoUseCase objects for Dagger by resolving a SettingsRepo through a provider
 * on each request.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.settings;

import dagger.internal.Factory;

import io.tordetec.common.data.repo.SettingsRepo;

import javax.inject.Provider;

public final class GetServerInfoUseCase_Factory implements Factory<GetServerInfoUseCase> {
  /**
   * The factory's only state, set once and read by every get().
   */
  private final Provider<SettingsRepo> settingsRepoProvider;

  public GetServerInfoUseCase_Factory(Provider<SettingsRepo> settingsRepoProvider) {
    this.settingsRepoProvider = settingsRepoProvider;
  }

  /**
   * Repo lookup comes first, then construction via newInstance; repeated calls return distinct
   * objects.
   */
  @Override
  public GetServerInfoUseCase get() {
    return newInstance(settingsRepoProvider.get());
  }

  public static GetServerInfoUseCase_Factory create(Provider<SettingsRepo> settingsRepoProvider) {
    return new GetServerInfoUseCase_Factory(settingsRepoProvider);
  }

  public static GetServerInfoUseCase newInstance(SettingsRepo settingsRepo) {
    return new GetServerInfoUseCase(settingsRepo);
  }
}
