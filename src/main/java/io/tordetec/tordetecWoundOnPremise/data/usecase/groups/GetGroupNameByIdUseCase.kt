/*
 * Looks up a group's name as a String by integer id, passing the id from Params straight to the
 * groups repository and returning its Observable unchanged.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.groups

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.repo.GroupsRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetGroupNameByIdUseCase @Inject constructor(private val groupsRepo: GroupsRepo) :
    AbsUseCase<String, GetGroupNameByIdUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<String> {
        return groupsRepo.getGroupNameById(params.id)
    }

    /**
     * Only forGetGroupNameById can construct this, and no check is made on the id before it
     * reaches the repo.
     */
    class Params private constructor(val id: Int) {
        companion object {
            fun forGetGroupNameById(id: Int): Params {
                return Params(id)
            }
        }
    }
}
