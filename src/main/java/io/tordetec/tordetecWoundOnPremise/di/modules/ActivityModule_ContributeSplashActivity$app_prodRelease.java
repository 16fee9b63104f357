/*
 * Provides dagger.android injection for SplashActivity. The subcomponent factory is entered in the
 * injector map under the activity class, and an injection request for the activity builds a
 * subcomponent from it.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.splash.SplashActivity;

@Module(subcomponents = ActivityModule_ContributeSplashActivity$app_prodRelease.SplashActivitySubcomponent.class)
public abstract class ActivityModule_ContributeSplashActivity$app_prodRelease {
    private ActivityModule_ContributeSplashActivity$app_prodRelease() {}

    /**
     * Exact runtime-class lookup, so subclasses are not covered. Repeating this key fails the
     * Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(SplashActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SplashActivity> {
        }
    }
}
