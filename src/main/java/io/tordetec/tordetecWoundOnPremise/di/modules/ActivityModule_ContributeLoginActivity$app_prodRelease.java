/*
 * Provides dagger.android injection for LoginActivity. The subcomponent factory is placed in the
 * class-keyed injector map, and injecting the activity builds a fresh subcomponent from it.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.login.LoginActivity;

@Module(subcomponents = ActivityModule_ContributeLoginActivity$app_prodRelease.LoginActivitySubcomponent.class)
public abstract class ActivityModule_ContributeLoginActivity$app_prodRelease {
    private ActivityModule_ContributeLoginActivity$app_prodRelease() {}

    /**
     * Keyed on LoginActivity's exact class. Repeating this key in the map is a graph error.
     */
    @Binds
    @IntoMap
    @ClassKey(LoginActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginActivity> {
        }
    }
}
