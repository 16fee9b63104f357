package io.tordetec.tordetecWoundOnPremise.di.scope;

import dagger.internal.Preconditions;
import io.tordetec.common.ui.base.AbsActivity_MembersInjector;
import io.tordetec.common.ui.base.AbsDaggerActivity_MembersInjector;
import io.tordetec.common.ui.base.AbsDaggerFragment_MembersInjector;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeFullScreenViewerActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeHealingFactorActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeIdentifyUserActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeMeasurementFullScreenActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeMeasurementResultHolderActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeSimplifiedAuthActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule_ContributeTimelineFullScreenActivity$app_prodRelease;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeAssessmentImageFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeMarkDetectFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeMyPatientsFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeSettingsFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeTimelineFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule_ContributeWoundListFragment;
import io.tordetec.tordetecWoundOnPremise.di.modules.ManagerModule;
import io.tordetec.tordetecWoundOnPremise.di.modules.ManagerModule_ProvideLoginModuleBridgeFactory;
import io.tordetec.tordetecWoundOnPremise.ui.screen.addeditwound.healingfactor.HealingFactorActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.assesmentimage.AssessmentImageFragment;
import io.tordetec.tordetecWoundOnPremise.ui.screen.markdetect.MarkDetectFragment;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementfullscreen.MeasurementFullScreenActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.fullscreen.TimelineFullScreenActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.holder.MeasurementResultHolderActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.mediaviewer.FullScreenViewerActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.mypatients.MyPatientsFragment;
import io.tordetec.tordetecWoundOnPremise.ui.screen.settings.SettingsFragment;
import io.tordetec.tordetecWoundOnPremise.ui.screen.simplifiedauth.SimplifiedAuthActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.simplifiedauth.scan_barcode.IdentifyUserActivity;
import io.tordetec.tordetecWoundOnPremise.ui.screen.timeline.TimelineFragment;
import io.tordetec.tordetecWoundOnPremise.ui.screen.woundlist.WoundListFragment;

/*
 * Inner subcomponent implementations and factories that inject screens
 * (fragments and activities) with their view model factory, login module
 * bridge and MDM manager.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Module instance held for the whole component. No login module bridge is stored here. Every
   * activity injection passes this module to ManagerModule_ProvideLoginModuleBridgeFactory again,
   * so ManagerModule decides whether screens end up sharing one bridge.
   */
  private final ManagerModule managerModule;

  /**
   * Subcomponent for a single MarkDetectFragment. It is an inner, non-static class and reaches the
   * component's bindings through DaggerAppComponent.this, so it can only exist alongside the
   * DaggerAppComponent that created it.
   */
  private final class MarkDetectFragmentSubcomponentImpl
      implements FragmentModule_ContributeMarkDetectFragment.MarkDetectFragmentSubcomponent {
    /**
     * The fragment given to the factory is not kept. inject fills only the instance passed to it,
     * which may be a different object.
     */
    private MarkDetectFragmentSubcomponentImpl(MarkDetectFragment arg0) {}

    @Override
    public void inject(MarkDetectFragment arg0) {
      // The returned instance is discarded because injection works on the argument in place.
      injectMarkDetectFragment(arg0);
    }

    /**
     * Fragments receive only the view model factory. The activity subcomponents below also receive
     * the login module bridge and the MDM manager. viewModelFactory() is called on every
     * injection, so that method alone decides whether screens share a factory. Returns the same
     * instance it was given, for chaining.
     */
    private MarkDetectFragment injectMarkDetectFragment(MarkDetectFragment instance) {
      AbsDaggerFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory that the fragment's injection entry point uses to build a MarkDetectFragment
   * subcomponent. Each create call builds a new subcomponent.
   */
  private final class MarkDetectFragmentSubcomponentFactory
      implements FragmentModule_ContributeMarkDetectFragment.MarkDetectFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeMarkDetectFragment.MarkDetectFragmentSubcomponent create(
        MarkDetectFragment arg0) {
      // A null fragment throws NullPointerException here, before any subcomponent exists.
      Preconditions.checkNotNull(arg0);
      return new MarkDetectFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Same shape as the MarkDetectFragment subcomponent: the constructor argument is ignored and
   * only the view model factory is injected.
   */
  private final class AssessmentImageFragmentSubcomponentImpl
      implements FragmentModule_ContributeAssessmentImageFragment.AssessmentImageFragmentSubcomponent {
    private AssessmentImageFragmentSubcomponentImpl(AssessmentImageFragment arg0) {}

    @Override
    public void inject(AssessmentImageFragment arg0) {
      injectAssessmentImageFragment(arg0);
    }

    private AssessmentImageFragment injectAssessmentImageFragment(AssessmentImageFragment instance) {
      AbsDaggerFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactory());
      return instance;
    }
  }

  private final class AssessmentImageFragmentSubcomponentFactory
      implements FragmentModule_ContributeAssessmentImageFragment.AssessmentImageFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeAssessmentImageFragment.AssessmentImageFragmentSubcomponent create(
        AssessmentImageFragment arg0) {
      // Rejects null with NullPointerException, matching every other factory in this class.
      Preconditions.checkNotNull(arg0);
      return new AssessmentImageFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Timeline fragment subcomponent. It receives the view model factory only and keeps no reference
   * to the fragment.
   */
  private final class TimelineFragmentSubcomponentImpl
      implements FragmentModule_ContributeTimelineFragment.TimelineFragmentSubcomponent {
    private TimelineFragmentSubcomponentImpl(TimelineFragment arg0) {}

    @Override
    public void inject(TimelineFragment arg0) {
      injectTimelineFragment(arg0);
    }

    private TimelineFragment injectTimelineFragment(TimelineFragment instance) {
      AbsDaggerFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactory());
      return instance;
    }
  }

  private final class TimelineFragmentSubcomponentFactory
      implements FragmentModule_ContributeTimelineFragment.TimelineFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeTimelineFragment.TimelineFragmentSubcomponent create(TimelineFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TimelineFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Wound list fragment subcomponent. It receives the view model factory only.
   */
  private final class WoundListFragmentSubcomponentImpl
      implements FragmentModule_ContributeWoundListFragment.WoundListFragmentSubcomponent {
    private WoundListFragmentSubcomponentImpl(WoundListFragment arg0) {}

    @Override
    public void inject(WoundListFragment arg0) {
      injectWoundListFragment(arg0);
    }

    private WoundListFragment injectWoundListFragment(WoundListFragment instance) {
      AbsDaggerFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactory());
      return instance;
    }
  }

  private final class WoundListFragmentSubcomponentFactory
      implements FragmentModule_ContributeWoundListFragment.WoundListFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeWoundListFragment.WoundListFragmentSubcomponent create(WoundListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new WoundListFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * My patients fragment subcomponent. It receives the view model factory only.
   */
  private final class MyPatientsFragmentSubcomponentImpl
      implements FragmentModule_ContributeMyPatientsFragment.MyPatientsFragmentSubcomponent {
    private MyPatientsFragmentSubcomponentImpl(MyPatientsFragment arg0) {}

    @Override
    public void inject(MyPatientsFragment arg0) {
      injectMyPatientsFragment(arg0);
    }

    private MyPatientsFragment injectMyPatientsFragment(MyPatientsFragment instance) {
      AbsDaggerFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactory());
      return instance;
    }
  }

  private final class MyPatientsFragmentSubcomponentFactory
      implements FragmentModule_ContributeMyPatientsFragment.MyPatientsFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeMyPatientsFragment.MyPatientsFragmentSubcomponent create(MyPatientsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MyPatientsFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Settings fragment subcomponent. It receives the view model factory only. Settings does not get
   * the MDM manager through this path.
   */
  private final class SettingsFragmentSubcomponentImpl
      implements FragmentModule_ContributeSettingsFragment.SettingsFragmentSubcomponent {
    private SettingsFragmentSubcomponentImpl(SettingsFragment arg0) {}

    @Override
    public void inject(SettingsFragment arg0) {
      injectSettingsFragment(arg0);
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      AbsDaggerFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactory());
      return instance;
    }
  }

  private final class SettingsFragmentSubcomponentFactory
      implements FragmentModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSettingsFragment.SettingsFragmentSubcomponent create(SettingsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingsFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * First activity subcomponent. Activities fill three members: one declared on the
   * AbsDaggerActivity side and two on the AbsActivity side.
   */
  private final class HealingFactorActivitySubcomponentImpl
      implements ActivityModule_ContributeHealingFactorActivity$app_prodRelease.HealingFactorActivitySubcomponent {
    private HealingFactorActivitySubcomponentImpl(HealingFactorActivity arg0) {}

    @Override
    public void inject(HealingFactorActivity arg0) {
      injectHealingFactorActivity(arg0);
    }

    /**
     * The view model factory is set through AbsDaggerActivity_MembersInjector. The login module
     * bridge and MDM manager are set through AbsActivity_MembersInjector. The bridge comes from
     * the static module provider and managerModule, and the other two come from methods of the
     * enclosing component. A new activity screen needs all three lines repeated, or its
     * AbsActivity members stay unset.
     */
    private HealingFactorActivity injectHealingFactorActivity(HealingFactorActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactory());
      AbsActivity_MembersInjector.injectLoginModuleBridge(instance, ManagerModule_ProvideLoginModuleBridgeFactory.provideLoginModuleBridge(DaggerAppComponent.this.managerModule));
      AbsActivity_MembersInjector.injectMdmManager(instance, DaggerAppComponent.this.mDMManager());
      return instance;
    }
  }

  private final class HealingFactorActivitySubcomponentFactory
      implements ActivityModule_ContributeHealingFactorActivity$app_prodRelease.HealingFactorActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeHealingFactorActivity$app_prodRelease.HealingFactorActivitySubcomponent create(
        HealingFactorActivity arg0) {
      // A null activity throws NullPointerException before the subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new HealingFactorActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Timeline full-screen activity subcomponent. It receives the same three members as every
   * activity here.
   */
  private final class TimelineFullScreenActivitySubcomponentImpl
      implements ActivityModule_ContributeTimelineFullScreenActivity$app_prodRelease.TimelineFullScreenActivitySubcomponent {
    private TimelineFullScreenActivitySubcomponentImpl(TimelineFullScreenActivity arg0) {}

    @Override
    public void inject(TimelineFullScreenActivity arg0) {
      injectTimelineFullScreenActivity(arg0);
    }

    /**
     * The bridge provider is called per injection, so recreating this activity asks ManagerModule
     * for a bridge again.
     */
    private TimelineFullScreenActivity injectTimelineFullScreenActivity(TimelineFullScreenActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactory());
      AbsActivity_MembersInjector.injectLoginModuleBridge(instance, ManagerModule_ProvideLoginModuleBridgeFactory.provideLoginModuleBridge(DaggerAppComponent.this.managerModule));
      AbsActivity_MembersInjector.injectMdmManager(instance, DaggerAppComponent.this.mDMManager());
      return instance;
    }
  }

  private final class TimelineFullScreenActivitySubcomponentFactory
      implements ActivityModule_ContributeTimelineFullScreenActivity$app_prodRelease.TimelineFullScreenActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeTimelineFullScreenActivity$app_prodRelease.TimelineFullScreenActivitySubcomponent create(
        TimelineFullScreenActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TimelineFullScreenActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Measurement result holder activity subcomponent. It receives the same three members as every
   * activity here.
   */
  private final class MeasurementResultHolderActivitySubcomponentImpl
      implements ActivityModule_ContributeMeasurementResultHolderActivity$app_prodRelease.MeasurementResultHolderActivitySubcomponent {
    private MeasurementResultHolderActivitySubcomponentImpl(MeasurementResultHolderActivity arg0) {}

    @Override
    public void inject(MeasurementResultHolderActivity arg0) {
      injectMeasurementResultHolderActivity(arg0);
    }

    private MeasurementResultHolderActivity injectMeasurementResultHolderActivity(
        MeasurementResultHolderActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactory());
      AbsActivity_MembersInjector.injectLoginModuleBridge(instance, ManagerModule_ProvideLoginModuleBridgeFactory.provideLoginModuleBridge(DaggerAppComponent.this.managerModule));
      AbsActivity_MembersInjector.injectMdmManager(instance, DaggerAppComponent.this.mDMManager());
      return instance;
    }
  }

  private final class MeasurementResultHolderActivitySubcomponentFactory
      implements ActivityModule_ContributeMeasurementResultHolderActivity$app_prodRelease.MeasurementResultHolderActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeMeasurementResultHolderActivity$app_prodRelease.MeasurementResultHolderActivitySubcomponent create(
        MeasurementResultHolderActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MeasurementResultHolderActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Measurement full-screen activity subcomponent. It receives the same three members.
   */
  private final class MeasurementFullScreenActivitySubcomponentImpl
      implements ActivityModule_ContributeMeasurementFullScreenActivity$app_prodRelease.MeasurementFullScreenActivitySubcomponent {
    private MeasurementFullScreenActivitySubcomponentImpl(MeasurementFullScreenActivity arg0) {}

    @Override
    public void inject(MeasurementFullScreenActivity arg0) {
      injectMeasurementFullScreenActivity(arg0);
    }

    private MeasurementFullScreenActivity injectMeasurementFullScreenActivity(MeasurementFullScreenActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactory());
      AbsActivity_MembersInjector.injectLoginModuleBridge(instance, ManagerModule_ProvideLoginModuleBridgeFactory.provideLoginModuleBridge(DaggerAppComponent.this.managerModule));
      AbsActivity_MembersInjector.injectMdmManager(instance, DaggerAppComponent.this.mDMManager());
      return instance;
    }
  }

  private final class MeasurementFullScreenActivitySubcomponentFactory
      implements ActivityModule_ContributeMeasurementFullScreenActivity$app_prodRelease.MeasurementFullScreenActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeMeasurementFullScreenActivity$app_prodRelease.MeasurementFullScreenActivitySubcomponent create(
        MeasurementFullScreenActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MeasurementFullScreenActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Full-screen media viewer activity subcomponent. It receives the same three members.
   */
  private final class FullScreenViewerActivitySubcomponentImpl
      implements ActivityModule_ContributeFullScreenViewerActivity$app_prodRelease.FullScreenViewerActivitySubcomponent {
    private FullScreenViewerActivitySubcomponentImpl(FullScreenViewerActivity arg0) {}

    @Override
    public void inject(FullScreenViewerActivity arg0) {
      injectFullScreenViewerActivity(arg0);
    }

    private FullScreenViewerActivity injectFullScreenViewerActivity(FullScreenViewerActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactory());
      AbsActivity_MembersInjector.injectLoginModuleBridge(instance, ManagerModule_ProvideLoginModuleBridgeFactory.provideLoginModuleBridge(DaggerAppComponent.this.managerModule));
      AbsActivity_MembersInjector.injectMdmManager(instance, DaggerAppComponent.this.mDMManager());
      return instance;
    }
  }

  private final class FullScreenViewerActivitySubcomponentFactory
      implements ActivityModule_ContributeFullScreenViewerActivity$app_prodRelease.FullScreenViewerActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeFullScreenViewerActivity$app_prodRelease.FullScreenViewerActivitySubcomponent create(
        FullScreenViewerActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new FullScreenViewerActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Identify user activity subcomponent. It receives the same three members as the other
   * activities, including the login module bridge.
   */
  private final class IdentifyUserActivitySubcomponentImpl
      implements ActivityModule_ContributeIdentifyUserActivity$app_prodRelease.IdentifyUserActivitySubcomponent {
    private IdentifyUserActivitySubcomponentImpl(IdentifyUserActivity arg0) {}

    @Override
    public void inject(IdentifyUserActivity arg0) {
      injectIdentifyUserActivity(arg0);
    }

    private IdentifyUserActivity injectIdentifyUserActivity(IdentifyUserActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactory());
      AbsActivity_MembersInjector.injectLoginModuleBridge(instance, ManagerModule_ProvideLoginModuleBridgeFactory.provideLoginModuleBridge(DaggerAppComponent.this.managerModule));
      AbsActivity_MembersInjector.injectMdmManager(instance, DaggerAppComponent.this.mDMManager());
      return instance;
    }
  }

  private final class IdentifyUserActivitySubcomponentFactory
      implements ActivityModule_ContributeIdentifyUserActivity$app_prodRelease.IdentifyUserActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeIdentifyUserActivity$app_prodRelease.IdentifyUserActivitySubcomponent create(
        IdentifyUserActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new IdentifyUserActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Simplified auth activity subcomponent. It receives the same three members as the other
   * activities.
   */
  private final class SimplifiedAuthActivitySubcomponentImpl
      implements ActivityModule_ContributeSimplifiedAuthActivity$app_prodRelease.SimplifiedAuthActivitySubcomponent {
    private SimplifiedAuthActivitySubcomponentImpl(SimplifiedAuthActivity arg0) {}

    @Override
    public void inject(SimplifiedAuthActivity arg0) {
      injectSimplifiedAuthActivity(arg0);
    }

    /**
     * This sets the same bridge source and MDM manager source as every other activity. A change to
     * either provider affects all activity screens at once.
     */
    private SimplifiedAuthActivity injectSimplifiedAuthActivity(SimplifiedAuthActivity instance) {
      AbsDaggerActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactory());
      AbsActivity_MembersInjector.injectLoginModuleBridge(instance, ManagerModule_ProvideLoginModuleBridgeFactory.provideLoginModuleBridge(DaggerAppComponent.this.managerModule));
      AbsActivity_MembersInjector.injectMdmManager(instance, DaggerAppComponent.this.mDMManager());
      return instance;
    }
  }

  private final class SimplifiedAuthActivitySubcomponentFactory
      implements ActivityModule_ContributeSimplifiedAuthActivity$app_prodRelease.SimplifiedAuthActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeSimplifiedAuthActivity$app_prodRelease.SimplifiedAuthActivitySubcomponent create(
        SimplifiedAuthActivity arg0) {
      // A null activity throws NullPointerException, as in every factory of this component.
      Preconditions.checkNotNull(arg0);
      return new SimplifiedAuthActivitySubcomponentImpl(arg0);
    }
  }
}
