package io.tordetec.tordetecWoundOnPremise.di.scope;

import android.app.Application;
import dagger.internal.DoubleCheck;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.CheckIsNeedAskPreFillAssessmentInfoUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.CheckIsNeedAskPreFillAssessmentInfoUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.CheckMeasurementTakenUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.CheckMeasurementTakenUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.DeleteAssessmentByLocalIdUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.DeleteAssessmentByLocalIdUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.DeleteAssessmentUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.DeleteAssessmentUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.EditAssessmentUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.EditAssessmentUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetAssessmentByIdObserveUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetAssessmentByIdUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetAssessmentByIdUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetAssessmentFromDBUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetAssessmentsForWoundUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetAssessmentsForWoundUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetChartDataUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetChartDataUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetDraftAssessmentsUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetIncompleteDraftAssessmentsCount;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetIncompleteDraftAssessmentsCount_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.IsAuthorUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.SaveAssessmentToDBUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.SaveObservationJsonUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.UploadMediaUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.auth.GetApiKeyUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.auth.GetApiKeyUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.auth.GetAuthResponseUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.auth.GetAuthResponseUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.groups.GetGroupNameByIdUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.groups.GetGroupNameByIdUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.groups.GetGroupsListRemoteUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.groups.GetGroupsListRemoteUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.groups.GetGroupsListToRepresentUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.groups.GetGroupsListToRepresentUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.groups.IsStomaAllowedUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.image.GetVerticesForTimelineUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.image.LoadImageUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.introducing.GetIntroListUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.introducing.GetIntroListUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.CheckIsAngleBadUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.CheckIsAngleBadUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.GetPxInCmUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.GetPxInCmUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.GetScaleUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.GetScaleUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.GetSizeUnitsUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.GetSizeUnitsUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.GetSizeUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.GetSizeUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.MeasureUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.SaveSizeUnitsUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.SaveSizeUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.ordersmanagement.GetAppointmentsUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.ordersmanagement.GetAppointmentsUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.ordersmanagement.GetOrdersAndAppointmentsUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.ordersmanagement.GetOrdersAndAppointmentsUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.ordersmanagement.GetOrdersUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.ordersmanagement.GetOrdersUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.organizations.IsOrganizationFeatureEnabledUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.AddNewPatientUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.AddNewPatientUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.AddPatientToMyPatientsListUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.AddPatientToMyPatientsListUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.DeletePatientUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.DeletePatientUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.EditPatientUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.EditPatientUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.GetMyPatientsUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.GetMyPatientsUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.IdentifyPatientByBarcodeIdUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.SearchPatientUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.GetAccessTokenUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.GetAccessTokenUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.GetFullKeyboardUsageUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.GetIsPreFillAssessmentInfoUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.GetIsPreFillAssessmentInfoUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.IsMultipleOutlinesSupportedUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.IsWoundManualModeSupportedUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.SaveIsPreFillAssessmentInfoUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.stoma.CreateStomaUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.stoma.CreateStomaUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.stoma.EditStomaUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.stoma.EditStomaUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.stoma.GetStomaJsonUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.stoma.GetStomaJsonUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.stoma.PrepareStomaForEditUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.userprofile.GetMeProfileUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.userprofile.GetMeProfileUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.AddWoundUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.AddWoundUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.CheckIsStalledWoundAllowedUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.CheckIsStalledWoundAllowedUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.DeleteWoundUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.DeleteWoundUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.EditWoundUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.EditWoundUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.GetWoundByIdUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.GetWoundListUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.GetWoundTypesUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.VerifyIfStalledUseCase_Factory;
import io.tordetec.tordetecWoundOnPremise.di.modules.AppModule;
import io.tordetec.tordetecWoundOnPremise.di.modules.InitializerModule;
import io.tordetec.tordetecWoundOnPremise.di.modules.ManagerModule;
import io.tordetec.tordetecWoundOnPremise.di.modules.NetModule;
import io.tordetec.tordetecWoundOnPremise.di.modules.NetModule_ProvideTinyBackendRetrofit$app_prodReleaseFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.RepositoryModule;
import io.tordetec.tordetecWoundOnPremise.di.modules.RepositoryModule_ProvideIntroducingRepoFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.RepositoryModule_ProvideMeasurementRepoFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.RepositoryModule_ProvideMyPatientsRepoFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.RepositoryModule_ProvideOrdersManagementRepoFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.RepositoryModule_ProvideOrganizationRepoFactory;
import io.tordetec.tordetecWoundOnPremise.di.modules.StorageModule;
import io.tordetec.tordetecWoundOnPremise.ui.screen.addeditwound.AddEditWoundViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.addeditwound.AddEditWoundViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.addpatient.AddEditPatientViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.addpatient.AddEditPatientViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.assesmentimage.AssessmentImageViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.assesmentimage.AssessmentImageViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.drawboundary.DrawBoundaryViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.drawboundary.DrawBoundaryViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.getmarkers.GetCalibrationMarkersViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.getmarkers.GetCalibrationMarkersViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.identify.IdentifyPatientViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.manualcamera.ManualCameraViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.manualmeasure.ManualMeasureViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.markdetect.MarkDetectViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurecamera.EmptyCameraViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurecamera.EmptyCameraViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurecamera.MeasureCameraViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.MeasurementResultViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.mypatients.MyPatientsViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.photo.PhotoViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.settings.SettingsViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.signup.WebViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.simplifiedauth.SimplifiedAuthViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.simplifiedauth.scan_barcode.IdentifyUserViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.splash.SplashViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.subscription.SubscriptionViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.support.MeasureSupportViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.timeline.TimelineViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.todo.TodoViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.woundboundary.WoundBoundaryViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.woundlist.WoundListViewModel_Factory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.woundtype.WoundTypeViewModel_Factory;
import io.tordetec.imitoscan.ui.screen.patient.search.SearchPatientViewModel_Factory;
import io.tordetec.wizard.data.usecase.forms.GetObservationJsonUseCase;
import io.tordetec.wizard.data.usecase.forms.GetObservationJsonUseCase_Factory;
import io.tordetec.wizard.data.usecase.forms.GetTranslationsMapUseCase_Factory;
import io.tordetec.wizard.data.usecase.forms.ObservationsToJsonUseCase_Factory;
import io.tordetec.wizard.data.usecase.forms.ParseObservationsUseCase_Factory;
import io.tordetec.wizard.data.usecase.forms.ToShowSaveTodoButtonUseCase_Factory;
import io.tordetec.wizard.ui.screen.forms.FormsViewModel;
import io.tordetec.wizard.ui.screen.forms.FormsViewModel_Factory;
import io.tordetec.wizard.ui.screen.forms.form.FormViewModel;
import io.tordetec.wizard.ui.screen.forms.form.FormViewModel_Factory;
import io.tordetec.wizard.ui.screen.forms.formpicker.FormPickerViewModel;
import io.tordetec.wizard.ui.screen.forms.formpicker.FormPickerViewModel_Factory;

import javax.inject.Provider;

/**
 * Object graph behind AppComponent. Every binding is held as a Provider field that is written once
 * during initialization and only read afterwards. A provider not wrapped in DoubleCheck builds a
 * new instance on every get(). So two view models asking for the same unwrapped use case each
 * receive their own copy.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Screens obtain view models through these providers. None of the view model providers is
   * wrapped in DoubleCheck, so each get() builds a new view model with fresh copies of its
   * unwrapped use cases.
   */
  private Provider<AddEditPatientViewModel> addEditPatientViewModelProvider;

  private Provider<AddEditWoundViewModel> addEditWoundViewModelProvider;

  private Provider<AddNewPatientUseCase> addNewPatientUseCaseProvider;

  private Provider<AddPatientToMyPatientsListUseCase> addPatientToMyPatientsListUseCaseProvider;

  private Provider<AddWoundUseCase> addWoundUseCaseProvider;

  private Provider<AssessmentImageViewModel> assessmentImageViewModelProvider;

  private Provider<CheckIsAngleBadUseCase> checkIsAngleBadUseCaseProvider;

  private Provider<CheckIsNeedAskPreFillAssessmentInfoUseCase> checkIsNeedAskPreFillAssessmentInfoUseCaseProvider;

  private Provider<CheckIsStalledWoundAllowedUseCase> checkIsStalledWoundAllowedUseCaseProvider;

  private Provider<CheckMeasurementTakenUseCase> checkMeasurementTakenUseCaseProvider;

  private Provider<CreateStomaUseCase> createStomaUseCaseProvider;

  private Provider<DeleteAssessmentByLocalIdUseCase> deleteAssessmentByLocalIdUseCaseProvider;

  private Provider<DeleteAssessmentUseCase> deleteAssessmentUseCaseProvider;

  private Provider<DeletePatientUseCase> deletePatientUseCaseProvider;

  private Provider<DeleteWoundUseCase> deleteWoundUseCaseProvider;

  private Provider<DrawBoundaryViewModel> drawBoundaryViewModelProvider;

  private Provider<EditAssessmentUseCase> editAssessmentUseCaseProvider;

  private Provider<EditPatientUseCase> editPatientUseCaseProvider;

  private Provider<EditStomaUseCase> editStomaUseCaseProvider;

  private Provider<EditWoundUseCase> editWoundUseCaseProvider;

  private Provider<EmptyCameraViewModel> emptyCameraViewModelProvider;

  private Provider<FormPickerViewModel> formPickerViewModelProvider;

  private Provider<FormViewModel> formViewModelProvider;

  private Provider<FormsViewModel> formsViewModelProvider;

  private Provider<GetAccessTokenUseCase> getAccessTokenUseCaseProvider;

  private Provider<GetApiKeyUseCase> getApiKeyUseCaseProvider;

  private Provider<GetAppointmentsUseCase> getAppointmentsUseCaseProvider;

  private Provider<GetAssessmentByIdObserveUseCase> getAssessmentByIdObserveUseCaseProvider;

  private Provider<GetAssessmentByIdUseCase> getAssessmentByIdUseCaseProvider;

  /**
   * Read by the measure-camera view model but not assigned in initialize2, so it must be set
   * beforehand.
   */
  private Provider<GetAssessmentFromDBUseCase> getAssessmentFromDBUseCaseProvider;

  private Provider<GetAssessmentsForWoundUseCase> getAssessmentsForWoundUseCaseProvider;

  private Provider<GetAuthResponseUseCase> getAuthResponseUseCaseProvider;

  /**
   * Passed to almost every view model below and not assigned in initialize2, so it must be set
   * before that method runs.
   */
  private Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private Provider<GetCalibrationMarkersViewModel> getCalibrationMarkersViewModelProvider;

  private Provider<GetChartDataUseCase> getChartDataUseCaseProvider;

  private Provider<GetDraftAssessmentsUseCase> getDraftAssessmentsUseCaseProvider;

  /**
   * Read only by the identify-patient view model and not assigned in initialize2, so it must be
   * set beforehand.
   */
  private Provider<GetFullKeyboardUsageUseCase> getFullKeyboardUsageUseCaseProvider;

  private Provider<GetGroupNameByIdUseCase> getGroupNameByIdUseCaseProvider;

  private Provider<GetGroupsListRemoteUseCase> getGroupsListRemoteUseCaseProvider;

  private Provider<GetGroupsListToRepresentUseCase> getGroupsListToRepresentUseCaseProvider;

  private Provider<GetIncompleteDraftAssessmentsCount> getIncompleteDraftAssessmentsCountProvider;

  private Provider<GetIntroListUseCase> getIntroListUseCaseProvider;

  private Provider<GetIsPreFillAssessmentInfoUseCase> getIsPreFillAssessmentInfoUseCaseProvider;

  private Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider;

  private Provider<GetMyPatientsUseCase> getMyPatientsUseCaseProvider;

  private Provider<GetObservationJsonUseCase> getObservationJsonUseCaseProvider;

  private Provider<GetOrdersAndAppointmentsUseCase> getOrdersAndAppointmentsUseCaseProvider;

  private Provider<GetOrdersUseCase> getOrdersUseCaseProvider;

  private Provider<GetPxInCmUseCase> getPxInCmUseCaseProvider;

  private Provider<GetScaleUseCase> getScaleUseCaseProvider;

  private Provider<GetSizeUnitsUseCase> getSizeUnitsUseCaseProvider;

  private Provider<GetSizeUseCase> getSizeUseCaseProvider;

  private Provider<GetStomaJsonUseCase> getStomaJsonUseCaseProvider;

  /**
   * Wires the use cases and view models for the feature screens. Each _Factory.create call keeps
   * the provider references it receives at that moment and only calls get() on them later. So
   * every provider passed in must already be assigned when its line runs. Otherwise the factory
   * keeps a null and fails on its first get(), long after startup instead of here.
   */
  private void initialize2(final AppModule appModuleParam, final NetModule netModuleParam,
      final InitializerModule initializerModuleParam, final StorageModule storageModuleParam,
      final RepositoryModule repositoryModuleParam, final ManagerModule managerModuleParam,
      final Application applicationParam) {
    this.getMeProfileUseCaseProvider = GetMeProfileUseCase_Factory.create(provideMyProfileRepoProvider);
    this.getAuthResponseUseCaseProvider = GetAuthResponseUseCase_Factory.create(provideAuthRepoProvider);
    this.getAccessTokenUseCaseProvider = GetAccessTokenUseCase_Factory.create(provideAuthRepoProvider);
    this.getGroupsListToRepresentUseCaseProvider = GetGroupsListToRepresentUseCase_Factory.create(provideGroupsRepoProvider);
    this.saveIsPreFillAssessmentInfoUseCaseProvider = SaveIsPreFillAssessmentInfoUseCase_Factory.create(provideSettingsRepoProvider);
    this.getIsPreFillAssessmentInfoUseCaseProvider = GetIsPreFillAssessmentInfoUseCase_Factory.create(provideSettingsRepoProvider);
    // Arguments are positional and must follow the order of the factory's create parameters. Each
    // Provider has its own type argument, so swapping two different types fails to compile. The
    // four shared trailing providers do not sit in the same place in every factory, though. Splash
    // takes logout second, and the two identify view models take the network manager first.
    this.settingsViewModelProvider = SettingsViewModel_Factory.create(getMeProfileUseCaseProvider,
      getAuthResponseUseCaseProvider, logoutUseCaseProvider, getAccessTokenUseCaseProvider,
      getGroupsListToRepresentUseCaseProvider, saveIsPreFillAssessmentInfoUseCaseProvider,
      getIsPreFillAssessmentInfoUseCaseProvider, provideNetworkAvailabilityManagerProvider,
      saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider);
    // A second Retrofit built from the same OkHttp and Gson providers as the main one. It must be
    // assigned before the patients repository, which takes both Retrofits.
    this.provideTinyBackendRetrofit$app_prodReleaseProvider = NetModule_ProvideTinyBackendRetrofit$app_prodReleaseFactory.create(netModuleParam,
      provideOkHttp$app_prodReleaseProvider, provideGsonProvider);
    // The patients repository feeds the patient list, add/edit, search, barcode and orders
    // bindings below, so it is assigned ahead of all of them.
    this.provideMyPatientsRepoProvider = RepositoryModule_ProvideMyPatientsRepoFactory.create(repositoryModuleParam,
      provideRetrofit$app_prodReleaseProvider, provideTinyBackendRetrofit$app_prodReleaseProvider,
      provideMyProfileRepoProvider, provideDateTimeManagerProvider);
    this.getMyPatientsUseCaseProvider = GetMyPatientsUseCase_Factory.create(provideMyPatientsRepoProvider);
    this.deletePatientUseCaseProvider = DeletePatientUseCase_Factory.create(provideMyPatientsRepoProvider);
    this.getGroupsListRemoteUseCaseProvider = GetGroupsListRemoteUseCase_Factory.create(provideGroupsRepoProvider);
    // The translations map is reused later by the timeline and forms view models, so it has to
    // stay above both.
    this.getTranslationsMapUseCaseProvider = GetTranslationsMapUseCase_Factory.create(provideFormsRepoProvider);
    // The orders repository takes the patients repository provider and must stay below that
    // assignment.
    this.provideOrdersManagementRepoProvider = RepositoryModule_ProvideOrdersManagementRepoFactory.create(repositoryModuleParam,
      provideRetrofit$app_prodReleaseProvider, provideMyPatientsRepoProvider);
    this.getOrdersAndAppointmentsUseCaseProvider = GetOrdersAndAppointmentsUseCase_Factory.create(provideOrdersManagementRepoProvider);
    this.getAppointmentsUseCaseProvider = GetAppointmentsUseCase_Factory.create(provideOrdersManagementRepoProvider);
    this.getOrdersUseCaseProvider = GetOrdersUseCase_Factory.create(provideOrdersManagementRepoProvider);
    // Eleven positional providers. Orders, appointments and combined orders-and-appointments are
    // three separate use cases over the same orders repository.
    this.myPatientsViewModelProvider = MyPatientsViewModel_Factory.create(getMyPatientsUseCaseProvider,
      deletePatientUseCaseProvider, getGroupsListRemoteUseCaseProvider, getTranslationsMapUseCaseProvider,
      getOrdersAndAppointmentsUseCaseProvider, getAppointmentsUseCaseProvider, getOrdersUseCaseProvider,
      provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider,
      getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.webViewModelProvider = WebViewModel_Factory.create(provideNetworkAvailabilityManagerProvider,
      saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.addNewPatientUseCaseProvider = AddNewPatientUseCase_Factory.create(provideMyPatientsRepoProvider);
    this.editPatientUseCaseProvider = EditPatientUseCase_Factory.create(provideMyPatientsRepoProvider);
    this.addEditPatientViewModelProvider = AddEditPatientViewModel_Factory.create(addNewPatientUseCaseProvider,
      editPatientUseCaseProvider, deletePatientUseCaseProvider, provideNetworkAvailabilityManagerProvider,
      saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.getWoundListUseCaseProvider = GetWoundListUseCase_Factory.create(provideWoundListRepoProvider);
    // DoubleCheck makes each stoma use case a single instance for the life of this component. The
    // first get() builds it under a lock and later calls return that same object, so the wound
    // list and timeline view models share one instance. Without the wrapper, every view model
    // would get its own copy.
    this.getStomaJsonUseCaseProvider = DoubleCheck.provider(GetStomaJsonUseCase_Factory.create(provideStomaRepoProvider));
    // Same single-instance wrapping as the stoma JSON use case. The wound list view model and
    // anything else here reading this field get one shared instance.
    this.createStomaUseCaseProvider = DoubleCheck.provider(CreateStomaUseCase_Factory.create(provideStomaRepoProvider));
    this.isStomaAllowedUseCaseProvider = IsStomaAllowedUseCase_Factory.create(provideGroupsRepoProvider);
    // The stalled-wound check is also passed to the timeline view model, so it must be assigned
    // before that factory is created.
    this.checkIsStalledWoundAllowedUseCaseProvider = CheckIsStalledWoundAllowedUseCase_Factory.create(provideWoundListRepoProvider);
    this.woundListViewModelProvider = WoundListViewModel_Factory.create(getWoundListUseCaseProvider,
      getStomaJsonUseCaseProvider, createStomaUseCaseProvider, isStomaAllowedUseCaseProvider,
      checkIsStalledWoundAllowedUseCaseProvider, provideNetworkAvailabilityManagerProvider,
      saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // Unlike the other assessment use cases, this one also takes the date-time manager, which must
    // already be assigned.
    this.getAssessmentsForWoundUseCaseProvider = GetAssessmentsForWoundUseCase_Factory.create(provideAssessmentsRepoProvider,
      provideDateTimeManagerProvider);
    this.getWoundByIdUseCaseProvider = GetWoundByIdUseCase_Factory.create(provideWoundListRepoProvider);
    this.deleteAssessmentUseCaseProvider = DeleteAssessmentUseCase_Factory.create(provideAssessmentsRepoProvider);
    // The organization repository is built from the profile repository provider alone; the
    // feature-enabled check below reads through it.
    this.provideOrganizationRepoProvider = RepositoryModule_ProvideOrganizationRepoFactory.create(repositoryModuleParam,
      provideMyProfileRepoProvider);
    this.isOrganizationFeatureEnabledUseCaseProvider = IsOrganizationFeatureEnabledUseCase_Factory.create(provideOrganizationRepoProvider);
    this.parseObservationsUseCaseProvider = ParseObservationsUseCase_Factory.create(provideFormsRepoProvider);
    this.getChartDataUseCaseProvider = GetChartDataUseCase_Factory.create(provideAssessmentsRepoProvider);
    this.getGroupNameByIdUseCaseProvider = GetGroupNameByIdUseCase_Factory.create(provideGroupsRepoProvider);
    this.editAssessmentUseCaseProvider = EditAssessmentUseCase_Factory.create(provideAssessmentsRepoProvider);
    this.checkIsNeedAskPreFillAssessmentInfoUseCaseProvider = CheckIsNeedAskPreFillAssessmentInfoUseCase_Factory.create(provideAssessmentsRepoProvider);
    this.loadImageUseCaseProvider = LoadImageUseCase_Factory.create(provideImageRepoProvider);
    this.verifyIfStalledUseCaseProvider = VerifyIfStalledUseCase_Factory.create(provideWoundListRepoProvider);
    // Edit wound is shared by the timeline and add/edit wound view models, so it is created once
    // here, above both.
    this.editWoundUseCaseProvider = EditWoundUseCase_Factory.create(provideWoundListRepoProvider);
    this.isMultipleOutlinesSupportedUseCaseProvider = IsMultipleOutlinesSupportedUseCase_Factory.create(provideSettingsRepoProvider);
    this.isAuthorUseCaseProvider = IsAuthorUseCase_Factory.create(provideAssessmentsRepoProvider);
    // Wrapped like the other stoma use cases. Prepare and edit are read only by the timeline view
    // model in this method, but any later reader would share the same instance.
    this.prepareStomaForEditUseCaseProvider = DoubleCheck.provider(PrepareStomaForEditUseCase_Factory.create(provideStomaRepoProvider));
    this.editStomaUseCaseProvider = DoubleCheck.provider(EditStomaUseCase_Factory.create(provideStomaRepoProvider));
    // The timeline takes 22 providers. Several of them come from earlier lines, such as the
    // translations map, stalled-wound check and edit wound, so all of those must sit above this
    // call. Keep the argument order matched to the factory's create parameters.
    this.timelineViewModelProvider = TimelineViewModel_Factory.create(getAssessmentsForWoundUseCaseProvider,
      getWoundByIdUseCaseProvider, deleteAssessmentUseCaseProvider,
      isOrganizationFeatureEnabledUseCaseProvider, parseObservationsUseCaseProvider,
      getChartDataUseCaseProvider, getGroupNameByIdUseCaseProvider, getTranslationsMapUseCaseProvider,
      editAssessmentUseCaseProvider, checkIsNeedAskPreFillAssessmentInfoUseCaseProvider,
      loadImageUseCaseProvider, verifyIfStalledUseCaseProvider, editWoundUseCaseProvider,
      isMultipleOutlinesSupportedUseCaseProvider, isAuthorUseCaseProvider, prepareStomaForEditUseCaseProvider,
      editStomaUseCaseProvider, checkIsStalledWoundAllowedUseCaseProvider, provideNetworkAvailabilityManagerProvider,
      saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.addWoundUseCaseProvider = AddWoundUseCase_Factory.create(provideWoundListRepoProvider);
    this.deleteWoundUseCaseProvider = DeleteWoundUseCase_Factory.create(provideWoundListRepoProvider);
    this.isWoundManualModeSupportedUseCaseProvider = IsWoundManualModeSupportedUseCase_Factory.create(provideSettingsRepoProvider);
    // Add, edit and delete wound plus the manual-mode setting share the wound list repository,
    // except manual mode, which reads the settings repository.
    this.addEditWoundViewModelProvider = AddEditWoundViewModel_Factory.create(addWoundUseCaseProvider,
      editWoundUseCaseProvider, deleteWoundUseCaseProvider, isWoundManualModeSupportedUseCaseProvider,
      provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider,
      getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.getWoundTypesUseCaseProvider = GetWoundTypesUseCase_Factory.create(provideWoundListRepoProvider);
    this.woundTypeViewModelProvider = WoundTypeViewModel_Factory.create(getWoundTypesUseCaseProvider,
      provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider,
      getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // The intro repository is built from the resources provider only.
    this.provideIntroducingRepoProvider = RepositoryModule_ProvideIntroducingRepoFactory.create(repositoryModuleParam,
      provideResourcesProvider);
    this.getIntroListUseCaseProvider = GetIntroListUseCase_Factory.create(provideIntroducingRepoProvider);
    // Splash takes the access-token provider first and logout second; unlike most screens, logout
    // is not last here.
    this.splashViewModelProvider = SplashViewModel_Factory.create(getAccessTokenUseCaseProvider, logoutUseCaseProvider,
      getIntroListUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider,
      getBackgroundTimeUseCaseProvider);
    this.getVerticesForTimelineUseCaseProvider = GetVerticesForTimelineUseCase_Factory.create(provideImageRepoProvider);
    this.assessmentImageViewModelProvider = AssessmentImageViewModel_Factory.create(loadImageUseCaseProvider,
      getVerticesForTimelineUseCaseProvider, provideNetworkAvailabilityManagerProvider,
      saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.uploadMediaUseCaseProvider = UploadMediaUseCase_Factory.create(provideAssessmentsRepoProvider);
    this.getObservationJsonUseCaseProvider = GetObservationJsonUseCase_Factory.create(provideFormsRepoProvider);
    this.saveObservationJsonUseCaseProvider = SaveObservationJsonUseCase_Factory.create(provideAssessmentsRepoProvider);
    this.deleteAssessmentByLocalIdUseCaseProvider = DeleteAssessmentByLocalIdUseCase_Factory.create(provideAssessmentsRepoProvider);
    // Get-assessment-by-id-observe, get-assessment-from-DB and send-assessment-to-server are read
    // here without being assigned in this method. Upload, save-observation and delete-by-local-id
    // are created just above.
    this.measureCameraViewModelProvider = MeasureCameraViewModel_Factory.create(uploadMediaUseCaseProvider,
      getAssessmentByIdObserveUseCaseProvider, getObservationJsonUseCaseProvider,
      saveObservationJsonUseCaseProvider, getAssessmentFromDBUseCaseProvider,
      sendAssessmentToServerUseCaseProvider, deleteAssessmentByLocalIdUseCaseProvider,
      provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider,
      getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // The measurement repository takes only the shared-memory provider. The pixel-per-cm, angle,
    // scale and size use cases below all read it, so it comes first.
    this.provideMeasurementRepoProvider = RepositoryModule_ProvideMeasurementRepoFactory.create(repositoryModuleParam,
      providesSharedMemoryProvider);
    this.getPxInCmUseCaseProvider = GetPxInCmUseCase_Factory.create(provideMeasurementRepoProvider);
    this.checkIsAngleBadUseCaseProvider = CheckIsAngleBadUseCase_Factory.create(provideMeasurementRepoProvider);
    // This check reads the assessments repository, not the measurement one. Mark detect and manual
    // camera both receive this same provider object.
    this.checkMeasurementTakenUseCaseProvider = CheckMeasurementTakenUseCase_Factory.create(provideAssessmentsRepoProvider);
    this.markDetectViewModelProvider = MarkDetectViewModel_Factory.create(getPxInCmUseCaseProvider,
      checkIsAngleBadUseCaseProvider, checkMeasurementTakenUseCaseProvider, provideNetworkAvailabilityManagerProvider,
      saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.measureUseCaseProvider = MeasureUseCase_Factory.create(provideMeasurementRepoProvider);
    // The scale use case is shared by the draw-boundary and measurement-result view models.
    this.getScaleUseCaseProvider = GetScaleUseCase_Factory.create(provideMeasurementRepoProvider);
    this.drawBoundaryViewModelProvider = DrawBoundaryViewModel_Factory.create(measureUseCaseProvider,
      getScaleUseCaseProvider, provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider,
      getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // These screens take only the four shared providers, in the order network manager, save
    // background time, get background time, logout.
    this.woundBoundaryViewModelProvider = WoundBoundaryViewModel_Factory.create(provideNetworkAvailabilityManagerProvider,
      saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.measurementResultViewModelProvider = MeasurementResultViewModel_Factory.create(getScaleUseCaseProvider,
      provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider,
      getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.getSizeUseCaseProvider = GetSizeUseCase_Factory.create(provideMeasurementRepoProvider);
    this.getSizeUnitsUseCaseProvider = GetSizeUnitsUseCase_Factory.create(provideMeasurementRepoProvider);
    this.saveSizeUnitsUseCaseProvider = SaveSizeUnitsUseCase_Factory.create(provideMeasurementRepoProvider);
    this.saveSizeUseCaseProvider = SaveSizeUseCase_Factory.create(provideMeasurementRepoProvider);
    // Pixel-per-cm is reused from mark detect; size and size units are read and saved through the
    // same measurement repository.
    this.manualMeasureViewModelProvider = ManualMeasureViewModel_Factory.create(getPxInCmUseCaseProvider,
      getSizeUseCaseProvider, getSizeUnitsUseCaseProvider, saveSizeUnitsUseCaseProvider, saveSizeUseCaseProvider,
      provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider,
      getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.manualCameraViewModelProvider = ManualCameraViewModel_Factory.create(checkMeasurementTakenUseCaseProvider,
      provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider,
      getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.emptyCameraViewModelProvider = EmptyCameraViewModel_Factory.create(provideNetworkAvailabilityManagerProvider,
      saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.subscriptionViewModelProvider = SubscriptionViewModel_Factory.create(provideNetworkAvailabilityManagerProvider,
      saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.getCalibrationMarkersViewModelProvider = GetCalibrationMarkersViewModel_Factory.create(provideNetworkAvailabilityManagerProvider,
      saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.measureSupportViewModelProvider = MeasureSupportViewModel_Factory.create(provideNetworkAvailabilityManagerProvider,
      saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.searchPatientUseCaseProvider = SearchPatientUseCase_Factory.create(provideMyPatientsRepoProvider);
    this.addPatientToMyPatientsListUseCaseProvider = AddPatientToMyPatientsListUseCase_Factory.create(provideMyPatientsRepoProvider);
    this.searchPatientViewModelProvider = SearchPatientViewModel_Factory.create(searchPatientUseCaseProvider,
      addPatientToMyPatientsListUseCaseProvider, provideNetworkAvailabilityManagerProvider,
      saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.observationsToJsonUseCaseProvider = ObservationsToJsonUseCase_Factory.create(provideFormsRepoProvider);
    this.toShowSaveTodoButtonUseCaseProvider = ToShowSaveTodoButtonUseCase_Factory.create(provideFormsRepoProvider);
    this.formsViewModelProvider = FormsViewModel_Factory.create(parseObservationsUseCaseProvider,
      getTranslationsMapUseCaseProvider, observationsToJsonUseCaseProvider, toShowSaveTodoButtonUseCaseProvider,
      provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider,
      getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.formViewModelProvider = FormViewModel_Factory.create(provideNetworkAvailabilityManagerProvider,
      saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.formPickerViewModelProvider = FormPickerViewModel_Factory.create(provideNetworkAvailabilityManagerProvider,
      saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.photoViewModelProvider = PhotoViewModel_Factory.create(provideNetworkAvailabilityManagerProvider,
      saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    this.getAssessmentByIdUseCaseProvider = GetAssessmentByIdUseCase_Factory.create(provideAssessmentsRepoProvider);
    this.saveAssessmentToDBUseCaseProvider = SaveAssessmentToDBUseCase_Factory.create(provideAssessmentsRepoProvider);
    this.getIncompleteDraftAssessmentsCountProvider = GetIncompleteDraftAssessmentsCount_Factory.create(provideAssessmentsRepoProvider);
    this.todoViewModelProvider = TodoViewModel_Factory.create(getDraftAssessmentsUseCaseProvider,
      getAssessmentByIdUseCaseProvider, saveObservationJsonUseCaseProvider, saveAssessmentToDBUseCaseProvider,
      getAssessmentByIdObserveUseCaseProvider, sendAssessmentToServerUseCaseProvider,
      getIncompleteDraftAssessmentsCountProvider, deleteAssessmentUseCaseProvider,
      provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider,
      getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // Barcode identification resolves through the patients repository. The identify-patient view
    // model takes the network manager first and then the full-keyboard setting provider.
    this.identifyPatientByBarcodeIdUseCaseProvider = IdentifyPatientByBarcodeIdUseCase_Factory.create(provideMyPatientsRepoProvider);
    this.identifyPatientViewModelProvider = IdentifyPatientViewModel_Factory.create(provideNetworkAvailabilityManagerProvider,
      identifyPatientByBarcodeIdUseCaseProvider, getFullKeyboardUsageUseCaseProvider,
      saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // The login use case provider is read here and by identify-user but not assigned in this
    // method, so it must be set beforehand.
    this.simplifiedAuthViewModelProvider = SimplifiedAuthViewModel_Factory.create(loginUseCaseProvider,
      provideNetworkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider,
      getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
    // The API key and auth response both come from the auth repository. The identify-user view
    // model combines them with login, reusing the auth response provider created near the top.
    this.getApiKeyUseCaseProvider = GetApiKeyUseCase_Factory.create(provideAuthRepoProvider);
    this.identifyUserViewModelProvider = IdentifyUserViewModel_Factory.create(provideNetworkAvailabilityManagerProvider,
      getAuthResponseUseCaseProvider, getApiKeyUseCaseProvider, loginUseCaseProvider,
      saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }
}
