/*
 * Lets MeasurementFullScreenActivity be injected through dagger.android. A subcomponent factory is
 * bound into the class-keyed injector map, and a lookup for the activity uses it to build the
 * subcomponent that performs injection.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementfullscreen.MeasurementFullScreenActivity;

@Module(subcomponents = ActivityModule_ContributeMeasurementFullScreenActivity$app_prodRelease.MeasurementFullScreenActivitySubcomponent.class)
public abstract class ActivityModule_ContributeMeasurementFullScreenActivity$app_prodRelease {
    /**
     * The private constructor prevents instances. Dagger uses only the annotations on this holder.
     */
    private ActivityModule_ContributeMeasurementFullScreenActivity$app_prodRelease() {}

    /**
     * Exact-class key. Binding it twice in the map is a Dagger graph error.
     */
    @Binds
    @IntoMap
    @ClassKey(MeasurementFullScreenActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MeasurementFullScreenActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface MeasurementFullScreenActivitySubcomponent extends AndroidInjector<MeasurementFullScreenActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MeasurementFullScreenActivity> {
        }
    }
}
