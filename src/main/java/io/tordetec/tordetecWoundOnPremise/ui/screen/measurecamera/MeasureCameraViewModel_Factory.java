/*
 * Creates MeasureCameraViewModel instances for dependency injection from eleven dependencies. Most
 * of them are assessment use cases: upload of media, observing an assessment by id, reading it
 * from the database, saving observation JSON, sending to the server and deleting by local id.
 * GetObservationJsonUseCase comes from the wizard package. Each dependency sits behind its own
 * Provider. get() pulls all eleven in parameter order and hands them to newInstance, which calls
 * the view model constructor. create mirrors the constructor. The eleven final provider fields are
 * the only state, and nothing is cached between calls.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.measurecamera;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.DeleteAssessmentByLocalIdUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetAssessmentByIdObserveUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetAssessmentFromDBUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.SaveObservationJsonUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.SendAssessmentToServerUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.UploadMediaUseCase;
import io.tordetec.wizard.data.usecase.forms.GetObservationJsonUseCase;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory makes this class a Provider<MeasureCameraViewModel>. Every get()
 * returns a newly constructed view model.
 */
public final class MeasureCameraViewModel_Factory implements Factory<MeasureCameraViewModel> {
  /**
   * The first seven provider fields supply the assessment and observation use cases. The last four
   * supply the network manager, the two background-time use cases and logout, matching the
   * constructor slots of MeasureCameraViewModel.
   */
  private final Provider<UploadMediaUseCase> uploadMediaUseCaseProvider;

  private final Provider<GetAssessmentByIdObserveUseCase> getAssessmentByIdObserveUseCaseProvider;

  /**
   * This provider's type is imported from the wizard package, unlike the other use cases here, but
   * it is resolved and passed like any other dependency.
   */
  private final Provider<GetObservationJsonUseCase> getObservationJsonUseCaseProvider;

  private final Provider<SaveObservationJsonUseCase> saveObservationJsonUseCaseProvider;

  private final Provider<GetAssessmentFromDBUseCase> getAssessmentFromDBUseCaseProvider;

  private final Provider<SendAssessmentToServerUseCase> sendAssessmentToServerUseCaseProvider;

  private final Provider<DeleteAssessmentByLocalIdUseCase> deleteAssessmentByLocalIdUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * The constructor only assigns the eleven providers. No provider runs and nothing is validated,
   * so an unusable provider only fails when get() reaches it.
   */
  public MeasureCameraViewModel_Factory(
      Provider<UploadMediaUseCase> uploadMediaUseCaseProvider,
      Provider<GetAssessmentByIdObserveUseCase> getAssessmentByIdObserveUseCaseProvider,
      Provider<GetObservationJsonUseCase> getObservationJsonUseCaseProvider,
      Provider<SaveObservationJsonUseCase> saveObservationJsonUseCaseProvider,
      Provider<GetAssessmentFromDBUseCase> getAssessmentFromDBUseCaseProvider,
      Provider<SendAssessmentToServerUseCase> sendAssessmentToServerUseCaseProvider,
      Provider<DeleteAssessmentByLocalIdUseCase> deleteAssessmentByLocalIdUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.uploadMediaUseCaseProvider = uploadMediaUseCaseProvider;
    this.getAssessmentByIdObserveUseCaseProvider = getAssessmentByIdObserveUseCaseProvider;
    this.getObservationJsonUseCaseProvider = getObservationJsonUseCaseProvider;
    this.saveObservationJsonUseCaseProvider = saveObservationJsonUseCaseProvider;
    this.getAssessmentFromDBUseCaseProvider = getAssessmentFromDBUseCaseProvider;
    this.sendAssessmentToServerUseCaseProvider = sendAssessmentToServerUseCaseProvider;
    this.deleteAssessmentByLocalIdUseCaseProvider = deleteAssessmentByLocalIdUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public MeasureCameraViewModel get() {
    // The eleven provider calls run left to right. For example, if the seventh provider throws,
    // the eighth to eleventh are never asked and no view model is returned, even though the first
    // six objects were already obtained.
    return newInstance(uploadMediaUseCaseProvider.get(), getAssessmentByIdObserveUseCaseProvider.get(), getObservationJsonUseCaseProvider.get(), saveObservationJsonUseCaseProvider.get(), getAssessmentFromDBUseCaseProvider.get(), sendAssessmentToServerUseCaseProvider.get(), deleteAssessmentByLocalIdUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  /**
   * Returns a factory equivalent to one built with the public constructor from the same eleven
   * providers.
   */
  public static MeasureCameraViewModel_Factory create(
      Provider<UploadMediaUseCase> uploadMediaUseCaseProvider,
      Provider<GetAssessmentByIdObserveUseCase> getAssessmentByIdObserveUseCaseProvider,
      Provider<GetObservationJsonUseCase> getObservationJsonUseCaseProvider,
      Provider<SaveObservationJsonUseCase> saveObservationJsonUseCaseProvider,
      Provider<GetAssessmentFromDBUseCase> getAssessmentFromDBUseCaseProvider,
      Provider<SendAssessmentToServerUseCase> sendAssessmentToServerUseCaseProvider,
      Provider<DeleteAssessmentByLocalIdUseCase> deleteAssessmentByLocalIdUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new MeasureCameraViewModel_Factory(uploadMediaUseCaseProvider, getAssessmentByIdObserveUseCaseProvider, getObservationJsonUseCaseProvider, saveObservationJsonUseCaseProvider, getAssessmentFromDBUseCaseProvider, sendAssessmentToServerUseCaseProvider, deleteAssessmentByLocalIdUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Builds the view model straight from resolved dependencies, with no provider involved. All
   * eleven types differ, so a misplaced argument does not compile, but the order must still follow
   * the MeasureCameraViewModel constructor.
   */
  public static MeasureCameraViewModel newInstance(
      UploadMediaUseCase uploadMediaUseCase,
      GetAssessmentByIdObserveUseCase getAssessmentByIdObserveUseCase,
      GetObservationJsonUseCase getObservationJsonUseCase,
      SaveObservationJsonUseCase saveObservationJsonUseCase,
      GetAssessmentFromDBUseCase getAssessmentFromDBUseCase,
      SendAssessmentToServerUseCase sendAssessmentToServerUseCase,
      DeleteAssessmentByLocalIdUseCase deleteAssessmentByLocalIdUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase,
      LogoutUseCase logoutUseCase) {
    // Each call constructs a separate MeasureCameraViewModel. Any sharing of the passed use cases
    // between instances is up to the caller.
    return new MeasureCameraViewModel(uploadMediaUseCase, getAssessmentByIdObserveUseCase, getObservationJsonUseCase, saveObservationJsonUseCase, getAssessmentFromDBUseCase, sendAssessmentToServerUseCase, deleteAssessmentByLocalIdUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
