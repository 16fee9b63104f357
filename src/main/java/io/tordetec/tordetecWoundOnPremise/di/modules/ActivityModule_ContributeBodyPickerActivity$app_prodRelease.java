/*
 * Provides injection for BodyPickerActivity. The binding below puts a subcomponent factory into
 * the map that dagger.android consults by activity class. Each injection request creates a new
 * subcomponent that injects that activity.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.bodypicker.BodyPickerActivity;

@Module(subcomponents = ActivityModule_ContributeBodyPickerActivity$app_prodRelease.BodyPickerActivitySubcomponent.class)
public abstract class ActivityModule_ContributeBodyPickerActivity$app_prodRelease {
    private ActivityModule_ContributeBodyPickerActivity$app_prodRelease() {}

    /**
     * The key is an exact class, so a subclass needs its own entry. Duplicate keys in this map are
     * rejected when Dagger builds the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(BodyPickerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BodyPickerActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface BodyPickerActivitySubcomponent extends AndroidInjector<BodyPickerActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BodyPickerActivity> {
        }
    }
}
