// Stand-in for the Fotoapparat camera library: the camera "sees" the image file named by the system property fotoapparat.stub.image.
package io.fotoapparat

import android.content.Context
import android.graphics.BitmapFactory
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.parameter.CameraParameters
import io.fotoapparat.parameter.LensPosition
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.preview.Frame
import io.fotoapparat.result.PendingResult
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.selector.Selector
import io.fotoapparat.selector.back
import io.fotoapparat.view.CameraRenderer
import io.fotoapparat.view.FocusView
import java.io.File
import kotlin.concurrent.thread

class Fotoapparat @JvmOverloads constructor(
    private val context: Context,
    private val view: CameraRenderer,
    private val focusView: FocusView? = null,
    private var lensPosition: Selector<LensPosition> = back(),
    cameraConfiguration: CameraConfiguration = CameraConfiguration()
) {
    @Volatile private var cameraConfiguration = cameraConfiguration
    private var feeder: Thread? = null

    /** Starts the preview: on a worker thread, like a camera's, the frame processor gets a frame of the image every [FRAME_MS] ms, [FRAMES] times. */
    fun start() {
        stop()
        val frame = imageFile()?.let { toFrame(it) } ?: return
        // Unlike a real camera, which delivers preview frames until stop, this feeder sends the
        // same still frame only FRAMES times, and none at all when the property names no decodable
        // image file.
        feeder = thread(isDaemon = true, name = "fotoapparat-frames") {
            try {
                repeat(FRAMES) { Thread.sleep(FRAME_MS); cameraConfiguration.frameProcessor?.invoke(frame) }
            } catch (e: InterruptedException) {
            }
        }
    }

    fun stop() {
        feeder?.interrupt()
        feeder = null
    }

    fun switchTo(lensPosition: Selector<LensPosition>, cameraConfiguration: CameraConfiguration) {
        this.lensPosition = lensPosition
        this.cameraConfiguration = cameraConfiguration
    }

    /**
     * Only flash and focus are merged; any other setting Fotoapparat lets an update change is out
     * of reach here.
     */
    fun updateConfiguration(update: UpdateConfiguration) {
        cameraConfiguration = cameraConfiguration.copy(
            flashMode = update.flashMode ?: cameraConfiguration.flashMode,
            focusMode = update.focusMode ?: cameraConfiguration.focusMode)
    }

    /**
     * The photo is the raw bytes of the image file rather than a capture, and null when the
     * property names no file.
     */
    fun takePicture() = PhotoResult(imageFile()?.readBytes())

    val currentParameters: PendingResult<CameraParameters> @JvmName("currentParametersValue") get() = getCurrentParameters()

    fun getCurrentParameters() = PendingResult {
        val sizes = imageFile()?.let { f -> BitmapFactory.Options().also { it.inJustDecodeBounds = true; BitmapFactory.decodeFile(f.path, it) } }
            ?.takeIf { it.outWidth > 0 }?.let { listOf(Resolution(it.outWidth, it.outHeight)) } ?: emptyList()
        CameraParameters(cameraConfiguration.pictureResolution(sizes))
    }

    private companion object {
        const val FRAMES = 20
        const val FRAME_MS = 250L

        fun imageFile() = System.getProperty("fotoapparat.stub.image")?.let(::File)?.takeIf { it.isFile }

        /** ARGB pixels to NV21: full-size luminance, then interleaved V/U at half resolution. */
        fun toFrame(file: File): Frame? {
            val bmp = file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) } ?: return null
            val w = bmp.width
            val h = bmp.height
            val px = IntArray(w * h).also { bmp.getPixels(it, 0, w, 0, 0, w, h) }
            val cw = (w + 1) / 2
            val out = ByteArray(w * h + cw * ((h + 1) / 2) * 2)
            for (y in 0 until h) for (x in 0 until w) {
                val c = px[y * w + x]
                val r = c shr 16 and 0xff
                val g = c shr 8 and 0xff
                val b = c and 0xff
                out[y * w + x] = (((66 * r + 129 * g + 25 * b + 128) shr 8) + 16).coerceIn(0, 255).toByte()
                if (x % 2 == 0 && y % 2 == 0) {
                    val i = w * h + (y / 2 * cw + x / 2) * 2
                    out[i] = (((112 * r - 94 * g - 18 * b + 128) shr 8) + 128).coerceIn(0, 255).toByte()
                    out[i + 1] = (((-38 * r - 74 * g + 112 * b + 128) shr 8) + 128).coerceIn(0, 255).toByte()
                }
            }
            return Frame(Resolution(w, h), out)
        }
    }
}
