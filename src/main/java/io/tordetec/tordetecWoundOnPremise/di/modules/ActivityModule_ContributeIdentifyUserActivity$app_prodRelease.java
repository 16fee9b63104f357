/*
 * Makes IdentifyUserActivity injectable. Its subcomponent factory is added to the dagger.android
 * map keyed by activity class, and that map is consulted when the activity asks for injection,
 * creating one subcomponent per request.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.simplifiedauth.scan_barcode.IdentifyUserActivity;

@Module(subcomponents = ActivityModule_ContributeIdentifyUserActivity$app_prodRelease.IdentifyUserActivitySubcomponent.class)
public abstract class ActivityModule_ContributeIdentifyUserActivity$app_prodRelease {
    private ActivityModule_ContributeIdentifyUserActivity$app_prodRelease() {}

    /**
     * The lookup ignores superclasses, so only IdentifyUserActivity itself matches. A duplicate
     * key fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(IdentifyUserActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IdentifyUserActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface IdentifyUserActivitySubcomponent extends AndroidInjector<IdentifyUserActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<IdentifyUserActivity> {
        }
    }
}
