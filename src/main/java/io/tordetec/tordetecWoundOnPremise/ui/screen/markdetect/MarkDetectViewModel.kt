/*
 * Turns detected mark decodes (a ZXing Result with its result points, plus the preview Resolution)
 * into angle verdicts, photo triggers and a pixels-per-centimetre count, and exposes each outcome
 * as LiveData. setDecodedInfo checks the angle of every decode and, while detection is not
 * stopped, caches that decode and its size. makePhotoCheckBadAngle and getPxInCm read only that
 * cache, so they post nothing until a decode has been stored. The assessment id is passed to the
 * taken-check as it stands, so setCurrentAssessmentId should run before
 * checkIfMeasurementIsAlreadyTaken. Each use-case subscription is handed to add, and its results
 * are posted with postValue.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.markdetect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.zxing.Result
import io.fotoapparat.parameter.Resolution
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.ImageResolution
import io.tordetec.tordetecWoundOnPremise.data.usecase.assessment.CheckMeasurementTakenUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.CheckIsAngleBadUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.GetPxInCmUseCase
import timber.log.Timber
import javax.inject.Inject

class MarkDetectViewModel @Inject constructor(
    private val getPxInCmUseCase: GetPxInCmUseCase,
    private val checkIsAngleBadUseCase: CheckIsAngleBadUseCase,
    private val checkMeasurementTakenUseCase: CheckMeasurementTakenUseCase,
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : AbsViewModel(
    networkAvailabilityManager,
    saveBackgroundTimeUseCase,
    getBackgroundTimeUseCase,
    logoutUseCase
) {
    /**
     * Carries the count together with the picture size and file path it was computed for, so the
     * observer can match the number to the saved photo.
     */
    protected val _countPxInCmResponse = MutableLiveData<Triple<Int, ImageResolution, String>>()
    /**
     * Posted for every decode, including those that arrive after detection is stopped.
     */
    private val _isBadAngleResponse = MutableLiveData<Triple<Boolean, Resolution, Result>>()
    private val _makePhotoResponse = MutableLiveData<Unit>()
    private val _showParallelAlertResponse = MutableLiveData<Unit>()
    private val _checkIfMeasurementIsTakenResponse = MutableLiveData<Boolean>()

    /**
     * Set together with decodedSize in setDecodedInfo, so both stay null until the first decode
     * arrives while detection runs.
     */
    private var decodeResult: Result? = null
    private var decodedSize: ImageResolution? = null
    private var currentAssessmentId: Long? = null
    /**
     * When true, new decodes still produce angle responses but no longer replace the cached mark,
     * which freezes the mark used for the photo and the scale.
     */
    private var isStopDetection = false


    val isBadAngleResponse: LiveData<Triple<Boolean, Resolution, Result>> get() = _isBadAngleResponse
    val makePhotoResponse: LiveData<Unit>
        get() = _makePhotoResponse
    val showParallelAlertResponse: LiveData<Unit>
        get() = _showParallelAlertResponse
    val countPxInCmResponse: LiveData<Triple<Int, ImageResolution, String>>
        get() = _countPxInCmResponse
    val checkIfMeasurementIsTakenResponse: LiveData<Boolean>
        get() = _checkIfMeasurementIsTakenResponse

    fun setCurrentAssessmentId(assessmentId: Long) {
        currentAssessmentId = assessmentId
    }


    fun setStopDetection(isStopDetection: Boolean) {
        this.isStopDetection = isStopDetection
    }

    /**
     * The verdict is posted before the cache update, and the cache takes the decode whatever the
     * verdict, so a badly angled mark can still be stored.
     */
    fun setDecodedInfo(size: Resolution, result: Result) {
        val params = CheckIsAngleBadUseCase.Params.forCheckIsAngleBad(result.resultPoints)
        add(
            checkIsAngleBadUseCase.execute(params)
                .subscribe(
                    { isBadAngle: Boolean ->
                        _isBadAngleResponse.postValue(
                            Triple(
                                isBadAngle,
                                size,
                                result
                            )
                        )
                        // The last detected mark is kept only while detection is running
                        if (!isStopDetection) {
                            // Wrapped because getPxInCm builds its params from an ImageResolution.
                            this.decodedSize = ImageResolution(size)
                            this.decodeResult = result;
                        }
                    },
                    { throwable: Throwable -> Timber.e(throwable) })
        )
    }


    /**
     * Rechecks the angle of the cached decode instead of reusing the last posted verdict, and
     * posts nothing when no decode is cached.
     */
    fun makePhotoCheckBadAngle() {
        decodeResult?.let {
            val params = CheckIsAngleBadUseCase.Params.forCheckIsAngleBad(it.resultPoints)
            add(
                checkIsAngleBadUseCase.execute(params)
                    .subscribe(
                        { isBadAngle: Boolean ->
                            if (isBadAngle) {
                                // A bad angle shows the parallel alert instead of triggering the
                                // photo.
                                _showParallelAlertResponse.postValue(Unit)
                            } else {
                                _makePhotoResponse.postValue(Unit)
                            }
                        },
                        { throwable: Throwable -> Timber.e(throwable) })
            )
        }
    }

    /**
     * Runs only when both cached values exist, and otherwise returns silently. pictureSize is the
     * captured photo's size, given alongside the cached preview size.
     */
    fun getPxInCm(pictureSize: ImageResolution, filePath: String) {
        decodedSize?.let { size ->
            decodeResult?.let { result ->
                val params = GetPxInCmUseCase.Params.forGetPxInCm(pictureSize, size, result);
                add(
                    getPxInCmUseCase.execute(params)
                        .subscribe(
                            { pxInCm: Int ->
                                _countPxInCmResponse.postValue(
                                    Triple(
                                        pxInCm,
                                        pictureSize,
                                        filePath
                                    )
                                )
                            }
                        ) { throwable: Throwable -> handleError(throwable) }
                )
            }
        }
    }

    fun checkIfMeasurementIsAlreadyTaken() {
        // currentAssessmentId is null if setCurrentAssessmentId was never called, and it is passed
        // on as null.
        val params = CheckMeasurementTakenUseCase.Params.forCheckIfMeasurementIsTaken(currentAssessmentId)
        add(
            checkMeasurementTakenUseCase.execute(params)
                .subscribe(
                    { isTaken: Boolean? ->
                        _checkIfMeasurementIsTakenResponse.postValue(
                            isTaken
                        )
                    }
                ) { throwable: Throwable -> handleError(throwable) }
        )
    }
}
