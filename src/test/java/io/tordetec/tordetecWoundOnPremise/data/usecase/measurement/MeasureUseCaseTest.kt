/*
 * Checks the two measuring steps against numbers worked out by hand, with no backend: a ruler
 * drawn on a downscaled preview gives pixels per centimetre of the full photo, and that scale
 * turns an outline drawn on the preview into length, width and area. The original and shown
 * resolutions differ by a factor of 4 on each axis.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.measurement

import android.app.Application
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.ImageResolution
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.MeasurementMetadata.Point
import io.tordetec.tordetecWoundOnPremise.di.modules.RepositoryModule
import io.tordetec.tordetecWoundOnPremise.di.modules.StorageModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Measuring a wound photo with a ruler (J19): the px/cm scale, then an outline's size.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MeasureUseCaseTest {

    private val repo = RepositoryModule().provideMeasurementRepo(StorageModule().providesSharedMemory())
    private val original = ImageResolution(4000, 3000)
    private val shown = ImageResolution(1000, 750)

    @Test
    fun rulerGivesPixelsPerCentimetreOfTheOriginalPhoto() {
        // 200 px on screen span 5 cm; the photo is 4 times the shown size
        val params = GetPxInCmUseCase.Params.forGetPxInCm(original, shown, 200, 5.0)
        // The 200 shown px become 200 × 4000 / 1000 = 800 photo px, and 800 px / 5 cm = 160 px/cm.
        assertEquals(160, GetPxInCmUseCase(repo).execute(params, null).blockingFirst())
    }

    @Test
    fun outlineLengthWidthAndArea() {
        // The diagonals on the shown image are 400 px (points 0 to 2) and 200 px (points 1 to 3);
        // times 4 and divided by 160 px/cm, they are 10 cm and 5 cm, and the rhombus area is 10 ×
        // 5 / 2 = 25 cm².
        val diamond = listOf(Point(100, 300), Point(300, 200), Point(500, 300), Point(300, 400))
        val params = MeasureUseCase.Params.forMeasure(160, original, shown, listOf(diamond))
        val result = MeasureUseCase(repo).execute(params, null).blockingFirst().single()

        assertEquals(10.0, result.length, 1e-9)
        assertEquals(5.0, result.width, 1e-9)
        assertEquals(25.0, result.area, 1e-9)
        assertEquals(setOf(0, 2), setOf(result.lengthLine.pointAIndex, result.lengthLine.pointBIndex))
        assertEquals(setOf(1, 3), setOf(result.widthLine.pointAIndex, result.widthLine.pointBIndex))
        // Vertices come back in photo pixels: (300, 200) × 4 = (1200, 800).
        assertEquals(Point(1200, 800), result.vertices[1])
    }
}
