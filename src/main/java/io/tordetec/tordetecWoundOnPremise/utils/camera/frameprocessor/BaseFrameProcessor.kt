package io.tordetec.tordetecWoundOnPremise.utils.camera.frameprocessor

import android.os.Handler
import android.os.Looper
import com.google.zxing.Result
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.preview.Frame

/**
 * A [Frame] processor which takes care of handling the results and posting it back to the UI.
 * The results can be the result of a successful Zxing run
 * The [uiThreadHandler] posts the results onto the UI thread
 * The [lastTime] ensures the time gap between 2 processed frames is more than 200 milliseconds to make sure we don't overwhelm the UI
 * The [result] is passed when a [Result] is obtained
 * The [notFound] is passed when no [Result] is obtained on this particular frame
 */

abstract class BaseFrameProcessor : (Frame) -> Unit {

    var enabled: Boolean = true
    private val uiThreadHandler: Handler

    /**
     * Starts at construction time, so frames arriving in the first 200 ms are skipped.
     */
    private var lastTime = System.currentTimeMillis()

    private val result: ((Result, Resolution) -> Unit)?
    private val notFound: (() -> Unit)?

    constructor(enabled: Boolean = true, uiThreadHandler: Handler = Handler(Looper.getMainLooper()),
                result: ((Result, Resolution) -> Unit)?, notFound: (() -> Unit)?) {
        this.enabled = enabled
        this.uiThreadHandler = uiThreadHandler
        this.result = result
        this.notFound = notFound
    }

    override fun invoke(frame: Frame) {
        // Frames inside the window are dropped, not queued. lastTime is set after process returns,
        // so the gap is counted from the end of the previous run.
        if (enabled && System.currentTimeMillis() - lastTime > 200) {
            process(frame)
            lastTime = System.currentTimeMillis()
        }
    }

    abstract fun process(frame: Frame)

    /**
     * Submits result onto the UI thread
     */
    fun postResult(zxingResult: Result, size: Resolution) {
        // Callbacks run on the handler's looper, which is the main thread by default. A null
        // callback makes the posted task do nothing.
        uiThreadHandler.post {
            result?.invoke(zxingResult, size)
        }
    }

    /**
     * Post not found message onto the UI thread
     */
    fun postNotFound() {
        uiThreadHandler.post {
            notFound?.invoke()
        }
    }
}
