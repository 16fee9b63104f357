/*
 * Turns polygons drawn on a picture into a measurement request and publishes the measurement
 * result and a picture scale as LiveData. measure keeps the drawn vertices in memory, converts the
 * non-empty polygons to MeasurementMetadata points, runs MeasureUseCase and raises a progress flag
 * while that work is subscribed. getScale runs GetScaleUseCase separately and only posts its
 * value. Each subscription goes to the base class's add, and errors from either call go to
 * handleError.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.drawboundary

import android.graphics.Point
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.ImageResolution
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.MeasurementMetadata
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.GetScaleUseCase
import io.tordetec.tordetecWoundOnPremise.data.usecase.measurement.MeasureUseCase
import javax.inject.Inject

class DrawBoundaryViewModel @Inject constructor(
    private val measureUseCase: MeasureUseCase,
    private val getScaleUseCase: GetScaleUseCase,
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
     * Holds the list returned by MeasureUseCase; its type allows null, and it stays empty until
     * the first successful measurement.
     */
    private val _measurementMetadataResponse: MutableLiveData<List<MeasurementMetadata>?> =
        MutableLiveData()
    /**
     * Set to true when the measure subscription starts and back to false when it ends for any
     * reason.
     */
    private val _measurementMetadataProgress: MutableLiveData<Boolean> =
        MutableLiveData()
    private val _scaleResponse: MutableLiveData<Double> =
        MutableLiveData()

    val measurementMetadataResponse: LiveData<List<MeasurementMetadata>?>
        get() = _measurementMetadataResponse

    val measurementMetadataProgress: LiveData<Boolean>
        get() = _measurementMetadataProgress

    val scaleResponse: LiveData<Double>
        get() = _scaleResponse


    /**
     * This array contains the vertex of all drawn polygons
     */
    val vertexes = ArrayList<List<Point>>()

    /**
     * Save the vertexes of all polygons to memory
     */
    private fun saveVertexes(vertexList: List<List<Point>>) {
        // Clearing first makes each call replace the stored polygons rather than add to them.
        vertexes.clear()
        vertexes.addAll(vertexList)
    }

    fun measure(
        countPxInCm: Int,
        pictureOriginalSize: ImageResolution,
        pictureCurrentSize: ImageResolution,
        vertices :List<List<Point>>
    ) {

        // Empty polygons are dropped only from the request; for example, [[], [(1,2),(3,4)]]
        // becomes a single polygon of two points.
        val polygones = vertices.filter { it.isNotEmpty() }.map { item ->
            item.map { MeasurementMetadata.Point(x = it.x, y = it.y) }
        }
        // Stores the unfiltered list, so empty polygons are still kept in vertexes.
        saveVertexes(vertices)

        val params = MeasureUseCase.Params.forMeasure(
            countPxInCm = countPxInCm,
            pictureOriginalSize = pictureOriginalSize ,
            pictureCurrentSize = pictureCurrentSize,
            vertices = polygones
        )

        // doOnSubscribe raises the progress flag before the work runs, and doFinally clears it
        // after success, error or disposal.
        add(
            measureUseCase.execute(params)
                .doOnSubscribe { _measurementMetadataProgress.postValue(true) }
                .doFinally { _measurementMetadataProgress.postValue(false) }
                .subscribe(
                    {
                        // The result stays until an observer is active; the fragment does not take
                        // it again when its view is recreated.
                        _measurementMetadataResponse.value = it
                    }, { handleError(it) }
                )
        )
    }

    /**
     * Unlike measure, this shows no progress and does not touch the stored vertices.
     */
    fun getScale(pictureOriginalSize: ImageResolution, pictureCurrentSize: ImageResolution) {
        val params = GetScaleUseCase.Params.forGetScale(pictureOriginalSize, pictureCurrentSize)

        add(
            getScaleUseCase.execute(params)
                .subscribe(
                    {
                        // Posted with postValue, so it can be called from any thread, and the
                        // LiveData keeps the last scale for later observers.
                        _scaleResponse.postValue(it)
                    }, { handleError(it) }
                )
        )
    }
}
