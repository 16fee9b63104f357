/*
 * Makes FormPickerActivity, which lives in another package, injectable through the app's
 * dagger.android map. Its subcomponent factory is stored under the activity class and used to
 * build an injector whenever the activity asks to be injected.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.wizard.ui.screen.forms.formpicker.FormPickerActivity;

@Module(subcomponents = ActivityModule_ContributeFormPickerActivity$app_prodRelease.FormPickerActivitySubcomponent.class)
public abstract class ActivityModule_ContributeFormPickerActivity$app_prodRelease {
    private ActivityModule_ContributeFormPickerActivity$app_prodRelease() {}

    /**
     * Lookups match the exact class. Binding this key again anywhere in the same map is a graph
     * error.
     */
    @Binds
    @IntoMap
    @ClassKey(FormPickerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FormPickerActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface FormPickerActivitySubcomponent extends AndroidInjector<FormPickerActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FormPickerActivity> {
        }
    }
}
