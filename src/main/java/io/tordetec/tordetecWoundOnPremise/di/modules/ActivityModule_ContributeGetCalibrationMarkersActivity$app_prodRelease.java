/*
 * Adds GetCalibrationMarkersActivity to the dagger.android injector map. The bound subcomponent
 * factory is stored under that activity class. When the activity is injected, the factory creates
 * a subcomponent, and the subcomponent supplies the members it declares.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.getmarkers.GetCalibrationMarkersActivity;

@Module(subcomponents = ActivityModule_ContributeGetCalibrationMarkersActivity$app_prodRelease.GetCalibrationMarkersActivitySubcomponent.class)
public abstract class ActivityModule_ContributeGetCalibrationMarkersActivity$app_prodRelease {
    private ActivityModule_ContributeGetCalibrationMarkersActivity$app_prodRelease() {}

    /**
     * Matching is by exact runtime class. Binding the same class key a second time breaks graph
     * construction.
     */
    @Binds
    @IntoMap
    @ClassKey(GetCalibrationMarkersActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetCalibrationMarkersActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface GetCalibrationMarkersActivitySubcomponent extends AndroidInjector<GetCalibrationMarkersActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GetCalibrationMarkersActivity> {
        }
    }
}
