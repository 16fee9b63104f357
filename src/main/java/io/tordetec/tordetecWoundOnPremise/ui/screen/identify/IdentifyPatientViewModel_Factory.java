/*
 * Builds IdentifyPatientViewModel instances for dependency injection by keeping one javax.inject
 * Provider per constructor dependency. Each get() call asks every provider for a value and hands
 * the six values, by position, to the view model constructor through newInstance. create is a
 * static alternative to the constructor, and newInstance builds a view model directly from
 * dependencies the caller already holds. The six final provider fields are the only state. Whether
 * two view models share a dependency depends on what the providers return.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.identify;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.IdentifyPatientByBarcodeIdUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.GetFullKeyboardUsageUseCase;

import javax.inject.Provider;

/**
 * Dagger's Factory is itself a Provider, so this class can be supplied wherever a
 * Provider<IdentifyPatientViewModel> is expected.
 */
public final class IdentifyPatientViewModel_Factory implements Factory<IdentifyPatientViewModel> {
  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<IdentifyPatientByBarcodeIdUseCase> identifyPatientByBarcodeIdUseCaseProvider;

  private final Provider<GetFullKeyboardUsageUseCase> getFullKeyboardUsageUseCaseProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * The constructor only stores the providers: none is called here and none is checked for null,
   * so a null provider surfaces as a NullPointerException on the first get().
   */
  public IdentifyPatientViewModel_Factory(
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<IdentifyPatientByBarcodeIdUseCase> identifyPatientByBarcodeIdUseCaseProvider,
      Provider<GetFullKeyboardUsageUseCase> getFullKeyboardUsageUseCaseProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.identifyPatientByBarcodeIdUseCaseProvider = identifyPatientByBarcodeIdUseCaseProvider;
    this.getFullKeyboardUsageUseCaseProvider = getFullKeyboardUsageUseCaseProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public IdentifyPatientViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in this order. If one
    // throws, the later ones are not called and no view model is made. Each successful call yields
    // a new view model.
    return newInstance(networkAvailabilityManagerProvider.get(), identifyPatientByBarcodeIdUseCaseProvider.get(), getFullKeyboardUsageUseCaseProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  /**
   * Gives the same result as calling the public constructor with the same providers in the same
   * order.
   */
  public static IdentifyPatientViewModel_Factory create(
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<IdentifyPatientByBarcodeIdUseCase> identifyPatientByBarcodeIdUseCaseProvider,
      Provider<GetFullKeyboardUsageUseCase> getFullKeyboardUsageUseCaseProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new IdentifyPatientViewModel_Factory(networkAvailabilityManagerProvider, identifyPatientByBarcodeIdUseCaseProvider, getFullKeyboardUsageUseCaseProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Parameters are passed by position, so their order must match the IdentifyPatientViewModel
   * constructor exactly.
   */
  public static IdentifyPatientViewModel newInstance(
      NetworkAvailabilityManager networkAvailabilityManager,
      IdentifyPatientByBarcodeIdUseCase identifyPatientByBarcodeIdUseCase,
      GetFullKeyboardUsageUseCase getFullKeyboardUsageUseCase,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase,
      LogoutUseCase logoutUseCase) {
    return new IdentifyPatientViewModel(networkAvailabilityManager, identifyPatientByBarcodeIdUseCase, getFullKeyboardUsageUseCase, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
