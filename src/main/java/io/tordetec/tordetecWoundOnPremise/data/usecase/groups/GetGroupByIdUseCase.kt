/*
 * Fetches one GroupModel by integer id from the groups repository, through an AbsUseCase whose
 * only input is a Params holding that id.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.groups

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.groups.GroupModel
import io.tordetec.tordetecWoundOnPremise.data.repo.GroupsRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetGroupByIdUseCase @Inject constructor(private val groupsRepo: GroupsRepo) :
    AbsUseCase<GroupModel, GetGroupByIdUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<GroupModel> {
        return groupsRepo.getGroupById(params.id)
    }

    /**
     * The constructor is private, so forGetGroupById is the only way to build this; the id goes to
     * getGroupById unchanged and is not range-checked here.
     */
    class Params private constructor(val id: Int) {
        companion object {
            fun forGetGroupById(id: Int): Params {
                return Params(id)
            }
        }
    }
}
