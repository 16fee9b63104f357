/*
 * Keeps app settings in SharedMemory, crash records in a Room database and server details fetched
 * from the API, and exposes each operation as an Observable that runs on the io scheduler. A crash
 * is first stored by saveCrashLog, and sendCrashLogs later posts every stored record and removes
 * each one only after its post succeeds. Server info is read from the cache when present and
 * otherwise fetched and cached, and the two feature checks derive their answer from its REST
 * version list.
 */
package io.tordetec.tordetecWoundOnPremise.data.repo.impl

import android.content.Context
import io.tordetec.common.data.pojo.settings.BackgroundTime
import io.tordetec.common.data.pojo.settings.SendCrashLogRequest
import io.tordetec.common.data.pojo.settings.ServerInfoModel
import io.tordetec.common.data.repo.SettingsRepo
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.api.API
import io.tordetec.tordetecWoundOnPremise.data.pojo.settings.CrashLogEntity
import io.tordetec.tordetecWoundOnPremise.storage.db.CrashLogRoomDatabase
import io.tordetec.tordetecWoundOnPremise.storage.shared.SharedMemory
import io.tordetec.tordetecWoundOnPremise.utils.TordetecUtils
import io.tordetec.tordetecWoundOnPremise.utils.VersionUtil
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class SettingsRepoImpl(
    private val sharedMemory: SharedMemory,
    private val api : API,
    private val context: Context,
    private val crashLogRoomDatabase: CrashLogRoomDatabase
) : SettingsRepo {

    /**
     * fromCallable defers the write until subscription, so nothing is saved unless the caller
     * subscribes.
     */
    override fun saveBackgroundTime(backgroundTime: Long): Observable<Boolean> =
        Observable.fromCallable {
            sharedMemory.saveBackgroundTime(backgroundTime)
        }.subscribeOn(Schedulers.io())

    override fun getBackgroundTime(): Observable<BackgroundTime> = Observable.fromCallable {
        // The logout time is null when the stored server settings have no server entry.
        BackgroundTime(sharedMemory.getBackgroundTime(),sharedMemory.getServerSettings().server?.autoLogoutTime)
    }.subscribeOn(Schedulers.io())

    override fun saveCrashLog(exception: Throwable): Observable<Unit> = Observable.fromCallable {
        // Device state is captured when the callable runs, not when the method is called. The end
        // time is set 60000 ms after the start time.
        CrashLogEntity(
            dateTime = System.currentTimeMillis().toString(),
            orientation = TordetecUtils.getCurrentOrientation(context),
            stacktrace = TordetecUtils.getPrintStackTraceFromAnException(exception),
            diskFree = TordetecUtils.getAvailableInternalSpace(1024L * 1024).toLong(),
            ramFree = TordetecUtils.getFreeRamSpace(context).toLong(),
            startDateTime = System.currentTimeMillis().toString(),
            endDateTime = (System.currentTimeMillis() + 60000).toString(),
            backgroundTime = 0L,
            languageCode = context.resources.getString(R.string.LANGUAGE_CODE),
            appId = context.packageName,
            osName = OS_NAME,
            device = TordetecUtils.getDeviceInfo(),
            uuid = TordetecUtils.getUUID(context),
            appVersion = VersionUtil.getAppVersionName(context),
            systemVersion = TordetecUtils.getSystemVersion(),
            buildVersion = 35.toString(),
            type = TYPE_CRASH,
            logs = "",
            customKeys = "",
            reason = 0
        )
    }.flatMap {crashLog->
        crashLogRoomDatabase.crashLogDao().insert(crashLog).andThen(Observable.just(Unit))
    }.subscribeOn(Schedulers.io())


    /**
     * Crashes that are not sent stay in the database for a later call. In RxJava, an error from
     * any single send ends the merged stream. If the list is empty, the merge completes without
     * emitting anything.
     */
    override fun sendCrashLogs(): Observable<Unit>  = crashLogRoomDatabase.crashLogDao().getAllCrashes().flatMap { listOfCrashes ->
        // Each stored crash is deleted once it has been sent
        val operationList = listOfCrashes.map { crash->
            api.sendCrashLog(
                apiKey = sharedMemory.getAPIKey(),
                body = SendCrashLogRequest(
                    dateTime = crash.dateTime,
                    orientation =  crash.orientation,
                    stacktrace = crash.stacktrace,
                    type = crash.type,
                    diskFree = crash.diskFree,
                    ramFree = crash.ramFree,
                    sessionReport = SendCrashLogRequest.SessionReport(
                        startDateTime = crash.startDateTime,
                        endDateTime = crash.endDateTime,
                        backgroundTime = crash.backgroundTime,
                        languageCode = crash.languageCode,
                        appId = crash.appId,
                        osName = crash.osName,
                        device = crash.device,
                        uuid = crash.uuid,
                        appVersion = crash.appVersion,
                        systemVersion = crash.systemVersion,
                        buildVersion = crash.buildVersion,
                        logs = crash.logs,
                        customKeys = crash.customKeys
                    ),
                reason = crash.reason
                )
            ).flatMap {
                // andThen emits Unit only after the delete completes, so a crash is removed only
                // once the API has emitted for it.
                crashLogRoomDatabase.crashLogDao().deleteById(crash.id).andThen(Observable.just(Unit))
            }
        }
        // merge runs all sends at once and emits one Unit per deleted crash, in whatever order
        // they finish.
        Observable.merge(operationList)
    }.subscribeOn(Schedulers.io())


    override fun getIsPreFillAssessmentInfo(): Observable<Boolean> = Observable.fromCallable {
        sharedMemory.getIsPreFillAssessmentInfo()
    }.subscribeOn(Schedulers.io())


    /**
     * Like the other preference accessors, this reads or writes SharedMemory only when subscribed.
     */
    override fun saveUseFullKeyboard(useFullKeyboard: Boolean): Observable<Unit> = Observable.fromCallable {
        sharedMemory.saveIsFullKeyboard(useFullKeyboard)
    }.subscribeOn(Schedulers.io())

    override fun isUseFullKeyboard(): Observable<Boolean> = Observable.fromCallable {
        sharedMemory.getIsFullKeyboard()
    }.subscribeOn(Schedulers.io())

    override fun saveIsPreFillAssessmentInfo(isPreFillAssessmentInfo: Boolean): Observable<Unit> = Observable.fromCallable {
        sharedMemory.saveIsPreFillAssessmentInfo(isPreFillAssessmentInfo)
    }.subscribeOn(Schedulers.io())

    // Loads the server info from the API only when none is cached, and caches it
    override fun getServerInfo(): Observable<ServerInfoModel> = Observable.fromCallable {
        // This flag is true when nothing is cached, so the true branch fetches from the API.
        sharedMemory.getServerInfo() == null
    }.flatMap { isServerInfoExist ->
        if(isServerInfoExist){
            // The result is saved before it is passed on, so later calls, including the feature
            // checks, read it from the cache.
            api.getServerInfo().map { serverInfo ->
                sharedMemory.saveServerInfo(serverInfo)
                return@map serverInfo
            }
        }else{
            // The non-null assertion depends on the cache still being set between the check above
            // and this read.
            Observable.just(sharedMemory.getServerInfo()!!)
        }
    }.subscribeOn(Schedulers.io())

    /**
     * For example, versions ["1.03", "1.04"] give true because 1.04 >= 1.04. A version that does
     * not parse counts as 0.0, and a null list gives false.
     */
    override fun isMultipleOutlinesSupported(): Observable<Boolean> = getServerInfo().map { serverInfo ->
        serverInfo.restVersions?.any { (it.toDoubleOrNull() ?: 0.0) >= 1.04 } ?: false
    }.subscribeOn(Schedulers.io())

    /**
     * With the higher 1.05 threshold, a list containing only "1.04" gives false here but true for
     * multiple outlines.
     */
    override fun isWoundManualModeSupported(): Observable<Boolean> = getServerInfo().map { serverInfo ->
        serverInfo.restVersions?.any { (it.toDoubleOrNull() ?: 0.0) >= 1.05 } ?: false
    }.subscribeOn(Schedulers.io())

    /**
     * These values are written into every stored crash record and are then sent unchanged.
     */
    companion object {
        private const val OS_NAME = "Android"
        private const val TYPE_CRASH = "CRASH"
    }
}
