/*
 * Backs a manual measuring screen where two image points are marked and a known real length with a
 * unit is entered. The stored length and unit ordinal are loaded and saved through use cases, and
 * their Rx results are pushed into LiveData. Local copies of the length and unit feed both the
 * display text and the conversion to centimetres. calculateCountPxInCm reads those local values,
 * so fetchSizeAndUnits or the setters should run before it; otherwise the defaults of 50 in
 * millimetres apply. Every subscription is passed to add from AbsViewModel.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.manualmeasure

import android.graphics.PointF
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.ImageResolution
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.MeasureUnits
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.GetPxInCmUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.GetSizeUnitsUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.GetSizeUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.SaveSizeUnitsUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.SaveSizeUseCase
import javax.inject.Inject
import timber.log.Timber

class ManualMeasureViewModel @Inject constructor(
    private val getPxInCmUseCase: GetPxInCmUseCase,
    private val getSizeUseCase: GetSizeUseCase,
    private val getSizeUnitsUseCase: GetSizeUnitsUseCase,
    private val saveSizeUnitsUseCase: SaveSizeUnitsUseCase,
    private val saveSizeUseCase: SaveSizeUseCase,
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

    private val _countPxInCmResponse = MutableLiveData<Int>()
    private val _sizeAndUnits = MutableLiveData<Pair<Int, Int>>()
    private val _getSizeValue = MutableLiveData<Int>()
    private val _getSizeUnits = MutableLiveData<Int>()
    private val _saveSize = MutableLiveData<Boolean>()
    private val _saveSizeUnitsOrdinal = MutableLiveData<Boolean>()
    /**
     * Holds the last pair passed to savePoints, which is the only place it is assigned; it stays
     * null until then.
     */
    var points: Pair<PointF, PointF>? = null
        private set


    fun getCountPxInCmResponse(): LiveData<Int> = _countPxInCmResponse
    fun getSizeAndUnits(): LiveData<Pair<Int, Int>> = _sizeAndUnits
    fun getGetSizeValue(): LiveData<Int> = _getSizeValue
    fun getGetSizeUnits(): LiveData<Int> = _getSizeUnits
    fun getSaveSize(): LiveData<Boolean> = _saveSize
    fun getSaveSizeUnitsOrdinal(): LiveData<Boolean> = _saveSizeUnitsOrdinal

    /**
     * Default length of 50; with the default millimetre unit, calculateDistanceInCm turns it into
     * 5.0 cm.
     */
    private var sizeToSet = 50
    var sizeLocal: Int
        get() = sizeToSet
        set(size) {
            sizeToSet = size
        }

    private var sizeUnitOrdinal: Int = MeasureUnits.MILLIMETERS.ordinal
    var sizeUnitsOrdinalLocal: Int
        get() = sizeUnitOrdinal
        set(unitsOrdinal) {
            sizeUnitOrdinal = unitsOrdinal
        }

    private fun getSizeUnits(): String {
        // Maps the local unit ordinal to that unit's value text; an ordinal matching none of the
        // three units yields an empty string.
        return if (sizeUnitsOrdinalLocal == MeasureUnits.CENTIMETERS.ordinal) MeasureUnits.CENTIMETERS.value else if (sizeUnitsOrdinalLocal == MeasureUnits.MILLIMETERS.ordinal) MeasureUnits.MILLIMETERS.value else if (sizeUnitsOrdinalLocal == MeasureUnits.INCHES.ordinal) MeasureUnits.INCHES.value else ""
    }

    fun getSizeToRepresent(): String {
        // Builds the length, a space, then the unit text from getSizeUnits, so an unknown unit
        // leaves a trailing space.
        return "${sizeLocal.toString()} ${getSizeUnits()}"
    }

    /**
     * Converts the local length by its unit: 50 mm gives 5.0 and 2 inches give 5.08, while
     * centimetres and any unknown ordinal pass through unchanged.
     */
    private fun calculateDistanceInCm(): Double {
        var distanceInCm = sizeToSet.toDouble()
        if (sizeUnitOrdinal == MeasureUnits.CENTIMETERS.ordinal) {
            //Do nothing
        } else if (sizeUnitOrdinal == MeasureUnits.MILLIMETERS.ordinal) {
            distanceInCm = sizeToSet.toDouble() / 10
        } else if (sizeUnitOrdinal == MeasureUnits.INCHES.ordinal) {
            distanceInCm = sizeToSet.toDouble() * 2.54
        }
        return distanceInCm
    }

    fun savePoints(firstPointF: PointF, secondPointF: PointF) {
        points = Pair(firstPointF, secondPointF)
    }

    fun calculateCountPxInCm(
        pictureOriginalSize: ImageResolution,
        pictureCurrentSize: ImageResolution,
        distanceInPx: Int
    ) {
        // Combines both image resolutions, the pixel distance and the centimetre length from the
        // current local size and unit into the use case parameters.
        val params = GetPxInCmUseCase.Params.forGetPxInCm(
            pictureOriginalSize,
            pictureCurrentSize,
            distanceInPx,
            calculateDistanceInCm()
        )
        val disposable = getPxInCmUseCase.execute(params)
            .subscribe(
                { integer: Int ->
                    _countPxInCmResponse.value = integer
                    // Clearing the value right after setting it delivers the count only to
                    // observers active at that moment, so a later observer does not receive the
                    // old count; observers must handle null. Because this uses value rather than
                    // postValue, the result must arrive on the main thread.
                    _countPxInCmResponse.value = null
                }
            ) { throwable: Throwable ->
                Timber.e(
                    throwable
                )
            }
        add(disposable)
    }

    fun getSize() {
        val params = GetSizeUseCase.Params.forGetSize()
        val disposable = getSizeUseCase.execute(params)
            .subscribe(
                { integer: Int ->
                    sizeToSet = integer
                    _getSizeValue.postValue(integer)
                }
            ) { throwable: Throwable -> Timber.e(throwable) }
        add(disposable)
    }

    fun saveSizeAsync(size: Int) {
        // The local length changes before the save runs, so getSizeToRepresent and the centimetre
        // conversion use the new size even if the save later reports false.
        sizeLocal = size
        val params = SaveSizeUseCase.Params.forSaveSize(size)
        val disposable = saveSizeUseCase.execute(params)
            .subscribe(
                {
                    _saveSize.postValue(true)
                }
            ) { throwable: Throwable ->
                _saveSize.postValue(false)
                Timber.e(throwable)
            }
        add(disposable)
    }

    fun saveSizeUnitsOrdinalAsync(sizeUnitsOrdinalInput: Int) {
        // As in saveSizeAsync, the local unit switches at once, whatever the outcome of the save.
        sizeUnitsOrdinalLocal = sizeUnitsOrdinalInput
        val params = SaveSizeUnitsUseCase.Params.forSaveUnitsOrdinal(sizeUnitsOrdinalInput)
        val disposable = saveSizeUnitsUseCase.execute(params)
            .subscribe({
                _saveSizeUnitsOrdinal.postValue(true)
            }) { throwable: Throwable ->
                _saveSizeUnitsOrdinal.postValue(false)
                Timber.e(throwable)
            }
        add(disposable)
    }

    fun fetchSizeAndUnits() {
        val params0 = GetSizeUseCase.Params.forGetSize()
        // The unit fetch starts only after the size arrives, so a failed size fetch skips the
        // units entirely, and _sizeAndUnits emits only when both fetches succeed.
        val disposable0 = getSizeUseCase.execute(params0)
            .subscribe({ size: Int ->
                sizeLocal = size
                val params1 = GetSizeUnitsUseCase.Params.forGetUnitsSizeOrdinal()
                val disposable1 = getSizeUnitsUseCase.execute(params1)
                    .subscribe({ sizeUnitsOrdinal: Int ->
                        sizeUnitsOrdinalLocal = sizeUnitsOrdinal
                        _sizeAndUnits.postValue(Pair(size, sizeUnitsOrdinal))
                    }) { throwable: Throwable -> Timber.e(throwable) }
                // The nested subscription is added separately, because it is created only once the
                // outer one has produced a size.
                add(disposable1)
            }) { throwable: Throwable -> Timber.e(throwable) }
        add(disposable0)
    }
}
