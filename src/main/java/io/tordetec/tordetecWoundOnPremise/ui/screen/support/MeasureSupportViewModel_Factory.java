/*
 * Builds MeasureSupportViewModel instances for Dagger from four providers. create stores them, and
 * each get asks all four in order and passes the results to newInstance, which calls the
 * constructor. The four types and their order match the last four dependencies of the summary and
 * timeline factories.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.support;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;

import javax.inject.Provider;

public final class MeasureSupportViewModel_Factory implements Factory<MeasureSupportViewModel> {
  /**
   * This field is named networkAvailableManagerProvider here, unlike in the other factories. The
   * name is local to this class and does not affect the binding, which Dagger picks by type.
   */
  private final Provider<NetworkAvailabilityManager> networkAvailableManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public MeasureSupportViewModel_Factory(
      Provider<NetworkAvailabilityManager> networkAvailableManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.networkAvailableManagerProvider = networkAvailableManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  /**
   * Returns a new view model on each call. If any provider throws, the providers after it are not
   * asked.
   */
  @Override
  public MeasureSupportViewModel get() {
    return newInstance(networkAvailableManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  public static MeasureSupportViewModel_Factory create(
      Provider<NetworkAvailabilityManager> networkAvailableManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new MeasureSupportViewModel_Factory(networkAvailableManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Each argument goes to the same constructor position. All four types differ, so a misordered
   * call does not compile.
   */
  public static MeasureSupportViewModel newInstance(
      NetworkAvailabilityManager networkAvailableManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase,
      LogoutUseCase logoutUseCase) {
    return new MeasureSupportViewModel(networkAvailableManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
