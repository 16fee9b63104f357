/*
 * Starts the app by setting up Hawk storage, building and applying the Dagger graph, installing
 * RxJava and thread-level error handlers, and then running every injected Initializer. Rx errors
 * that cannot be delivered are filtered first. The fatal kinds go to the thread's uncaught
 * handler, which normally reaches the default handler that saves a crash log and restarts the app.
 */
package io.tordetec.tordetecWoundOnPremise.core

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.orhanobut.hawk.Hawk
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.SaveCrashLogUseCase
import io.tordetec.tordetecWoundOnPremise.di.scope.AppComponent
import io.tordetec.tordetecWoundOnPremise.di.scope.DaggerAppComponent
import io.tordetec.tordetecWoundOnPremise.initializer.Initializer
import io.tordetec.tordetecWoundOnPremise.utils.TordetecUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.IOException
import java.net.SocketException
import java.util.concurrent.CountDownLatch
import javax.inject.Inject

class TordetecWoundApplication : MultiDexApplication(), HasAndroidInjector {

    @Inject
    lateinit var initializerSet: Set<@JvmSuppressWildcards Initializer>

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var saveCrashLogUseCase: SaveCrashLogUseCase

    lateinit var appComponent: AppComponent

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()
        Hawk.init(this).build()
        MultiDex.install(this)
        appComponent = DaggerAppComponent.builder()
            .application(this)
            .build()
        // Fills the lateinit fields, which the handlers and the initializer loop below read, so
        // this call must come first.
        appComponent.inject(this)

        RxJavaPlugins.setErrorHandler { throwable: Throwable ->
            var newThrowable = throwable
            if (newThrowable is UndeliverableException) {
                // RxJava wraps errors that had no subscriber left to receive them, so this unwraps
                // them to test the real cause.
                newThrowable = newThrowable.cause ?: newThrowable
            }
            // Network I/O errors and interrupt errors are dropped without logging.
            if (newThrowable is IOException || newThrowable is SocketException) {
                return@setErrorHandler
            }
            if (newThrowable is InterruptedException) {
                return@setErrorHandler
            }
            if (newThrowable is NullPointerException || newThrowable is IllegalArgumentException) {
                // A thread with no handler of its own returns its ThreadGroup here, and the group
                // forwards the error to the default handler set below.
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(
                    Thread.currentThread(), newThrowable
                )
                return@setErrorHandler
            }
            if (newThrowable is IllegalStateException) {
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(
                    Thread.currentThread(), newThrowable
                )
                return@setErrorHandler
            }

            // Any other error is only logged.
            Timber.e(newThrowable)
        }
        // Saves the crash log, then restarts the app once saving has completed
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            val latch = CountDownLatch(1)
            saveCrashLogUseCase.execute(
                SaveCrashLogUseCase.Params.forSaveCrashLog(throwable), Schedulers.io()
            ).subscribe({},
                { exception ->
                    Timber.e(exception)
                    TordetecUtils.restart(this)
                    latch.countDown()
                },
                {
                    TordetecUtils.restart(this)
                    latch.countDown()
                })
            // Blocks the crashing thread until the save on the io scheduler ends, so the process
            // is not torn down mid-write; the restart runs on both error and completion.
            latch.await()
        }


        // Runs after both handlers are installed, so an exception thrown by an initializer on the
        // main thread goes through the crash-log path.
        initializerSet.forEach {
            it.perform()
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

}
