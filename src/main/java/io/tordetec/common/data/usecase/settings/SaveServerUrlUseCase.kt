/*
 * Wraps AuthRepo.saveUrlServer as an AbsUseCase and emits the repository's Boolean for the given
 * URL.
 */
package io.tordetec.common.data.usecase.settings

import io.tordetec.common.data.repo.AuthRepo
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class SaveServerUrlUseCase @Inject constructor(private val authRepo: AuthRepo) :
    AbsUseCase<Boolean, SaveServerUrlUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params): Observable<Boolean> =
        authRepo.saveUrlServer(params.url)

    /**
     * Because the constructor is private, forSaveServerUrl is the only way to build Params, and it
     * passes the URL as is.
     */
    class Params private constructor(val url: String) {
        companion object {
            fun forSaveServerUrl(url: String) = Params(url)
        }
    }
}
