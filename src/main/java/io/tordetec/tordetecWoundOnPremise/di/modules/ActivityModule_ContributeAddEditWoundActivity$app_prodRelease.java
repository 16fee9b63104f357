/*
 * Registers a per-activity subcomponent for AddEditWoundActivity. The bound factory goes into the
 * dagger.android injector map under the activity's class. When that activity requests injection,
 * the factory creates the subcomponent that fills its fields.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.addeditwound.AddEditWoundActivity;

@Module(subcomponents = ActivityModule_ContributeAddEditWoundActivity$app_prodRelease.AddEditWoundActivitySubcomponent.class)
public abstract class ActivityModule_ContributeAddEditWoundActivity$app_prodRelease {
    private ActivityModule_ContributeAddEditWoundActivity$app_prodRelease() {}

    /**
     * Map lookups match the exact class. A subclass of AddEditWoundActivity would need its own
     * entry, and a duplicate key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(AddEditWoundActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddEditWoundActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface AddEditWoundActivitySubcomponent extends AndroidInjector<AddEditWoundActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddEditWoundActivity> {
        }
    }
}
