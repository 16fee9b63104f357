/*
 * Hooks WoundTypeActivity into dagger.android. Its subcomponent factory joins the class-keyed
 * injector map and builds a subcomponent whenever the activity asks to be injected.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.woundtype.WoundTypeActivity;

@Module(subcomponents = ActivityModule_ContributeWoundTypeActivity$app_prodRelease.WoundTypeActivitySubcomponent.class)
public abstract class ActivityModule_ContributeWoundTypeActivity$app_prodRelease {
    private ActivityModule_ContributeWoundTypeActivity$app_prodRelease() {}

    /**
     * Only the exact class matches. Binding it a second time fails graph construction.
     */
    @Binds
    @IntoMap
    @ClassKey(WoundTypeActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WoundTypeActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface WoundTypeActivitySubcomponent extends AndroidInjector<WoundTypeActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WoundTypeActivity> {
        }
    }
}
