/*
 * Wires HealingFactorActivity into dagger.android. A subcomponent factory keyed by the activity
 * class goes into the injector map. Each injection of the activity builds a subcomponent from it
 * and injects the activity's members.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.addeditwound.healingfactor.HealingFactorActivity;

@Module(subcomponents = ActivityModule_ContributeHealingFactorActivity$app_prodRelease.HealingFactorActivitySubcomponent.class)
public abstract class ActivityModule_ContributeHealingFactorActivity$app_prodRelease {
    private ActivityModule_ContributeHealingFactorActivity$app_prodRelease() {}

    /**
     * The key must be the activity's exact class. Subclasses are not matched, and duplicate keys
     * are a build-time error.
     */
    @Binds
    @IntoMap
    @ClassKey(HealingFactorActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HealingFactorActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface HealingFactorActivitySubcomponent extends AndroidInjector<HealingFactorActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HealingFactorActivity> {
        }
    }
}
