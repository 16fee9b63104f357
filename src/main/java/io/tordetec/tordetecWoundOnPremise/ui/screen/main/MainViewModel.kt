package io.tordetec.tordetecWoundOnPremise.ui.screen.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.GetDraftAssessmentsUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.UploadNonUploadedMediaUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.GetServerInfoUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.settings.SendCrashLogsUseCase
import timber.log.Timber
import javax.inject.Inject

/**
 * The last four dependencies are not stored here; they are handed straight to the AbsViewModel
 * constructor.
 */
class MainViewModel @Inject constructor(
    private val sendCrashLogsUseCase: SendCrashLogsUseCase,
    private val uploadNonUploadedMediaUseCase: UploadNonUploadedMediaUseCase,
    private val getDraftAssessmentsUseCase: GetDraftAssessmentsUseCase,
    private val getServerInfoUseCase: GetServerInfoUseCase,
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase,
) : AbsViewModel(
    networkAvailabilityManager,
    saveBackgroundTimeUseCase,
    getBackgroundTimeUseCase,
    logoutUseCase,
) {

    /**
     * todo counts properties
     */
    private val _todoCountsLD = MutableLiveData<Int>()
    /**
     * Read-only view of _todoCountsLD; it holds no value until fetchTodoCounts first succeeds, and
     * then holds the list size, so 3 drafts give 3.
     */
    val todoCountsLD: LiveData<Int>
        get() = _todoCountsLD

    fun getServerInfo() {
        // use case to get server info
        val useCase = GetServerInfoUseCase.Params.forGetServerInfo()
        // Errors are logged and not rethrown, so observers get no signal when this job fails.
        val disposable = getServerInfoUseCase.execute(useCase)
            .subscribe({}, { Timber.e(it) })
        add(disposable)
    }

    fun sendCrashLogs() {
        // use case to send crash logs
        val useCase = SendCrashLogsUseCase.Params.forSendsCrashLog()
        val disposable = sendCrashLogsUseCase.execute(useCase)
            .subscribe({}, { Timber.e(it) })
        add(disposable)
    }

    fun uploadAllNonUploadedMedia() {
        val useCase = UploadNonUploadedMediaUseCase.Params.forUploadNonUploadedMedia()
        val disposable = uploadNonUploadedMediaUseCase.execute(useCase)
            .subscribe(
                {},
                { Timber.e(it) },
            )
        add(disposable)
    }

    fun fetchTodoCounts() {
        // use case to fetch todo counts
        val useCase = GetDraftAssessmentsUseCase.Params.forGetDraftAssessments()
        // postValue lets the success callback run off the main thread; posts made before the main
        // thread handles them collapse into the latest one.
        val disposable = getDraftAssessmentsUseCase.execute(useCase)
            .subscribe(
                { _todoCountsLD.postValue(it.size) },
                { Timber.e(it) },
            )
        add(disposable)
    }
}
