/*
 * Makes SearchPatientActivity, from another package, injectable through this app's dagger.android
 * map. Its subcomponent factory is stored under the activity class and used to build an injecting
 * subcomponent on request.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.imitoscan.ui.screen.patient.search.SearchPatientActivity;

@Module(subcomponents = ActivityModule_ContributeSearchPatientActivity$app_prodRelease.SearchPatientActivitySubcomponent.class)
public abstract class ActivityModule_ContributeSearchPatientActivity$app_prodRelease {
    private ActivityModule_ContributeSearchPatientActivity$app_prodRelease() {}

    /**
     * Exact-class key. Binding SearchPatientActivity again in the same map is rejected when the
     * graph is built.
     */
    @Binds
    @IntoMap
    @ClassKey(SearchPatientActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchPatientActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface SearchPatientActivitySubcomponent extends AndroidInjector<SearchPatientActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SearchPatientActivity> {
        }
    }
}
