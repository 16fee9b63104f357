/*
 * Registers GeneralSettingsActivity for dagger.android injection. The module's name refers to
 * settings, and the key is GeneralSettingsActivity's class. An injection request looks up this
 * factory and creates a subcomponent for the activity.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.generalsetttings.GeneralSettingsActivity;

@Module(subcomponents = ActivityModule_ContributeSettingsActivity$app_prodRelease.GeneralSettingsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeSettingsActivity$app_prodRelease {
    private ActivityModule_ContributeSettingsActivity$app_prodRelease() {}

    /**
     * Only the exact class matches. Dagger rejects duplicate keys in this map while building the
     * graph.
     */
    @Binds
    @IntoMap
    @ClassKey(GeneralSettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GeneralSettingsActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface GeneralSettingsActivitySubcomponent extends AndroidInjector<GeneralSettingsActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GeneralSettingsActivity> {
        }
    }
}
