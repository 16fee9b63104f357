package io.tordetec.tordetecWoundOnPremise.di.scope;

import dagger.internal.Preconditions;
import io.tordetec.common.ui.base.AbsActivity_MembersInjector;
import io.tordetec.common.ui.base.AbsDaggerActivity_MembersInjector;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeAddEditWoundActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeAddSizeManuallyActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeFormPickerActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeFormsActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeGetCalibrationMarkersActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeIdentifyPatientActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeMeasureCameraActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeMeasureSupportActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeSearchPatientActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeSplashActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeSubscriptionActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeWoundBoundaryActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ManagerModule;
import io.tordetec.tordetecWoundOnPremise.di.modules.ManagerModule_ProvideLoginModuleBridgeFactory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.addeditwound.AddEditWoundActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.getmarkers.GetCalibrationMarkersActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.identify.IdentifyPatientActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.manualmeasure.AddSizeManuallyActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurecamera.MeasureCameraActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.splash.SplashActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.subscription.SubscriptionActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.support.MeasureSupportActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.woundboundary.WoundBoundaryActivity;
import io.tordetec.imitoscan.ui.screen.patient.search.SearchPatientActivity;
import io.tordetec.wizard.ui.screen.forms.FormsActivity;
import io.tordetec.wizard.ui.screen.forms.formpicker.FormPickerActivity;

/*
 * Activity subcomponent implementations and factories that inject screen
 * activities with their view model factory, login bridge and MDM manager.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Supplies the login bridge. Every injection calls the module's provide method again with this
   * instance, so each activity gets whatever that call returns at that moment.
   */
  private final ManagerModule managerModule;

  /**
   * A null activity fails here with a NullPointerException, at subcomponent creation and before
   * any injection runs. Every factory below applies the same check.
   */
  private final class SearchPatientActivitySubcomponentFactory implements ActivityModule_ContributeSearchPatientActivity$app_prodRelease.SearchPatientActivitySubcomponent.Factory {    @Override    public ActivityModule_ContributeSearchPatientActivity$app_prodRelease.SearchPatientActivitySubcomponent create(SearchPatientActivity instance) {      Preconditions.checkNotNull(instance);      return new SearchPatientActivitySubcomponentImpl(instance);    }  }


  /**
   * This is a non-static inner class, so it reaches the enclosing component's providers through
   * DaggerAppComponent.this. Each subcomponent keeps that component reachable while it lives.
   */
  private final class SearchPatientActivitySubcomponentImpl implements ActivityModule_ContributeSearchPatientActivity$app_prodRelease.SearchPatientActivitySubcomponent {

    /**
     * The activity is taken to satisfy the factory contract but is not stored. Injection targets
     * whatever activity is later passed to inject, which need not be this one.
     */
    private SearchPatientActivitySubcomponentImpl(SearchPatientActivity arg0) {

    }

    /**
     * Fills the given activity's members in place; the helper's return value is dropped.
     */
    @Override
    public void inject(SearchPatientActivity activity) {
      injectSearchPatientActivity(activity);
    }

    /**
     * Sets the view model factory through the AbsDaggerActivity injector, and the login bridge and
     * MDM manager through the AbsActivity injector. Each value is fetched from the enclosing
     * component on this call, not cached in the subcomponent. Injecting the same activity twice
     * therefore fetches and assigns all three again.
     */
    private SearchPatientActivity injectSearchPatientActivity(SearchPatientActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactory());
      AbsActivity_MembersInjector.injectLoginModuleBridge(instance, ManagerModule_ProvideLoginModuleBridgeFactory.provideLoginModuleBridge(DaggerAppComponent.this.managerModule));
      AbsActivity_MembersInjector.injectMdmManager(instance, DaggerAppComponent.this.mDMManager());
      // Returned only so the helper can be chained; inject ignores it.
      return instance;
    }

  }

  /**
   * Same null check and construction as the SearchPatientActivity factory.
   */
  private final class MeasureSupportActivitySubcomponentFactory implements ActivityModule_ContributeMeasureSupportActivity$app_prodRelease.MeasureSupportActivitySubcomponent.Factory {    @Override    public ActivityModule_ContributeMeasureSupportActivity$app_prodRelease.MeasureSupportActivitySubcomponent create(MeasureSupportActivity instance) {      Preconditions.checkNotNull(instance);      return new MeasureSupportActivitySubcomponentImpl(instance);    }  }


  private final class MeasureSupportActivitySubcomponentImpl implements ActivityModule_ContributeMeasureSupportActivity$app_prodRelease.MeasureSupportActivitySubcomponent {

    /**
     * Argument unused, as in SearchPatientActivitySubcomponentImpl.
     */
    private MeasureSupportActivitySubcomponentImpl(MeasureSupportActivity arg0) {

    }

    @Override
    public void inject(MeasureSupportActivity activity) {
      injectMeasureSupportActivity(activity);
    }

    /**
     * Same three members, from the same enclosing-component sources, as SearchPatientActivity.
     */
    private MeasureSupportActivity injectMeasureSupportActivity(MeasureSupportActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactory());
      AbsActivity_MembersInjector.injectLoginModuleBridge(instance, ManagerModule_ProvideLoginModuleBridgeFactory.provideLoginModuleBridge(DaggerAppComponent.this.managerModule));
      AbsActivity_MembersInjector.injectMdmManager(instance, DaggerAppComponent.this.mDMManager());
      return instance;
    }

  }

  /**
   * Same null check and construction as the SearchPatientActivity factory.
   */
  private final class GetCalibrationMarkersActivitySubcomponentFactory implements ActivityModule_ContributeGetCalibrationMarkersActivity$app_prodRelease.GetCalibrationMarkersActivitySubcomponent.Factory {    @Override    public ActivityModule_ContributeGetCalibrationMarkersActivity$app_prodRelease.GetCalibrationMarkersActivitySubcomponent create(GetCalibrationMarkersActivity instance) {      Preconditions.checkNotNull(instance);      return new GetCalibrationMarkersActivitySubcomponentImpl(instance);    }  }


  private final class GetCalibrationMarkersActivitySubcomponentImpl implements ActivityModule_ContributeGetCalibrationMarkersActivity$app_prodRelease.GetCalibrationMarkersActivitySubcomponent {

    /**
     * Argument unused; injection goes to the instance given to inject.
     */
    private GetCalibrationMarkersActivitySubcomponentImpl(GetCalibrationMarkersActivity arg0) {

    }

    @Override
    public void inject(GetCalibrationMarkersActivity activity) {
      injectGetCalibrationMarkersActivity(activity);
    }

    /**
     * Same three members, from the same sources, as SearchPatientActivity.
     */
    private GetCalibrationMarkersActivity injectGetCalibrationMarkersActivity(GetCalibrationMarkersActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactory());
      AbsActivity_MembersInjector.injectLoginModuleBridge(instance, ManagerModule_ProvideLoginModuleBridgeFactory.provideLoginModuleBridge(DaggerAppComponent.this.managerModule));
      AbsActivity_MembersInjector.injectMdmManager(instance, DaggerAppComponent.this.mDMManager());
      return instance;
    }

  }

  /**
   * Same null check and construction as the SearchPatientActivity factory.
   */
  private final class SubscriptionActivitySubcomponentFactory implements ActivityModule_ContributeSubscriptionActivity$app_prodRelease.SubscriptionActivitySubcomponent.Factory {    @Override    public ActivityModule_ContributeSubscriptionActivity$app_prodRelease.SubscriptionActivitySubcomponent create(SubscriptionActivity instance) {      Preconditions.checkNotNull(instance);      return new SubscriptionActivitySubcomponentImpl(instance);    }  }


  private final class SubscriptionActivitySubcomponentImpl implements ActivityModule_ContributeSubscriptionActivity$app_prodRelease.SubscriptionActivitySubcomponent {

    /**
     * Argument unused; injection goes to the instance given to inject.
     */
    private SubscriptionActivitySubcomponentImpl(SubscriptionActivity arg0) {

    }

    @Override
    public void inject(SubscriptionActivity activity) {
      injectSubscriptionActivity(activity);
    }

    /**
     * Same three members, from the same sources, as SearchPatientActivity.
     */
    private SubscriptionActivity injectSubscriptionActivity(SubscriptionActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactory());
      AbsActivity_MembersInjector.injectLoginModuleBridge(instance, ManagerModule_ProvideLoginModuleBridgeFactory.provideLoginModuleBridge(DaggerAppComponent.this.managerModule));
      AbsActivity_MembersInjector.injectMdmManager(instance, DaggerAppComponent.this.mDMManager());
      return instance;
    }

  }

  /**
   * Same null check and construction as the SearchPatientActivity factory.
   */
  private final class AddSizeManuallyActivitySubcomponentFactory implements ActivityModule_ContributeAddSizeManuallyActivity$app_prodRelease.AddSizeManuallyActivitySubcomponent.Factory {    @Override    public ActivityModule_ContributeAddSizeManuallyActivity$app_prodRelease.AddSizeManuallyActivitySubcomponent create(AddSizeManuallyActivity instance) {      Preconditions.checkNotNull(instance);      return new AddSizeManuallyActivitySubcomponentImpl(instance);    }  }


  private final class AddSizeManuallyActivitySubcomponentImpl implements ActivityModule_ContributeAddSizeManuallyActivity$app_prodRelease.AddSizeManuallyActivitySubcomponent {

    /**
     * Argument unused; injection goes to the instance given to inject.
     */
    private AddSizeManuallyActivitySubcomponentImpl(AddSizeManuallyActivity arg0) {

    }

    @Override
    public void inject(AddSizeManuallyActivity activity) {
      injectAddSizeManuallyActivity(activity);
    }

    /**
     * Same three members, from the same sources, as SearchPatientActivity.
     */
    private AddSizeManuallyActivity injectAddSizeManuallyActivity(AddSizeManuallyActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactory());
      AbsActivity_MembersInjector.injectLoginModuleBridge(instance, ManagerModule_ProvideLoginModuleBridgeFactory.provideLoginModuleBridge(DaggerAppComponent.this.managerModule));
      AbsActivity_MembersInjector.injectMdmManager(instance, DaggerAppComponent.this.mDMManager());
      return instance;
    }

  }

  /**
   * Same null check and construction as the SearchPatientActivity factory.
   */
  private final class WoundBoundaryActivitySubcomponentFactory implements ActivityModule_ContributeWoundBoundaryActivity$app_prodRelease.WoundBoundaryActivitySubcomponent.Factory {    @Override    public ActivityModule_ContributeWoundBoundaryActivity$app_prodRelease.WoundBoundaryActivitySubcomponent create(WoundBoundaryActivity instance) {      Preconditions.checkNotNull(instance);      return new WoundBoundaryActivitySubcomponentImpl(instance);    }  }


  private final class WoundBoundaryActivitySubcomponentImpl implements ActivityModule_ContributeWoundBoundaryActivity$app_prodRelease.WoundBoundaryActivitySubcomponent {

    /**
     * Argument unused; injection goes to the instance given to inject.
     */
    private WoundBoundaryActivitySubcomponentImpl(WoundBoundaryActivity arg0) {

    }

    @Override
    public void inject(WoundBoundaryActivity activity) {
      injectWoundBoundaryActivity(activity);
    }

    /**
     * Same three members, from the same sources, as SearchPatientActivity.
     */
    private WoundBoundaryActivity injectWoundBoundaryActivity(WoundBoundaryActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactory());
      AbsActivity_MembersInjector.injectLoginModuleBridge(instance, ManagerModule_ProvideLoginModuleBridgeFactory.provideLoginModuleBridge(DaggerAppComponent.this.managerModule));
      AbsActivity_MembersInjector.injectMdmManager(instance, DaggerAppComponent.this.mDMManager());
      return instance;
    }

  }

  /**
   * Same null check and construction as the SearchPatientActivity factory.
   */
  private final class MeasureCameraActivitySubcomponentFactory implements ActivityModule_ContributeMeasureCameraActivity$app_prodRelease.MeasureCameraActivitySubcomponent.Factory {    @Override    public ActivityModule_ContributeMeasureCameraActivity$app_prodRelease.MeasureCameraActivitySubcomponent create(MeasureCameraActivity instance) {      Preconditions.checkNotNull(instance);      return new MeasureCameraActivitySubcomponentImpl(instance);    }  }


  private final class MeasureCameraActivitySubcomponentImpl implements ActivityModule_ContributeMeasureCameraActivity$app_prodRelease.MeasureCameraActivitySubcomponent {

    /**
     * Argument unused; injection goes to the instance given to inject.
     */
    private MeasureCameraActivitySubcomponentImpl(MeasureCameraActivity arg0) {

    }

    @Override
    public void inject(MeasureCameraActivity activity) {
      injectMeasureCameraActivity(activity);
    }

    /**
     * Same three members, from the same sources, as SearchPatientActivity.
     */
    private MeasureCameraActivity injectMeasureCameraActivity(MeasureCameraActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactory());
      AbsActivity_MembersInjector.injectLoginModuleBridge(instance, ManagerModule_ProvideLoginModuleBridgeFactory.provideLoginModuleBridge(DaggerAppComponent.this.managerModule));
      AbsActivity_MembersInjector.injectMdmManager(instance, DaggerAppComponent.this.mDMManager());
      return instance;
    }

  }

  /**
   * Same null check and construction as the SearchPatientActivity factory.
   */
  private final class SplashActivitySubcomponentFactory implements ActivityModule_ContributeSplashActivity$app_prodRelease.SplashActivitySubcomponent.Factory {    @Override    public ActivityModule_ContributeSplashActivity$app_prodRelease.SplashActivitySubcomponent create(SplashActivity instance) {      Preconditions.checkNotNull(instance);      return new SplashActivitySubcomponentImpl(instance);    }  }


  private final class SplashActivitySubcomponentImpl implements ActivityModule_ContributeSplashActivity$app_prodRelease.SplashActivitySubcomponent {

    /**
     * Argument unused; injection goes to the instance given to inject.
     */
    private SplashActivitySubcomponentImpl(SplashActivity arg0) {

    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Same three members, from the same sources, as SearchPatientActivity. The splash screen gets
     * no extra or earlier-bound members.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactory());
      AbsActivity_MembersInjector.injectLoginModuleBridge(instance, ManagerModule_ProvideLoginModuleBridgeFactory.provideLoginModuleBridge(DaggerAppComponent.this.managerModule));
      AbsActivity_MembersInjector.injectMdmManager(instance, DaggerAppComponent.this.mDMManager());
      return instance;
    }

  }

  private final class AddEditWoundActivitySubcomponentImpl implements ActivityModule_ContributeAddEditWoundActivity$app_prodRelease.AddEditWoundActivitySubcomponent {

    /**
     * Argument unused, like the other subcomponents; only the activity passed to inject is filled.
     */
    private AddEditWoundActivitySubcomponentImpl(AddEditWoundActivity arg0) {

    }

    @Override
    public void inject(AddEditWoundActivity activity) {
      injectAddEditWoundActivity(activity);
    }
  }

  /**
   * Same null check and construction as the SearchPatientActivity factory.
   */
  private final class IdentifyPatientActivitySubcomponentFactory implements ActivityModule_ContributeIdentifyPatientActivity$app_prodRelease.IdentifyPatientActivitySubcomponent.Factory {    @Override    public ActivityModule_ContributeIdentifyPatientActivity$app_prodRelease.IdentifyPatientActivitySubcomponent create(IdentifyPatientActivity instance) {      Preconditions.checkNotNull(instance);      return new IdentifyPatientActivitySubcomponentImpl(instance);    }  }


  private final class IdentifyPatientActivitySubcomponentImpl implements ActivityModule_ContributeIdentifyPatientActivity$app_prodRelease.IdentifyPatientActivitySubcomponent {

    /**
     * Argument unused; injection goes to the instance given to inject.
     */
    private IdentifyPatientActivitySubcomponentImpl(IdentifyPatientActivity arg0) {

    }

    @Override
    public void inject(IdentifyPatientActivity activity) {
      injectIdentifyPatientActivity(activity);
    }

    /**
     * Same three members, from the same sources, as SearchPatientActivity.
     */
    private IdentifyPatientActivity injectIdentifyPatientActivity(IdentifyPatientActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactory());
      AbsActivity_MembersInjector.injectLoginModuleBridge(instance, ManagerModule_ProvideLoginModuleBridgeFactory.provideLoginModuleBridge(DaggerAppComponent.this.managerModule));
      AbsActivity_MembersInjector.injectMdmManager(instance, DaggerAppComponent.this.mDMManager());
      return instance;
    }

  }

  /**
   * Same null check and construction as the SearchPatientActivity factory.
   */
  private final class FormsActivitySubcomponentFactory implements ActivityModule_ContributeFormsActivity$app_prodRelease.FormsActivitySubcomponent.Factory {    @Override    public ActivityModule_ContributeFormsActivity$app_prodRelease.FormsActivitySubcomponent create(FormsActivity instance) {      Preconditions.checkNotNull(instance);      return new FormsActivitySubcomponentImpl(instance);    }  }


  private final class FormsActivitySubcomponentImpl implements ActivityModule_ContributeFormsActivity$app_prodRelease.FormsActivitySubcomponent {

    /**
     * Argument unused; injection goes to the instance given to inject.
     */
    private FormsActivitySubcomponentImpl(FormsActivity arg0) {

    }

    @Override
    public void inject(FormsActivity activity) {
      injectFormsActivity(activity);
    }

    /**
     * Same three members, from the same sources, as SearchPatientActivity.
     */
    private FormsActivity injectFormsActivity(FormsActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactory());
      AbsActivity_MembersInjector.injectLoginModuleBridge(instance, ManagerModule_ProvideLoginModuleBridgeFactory.provideLoginModuleBridge(DaggerAppComponent.this.managerModule));
      AbsActivity_MembersInjector.injectMdmManager(instance, DaggerAppComponent.this.mDMManager());
      return instance;
    }

  }

  /**
   * Same null check and construction as the SearchPatientActivity factory.
   */
  private final class FormPickerActivitySubcomponentFactory implements ActivityModule_ContributeFormPickerActivity$app_prodRelease.FormPickerActivitySubcomponent.Factory {    @Override    public ActivityModule_ContributeFormPickerActivity$app_prodRelease.FormPickerActivitySubcomponent create(FormPickerActivity instance) {      Preconditions.checkNotNull(instance);      return new FormPickerActivitySubcomponentImpl(instance);    }  }


  private final class FormPickerActivitySubcomponentImpl implements ActivityModule_ContributeFormPickerActivity$app_prodRelease.FormPickerActivitySubcomponent {

    /**
     * Argument unused; injection goes to the instance given to inject.
     */
    private FormPickerActivitySubcomponentImpl(FormPickerActivity arg0) {

    }

    @Override
    public void inject(FormPickerActivity activity) {
      injectFormPickerActivity(activity);
    }

    /**
     * Same three members, from the same sources, as SearchPatientActivity.
     */
    private FormPickerActivity injectFormPickerActivity(FormPickerActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactory());
      AbsActivity_MembersInjector.injectLoginModuleBridge(instance, ManagerModule_ProvideLoginModuleBridgeFactory.provideLoginModuleBridge(DaggerAppComponent.this.managerModule));
      AbsActivity_MembersInjector.injectMdmManager(instance, DaggerAppComponent.this.mDMManager());
      return instance;
    }

  }


}
