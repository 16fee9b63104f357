/*
 * Registers an injector for IdentifyPatientActivity. The subcomponent's factory is bound into the
 * dagger.android map under the activity class. An injection request for the activity finds the
 * factory there and builds a subcomponent to inject it.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.identify.IdentifyPatientActivity;

@Module(subcomponents = ActivityModule_ContributeIdentifyPatientActivity$app_prodRelease.IdentifyPatientActivitySubcomponent.class)
public abstract class ActivityModule_ContributeIdentifyPatientActivity$app_prodRelease {
    private ActivityModule_ContributeIdentifyPatientActivity$app_prodRelease() {}

    /**
     * Exact-class map key. Dagger rejects a second binding under this key when it builds the
     * graph.
     */
    @Binds
    @IntoMap
    @ClassKey(IdentifyPatientActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IdentifyPatientActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface IdentifyPatientActivitySubcomponent extends AndroidInjector<IdentifyPatientActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<IdentifyPatientActivity> {
        }
    }
}
