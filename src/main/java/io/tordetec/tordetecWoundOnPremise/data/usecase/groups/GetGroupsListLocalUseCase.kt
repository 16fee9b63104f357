/*
 * Reads the groups-with-settings data through the repository's local call and returns its
 * Observable of SettingsModel with no mapping or extra handling in this class.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.groups

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.tordetecWoundOnPremise.data.pojo.groups.SettingsModel
import io.tordetec.tordetecWoundOnPremise.data.repo.GroupsRepo
import io.reactivex.Observable
import javax.inject.Inject

class GetGroupsListLocalUseCase @Inject constructor(private val groupsRepo: GroupsRepo) :
    AbsUseCase<SettingsModel, GetGroupsListLocalUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params): Observable<SettingsModel> {
        return groupsRepo.getGroupsWithSettingsLocal()
    }

    /**
     * Carries no data and is never read by buildUseCaseObservable; it fills AbsUseCase's Params
     * type argument and can only be created through forGetGroupsWithSettings.
     */
    class Params private constructor() {
        companion object {
            fun forGetGroupsWithSettings(): Params {
                return Params()
            }
        }
    }
}
