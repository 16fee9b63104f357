/*
 * Binds an injector for WebViewActivity. The module is named for sign-up, but the activity class
 * is the map key. The subcomponent factory stored there builds a subcomponent each time the
 * activity requests injection.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.signup.WebViewActivity;

@Module(subcomponents = ActivityModule_ContributeSignUpActivity$app_prodRelease.WebViewActivitySubcomponent.class)
public abstract class ActivityModule_ContributeSignUpActivity$app_prodRelease {
    private ActivityModule_ContributeSignUpActivity$app_prodRelease() {}

    /**
     * Matched on WebViewActivity's exact class. A second binding with this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(WebViewActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebViewActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WebViewActivity> {
        }
    }
}
