/*
 * Connects SimplifiedAuthActivity to dagger.android. Its subcomponent factory is placed in the
 * class-keyed injector map. When the activity is injected, the factory creates the subcomponent
 * that supplies the activity's dependencies.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.simplifiedauth.SimplifiedAuthActivity;

@Module(subcomponents = ActivityModule_ContributeSimplifiedAuthActivity$app_prodRelease.SimplifiedAuthActivitySubcomponent.class)
public abstract class ActivityModule_ContributeSimplifiedAuthActivity$app_prodRelease {
    /**
     * Instantiation is blocked. Dagger processes only the annotations here.
     */
    private ActivityModule_ContributeSimplifiedAuthActivity$app_prodRelease() {}

    /**
     * Keyed by exact class. A duplicate key is a graph-construction error.
     */
    @Binds
    @IntoMap
    @ClassKey(SimplifiedAuthActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SimplifiedAuthActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface SimplifiedAuthActivitySubcomponent extends AndroidInjector<SimplifiedAuthActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SimplifiedAuthActivity> {
        }
    }
}
