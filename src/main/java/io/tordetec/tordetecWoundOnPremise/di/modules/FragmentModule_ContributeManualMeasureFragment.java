/*
 * Registers an injector for ManualMeasureFragment. The fragment's subcomponent factory is bound
 * into a map keyed by the fragment class, so looking up ManualMeasureFragment.class returns the
 * factory that builds its injector.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.manualmeasure.ManualMeasureFragment;

@Module(subcomponents = FragmentModule_ContributeManualMeasureFragment.ManualMeasureFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeManualMeasureFragment {
    /**
     * Private and never called; the class exists for its binding declarations.
     */
    private FragmentModule_ContributeManualMeasureFragment() {}

    /**
     * The map key is ManualMeasureFragment.class, and Dagger rejects a duplicate key at build
     * time.
     */
    @Binds
    @IntoMap
    @ClassKey(ManualMeasureFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ManualMeasureFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface ManualMeasureFragmentSubcomponent extends AndroidInjector<ManualMeasureFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ManualMeasureFragment> {
        }
    }
}
