/*
 * Makes SummaryActivity injectable via dagger.android. Its subcomponent factory is bound into the
 * class-keyed map, and injecting the activity builds a new subcomponent from that factory.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.summary.SummaryActivity;

@Module(subcomponents = ActivityModule_ContributeSummaryActivity$app_prodRelease.SummaryActivitySubcomponent.class)
public abstract class ActivityModule_ContributeSummaryActivity$app_prodRelease {
    private ActivityModule_ContributeSummaryActivity$app_prodRelease() {}

    /**
     * Matched by exact class. A second binding under this key breaks graph construction.
     */
    @Binds
    @IntoMap
    @ClassKey(SummaryActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SummaryActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface SummaryActivitySubcomponent extends AndroidInjector<SummaryActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SummaryActivity> {
        }
    }
}
