/*
 * Registers FormsActivity with dagger.android. A subcomponent factory is bound into the
 * class-keyed injector map. Injecting the activity looks up that factory and creates a
 * subcomponent that supplies its dependencies.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.wizard.ui.screen.forms.FormsActivity;

@Module(subcomponents = ActivityModule_ContributeFormsActivity$app_prodRelease.FormsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeFormsActivity$app_prodRelease {
    private ActivityModule_ContributeFormsActivity$app_prodRelease() {}

    /**
     * Exact-class key. A repeated key in this map fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(FormsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FormsActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface FormsActivitySubcomponent extends AndroidInjector<FormsActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FormsActivity> {
        }
    }
}
