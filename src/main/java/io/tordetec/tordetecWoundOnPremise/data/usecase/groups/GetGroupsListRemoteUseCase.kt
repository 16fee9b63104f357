/*
 * Obtains a SettingsModel from the repository's getGroupSettings call; its result type and factory
 * name match the local variant, so the two use cases differ only in which repo method they call.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.groups

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.groups.SettingsModel
import io.tordetec.tordetecWoundOnPremise.data.repo.GroupsRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetGroupsListRemoteUseCase @Inject constructor(private val groupsRepo: GroupsRepo) :
    AbsUseCase<SettingsModel, GetGroupsListRemoteUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<SettingsModel> {
        return groupsRepo.getGroupSettings()
    }

    /**
     * Empty marker built only by forGetGroupsWithSettings; buildUseCaseObservable ignores it
     * entirely.
     */
    class Params private constructor() {
        companion object {
            fun forGetGroupsWithSettings(): Params {
                return Params()
            }
        }
    }
}
