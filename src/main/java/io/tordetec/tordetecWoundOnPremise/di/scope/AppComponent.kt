/*
 * Declares the application-wide dependency graph built from nine modules, including Android
 * support injection, and marked @Singleton so singleton-scoped bindings live as long as the
 * component. A component is made through the Builder, which needs the Application before build(),
 * and then inject fills the injected members of TordetecWoundApplication.
 */
package io.tordetec.tordetecWoundOnPremise.di.scope

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule
import io.tordetec.tordetecWoundOnPremise.core.TordetecWoundApplication
import io.tordetec.tordetecWoundOnPremise.di.modules.ActivityModule
import io.tordetec.tordetecWoundOnPremise.di.modules.AppModule
import io.tordetec.tordetecWoundOnPremise.di.modules.FragmentModule
import io.tordetec.tordetecWoundOnPremise.di.modules.InitializerModule
import io.tordetec.tordetecWoundOnPremise.di.modules.ManagerModule
import io.tordetec.tordetecWoundOnPremise.di.modules.NetModule
import io.tordetec.tordetecWoundOnPremise.di.modules.RepositoryModule
import io.tordetec.tordetecWoundOnPremise.di.modules.StorageModule
import javax.inject.Singleton

@Singleton
@Component(
    modules = [AndroidSupportInjectionModule::class, AppModule::class, NetModule::class, InitializerModule::class,
        StorageModule::class, RepositoryModule::class, ManagerModule::class, ActivityModule::class, FragmentModule::class]
)
interface AppComponent {

    fun inject(application: TordetecWoundApplication)

    @Component.Builder
    interface Builder {
        // The Application given here is bound as an instance, available to any module that asks
        // for Application.
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }
}
