/*
 * Makes DrawBoundaryFragment injectable. A subcomponent is declared for it, and that
 * subcomponent's factory goes into a map keyed by the fragment class, so looking up
 * DrawBoundaryFragment.class returns the factory that creates its injector.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.drawboundary.DrawBoundaryFragment;

@Module(subcomponents = FragmentModule_ContributeDrawBoundaryFragment.DrawBoundaryFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeDrawBoundaryFragment {
    /**
     * Private and never called; the class only holds binding declarations.
     */
    private FragmentModule_ContributeDrawBoundaryFragment() {}

    /**
     * The map key is the fragment class itself; a duplicate key elsewhere fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(DrawBoundaryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DrawBoundaryFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface DrawBoundaryFragmentSubcomponent extends AndroidInjector<DrawBoundaryFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DrawBoundaryFragment> {
        }
    }
}
