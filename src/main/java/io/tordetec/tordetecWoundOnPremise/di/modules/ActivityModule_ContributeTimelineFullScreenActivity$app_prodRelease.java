/*
 * Lets TimelineFullScreenActivity receive dependencies through dagger.android. A subcomponent
 * factory keyed by its class is added to the injector map. On injection, the factory yields a
 * subcomponent that fills the activity's members.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.fullscreen.TimelineFullScreenActivity;

@Module(subcomponents = ActivityModule_ContributeTimelineFullScreenActivity$app_prodRelease.TimelineFullScreenActivitySubcomponent.class)
public abstract class ActivityModule_ContributeTimelineFullScreenActivity$app_prodRelease {
    private ActivityModule_ContributeTimelineFullScreenActivity$app_prodRelease() {}

    /**
     * The lookup uses the exact runtime class, so subclasses need their own entries. Duplicate
     * keys are rejected at build time.
     */
    @Binds
    @IntoMap
    @ClassKey(TimelineFullScreenActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TimelineFullScreenActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface TimelineFullScreenActivitySubcomponent extends AndroidInjector<TimelineFullScreenActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TimelineFullScreenActivity> {
        }
    }
}
