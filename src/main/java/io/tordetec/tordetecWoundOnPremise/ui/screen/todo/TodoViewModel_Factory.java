package io.tordetec.tordetecWoundOnPremise.ui.screen.todo;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.DeleteAssessmentUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetAssessmentByIdObserveUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetAssessmentByIdUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetDraftAssessmentsUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetIncompleteDraftAssessmentsCount;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.SaveAssessmentToDBUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.SaveObservationJsonUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.SendAssessmentToServerUseCase;

import javax.inject.Provider;

/**
 * Silences the unchecked, raw-type and Kotlin-internal warning categories for the whole class; it
 * has no effect on runtime behaviour.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TodoViewModel_Factory implements Factory<TodoViewModel> {
  // Each field holds a Provider rather than the dependency itself, so building the factory creates
  // nothing and each get() asks the provider again; whether that yields a new or a shared object
  // is decided by the provider, not by this class.
  private final Provider<GetDraftAssessmentsUseCase> getDraftAssessmentsUseCaseProvider;

  private final Provider<GetAssessmentByIdUseCase> getAssessmentByIdUseCaseProvider;

  private final Provider<SaveObservationJsonUseCase> saveObservationJsonUseCaseProvider;

  private final Provider<SaveAssessmentToDBUseCase> saveAssessmentToDBUseCaseProvider;

  private final Provider<GetAssessmentByIdObserveUseCase> getAssessmentByIdObserveUseCaseProvider;

  private final Provider<SendAssessmentToServerUseCase> sendAssessmentToServerUseCaseProvider;

  private final Provider<GetIncompleteDraftAssessmentsCount> getIncompleteDraftAssessmentsCountUseCaseProvider;

  private final Provider<DeleteAssessmentUseCase> deleteAssessmentUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  // Stores the providers as given, with no null checks; a null provider only shows up as a
  // NullPointerException when get() later calls it. The parameter order matches the fields and the
  // arguments create passes.
  public TodoViewModel_Factory(
      Provider<GetDraftAssessmentsUseCase> getDraftAssessmentsUseCaseProvider,
      Provider<GetAssessmentByIdUseCase> getAssessmentByIdUseCaseProvider,
      Provider<SaveObservationJsonUseCase> saveObservationJsonUseCaseProvider,
      Provider<SaveAssessmentToDBUseCase> saveAssessmentToDBUseCaseProvider,
      Provider<GetAssessmentByIdObserveUseCase> getAssessmentByIdObserveUseCaseProvider,
      Provider<SendAssessmentToServerUseCase> sendAssessmentToServerUseCaseProvider,
      Provider<GetIncompleteDraftAssessmentsCount> getIncompleteDraftAssessmentsCountUseCaseProvider,
      Provider<DeleteAssessmentUseCase> deleteAssessmentUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.getDraftAssessmentsUseCaseProvider = getDraftAssessmentsUseCaseProvider;
    this.getAssessmentByIdUseCaseProvider = getAssessmentByIdUseCaseProvider;
    this.saveObservationJsonUseCaseProvider = saveObservationJsonUseCaseProvider;
    this.saveAssessmentToDBUseCaseProvider = saveAssessmentToDBUseCaseProvider;
    this.getAssessmentByIdObserveUseCaseProvider = getAssessmentByIdObserveUseCaseProvider;
    this.sendAssessmentToServerUseCaseProvider = sendAssessmentToServerUseCaseProvider;
    this.getIncompleteDraftAssessmentsCountUseCaseProvider = getIncompleteDraftAssessmentsCountUseCaseProvider;
    this.deleteAssessmentUseCaseProvider = deleteAssessmentUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public TodoViewModel get() {
    return newInstance(getDraftAssessmentsUseCaseProvider.get(), getAssessmentByIdUseCaseProvider.get(), saveObservationJsonUseCaseProvider.get(), saveAssessmentToDBUseCaseProvider.get(), getAssessmentByIdObserveUseCaseProvider.get(), sendAssessmentToServerUseCaseProvider.get(), getIncompleteDraftAssessmentsCountUseCaseProvider.get(), deleteAssessmentUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  // Static entry point that forwards its twelve providers, in the same order, to the constructor;
  // it adds no checks or caching.
  public static TodoViewModel_Factory create(
      Provider<GetDraftAssessmentsUseCase> getDraftAssessmentsUseCaseProvider,
      Provider<GetAssessmentByIdUseCase> getAssessmentByIdUseCaseProvider,
      Provider<SaveObservationJsonUseCase> saveObservationJsonUseCaseProvider,
      Provider<SaveAssessmentToDBUseCase> saveAssessmentToDBUseCaseProvider,
      Provider<GetAssessmentByIdObserveUseCase> getAssessmentByIdObserveUseCaseProvider,
      Provider<SendAssessmentToServerUseCase> sendAssessmentToServerUseCaseProvider,
      Provider<GetIncompleteDraftAssessmentsCount> getIncompleteDraftAssessmentsCountUseCaseProvider,
      Provider<DeleteAssessmentUseCase> deleteAssessmentUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new TodoViewModel_Factory(getDraftAssessmentsUseCaseProvider, getAssessmentByIdUseCaseProvider, saveObservationJsonUseCaseProvider, saveAssessmentToDBUseCaseProvider, getAssessmentByIdObserveUseCaseProvider, sendAssessmentToServerUseCaseProvider, getIncompleteDraftAssessmentsCountUseCaseProvider, deleteAssessmentUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  // Builds the view model straight from already resolved instances, bypassing the providers, for a
  // caller that already holds them. No two of the twelve parameters share a type, so passing them
  // in the wrong order fails to compile rather than silently swapping dependencies.
  public static TodoViewModel newInstance(GetDraftAssessmentsUseCase getDraftAssessmentsUseCase,
      GetAssessmentByIdUseCase getAssessmentByIdUseCase,
      SaveObservationJsonUseCase saveObservationJsonUseCase,
      SaveAssessmentToDBUseCase saveAssessmentToDBUseCase,
      GetAssessmentByIdObserveUseCase getAssessmentByIdObserveUseCase,
      SendAssessmentToServerUseCase sendAssessmentToServerUseCase,
      GetIncompleteDraftAssessmentsCount getIncompleteDraftAssessmentsCountUseCase,
      DeleteAssessmentUseCase deleteAssessmentUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase, LogoutUseCase logoutUseCase) {
    return new TodoViewModel(getDraftAssessmentsUseCase, getAssessmentByIdUseCase, saveObservationJsonUseCase, saveAssessmentToDBUseCase, getAssessmentByIdObserveUseCase, sendAssessmentToServerUseCase, getIncompleteDraftAssessmentsCountUseCase, deleteAssessmentUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
