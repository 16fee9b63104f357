/*
 * Registers MeasurementResultHolderActivity in the dagger.android injector map. The bound factory
 * sits under the activity's class. On each injection request, it creates a subcomponent that
 * injects the declared members of that activity.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.holder.MeasurementResultHolderActivity;

@Module(subcomponents = ActivityModule_ContributeMeasurementResultHolderActivity$app_prodRelease.MeasurementResultHolderActivitySubcomponent.class)
public abstract class ActivityModule_ContributeMeasurementResultHolderActivity$app_prodRelease {
    private ActivityModule_ContributeMeasurementResultHolderActivity$app_prodRelease() {}

    /**
     * The lookup is by exact runtime class, so subclasses need their own entry. A repeated key
     * breaks graph construction.
     */
    @Binds
    @IntoMap
    @ClassKey(MeasurementResultHolderActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MeasurementResultHolderActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface MeasurementResultHolderActivitySubcomponent extends AndroidInjector<MeasurementResultHolderActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MeasurementResultHolderActivity> {
        }
    }
}
