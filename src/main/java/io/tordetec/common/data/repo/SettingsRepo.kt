/*
 * Declares the settings contract: storing and sending crash logs, server info, feature flags, the
 * keyboard preference and the time the app last went to the background. Each result arrives
 * through an RxJava Observable.
 */
package io.tordetec.common.data.repo

import io.tordetec.common.data.pojo.settings.BackgroundTime
import io.tordetec.common.data.pojo.settings.ServerInfoModel
import io.reactivex.Observable

interface SettingsRepo {
    fun sendCrashLogs(): Observable<Unit>

    fun saveCrashLog(exception: Throwable): Observable<Unit>

    fun getServerInfo(): Observable<ServerInfoModel>

    fun saveIsPreFillAssessmentInfo(isPreFillAssessmentInfo: Boolean): Observable<Unit>

    fun getIsPreFillAssessmentInfo(): Observable<Boolean>

    /**
     * Takes a Long time value, which SaveBackgroundTimeUseCase passes through from its Params
     * unchanged.
     */
    fun saveBackgroundTime(backgroundTime: Long): Observable<Boolean>

    fun getBackgroundTime(): Observable<BackgroundTime>

    fun isMultipleOutlinesSupported(): Observable<Boolean>

    fun isWoundManualModeSupported(): Observable<Boolean>
    fun saveUseFullKeyboard(useFullKeyboard: Boolean): Observable<Unit>

    fun isUseFullKeyboard(): Observable<Boolean>
}
