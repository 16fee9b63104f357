/*
 * Creates MainViewModel instances for dependency injection from eight dependencies, each held
 * behind its own Provider. Control runs from get(), through each provider's get() in parameter
 * order, into newInstance and then the MainViewModel constructor, so the view model receives
 * whatever object each provider returns at that moment. create mirrors the constructor, and
 * newInstance skips the providers entirely. Nothing is cached: the eight final provider fields are
 * the whole state and are never reassigned.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.main;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetDraftAssessmentsUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.UploadNonUploadedMediaUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.GetServerInfoUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.SendCrashLogsUseCase;

import javax.inject.Provider;

/**
 * As a Dagger Factory, this class is itself a Provider of MainViewModel, so an injection graph can
 * hold it in place of the view model.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * The eight provider fields map one to one, in declaration order, onto the eight MainViewModel
   * constructor parameters.
   */
  private final Provider<SendCrashLogsUseCase> sendCrashLogsUseCaseProvider;

  private final Provider<UploadNonUploadedMediaUseCase> uploadNonUploadedMediaUseCaseProvider;

  private final Provider<GetDraftAssessmentsUseCase> getDraftAssessmentsUseCaseProvider;

  private final Provider<GetServerInfoUseCase> getServerInfoUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * The constructor only assigns fields and calls no provider, so a provider that would fail goes
   * unnoticed until the first get().
   */
  public MainViewModel_Factory(
      Provider<SendCrashLogsUseCase> sendCrashLogsUseCaseProvider,
      Provider<UploadNonUploadedMediaUseCase> uploadNonUploadedMediaUseCaseProvider,
      Provider<GetDraftAssessmentsUseCase> getDraftAssessmentsUseCaseProvider,
      Provider<GetServerInfoUseCase> getServerInfoUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.sendCrashLogsUseCaseProvider = sendCrashLogsUseCaseProvider;
    this.uploadNonUploadedMediaUseCaseProvider = uploadNonUploadedMediaUseCaseProvider;
    this.getDraftAssessmentsUseCaseProvider = getDraftAssessmentsUseCaseProvider;
    this.getServerInfoUseCaseProvider = getServerInfoUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public MainViewModel get() {
    // Every call creates a new MainViewModel and asks all eight providers again. Two view models
    // share a dependency only if its provider returns the same object each time.
    return newInstance(sendCrashLogsUseCaseProvider.get(), uploadNonUploadedMediaUseCaseProvider.get(), getDraftAssessmentsUseCaseProvider.get(), getServerInfoUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  /**
   * Returns a new factory around the given providers, exactly as the public constructor does.
   */
  public static MainViewModel_Factory create(
      Provider<SendCrashLogsUseCase> sendCrashLogsUseCaseProvider,
      Provider<UploadNonUploadedMediaUseCase> uploadNonUploadedMediaUseCaseProvider,
      Provider<GetDraftAssessmentsUseCase> getDraftAssessmentsUseCaseProvider,
      Provider<GetServerInfoUseCase> getServerInfoUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new MainViewModel_Factory(sendCrashLogsUseCaseProvider, uploadNonUploadedMediaUseCaseProvider, getDraftAssessmentsUseCaseProvider, getServerInfoUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Builds the view model directly from resolved objects, with no provider involved. The argument
   * list must follow the MainViewModel constructor order.
   */
  public static MainViewModel newInstance(
      SendCrashLogsUseCase sendCrashLogsUseCase,
      UploadNonUploadedMediaUseCase uploadNonUploadedMediaUseCase,
      GetDraftAssessmentsUseCase getDraftAssessmentsUseCase,
      GetServerInfoUseCase getServerInfoUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase,
      LogoutUseCase logoutUseCase) {
    return new MainViewModel(sendCrashLogsUseCase, uploadNonUploadedMediaUseCase, getDraftAssessmentsUseCase, getServerInfoUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
