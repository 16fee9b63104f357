package io.tordetec.tordetecWoundOnPremise.di.scope;

import android.app.Application;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.ArchiveAssessmentUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.CheckIsNeedAskPreFillAssessmentInfoUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.CheckMeasurementTakenUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.DeleteAssessmentByLocalIdUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.DeleteAssessmentUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.EditAssessmentUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetAssessmentByIdObserveUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetAssessmentByIdUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetAssessmentFromDBUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetAssessmentsForWoundUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetChartDataUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetDraftAssessmentsUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetIncompleteDraftAssessmentsCount;
import io.tordetec.tordetecWoundOnPremise.data.usecase.auth.GetApiKeyUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.auth.GetAuthResponseUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.auth.GetLastUserNameUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.groups.GetGroupByIdUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.groups.GetGroupNameByIdUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.groups.GetGroupsListLocalUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.groups.GetGroupsListRemoteUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.groups.GetGroupsListToRepresentUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.image.DeleteDraftMediaUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.image.DownloadSummaryMediaUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.image.GetUploadingStatusUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.image.GetVerticesForTimelineUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.introducing.GetIntroListUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.CheckIsAngleBadUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.GetPxInCmUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.GetScaleUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.GetSizeUnitsUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.GetSizeUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.ordersmanagement.GetAppointmentsUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.ordersmanagement.GetOrdersAndAppointmentsUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.ordersmanagement.GetOrdersUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.AddNewPatientUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.AddPatientToMyPatientsListUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.DeletePatientUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.EditPatientUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.GetMyPatientsUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.patients.IdentifyPatientByBarcodeIdUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.ClearAllMediaRepoUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.ClearPrefsUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.GetAccessTokenUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.GetFullKeyboardUsageUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.GetIsPreFillAssessmentInfoUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.GetServerInfoUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.GetServerUrlUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.stoma.CreateStomaUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.stoma.EditStomaUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.stoma.GetStomaJsonUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.userprofile.GetMeProfileUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.AddWoundUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.CheckIsStalledWoundAllowedUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.DeleteWoundUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.EditWoundUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.GetWoundByIdUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.GetWoundListUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.GetWoundTypesUseCase;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeAddEditPatientActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeAddEditWoundActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeAddSizeManuallyActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeBodyPickerActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeFormPickerActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeFormsActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeFullScreenViewerActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeGetCalibrationMarkersActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeHealingFactorActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeIdentifyPatientActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeIdentifyUserActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeSettingsActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeAssessmentImageFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeDrawBoundaryFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeEmptyCameraFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeFormFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeFullScreenMediaFragment;
import io.tordetec.tordetecWoundOnPremise.ui.screen.addeditwound.AddEditWoundViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.addeditwound.healingfactor.HealingFactorViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.addpatient.AddEditPatientViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.assesmentimage.AssessmentImageViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.drawboundary.DrawBoundaryViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.generalsetttings.GeneralSettingsViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.getmarkers.GetCalibrationMarkersViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.identify.IdentifyPatientViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurecamera.EmptyCameraViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.mediaviewer.FullScreenViewerViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.mediaviewer.fullscreenmedia.FullScreenMediaViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.simplifiedauth.scan_barcode.IdentifyUserViewModel;
import io.tordetec.wizard.data.usecase.forms.GetObservationJsonUseCase;
import io.tordetec.wizard.data.usecase.forms.GetTranslationsMapUseCase;
import io.tordetec.wizard.ui.screen.forms.FormsViewModel;
import io.tordetec.wizard.ui.screen.forms.form.FormViewModel;
import io.tordetec.wizard.ui.screen.forms.formpicker.FormPickerViewModel;

import javax.inject.Provider;

// Provider fields for the app's use cases, view models and activity and fragment subcomponent factories.
public final class DaggerAppComponent implements AppComponent {
  /**
   * View-model providers are grouped with the activity or fragment subcomponent factory they sit
   * next to. Adding a screen means adding both a view-model provider and a factory provider here.
   * Otherwise the screen has a factory but nothing to supply its view model, or the reverse.
   */
  private Provider<AddEditPatientViewModel> addEditPatientViewModelProvider;

  private Provider<AddEditWoundViewModel> addEditWoundViewModelProvider;

  /**
   * Supplies the Android Application. It lives for the whole process, so dependents can hold it
   * without keeping a single Activity alive.
   */
  private Provider<Application> applicationProvider;
  /**
   * Each subcomponent factory builds a new subcomponent when an activity or fragment of that type
   * is created. Anything bound inside one lives only as long as that one screen instance. The
   * class names must match the module classes exactly, including the $app_prodRelease suffix where
   * present, or these fields stop compiling.
   */
  private Provider<ActivityModule_ContributeAddEditPatientActivity$app_prodRelease.AddEditPatientActivitySubcomponent.Factory> addEditPatientActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_ContributeAddEditWoundActivity$app_prodRelease.AddEditWoundActivitySubcomponent.Factory> addEditWoundActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_ContributeAddSizeManuallyActivity$app_prodRelease.AddSizeManuallyActivitySubcomponent.Factory> addSizeManuallyActivitySubcomponentFactoryProvider;

  private Provider<AssessmentImageViewModel> assessmentImageViewModelProvider;
  /**
   * Fragment factories use FragmentModule classes without the $app_prodRelease suffix, unlike the
   * activity factories. Keep each import paired with the matching field type.
   */
  private Provider<FragmentModule_ContributeAssessmentImageFragment.AssessmentImageFragmentSubcomponent.Factory> assessmentImageFragmentSubcomponentFactoryProvider;
  private Provider<ActivityModule_ContributeBodyPickerActivity$app_prodRelease.BodyPickerActivitySubcomponent.Factory> bodyPickerActivitySubcomponentFactoryProvider;

  private Provider<DrawBoundaryViewModel> drawBoundaryViewModelProvider;
  private Provider<FragmentModule_ContributeDrawBoundaryFragment.DrawBoundaryFragmentSubcomponent.Factory> drawBoundaryFragmentSubcomponentFactoryProvider;

  private Provider<EmptyCameraViewModel> emptyCameraViewModelProvider;
  private Provider<FragmentModule_ContributeEmptyCameraFragment.EmptyCameraFragmentSubcomponent.Factory> emptyCameraFragmentSubcomponentFactoryProvider;

  /**
   * These three form view models come from the io.tordetec.wizard package, not this app's ui package.
   * Moving or renaming them there changes the types held here.
   */
  private Provider<FormViewModel> formViewModelProvider;
  private Provider<FormsViewModel> formsViewModelProvider;
  private Provider<FormPickerViewModel> formPickerViewModelProvider;
  private Provider<ActivityModule_ContributeFormsActivity$app_prodRelease.FormsActivitySubcomponent.Factory> formsActivitySubcomponentFactoryProvider;
  private Provider<FragmentModule_ContributeFormFragment.FormFragmentSubcomponent.Factory> formFragmentSubcomponentFactoryProvider;
  private Provider<ActivityModule_ContributeFormPickerActivity$app_prodRelease.FormPickerActivitySubcomponent.Factory> formPickerActivitySubcomponentFactoryProvider;

  private Provider<FullScreenViewerViewModel> fullScreenViewerViewModelProvider;
  private Provider<ActivityModule_ContributeFullScreenViewerActivity$app_prodRelease.FullScreenViewerActivitySubcomponent.Factory> fullScreenViewerActivitySubcomponentFactoryProvider;

  private Provider<GetCalibrationMarkersViewModel> getCalibrationMarkersViewModelProvider;
  private Provider<ActivityModule_ContributeGetCalibrationMarkersActivity$app_prodRelease.GetCalibrationMarkersActivitySubcomponent.Factory> getCalibrationMarkersActivitySubcomponentFactoryProvider;

  private Provider<GeneralSettingsViewModel> generalSettingsViewModelProvider;
  /**
   * The module class is named ContributeSettingsActivity, but its nested subcomponent is
   * GeneralSettingsActivitySubcomponent. Search by the latter when tracing the settings screen.
   */
  private Provider<ActivityModule_ContributeSettingsActivity$app_prodRelease.GeneralSettingsActivitySubcomponent.Factory> generalSettingsActivitySubcomponentFactoryProvider;

  private Provider<HealingFactorViewModel> healingFactorViewModelProvider;
  private Provider<ActivityModule_ContributeHealingFactorActivity$app_prodRelease.HealingFactorActivitySubcomponent.Factory> healingFactorActivitySubcomponentFactoryProvider;

  private Provider<IdentifyPatientViewModel> identifyPatientViewModelProvider;
  private Provider<IdentifyUserViewModel> identifyUserViewModelProvider;

  private Provider<ActivityModule_ContributeIdentifyPatientActivity$app_prodRelease.IdentifyPatientActivitySubcomponent.Factory> identifyPatientActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_ContributeIdentifyUserActivity$app_prodRelease.IdentifyUserActivitySubcomponent.Factory> identifyUserActivitySubcomponentFactoryProvider;

  private Provider<FullScreenMediaViewModel> fullScreenMediaViewModelProvider;
  private Provider<FragmentModule_ContributeFullScreenMediaFragment.FullScreenMediaFragmentSubcomponent.Factory> fullScreenMediaFragmentSubcomponentFactoryProvider;

  /**
   * Each field holds a Provider, not an instance, so building the object waits until get() is
   * called. Unless the binding carries a scope, each get() may return a new object. Callers must
   * not assume two calls share state.
   */
  private Provider<CheckIsNeedAskPreFillAssessmentInfoUseCase> checkIsNeedAskPreFillAssessmentInfoUseCaseProvider;
  private Provider<GetIsPreFillAssessmentInfoUseCase> getIsPreFillAssessmentInfoUseCaseProvider;
  private Provider<GetLastUserNameUseCase> getLastUserNameUseCaseProvider;
  private Provider<GetScaleUseCase> getScaleUseCaseProvider;
  private Provider<GetServerInfoUseCase> getServerInfoUseCaseProvider;
  private Provider<GetAuthResponseUseCase> getAuthResponseUseCaseProvider;
  private Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider;
  private Provider<GetSizeUseCase> getSizeUseCaseProvider;
  private Provider<GetUploadingStatusUseCase> getUploadingStatusUseCaseProvider;
  private Provider<GetAssessmentFromDBUseCase> getAssessmentFromDBUseCaseProvider;
  private Provider<GetWoundByIdUseCase> getWoundByIdUseCaseProvider;
  private Provider<GetAccessTokenUseCase> getAccessTokenUseCaseProvider;
  private Provider<ClearPrefsUseCase> clearPrefsUseCaseProvider;
  private Provider<GetApiKeyUseCase> getApiKeyUseCaseProvider;
  private Provider<GetGroupByIdUseCase> getGroupByIdUseCaseProvider;
  /**
   * This type has no UseCase suffix, unlike its neighbours. Refer to it by this exact name.
   */
  private Provider<GetIncompleteDraftAssessmentsCount> getIncompleteDraftAssessmentsCountProvider;
  private Provider<GetVerticesForTimelineUseCase> getVerticesForTimelineUseCaseProvider;
  private Provider<GetOrdersAndAppointmentsUseCase> getOrdersAndAppointmentsUseCaseProvider;
  private Provider<GetOrdersUseCase> getOrdersUseCaseProvider;
  private Provider<CreateStomaUseCase> createStomaUseCaseProvider;
  private Provider<GetAppointmentsUseCase> getAppointmentsUseCaseProvider;
  private Provider<CheckIsStalledWoundAllowedUseCase> checkIsStalledWoundAllowedUseCaseProvider;
  private Provider<GetDraftAssessmentsUseCase> getDraftAssessmentsUseCaseProvider;
  private Provider<AddNewPatientUseCase> addNewPatientUseCaseProvider;
  private Provider<GetAssessmentByIdObserveUseCase> getAssessmentByIdObserveUseCaseProvider;
  private Provider<CheckMeasurementTakenUseCase> checkMeasurementTakenUseCaseProvider;
  private Provider<GetChartDataUseCase> getChartDataUseCaseProvider;
  private Provider<ArchiveAssessmentUseCase> archiveAssessmentUseCaseProvider;
  private Provider<GetFullKeyboardUsageUseCase> getFullKeyboardUsageUseCaseProvider;
  private Provider<GetAssessmentByIdUseCase> getAssessmentByIdUseCaseProvider;
  private Provider<GetStomaJsonUseCase> getStomaJsonUseCaseProvider;
  private Provider<GetObservationJsonUseCase> getObservationJsonUseCaseProvider;
  private Provider<DeleteAssessmentUseCase> deleteAssessmentUseCaseProvider;
  private Provider<GetTranslationsMapUseCase> getTranslationsMapUseCaseProvider;
  private Provider<GetGroupsListToRepresentUseCase> getGroupsListToRepresentUseCaseProvider;
  private Provider<DownloadSummaryMediaUseCase> downloadSummaryMediaUseCaseProvider;
  private Provider<GetServerUrlUseCase> getServerUrlUseCaseProvider;
  private Provider<DeleteDraftMediaUseCase> deleteDraftMediaUseCaseProvider;
  private Provider<DeleteAssessmentByLocalIdUseCase> deleteAssessmentByLocalIdUseCaseProvider;
  private Provider<GetWoundTypesUseCase> getWoundTypesUseCaseProvider;
  private Provider<IdentifyPatientByBarcodeIdUseCase> identifyPatientByBarcodeIdUseCaseProvider;
  private Provider<GetAssessmentsForWoundUseCase> getAssessmentsForWoundUseCaseProvider;
  /**
   * GetBackgroundTimeUseCase is the only type here from io.tordetec.common. It is shared outside this
   * app's own use-case packages.
   */
  private Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;
  private Provider<DeletePatientUseCase> deletePatientUseCaseProvider;
  private Provider<GetMyPatientsUseCase> getMyPatientsUseCaseProvider;
  private Provider<AddPatientToMyPatientsListUseCase> addPatientToMyPatientsListUseCaseProvider;
  private Provider<ClearAllMediaRepoUseCase> clearAllMediaRepoUseCaseProvider;
  private Provider<CheckIsAngleBadUseCase> checkIsAngleBadUseCaseProvider;
  private Provider<EditAssessmentUseCase> editAssessmentUseCaseProvider;
  private Provider<EditPatientUseCase> editPatientUseCaseProvider;
  private Provider<GetGroupsListLocalUseCase> getGroupsListLocalUseCaseProvider;
  private Provider<GetPxInCmUseCase> getPxInCmUseCaseProvider;
  private Provider<GetSizeUnitsUseCase> getSizeUnitsUseCaseProvider;
  private Provider<AddWoundUseCase> addWoundUseCaseProvider;
  private Provider<DeleteWoundUseCase> deleteWoundUseCaseProvider;
  private Provider<EditWoundUseCase> editWoundUseCaseProvider;
  private Provider<EditStomaUseCase> editStomaUseCaseProvider;
  private Provider<GetGroupsListRemoteUseCase> getGroupsListRemoteUseCaseProvider;
  private Provider<GetWoundListUseCase> getWoundListUseCaseProvider;
  private Provider<GetIntroListUseCase> getIntroListUseCaseProvider;
  private Provider<GetGroupNameByIdUseCase> getGroupNameByIdUseCaseProvider;
}
