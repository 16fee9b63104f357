/*
 * Returns a String form of the groups-with-settings data, taken from the repository with no
 * transformation in this class.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.groups

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.repo.GroupsRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetGroupsListToRepresentUseCase @Inject constructor(private val groupsRepo: GroupsRepo) :
    AbsUseCase<String, GetGroupsListToRepresentUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<String> {
        return groupsRepo.getGroupsWithSettingsToRepresent()
    }

    /**
     * Holds nothing and is ignored by buildUseCaseObservable; forGetGroupsListToRepresent is the
     * only way to create it.
     */
    class Params private constructor() {
        companion object {
            fun forGetGroupsListToRepresent(): Params {
                return Params()
            }
        }
    }
}
