/*
 * Fetches a ServerInfoModel from SettingsRepo and emits it; this class does no mapping or caching.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.settings

import io.tordetec.common.data.pojo.settings.ServerInfoModel
import io.tordetec.common.data.repo.SettingsRepo
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class GetServerInfoUseCase @Inject constructor(
    private val settingsRepo: SettingsRepo
) : AbsUseCase<ServerInfoModel, GetServerInfoUseCase.Params>() {

    /**
     * Emissions and errors come straight from getServerInfo, and this method adds no retry or
     * fallback.
     */
    override fun buildUseCaseObservable(params: Params): Observable<ServerInfoModel> {
        return settingsRepo.getServerInfo()
    }

    /**
     * Params is empty and can only be created through forGetServerInfo.
     */
    class Params private constructor() {
        companion object {
            fun forGetServerInfo(): Params {
                return Params()
            }
        }
    }
}
