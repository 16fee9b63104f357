/*
 * Makes FullScreenMediaFragment injectable. A subcomponent is declared for the fragment, and its
 * factory is put into a map keyed by the fragment class, so a lookup by
 * FullScreenMediaFragment.class returns the factory that creates the fragment's injector.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.mediaviewer.fullscreenmedia.FullScreenMediaFragment;

@Module(subcomponents = FragmentModule_ContributeFullScreenMediaFragment.FullScreenMediaFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeFullScreenMediaFragment {
    /**
     * Private and never called; the class only carries declarations.
     */
    private FragmentModule_ContributeFullScreenMediaFragment() {}

    /**
     * The key is FullScreenMediaFragment.class; Dagger rejects a duplicate entry under that key at
     * build time.
     */
    @Binds
    @IntoMap
    @ClassKey(FullScreenMediaFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FullScreenMediaFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface FullScreenMediaFragmentSubcomponent extends AndroidInjector<FullScreenMediaFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FullScreenMediaFragment> {
        }
    }
}
