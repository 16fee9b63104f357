/*
 * Builds SettingsViewModel objects from ten dependencies, each reached through a javax.inject
 * Provider. The constructor, or the static create method that wraps it, only stores the providers.
 * get() asks every provider for a value and passes the ten results to newInstance, which calls the
 * view model constructor. No view model is cached, so each get() gives a new one. The dependency
 * order, with LogoutUseCase third rather than last, is shared by the fields, the constructor,
 * create, get and newInstance, and all five must change together.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.settings;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.tordetecWoundOnPremise.data.usecase.auth.GetAuthResponseUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.groups.GetGroupsListToRepresentUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.GetAccessTokenUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.GetIsPreFillAssessmentInfoUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.SaveIsPreFillAssessmentInfoUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.userprofile.GetMeProfileUseCase;

import javax.inject.Provider;

/**
 * As a Dagger Factory this object is also a Provider<SettingsViewModel>, so it can stand in
 * wherever one is expected.
 */
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider;

  private final Provider<GetAuthResponseUseCase> getAuthResponseUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * GetAccessTokenUseCase is also a dependency of SplashViewModel_Factory, and each factory holds
   * its own Provider for it.
   */
  private final Provider<GetAccessTokenUseCase> getAccessTokenUseCaseProvider;

  private final Provider<GetGroupsListToRepresentUseCase> getGroupsListToRepresentUseCaseProvider;

  private final Provider<SaveIsPreFillAssessmentInfoUseCase> saveIsPreFillAssessmentInfoUseCaseProvider;

  private final Provider<GetIsPreFillAssessmentInfoUseCase> getIsPreFillAssessmentInfoUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  /**
   * Assigns the providers without null checks or calls, so a missing provider surfaces as a
   * NullPointerException only when get() dereferences it.
   */
  public SettingsViewModel_Factory(
      Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider,
      Provider<GetAuthResponseUseCase> getAuthResponseUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<GetAccessTokenUseCase> getAccessTokenUseCaseProvider,
      Provider<GetGroupsListToRepresentUseCase> getGroupsListToRepresentUseCaseProvider,
      Provider<SaveIsPreFillAssessmentInfoUseCase> saveIsPreFillAssessmentInfoUseCaseProvider,
      Provider<GetIsPreFillAssessmentInfoUseCase> getIsPreFillAssessmentInfoUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider) {
    this.getMeProfileUseCaseProvider = getMeProfileUseCaseProvider;
    this.getAuthResponseUseCaseProvider = getAuthResponseUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.getAccessTokenUseCaseProvider = getAccessTokenUseCaseProvider;
    this.getGroupsListToRepresentUseCaseProvider = getGroupsListToRepresentUseCaseProvider;
    this.saveIsPreFillAssessmentInfoUseCaseProvider = saveIsPreFillAssessmentInfoUseCaseProvider;
    this.getIsPreFillAssessmentInfoUseCaseProvider = getIsPreFillAssessmentInfoUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Providers are asked left to right, matching the newInstance parameter order. If one throws,
    // the later ones are not asked and no view model is made. The ten parameter types are all
    // distinct, so a value passed in the wrong slot fails to compile.
    return newInstance(getMeProfileUseCaseProvider.get(), getAuthResponseUseCaseProvider.get(), logoutUseCaseProvider.get(), getAccessTokenUseCaseProvider.get(), getGroupsListToRepresentUseCaseProvider.get(), saveIsPreFillAssessmentInfoUseCaseProvider.get(), getIsPreFillAssessmentInfoUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same parameter order and no added checks or
   * caching.
   */
  public static SettingsViewModel_Factory create(
      Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider,
      Provider<GetAuthResponseUseCase> getAuthResponseUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<GetAccessTokenUseCase> getAccessTokenUseCaseProvider,
      Provider<GetGroupsListToRepresentUseCase> getGroupsListToRepresentUseCaseProvider,
      Provider<SaveIsPreFillAssessmentInfoUseCase> saveIsPreFillAssessmentInfoUseCaseProvider,
      Provider<GetIsPreFillAssessmentInfoUseCase> getIsPreFillAssessmentInfoUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider) {
    return new SettingsViewModel_Factory(getMeProfileUseCaseProvider, getAuthResponseUseCaseProvider, logoutUseCaseProvider, getAccessTokenUseCaseProvider, getGroupsListToRepresentUseCaseProvider, saveIsPreFillAssessmentInfoUseCaseProvider, getIsPreFillAssessmentInfoUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider);
  }

  /**
   * Takes dependencies that already exist instead of providers and forwards them unchanged and in
   * order. This lets a caller build the view model without any Provider, for example with
   * hand-made dependencies.
   */
  public static SettingsViewModel newInstance(
      GetMeProfileUseCase getMeProfileUseCase,
      GetAuthResponseUseCase getAuthResponseUseCase,
      LogoutUseCase logoutUseCase,
      GetAccessTokenUseCase getAccessTokenUseCase,
      GetGroupsListToRepresentUseCase getGroupsListToRepresentUseCase,
      SaveIsPreFillAssessmentInfoUseCase saveIsPreFillAssessmentInfoUseCase,
      GetIsPreFillAssessmentInfoUseCase getIsPreFillAssessmentInfoUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase) {
    // A new SettingsViewModel is constructed on every call, and nothing here keeps a reference to
    // it.
    return new SettingsViewModel(getMeProfileUseCase, getAuthResponseUseCase, logoutUseCase, getAccessTokenUseCase, getGroupsListToRepresentUseCase, saveIsPreFillAssessmentInfoUseCase, getIsPreFillAssessmentInfoUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase);
  }
}
