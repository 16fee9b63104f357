/*
 * Makes EmptyCameraFragment injectable. A subcomponent is declared for it, and that subcomponent's
 * factory is bound into a map under the fragment's class, so a lookup by EmptyCameraFragment.class
 * returns the factory that builds its injector.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.measurecamera.EmptyCameraFragment;

@Module(subcomponents = FragmentModule_ContributeEmptyCameraFragment.EmptyCameraFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeEmptyCameraFragment {
    /**
     * Private and never called; the class exists only for its declarations.
     */
    private FragmentModule_ContributeEmptyCameraFragment() {}

    /**
     * Dagger refuses a second binding under the same class key.
     */
    @Binds
    @IntoMap
    @ClassKey(EmptyCameraFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EmptyCameraFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface EmptyCameraFragmentSubcomponent extends AndroidInjector<EmptyCameraFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EmptyCameraFragment> {
        }
    }
}
