/*
 * Makes MyPatientsFragment injectable. A subcomponent is declared for it, and its factory is bound
 * into a map keyed by MyPatientsFragment.class, so a lookup by that class returns the factory that
 * creates the fragment's injector.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.mypatients.MyPatientsFragment;

@Module(subcomponents = FragmentModule_ContributeMyPatientsFragment.MyPatientsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeMyPatientsFragment {
    /**
     * Private and never called; the class only holds declarations.
     */
    private FragmentModule_ContributeMyPatientsFragment() {}

    /**
     * Dagger rejects a second map entry under the same class key.
     */
    @Binds
    @IntoMap
    @ClassKey(MyPatientsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyPatientsFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface MyPatientsFragmentSubcomponent extends AndroidInjector<MyPatientsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyPatientsFragment> {
        }
    }
}
