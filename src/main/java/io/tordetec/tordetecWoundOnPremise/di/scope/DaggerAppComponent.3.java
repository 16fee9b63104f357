package io.tordetec.tordetecWoundOnPremise.di.scope;

import android.app.Application;

import dagger.android.AndroidInjector;
import dagger.internal.MapBuilder;
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.UploadNonUploadedMediaUseCase;
import io.tordetec.tordetecWoundOnPremise.data.usecase.wound.VerifyIfStalledUseCase;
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
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeLoginActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeMeasureCameraActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeMeasureSupportActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeMeasurementFullScreenActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeMyPatientsActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeSettingsActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeSignUpActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeWoundBoundaryActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeWoundTypeActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.AppModule;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeAssessmentImageFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeDrawBoundaryFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeEmptyCameraFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeFormFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeFullScreenMediaFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeManualCameraFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeManualMeasureFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeMarkDetectFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeWoundListFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.InitializerModule;
import io.tordetec.tordetecWoundOnPremise.di.modules.ManagerModule;
import io.tordetec.tordetecWoundOnPremise.di.modules.NetModule;
import io.tordetec.tordetecWoundOnPremise.di.modules.RepositoryModule;
import io.tordetec.tordetecWoundOnPremise.di.modules.StorageModule;
import io.tordetec.tordetecWoundOnPremise.ui.screen.addeditwound.AddEditWoundActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.addeditwound.healingfactor.HealingFactorActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.addpatient.AddEditPatientActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.assesmentimage.AssessmentImageFragment;
import io.tordetec.tordetecWoundOnPremise.ui.screen.bodypicker.BodyPickerActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.drawboundary.DrawBoundaryFragment;
import io.tordetec.tordetecWoundOnPremise.ui.screen.generalsetttings.GeneralSettingsActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.getmarkers.GetCalibrationMarkersActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.identify.IdentifyPatientActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.login.LoginActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.main.MainActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.manualcamera.ManualCameraFragment;
import io.tordetec.tordetecWoundOnPremise.ui.screen.manualmeasure.AddSizeManuallyActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.manualmeasure.ManualMeasureFragment;
import io.tordetec.tordetecWoundOnPremise.ui.screen.markdetect.MarkDetectFragment;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurecamera.EmptyCameraFragment;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurecamera.MeasureCameraActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementfullscreen.MeasurementFullScreenActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.MultipleMeasurementResultFragment;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.fullscreen.TimelineFullScreenActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.holder.MeasurementResultHolderActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.mediaviewer.FullScreenViewerActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.mediaviewer.fullscreenmedia.FullScreenMediaFragment;
import io.tordetec.tordetecWoundOnPremise.ui.screen.mypatients.MyPatientsFragment;
import io.tordetec.tordetecWoundOnPremise.ui.screen.photo.PhotoFragment;
import io.tordetec.tordetecWoundOnPremise.ui.screen.settings.SettingsFragment;
import io.tordetec.tordetecWoundOnPremise.ui.screen.signup.WebViewActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.signup.WebViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.simplifiedauth.SimplifiedAuthActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.simplifiedauth.scan_barcode.IdentifyUserActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.splash.SplashActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.subscription.SubscriptionActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.summary.SummaryActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.support.MeasureSupportActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.timeline.TimelineFragment;
import io.tordetec.tordetecWoundOnPremise.ui.screen.todo.TodoFragment;
import io.tordetec.tordetecWoundOnPremise.ui.screen.woundboundary.WoundBoundaryActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.woundboundary.WoundBoundaryViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.woundlist.WoundListFragment;
import io.tordetec.tordetecWoundOnPremise.ui.screen.woundlist.WoundListViewModel;
import io.tordetec.tordetecWoundOnPremise.ui.screen.woundtype.WoundTypeActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.woundtype.WoundTypeViewModel;
import io.tordetec.imitoscan.ui.screen.patient.search.SearchPatientActivity;
import io.tordetec.wizard.ui.screen.forms.FormsActivity;
import io.tordetec.wizard.ui.screen.forms.form.FormFragment;
import io.tordetec.wizard.ui.screen.forms.formpicker.FormPickerActivity;
import java.util.Map;

import javax.inject.Provider;

/**
 * The map below casts each screen's typed factory provider to a raw Provider, because Java
 * generics are invariant and a Provider of a specific subcomponent Factory is not a
 * Provider<AndroidInjector.Factory<?>>; those raw casts raise the unchecked warnings this
 * annotation silences.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each injectable screen class has one provider of its subcomponent factory. These fields are
     * not final because the initialize steps called from the constructor assign them, not the
     * declarations.
     */
    private Provider<ActivityModule_ContributeAddEditPatientActivity$app_prodRelease.AddEditPatientActivitySubcomponent.Factory>
            addEditPatientActivitySubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeAddEditWoundActivity$app_prodRelease.AddEditWoundActivitySubcomponent.Factory>
            addEditWoundActivitySubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeAddSizeManuallyActivity$app_prodRelease.AddSizeManuallyActivitySubcomponent.Factory>
            addSizeManuallyActivitySubcomponentFactoryProvider;
    private Provider<FragmentModule_ContributeAssessmentImageFragment.AssessmentImageFragmentSubcomponent.Factory>
            assessmentImageFragmentSubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeBodyPickerActivity$app_prodRelease.BodyPickerActivitySubcomponent.Factory>
            bodyPickerActivitySubcomponentFactoryProvider;
    private Provider<FragmentModule_ContributeDrawBoundaryFragment.DrawBoundaryFragmentSubcomponent.Factory>
            drawBoundaryFragmentSubcomponentFactoryProvider;
    private Provider<FragmentModule_ContributeEmptyCameraFragment.EmptyCameraFragmentSubcomponent.Factory>
            emptyCameraFragmentSubcomponentFactoryProvider;
    private Provider<FragmentModule_ContributeFormFragment.FormFragmentSubcomponent.Factory>
            formFragmentSubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeFormPickerActivity$app_prodRelease.FormPickerActivitySubcomponent.Factory>
            formPickerActivitySubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeFormsActivity$app_prodRelease.FormsActivitySubcomponent.Factory>
            formsActivitySubcomponentFactoryProvider;
    private Provider<FragmentModule_ContributeFullScreenMediaFragment.FullScreenMediaFragmentSubcomponent.Factory>
            fullScreenMediaFragmentSubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeFullScreenViewerActivity$app_prodRelease.FullScreenViewerActivitySubcomponent.Factory>
            fullScreenViewerActivitySubcomponentFactoryProvider;
    /**
     * The module class is named after a settings activity, but this factory serves
     * GeneralSettingsActivity; look up the key in the map, not the module name, when tracing which
     * screen it injects.
     */
    private Provider<ActivityModule_ContributeSettingsActivity$app_prodRelease.GeneralSettingsActivitySubcomponent.Factory>
            generalSettingsActivitySubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeGetCalibrationMarkersActivity$app_prodRelease.GetCalibrationMarkersActivitySubcomponent.Factory>
            getCalibrationMarkersActivitySubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeHealingFactorActivity$app_prodRelease.HealingFactorActivitySubcomponent.Factory>
            healingFactorActivitySubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeIdentifyPatientActivity$app_prodRelease.IdentifyPatientActivitySubcomponent.Factory>
            identifyPatientActivitySubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeIdentifyUserActivity$app_prodRelease.IdentifyUserActivitySubcomponent.Factory>
            identifyUserActivitySubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeLoginActivity$app_prodRelease.LoginActivitySubcomponent.Factory>
            loginActivitySubcomponentFactoryProvider;
    /**
     * Registered under MainActivity in the map even though the module class name mentions
     * MyPatients.
     */
    private Provider<ActivityModule_ContributeMyPatientsActivity$app_prodRelease.MainActivitySubcomponent.Factory>
            mainActivitySubcomponentFactoryProvider;
    private Provider<FragmentModule_ContributeManualCameraFragment.ManualCameraFragmentSubcomponent.Factory>
            manualCameraFragmentSubcomponentFactoryProvider;
    private Provider<FragmentModule_ContributeManualMeasureFragment.ManualMeasureFragmentSubcomponent.Factory>
            manualMeasureFragmentSubcomponentFactoryProvider;
    private Provider<FragmentModule_ContributeMarkDetectFragment.MarkDetectFragmentSubcomponent.Factory>
            markDetectFragmentSubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeMeasureCameraActivity$app_prodRelease.MeasureCameraActivitySubcomponent.Factory>
            measureCameraActivitySubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeMeasureSupportActivity$app_prodRelease.MeasureSupportActivitySubcomponent.Factory>
            measureSupportActivitySubcomponentFactoryProvider;
    private Provider<ActivityModule_ContributeMeasurementFullScreenActivity$app_prodRelease.MeasurementFullScreenActivitySubcomponent.Factory>
            measurementFullScreenActivitySubcomponentFactoryProvider;
    private Provider<UploadNonUploadedMediaUseCase> uploadNonUploadedMediaUseCaseProvider;
    private Provider<VerifyIfStalledUseCase> verifyIfStalledUseCaseProvider;
    /**
     * Registered under WebViewActivity in the map even though the module class name mentions
     * SignUp.
     */
    private Provider<ActivityModule_ContributeSignUpActivity$app_prodRelease.WebViewActivitySubcomponent.Factory>
            webViewActivitySubcomponentFactoryProvider;
    private Provider<WebViewModel> webViewModelProvider;
    private Provider<ActivityModule_ContributeWoundBoundaryActivity$app_prodRelease.WoundBoundaryActivitySubcomponent.Factory>
            woundBoundaryActivitySubcomponentFactoryProvider;
    private Provider<WoundBoundaryViewModel> woundBoundaryViewModelProvider;
    private Provider<FragmentModule_ContributeWoundListFragment.WoundListFragmentSubcomponent.Factory>
            woundListFragmentSubcomponentFactoryProvider;
    private Provider<WoundListViewModel> woundListViewModelProvider;
    private Provider<ActivityModule_ContributeWoundTypeActivity$app_prodRelease.WoundTypeActivitySubcomponent.Factory>
            woundTypeActivitySubcomponentFactoryProvider;
    private Provider<WoundTypeViewModel> woundTypeViewModelProvider;
    /**
     * Only these four modules are kept after construction. AppModule, StorageModule and the
     * Application reach the providers solely through the initialize calls and are not held by the
     * component.
     */
    private final InitializerModule initializerModule;
    private final RepositoryModule repositoryModule;
    private final NetModule netModule;
    private final ManagerModule managerModule;

    /**
     * Private, so builder() is the only way to create the component. The parameter order here must
     * match the argument order in all three initialize calls below, since several parameters share
     * nothing but position.
     */
    private DaggerAppComponent(
            AppModule appModuleParam,
            NetModule netModuleParam,
            InitializerModule initializerModuleParam,
            StorageModule storageModuleParam,
            RepositoryModule repositoryModuleParam,
            ManagerModule managerModuleParam,
            Application appParam) {
        // The module fields are assigned before any initialize step runs, so anything in those
        // steps that reads a field rather than its parameter finds it already set. Java also
        // requires the final fields to be assigned before the constructor returns.
        this.initializerModule = initializerModuleParam;
        this.repositoryModule = repositoryModuleParam;
        this.netModule = netModuleParam;
        this.managerModule = managerModuleParam;
        // The three initialize steps must run in this order. A provider built in a later step may
        // take an earlier step's provider field as a dependency, and a field read before it is
        // assigned would be captured as null.
        initialize(
                appModuleParam,
                netModuleParam,
                initializerModuleParam,
                storageModuleParam,
                repositoryModuleParam,
                managerModuleParam,
                appParam);
        // Continues filling provider fields; it relies on the fields set by initialize.
        initialize2(
                appModuleParam,
                netModuleParam,
                initializerModuleParam,
                storageModuleParam,
                repositoryModuleParam,
                managerModuleParam,
                appParam);
        // Last step; after it returns every provider field the map below reads should be assigned.
        initialize3(
                appModuleParam,
                netModuleParam,
                initializerModuleParam,
                storageModuleParam,
                repositoryModuleParam,
                managerModuleParam,
                appParam);
    }

    /**
     * Entry point for creating the component; each call returns a new Builder, so configuration on
     * one builder never leaks into another.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Maps each concrete Activity or Fragment class to the provider of its injector factory.
     * Lookup is by exact class, so a screen missing from this map, or registered under its
     * superclass, cannot be injected through this map. Holding providers rather than factories
     * means a factory is obtained only when that screen is injected.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        // The initial size 42 equals the number of put calls below: 27 activities plus 15
        // fragments. It is only a sizing hint, so adding a screen without raising it costs a
        // resize, not a missing entry. Each key may appear only once; a repeated class would leave
        // just one of its providers in the map. Every provider field read here must already be
        // assigned by the initialize steps, or the map would hold a null for that screen.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(42)
                .put(
                        GeneralSettingsActivity.class,
                        (Provider) generalSettingsActivitySubcomponentFactoryProvider)
                .put(SummaryActivity.class, (Provider) summaryActivitySubcomponentFactoryProvider)
                .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
                .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
                .put(
                        AddEditPatientActivity.class,
                        (Provider) addEditPatientActivitySubcomponentFactoryProvider)
                .put(WebViewActivity.class, (Provider) webViewActivitySubcomponentFactoryProvider)
                .put(
                        BodyPickerActivity.class,
                        (Provider) bodyPickerActivitySubcomponentFactoryProvider)
                .put(
                        WoundTypeActivity.class,
                        (Provider) woundTypeActivitySubcomponentFactoryProvider)
                .put(
                        AddEditWoundActivity.class,
                        (Provider) addEditWoundActivitySubcomponentFactoryProvider)
                .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
                .put(
                        MeasureCameraActivity.class,
                        (Provider) measureCameraActivitySubcomponentFactoryProvider)
                .put(
                        WoundBoundaryActivity.class,
                        (Provider) woundBoundaryActivitySubcomponentFactoryProvider)
                .put(
                        AddSizeManuallyActivity.class,
                        (Provider) addSizeManuallyActivitySubcomponentFactoryProvider)
                .put(
                        SubscriptionActivity.class,
                        (Provider) subscriptionActivitySubcomponentFactoryProvider)
                .put(
                        GetCalibrationMarkersActivity.class,
                        (Provider) getCalibrationMarkersActivitySubcomponentFactoryProvider)
                .put(
                        MeasureSupportActivity.class,
                        (Provider) measureSupportActivitySubcomponentFactoryProvider)
                .put(
                        SearchPatientActivity.class,
                        (Provider) searchPatientActivitySubcomponentFactoryProvider)
                .put(FormsActivity.class, (Provider) formsActivitySubcomponentFactoryProvider)
                .put(
                        FormPickerActivity.class,
                        (Provider) formPickerActivitySubcomponentFactoryProvider)
                .put(
                        IdentifyPatientActivity.class,
                        (Provider) identifyPatientActivitySubcomponentFactoryProvider)
                .put(
                        SimplifiedAuthActivity.class,
                        (Provider) simplifiedAuthActivitySubcomponentFactoryProvider)
                .put(
                        IdentifyUserActivity.class,
                        (Provider) identifyUserActivitySubcomponentFactoryProvider)
                .put(
                        FullScreenViewerActivity.class,
                        (Provider) fullScreenViewerActivitySubcomponentFactoryProvider)
                .put(
                        MeasurementFullScreenActivity.class,
                        (Provider) measurementFullScreenActivitySubcomponentFactoryProvider)
                .put(
                        MeasurementResultHolderActivity.class,
                        (Provider) measurementResultHolderActivitySubcomponentFactoryProvider)
                .put(
                        TimelineFullScreenActivity.class,
                        (Provider) timelineFullScreenActivitySubcomponentFactoryProvider)
                .put(
                        HealingFactorActivity.class,
                        (Provider) healingFactorActivitySubcomponentFactoryProvider)
                .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider)
                .put(
                        MyPatientsFragment.class,
                        (Provider) myPatientsFragmentSubcomponentFactoryProvider)
                .put(
                        WoundListFragment.class,
                        (Provider) woundListFragmentSubcomponentFactoryProvider)
                .put(
                        TimelineFragment.class,
                        (Provider) timelineFragmentSubcomponentFactoryProvider)
                .put(
                        AssessmentImageFragment.class,
                        (Provider) assessmentImageFragmentSubcomponentFactoryProvider)
                .put(
                        MarkDetectFragment.class,
                        (Provider) markDetectFragmentSubcomponentFactoryProvider)
                .put(
                        DrawBoundaryFragment.class,
                        (Provider) drawBoundaryFragmentSubcomponentFactoryProvider)
                .put(
                        MultipleMeasurementResultFragment.class,
                        (Provider) multipleMeasurementResultFragmentSubcomponentFactoryProvider)
                .put(
                        ManualMeasureFragment.class,
                        (Provider) manualMeasureFragmentSubcomponentFactoryProvider)
                .put(
                        ManualCameraFragment.class,
                        (Provider) manualCameraFragmentSubcomponentFactoryProvider)
                .put(
                        EmptyCameraFragment.class,
                        (Provider) emptyCameraFragmentSubcomponentFactoryProvider)
                .put(FormFragment.class, (Provider) formFragmentSubcomponentFactoryProvider)
                .put(PhotoFragment.class, (Provider) photoFragmentSubcomponentFactoryProvider)
                .put(TodoFragment.class, (Provider) todoFragmentSubcomponentFactoryProvider)
                .put(
                        FullScreenMediaFragment.class,
                        (Provider) fullScreenMediaFragmentSubcomponentFactoryProvider)
                .build();
    }
}
