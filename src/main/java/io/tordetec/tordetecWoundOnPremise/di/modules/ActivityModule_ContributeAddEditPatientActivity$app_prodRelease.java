/*
 * Lets dagger.android inject AddEditPatientActivity. The @Binds method enters the subcomponent's
 * factory into a map keyed by the activity class, and an injector lookup for that class uses the
 * factory to build a subcomponent for the activity.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.addpatient.AddEditPatientActivity;

@Module(subcomponents = ActivityModule_ContributeAddEditPatientActivity$app_prodRelease.AddEditPatientActivitySubcomponent.class)
public abstract class ActivityModule_ContributeAddEditPatientActivity$app_prodRelease {
    private ActivityModule_ContributeAddEditPatientActivity$app_prodRelease() {}

    /**
     * The class key must equal the activity's runtime class, because lookups use it. Binding the
     * same key twice in this map stops Dagger from building the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(AddEditPatientActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddEditPatientActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface AddEditPatientActivitySubcomponent extends AndroidInjector<AddEditPatientActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddEditPatientActivity> {
        }
    }
}
