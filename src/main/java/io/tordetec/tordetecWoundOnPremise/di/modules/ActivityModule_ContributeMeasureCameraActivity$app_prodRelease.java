/*
 * Registers MeasureCameraActivity with dagger.android. The binding puts its subcomponent factory
 * into the injector map under the activity class. An injection request creates a subcomponent that
 * fills the activity's injected members.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.measurecamera.MeasureCameraActivity;

@Module(subcomponents = ActivityModule_ContributeMeasureCameraActivity$app_prodRelease.MeasureCameraActivitySubcomponent.class)
public abstract class ActivityModule_ContributeMeasureCameraActivity$app_prodRelease {
    private ActivityModule_ContributeMeasureCameraActivity$app_prodRelease() {}

    /**
     * Only the exact class matches, not a subclass. A second entry with this key makes Dagger
     * refuse to build the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(MeasureCameraActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MeasureCameraActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface MeasureCameraActivitySubcomponent extends AndroidInjector<MeasureCameraActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MeasureCameraActivity> {
        }
    }
}
