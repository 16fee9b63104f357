// Stand-in for the Fotoapparat camera library: results that arrive later, on the main thread.
package io.fotoapparat.result

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.io.File

/** Computed at once; [whenAvailable] delivers the value (null if it failed) through the main looper. */
class PendingResult<T>(compute: () -> T) {
    private val value: T? = try { compute() } catch (e: Exception) { Log.e("Fotoapparat", "result failed", e); null }

    fun whenAvailable(callback: (T?) -> Unit) {
        Handler(Looper.getMainLooper()).post { callback(value) }
    }
}

/** A taken photo: the bytes of the image file the stand-in camera sees, or null when there is none. */
class PhotoResult(private val bytes: ByteArray?) {
    fun saveToFile(file: File): PendingResult<Unit> = PendingResult {
        file.writeBytes(bytes ?: throw IllegalStateException("no camera image (system property fotoapparat.stub.image)"))
    }
}
