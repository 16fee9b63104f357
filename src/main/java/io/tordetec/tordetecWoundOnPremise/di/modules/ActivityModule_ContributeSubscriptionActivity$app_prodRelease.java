/*
 * Registers SubscriptionActivity with dagger.android. The binding adds its subcomponent factory to
 * the map keyed by activity class. Each injection request uses that factory to create a
 * subcomponent that injects the activity.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.subscription.SubscriptionActivity;

@Module(subcomponents = ActivityModule_ContributeSubscriptionActivity$app_prodRelease.SubscriptionActivitySubcomponent.class)
public abstract class ActivityModule_ContributeSubscriptionActivity$app_prodRelease {
    private ActivityModule_ContributeSubscriptionActivity$app_prodRelease() {}

    /**
     * The key matches only SubscriptionActivity itself. Dagger rejects a duplicate entry for it
     * when building the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(SubscriptionActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SubscriptionActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface SubscriptionActivitySubcomponent extends AndroidInjector<SubscriptionActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SubscriptionActivity> {
        }
    }
}
