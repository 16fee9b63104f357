/*
 * Builds GeneralSettingsViewModel instances from ten providers: server-URL get and save, clearing
 * the media repository and preferences, full-keyboard usage save and get, network availability,
 * background-time save and get, and logout. The providers are stored at construction or through
 * create. get resolves each one in field order and passes all ten values to newInstance, which
 * only calls the view model's constructor. No view model is retained, so every get call returns a
 * new instance whose dependencies were requested during that call.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.generalsetttings;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.settings.SaveServerUrlUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.ClearAllMediaRepoUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.ClearPrefsUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.GetFullKeyboardUsageUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.GetServerUrlUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.SaveFullKeyboardUsageUseCase;

import javax.inject.Provider;

/**
 * Holds providers, not values, so building the factory creates none of the ten dependencies.
 */
public final class GeneralSettingsViewModel_Factory implements Factory<GeneralSettingsViewModel> {
  private final Provider<GetServerUrlUseCase> getServerUrlUseCaseProvider;

  /**
   * Save and get of the server URL come from different packages, the save use case from the common
   * module and the get use case from this app's settings package, but both are injected the same
   * way.
   */
  private final Provider<SaveServerUrlUseCase> saveServerUrlUseCaseProvider;

  private final Provider<ClearAllMediaRepoUseCase> clearAllMediaRepoUseCaseProvider;

  private final Provider<ClearPrefsUseCase> clearPrefsUseCaseProvider;

  private final Provider<SaveFullKeyboardUsageUseCase> saveFullKeyboardUsageUseCaseProvider;

  private final Provider<GetFullKeyboardUsageUseCase> getFullKeyboardUsageUseCaseProvider;

  /**
   * Carries the same NetworkAvailabilityManager type that the other factories name
   * networkAvailabilityManagerProvider; only the field name differs, and it still sits first among
   * the four shared trailing dependencies.
   */
  private final Provider<NetworkAvailabilityManager> networkAvailableManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public GeneralSettingsViewModel_Factory(
      Provider<GetServerUrlUseCase> getServerUrlUseCaseProvider,
      Provider<SaveServerUrlUseCase> saveServerUrlUseCaseProvider,
      Provider<ClearAllMediaRepoUseCase> clearAllMediaRepoUseCaseProvider,
      Provider<ClearPrefsUseCase> clearPrefsUseCaseProvider,
      Provider<SaveFullKeyboardUsageUseCase> saveFullKeyboardUsageUseCaseProvider,
      Provider<GetFullKeyboardUsageUseCase> getFullKeyboardUsageUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailableManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.getServerUrlUseCaseProvider = getServerUrlUseCaseProvider;
    this.saveServerUrlUseCaseProvider = saveServerUrlUseCaseProvider;
    this.clearAllMediaRepoUseCaseProvider = clearAllMediaRepoUseCaseProvider;
    this.clearPrefsUseCaseProvider = clearPrefsUseCaseProvider;
    this.saveFullKeyboardUsageUseCaseProvider = saveFullKeyboardUsageUseCaseProvider;
    this.getFullKeyboardUsageUseCaseProvider = getFullKeyboardUsageUseCaseProvider;
    this.networkAvailableManagerProvider = networkAvailableManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  /**
   * Resolves all ten providers on every call, in the same order as newInstance's parameters. With
   * this many arguments, adding or removing a dependency needs matching edits to the field list,
   * the constructor, create and this call, all in one consistent position.
   */
  @Override
  public GeneralSettingsViewModel get() {
    return newInstance(getServerUrlUseCaseProvider.get(), saveServerUrlUseCaseProvider.get(), clearAllMediaRepoUseCaseProvider.get(), clearPrefsUseCaseProvider.get(), saveFullKeyboardUsageUseCaseProvider.get(), getFullKeyboardUsageUseCaseProvider.get(), networkAvailableManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  /**
   * Builds the same factory as the constructor; its ten provider parameters follow the
   * constructor's order exactly.
   */
  public static GeneralSettingsViewModel_Factory create(
      Provider<GetServerUrlUseCase> getServerUrlUseCaseProvider,
      Provider<SaveServerUrlUseCase> saveServerUrlUseCaseProvider,
      Provider<ClearAllMediaRepoUseCase> clearAllMediaRepoUseCaseProvider,
      Provider<ClearPrefsUseCase> clearPrefsUseCaseProvider,
      Provider<SaveFullKeyboardUsageUseCase> saveFullKeyboardUsageUseCaseProvider,
      Provider<GetFullKeyboardUsageUseCase> getFullKeyboardUsageUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailableManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new GeneralSettingsViewModel_Factory(getServerUrlUseCaseProvider, saveServerUrlUseCaseProvider, clearAllMediaRepoUseCaseProvider, clearPrefsUseCaseProvider, saveFullKeyboardUsageUseCaseProvider, getFullKeyboardUsageUseCaseProvider, networkAvailableManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Passes already-resolved dependencies straight to the view model's constructor in parameter
   * order. It skips the providers and checks nothing, so any value given here reaches the view
   * model as is.
   */
  public static GeneralSettingsViewModel newInstance(
      GetServerUrlUseCase getServerUrlUseCase,
      SaveServerUrlUseCase saveServerUrlUseCase,
      ClearAllMediaRepoUseCase clearAllMediaRepoUseCase,
      ClearPrefsUseCase clearPrefsUseCase,
      SaveFullKeyboardUsageUseCase saveFullKeyboardUsageUseCase,
      GetFullKeyboardUsageUseCase getFullKeyboardUsageUseCase,
      NetworkAvailabilityManager networkAvailableManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase,
      LogoutUseCase logoutUseCase) {
    return new GeneralSettingsViewModel(getServerUrlUseCase, saveServerUrlUseCase, clearAllMediaRepoUseCase, clearPrefsUseCase, saveFullKeyboardUsageUseCase, getFullKeyboardUsageUseCase, networkAvailableManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
