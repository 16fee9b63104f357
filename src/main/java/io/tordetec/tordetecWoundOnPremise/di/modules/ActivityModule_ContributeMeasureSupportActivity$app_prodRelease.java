/*
 * Hooks MeasureSupportActivity into dagger.android. Its subcomponent factory is entered in the map
 * keyed by activity class. When the activity is injected, that factory yields a subcomponent that
 * supplies its dependencies.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.support.MeasureSupportActivity;

@Module(subcomponents = ActivityModule_ContributeMeasureSupportActivity$app_prodRelease.MeasureSupportActivitySubcomponent.class)
public abstract class ActivityModule_ContributeMeasureSupportActivity$app_prodRelease {
    private ActivityModule_ContributeMeasureSupportActivity$app_prodRelease() {}

    /**
     * The key is matched exactly against the runtime class. Duplicate keys in this map are
     * rejected at build time.
     */
    @Binds
    @IntoMap
    @ClassKey(MeasureSupportActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MeasureSupportActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface MeasureSupportActivitySubcomponent extends AndroidInjector<MeasureSupportActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MeasureSupportActivity> {
        }
    }
}
