/*
 * Lets FullScreenViewerActivity receive dependencies through dagger.android. Its subcomponent
 * factory joins the injector map under the activity's class. On injection, the factory builds a
 * subcomponent that injects the activity instance.
 */
package io.tordetec.tordetecWoundOnPremise.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.tordetec.tordetecWoundOnPremise.ui.screen.mediaviewer.FullScreenViewerActivity;

@Module(subcomponents = ActivityModule_ContributeFullScreenViewerActivity$app_prodRelease.FullScreenViewerActivitySubcomponent.class)
public abstract class ActivityModule_ContributeFullScreenViewerActivity$app_prodRelease {
    /**
     * The constructor is private because Dagger reads the annotations and never instantiates this
     * holder.
     */
    private ActivityModule_ContributeFullScreenViewerActivity$app_prodRelease() {}

    /**
     * Lookup uses the exact class key. A duplicate entry for it is rejected while the graph is
     * built.
     */
    @Binds
    @IntoMap
    @ClassKey(FullScreenViewerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FullScreenViewerActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface FullScreenViewerActivitySubcomponent extends AndroidInjector<FullScreenViewerActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FullScreenViewerActivity> {
        }
    }
}
