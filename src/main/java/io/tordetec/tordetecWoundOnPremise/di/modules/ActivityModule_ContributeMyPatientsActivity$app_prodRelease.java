/*
 * Wires MainActivity into dagger.android. The module name differs from the activity it binds, but
 * the map key is MainActivity's class. Injecting MainActivity finds this subcomponent factory and
 * builds a subcomponent from it.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.main.MainActivity;

@Module(subcomponents = ActivityModule_ContributeMyPatientsActivity$app_prodRelease.MainActivitySubcomponent.class)
public abstract class ActivityModule_ContributeMyPatientsActivity$app_prodRelease {
    private ActivityModule_ContributeMyPatientsActivity$app_prodRelease() {}

    /**
     * Lookups match only the exact class. A duplicate MainActivity key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivity> {
        }
    }
}
