/*
 * Builds the app's network and repository objects for a test by calling the same DI module
 * providers in dependency order. Storage comes first, pointed at the backend's URL. Then come the
 * refresh Retrofit, the OkHttp client with the authorization interceptor, and the main Retrofit,
 * with the repositories last.
 */
package io.tordetec.tordetecWoundOnPremise.data

import android.app.Application
import android.provider.Settings
import backend.BackendServer
import com.orhanobut.hawk.Hawk
import io.tordetec.common.data.repo.AuthRepo
import io.tordetec.tordetecWoundOnPremise.data.repo.WoundRepo
import io.tordetec.tordetecWoundOnPremise.di.modules.AppModule
import io.tordetec.tordetecWoundOnPremise.di.modules.ManagerModule
import io.tordetec.tordetecWoundOnPremise.di.modules.NetModule
import io.tordetec.tordetecWoundOnPremise.di.modules.RepositoryModule
import io.tordetec.tordetecWoundOnPremise.di.modules.StorageModule
import org.robolectric.RuntimeEnvironment

/** The repositories wired as the app's modules wire them, against the stand-in backend. */
class AppGraph(server: BackendServer) {
    val context: Application = RuntimeEnvironment.getApplication()
    val sharedMemory = StorageModule().providesSharedMemory()
    val woundRepo: WoundRepo
    val authRepo: AuthRepo

    init {
        // Gives the device an ANDROID_ID before any module is built.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        // Hawk is initialised before sharedMemory is used. Stored state is then cleared and the
        // backend's URL saved, so each test starts from the same settings.
        Hawk.init(context).build()
        sharedMemory.clearAll(false)
        sharedMemory.saveSettingsUrl(server.url())
        // Runs after the URL is saved and before any provider is called.
        NetModule.updateRetrofit()
        val net = NetModule()
        val gson = AppModule().provideGson()
        val logging = net.provideInterceptor()
        val refresh = net.provideRefreshRetrofit(logging, sharedMemory)
        // The authorization interceptor takes the refresh Retrofit, so that is built first.
        val client = net.provideOkHttp(logging, net.provideAuthorizationInterceptor(context, sharedMemory, refresh))
        val api = net.provideRetrofit(client, gson, sharedMemory)
        val repos = RepositoryModule()
        val dateTime = ManagerModule().provideDateTimeManager(context.resources)
        woundRepo = repos.provideWoundListRepo(context, api, sharedMemory, dateTime)
        // authRepo takes woundRepo and a stoma repo, so it is built last.
        authRepo = repos.provideAuthRepo(context, api, sharedMemory, woundRepo, repos.provideStomaRepo(context, gson, api, sharedMemory))
    }
}
