/*
 * Connects AddSizeManuallyActivity to dagger.android. Its subcomponent factory is bound into the
 * class-keyed injector map, so an injection request from this activity finds the factory, builds a
 * subcomponent and injects the activity's members through it.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.manualmeasure.AddSizeManuallyActivity;

@Module(subcomponents = ActivityModule_ContributeAddSizeManuallyActivity$app_prodRelease.AddSizeManuallyActivitySubcomponent.class)
public abstract class ActivityModule_ContributeAddSizeManuallyActivity$app_prodRelease {
    /**
     * The private constructor blocks instantiation. Dagger reads only the annotations and never
     * creates this class.
     */
    private ActivityModule_ContributeAddSizeManuallyActivity$app_prodRelease() {}

    /**
     * Keyed on the exact activity class. A second binding under the same key makes graph
     * construction fail.
     */
    @Binds
    @IntoMap
    @ClassKey(AddSizeManuallyActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddSizeManuallyActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface AddSizeManuallyActivitySubcomponent extends AndroidInjector<AddSizeManuallyActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddSizeManuallyActivity> {
        }
    }
}
