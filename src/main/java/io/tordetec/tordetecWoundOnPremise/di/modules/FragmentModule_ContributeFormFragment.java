/*
 * Registers an injector for FormFragment, which comes from the wizard package, inside this module
 * set. The subcomponent's factory is bound into a map keyed by FormFragment.class.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.wizard.ui.screen.forms.form.FormFragment;

@Module(subcomponents = FragmentModule_ContributeFormFragment.FormFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeFormFragment {
    /**
     * Private and never called; only the declarations matter.
     */
    private FragmentModule_ContributeFormFragment() {}

    /**
     * Any other map entry keyed by FormFragment.class would clash with this one when Dagger builds
     * the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(FormFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FormFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface FormFragmentSubcomponent extends AndroidInjector<FormFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FormFragment> {
        }
    }
}
