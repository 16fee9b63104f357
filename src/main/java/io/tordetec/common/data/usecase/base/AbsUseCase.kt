/*
 * Subclasses build an Observable from their Params, and execute can switch the thread on which its
 * emissions are delivered.
 */
package io.tordetec.common.data.usecase.base

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

abstract class AbsUseCase<T, in Params> {

    abstract fun buildUseCaseObservable(params: Params): Observable<T>

    /**
     * Defaults to the Android main thread; passing null skips observeOn, so emissions arrive on
     * whatever thread the built Observable uses.
     */
    @JvmOverloads
    fun execute(
        params: Params,
        observeScheduler: Scheduler? = AndroidSchedulers.mainThread()
    ): Observable<T> {
        var observable = this.buildUseCaseObservable(params)
        if (observeScheduler != null) {
            observable = observable.observeOn(observeScheduler)
        }
        return observable
    }
}
