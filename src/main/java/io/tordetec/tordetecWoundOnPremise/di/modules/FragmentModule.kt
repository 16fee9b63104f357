/*
 * Registers fragments with dagger.android: each @ContributesAndroidInjector method makes Dagger
 * generate a subcomponent for its return type and add its injector factory to the fragment
 * injector map, keyed by class. Fragment injection searches parent fragments, then the hosting
 * activity, then the application for an injector. These bindings are therefore used only if that
 * lookup reaches the component installing this module.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules

import dagger.Module
import dagger.android.ContributesAndroidInjector
import io.tordetec.tordetecWoundOnPremise.ui.screen.assesmentimage.AssessmentImageFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.drawboundary.DrawBoundaryFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.manualcamera.ManualCameraFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.manualmeasure.ManualMeasureFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.markdetect.MarkDetectFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurecamera.EmptyCameraFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.MultipleMeasurementResultFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.mediaviewer.fullscreenmedia.FullScreenMediaFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.mypatients.MyPatientsFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.photo.PhotoFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.settings.SettingsFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.timeline.TimelineFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.todo.TodoFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.woundlist.WoundListFragment
import io.tordetec.wizard.ui.screen.forms.form.FormFragment

/**
 * No modules are passed to the annotations, so each fragment subcomponent sees only its parent
 * component's bindings.
 */
@Module
abstract class FragmentModule {
    /**
     * Dagger ignores the method names; only the return type selects the fragment that gets
     * injected.
     */
    @ContributesAndroidInjector abstract fun contributeMyPatientsFragment(): MyPatientsFragment
    @ContributesAndroidInjector abstract fun contributeWoundListFragment(): WoundListFragment
    @ContributesAndroidInjector abstract fun contributeTodoFragment(): TodoFragment
    @ContributesAndroidInjector abstract fun contributeTimelineFragment(): TimelineFragment
    @ContributesAndroidInjector abstract fun contributeSettingsFragment(): SettingsFragment
    @ContributesAndroidInjector abstract fun contributeEmptyCameraFragment(): EmptyCameraFragment
    @ContributesAndroidInjector abstract fun contributeMultipleMeasurementResultFragment(): MultipleMeasurementResultFragment
    @ContributesAndroidInjector abstract fun contributeMarkDetectFragment(): MarkDetectFragment
    @ContributesAndroidInjector abstract fun contributeFullScreenMediaFragment(): FullScreenMediaFragment
    @ContributesAndroidInjector abstract fun contributeAssessmentImageFragment(): AssessmentImageFragment
    @ContributesAndroidInjector abstract fun contributeDrawBoundaryFragment(): DrawBoundaryFragment
    @ContributesAndroidInjector abstract fun contributePhotoFragment(): PhotoFragment
    @ContributesAndroidInjector abstract fun contributeManualMeasureFragment(): ManualMeasureFragment
    /**
     * A fragment left out of this list throws on injection because no factory is bound for its
     * class. FormFragment below comes from the wizard package and follows the same rule.
     */
    @ContributesAndroidInjector abstract fun contributeManualCameraFragment(): ManualCameraFragment

    //wizard
    @ContributesAndroidInjector abstract fun contributeFormFragment(): FormFragment

}
