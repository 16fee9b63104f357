/*
 * Emits a Boolean from the groups repository's isStomaAllowed call; the answer depends on no
 * input, so Params is an empty object.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.groups

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.repo.GroupsRepo
import io.reactivex.Observable
import javax.inject.Inject

class IsStomaAllowedUseCase @Inject constructor(private val groupsRepo: GroupsRepo) :
    AbsUseCase<Boolean, IsStomaAllowedUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<Boolean> {
        return groupsRepo.isStomaAllowed()
    }

    /**
     * Only forIsStomaAllowed can construct it, and it carries no fields.
     */
    class Params private constructor() {
        companion object {
            fun forIsStomaAllowed(): Params {
                return Params()
            }
        }
    }
}
