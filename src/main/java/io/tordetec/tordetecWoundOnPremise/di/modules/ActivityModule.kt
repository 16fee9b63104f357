/*
 * Registers activities with dagger.android so each one can be injected through AndroidInjection.
 * Every abstract method marked @ContributesAndroidInjector makes Dagger generate a subcomponent
 * for the method's return type. It also binds that subcomponent's injector factory into the map
 * the dispatching injector consults, keyed by that class. The methods are never called, and only
 * their return types matter. The component that installs this module also needs
 * AndroidInjectionModule or AndroidSupportInjectionModule for those maps to exist.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules

import dagger.Module
import dagger.android.ContributesAndroidInjector
import io.tordetec.tordetecWoundOnPremise.ui.screen.addeditwound.AddEditWoundActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.addeditwound.healingfactor.HealingFactorActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.addpatient.AddEditPatientActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.bodypicker.BodyPickerActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.generalsetttings.GeneralSettingsActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.getmarkers.GetCalibrationMarkersActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.identify.IdentifyPatientActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.login.LoginActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.main.MainActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.manualmeasure.AddSizeManuallyActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurecamera.MeasureCameraActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementfullscreen.MeasurementFullScreenActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.fullscreen.TimelineFullScreenActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.holder.MeasurementResultHolderActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.mediaviewer.FullScreenViewerActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.signup.WebViewActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.simplifiedauth.SimplifiedAuthActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.simplifiedauth.scan_barcode.IdentifyUserActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.splash.SplashActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.subscription.SubscriptionActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.summary.SummaryActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.support.MeasureSupportActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.woundboundary.WoundBoundaryActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.woundtype.WoundTypeActivity
import io.tordetec.imitoscan.ui.screen.patient.search.SearchPatientActivity
import io.tordetec.wizard.ui.screen.forms.FormsActivity
import io.tordetec.wizard.ui.screen.forms.formpicker.FormPickerActivity

/**
 * Internal keeps the module visible only within this Kotlin compilation module. The unused warning
 * is suppressed because the methods exist only for Dagger's annotation processing and are never
 * invoked.
 */
@Module
@Suppress("unused")
internal abstract class ActivityModule {
    /**
     * No modules are listed in the annotation, so each generated subcomponent can inject only
     * bindings available from the component that installs this module.
     */
    @ContributesAndroidInjector internal abstract fun contributeSplashActivity(): SplashActivity
    /**
     * Method names carry no meaning to Dagger: this one is named for sign-up but registers
     * WebViewActivity, and renaming it changes nothing at runtime.
     */
    @ContributesAndroidInjector internal abstract fun contributeSignUpActivity(): WebViewActivity
    @ContributesAndroidInjector internal abstract fun contributeSubscriptionActivity(): SubscriptionActivity
    @ContributesAndroidInjector internal abstract fun contributeLoginActivity(): LoginActivity
    /**
     * This method likewise registers MainActivity despite its name. A class contributed by two
     * methods would fail at compile time as a duplicate map key.
     */
    @ContributesAndroidInjector internal abstract fun contributeMyPatientsActivity(): MainActivity
    @ContributesAndroidInjector internal abstract fun contributeSettingsActivity(): GeneralSettingsActivity
    @ContributesAndroidInjector internal abstract fun contributeMeasureSupportActivity(): MeasureSupportActivity
    @ContributesAndroidInjector internal abstract fun contributeMeasurementFullScreenActivity(): MeasurementFullScreenActivity
    @ContributesAndroidInjector internal abstract fun contributeMeasureCameraActivity(): MeasureCameraActivity
    @ContributesAndroidInjector internal abstract fun contributeGetCalibrationMarkersActivity(): GetCalibrationMarkersActivity
    @ContributesAndroidInjector internal abstract fun contributeMeasurementResultHolderActivity(): MeasurementResultHolderActivity
    @ContributesAndroidInjector internal abstract fun contributeTimelineFullScreenActivity(): TimelineFullScreenActivity
    @ContributesAndroidInjector internal abstract fun contributeAddEditPatientActivity(): AddEditPatientActivity
    @ContributesAndroidInjector internal abstract fun contributeAddEditWoundActivity(): AddEditWoundActivity
    @ContributesAndroidInjector internal abstract fun contributeBodyPickerActivity(): BodyPickerActivity
    @ContributesAndroidInjector internal abstract fun contributeWoundTypeActivity(): WoundTypeActivity
    @ContributesAndroidInjector internal abstract fun contributeHealingFactorActivity(): HealingFactorActivity
    @ContributesAndroidInjector internal abstract fun contributeWoundBoundaryActivity(): WoundBoundaryActivity
    @ContributesAndroidInjector internal abstract fun contributeFullScreenViewerActivity(): FullScreenViewerActivity
    @ContributesAndroidInjector internal abstract fun contributeAddSizeManuallyActivity(): AddSizeManuallyActivity
    @ContributesAndroidInjector internal abstract fun contributeSummaryActivity(): SummaryActivity
    @ContributesAndroidInjector internal abstract fun contributeSimplifiedAuthActivity(): SimplifiedAuthActivity
    @ContributesAndroidInjector internal abstract fun contributeIdentifyUserActivity(): IdentifyUserActivity
    //wizard
    @ContributesAndroidInjector internal abstract fun contributeFormsActivity(): FormsActivity
    /**
     * FormsActivity and FormPickerActivity come from the wizard package yet are injected through
     * this module, so their dependencies must be bound in this app's component graph.
     */
    @ContributesAndroidInjector internal abstract fun contributeFormPickerActivity(): FormPickerActivity

    @ContributesAndroidInjector internal abstract fun contributeIdentifyPatientActivity(): IdentifyPatientActivity
    /**
     * SearchPatientActivity comes from the imitoscan package. An activity left out of this list
     * fails at runtime when it calls AndroidInjection.inject, because no injector factory is bound
     * for its class.
     */
    @ContributesAndroidInjector internal abstract fun contributeSearchPatientActivity(): SearchPatientActivity

}
