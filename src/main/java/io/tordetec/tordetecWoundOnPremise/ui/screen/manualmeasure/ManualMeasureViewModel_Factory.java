/*
 * Creates ManualMeasureViewModel instances for dependency injection from nine dependencies. Five
 * of them are measurement use cases: the GetPxInCmUseCase and the read and write use cases for
 * size and size units. The other four are the network manager, the background-time use cases and
 * logout. The factory stores one Provider per dependency. get() pulls a value from each provider
 * in parameter order and forwards all nine to newInstance, which calls the view model constructor.
 * create is a static form of the constructor, and the nine final provider fields are the only
 * state.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.manualmeasure;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.GetPxInCmUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.GetSizeUnitsUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.GetSizeUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.SaveSizeUnitsUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.SaveSizeUseCase;

import javax.inject.Provider;

/**
 * Being a Dagger Factory, this class is also a Provider<ManualMeasureViewModel>. Each get() yields
 * a distinct view model.
 */
public final class ManualMeasureViewModel_Factory implements Factory<ManualMeasureViewModel> {
  /**
   * The provider fields follow the same order as the constructor parameters of
   * ManualMeasureViewModel, so fields, get() arguments and newInstance parameters line up one to
   * one.
   */
  private final Provider<GetPxInCmUseCase> getPxInCmUseCaseProvider;

  private final Provider<GetSizeUseCase> getSizeUseCaseProvider;

  private final Provider<GetSizeUnitsUseCase> getSizeUnitsUseCaseProvider;

  private final Provider<SaveSizeUnitsUseCase> saveSizeUnitsUseCaseProvider;

  private final Provider<SaveSizeUseCase> saveSizeUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Only assigns the nine providers. No provider is called here and none is checked for null.
   */
  public ManualMeasureViewModel_Factory(
      Provider<GetPxInCmUseCase> getPxInCmUseCaseProvider,
      Provider<GetSizeUseCase> getSizeUseCaseProvider,
      Provider<GetSizeUnitsUseCase> getSizeUnitsUseCaseProvider,
      Provider<SaveSizeUnitsUseCase> saveSizeUnitsUseCaseProvider,
      Provider<SaveSizeUseCase> saveSizeUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.getPxInCmUseCaseProvider = getPxInCmUseCaseProvider;
    this.getSizeUseCaseProvider = getSizeUseCaseProvider;
    this.getSizeUnitsUseCaseProvider = getSizeUnitsUseCaseProvider;
    this.saveSizeUnitsUseCaseProvider = saveSizeUnitsUseCaseProvider;
    this.saveSizeUseCaseProvider = saveSizeUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public ManualMeasureViewModel get() {
    // Java evaluates these nine provider calls left to right. If any throws, the remaining
    // providers are skipped and no view model is returned.
    return newInstance(getPxInCmUseCaseProvider.get(), getSizeUseCaseProvider.get(), getSizeUnitsUseCaseProvider.get(), saveSizeUnitsUseCaseProvider.get(), saveSizeUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  /**
   * Returns a factory equivalent to one built with the public constructor from the same providers.
   */
  public static ManualMeasureViewModel_Factory create(
      Provider<GetPxInCmUseCase> getPxInCmUseCaseProvider,
      Provider<GetSizeUseCase> getSizeUseCaseProvider,
      Provider<GetSizeUnitsUseCase> getSizeUnitsUseCaseProvider,
      Provider<SaveSizeUnitsUseCase> saveSizeUnitsUseCaseProvider,
      Provider<SaveSizeUseCase> saveSizeUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new ManualMeasureViewModel_Factory(getPxInCmUseCaseProvider, getSizeUseCaseProvider, getSizeUnitsUseCaseProvider, saveSizeUnitsUseCaseProvider, saveSizeUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Builds the view model from already resolved objects. The size getter and saver, and the units
   * getter and saver, are distinct types, so mixing them up in a call does not compile.
   */
  public static ManualMeasureViewModel newInstance(
      GetPxInCmUseCase getPxInCmUseCase,
      GetSizeUseCase getSizeUseCase,
      GetSizeUnitsUseCase getSizeUnitsUseCase,
      SaveSizeUnitsUseCase saveSizeUnitsUseCase,
      SaveSizeUseCase saveSizeUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase,
      LogoutUseCase logoutUseCase) {
    return new ManualMeasureViewModel(getPxInCmUseCase, getSizeUseCase, getSizeUnitsUseCase, saveSizeUnitsUseCase, saveSizeUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
