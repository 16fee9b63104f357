/*
 * Deletes all stored media through ImageRepo and returns the repo's Observable<Unit> unchanged.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.settings

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.repo.ImageRepo
import io.reactivex.Observable
import javax.inject.Inject

class ClearAllMediaRepoUseCase @Inject constructor(
    private val imageRepo: ImageRepo
) : AbsUseCase<Unit, ClearAllMediaRepoUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Unit> =
        imageRepo.deleteAllMedia()

    /**
     * Params carries no data, and its private constructor makes forClearImage the only way to get
     * an instance.
     */
    class Params private constructor() {
        companion object {
            fun forClearImage(): Params = Params()
        }
    }
}
