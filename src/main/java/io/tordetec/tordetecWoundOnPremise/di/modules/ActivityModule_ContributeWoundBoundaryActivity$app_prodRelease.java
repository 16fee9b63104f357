/*
 * Registers WoundBoundaryActivity in the dagger.android injector map. Its subcomponent factory is
 * stored under the activity class. An injection request for the activity creates a subcomponent
 * through it.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.woundboundary.WoundBoundaryActivity;

@Module(subcomponents = ActivityModule_ContributeWoundBoundaryActivity$app_prodRelease.WoundBoundaryActivitySubcomponent.class)
public abstract class ActivityModule_ContributeWoundBoundaryActivity$app_prodRelease {
    private ActivityModule_ContributeWoundBoundaryActivity$app_prodRelease() {}

    /**
     * Exact-class key. Dagger refuses to build a graph in which this key is bound twice in the
     * map.
     */
    @Binds
    @IntoMap
    @ClassKey(WoundBoundaryActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WoundBoundaryActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface WoundBoundaryActivitySubcomponent extends AndroidInjector<WoundBoundaryActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WoundBoundaryActivity> {
        }
    }
}
