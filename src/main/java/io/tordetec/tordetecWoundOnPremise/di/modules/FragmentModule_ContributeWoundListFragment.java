/*
 * Registers a dagger.android injector for WoundListFragment. The nested subcomponent injects the
 * members of a WoundListFragment, and its Factory is placed in a multibound map keyed by that
 * fragment class.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.woundlist.WoundListFragment;

@Module(subcomponents = FragmentModule_ContributeWoundListFragment.WoundListFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeWoundListFragment {
    private FragmentModule_ContributeWoundListFragment() {}

    @Binds
    @IntoMap
    @ClassKey(WoundListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WoundListFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface WoundListFragmentSubcomponent extends AndroidInjector<WoundListFragment> {

        /**
         * Each create(fragment) call returns a subcomponent tied to that one WoundListFragment
         * instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WoundListFragment> {
        }
    }
}
