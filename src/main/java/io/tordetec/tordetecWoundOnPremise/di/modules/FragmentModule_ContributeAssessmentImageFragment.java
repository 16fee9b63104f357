/*
 * Registers an injector for AssessmentImageFragment. It declares a subcomponent and binds that
 * subcomponent's factory into a map keyed by the fragment class, so a lookup by
 * AssessmentImageFragment.class returns the factory that builds the injector for that fragment.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.assesmentimage.AssessmentImageFragment;

@Module(subcomponents = FragmentModule_ContributeAssessmentImageFragment.AssessmentImageFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeAssessmentImageFragment {
    /**
     * Private and never called; the class only carries binding declarations.
     */
    private FragmentModule_ContributeAssessmentImageFragment() {}

    /**
     * Dagger rejects a second map entry under the same class key at build time.
     */
    @Binds
    @IntoMap
    @ClassKey(AssessmentImageFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AssessmentImageFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface AssessmentImageFragmentSubcomponent extends AndroidInjector<AssessmentImageFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AssessmentImageFragment> {
        }
    }
}
