/*
 * Reads a whole asset file into one String, and use closes the reader even when reading fails.
 */
package io.tordetec.tordetecWoundOnPremise.utils

import android.content.res.AssetManager
import timber.log.Timber
import java.io.IOException
import java.io.InputStreamReader

fun AssetManager.readFile(fileName: String): String {
    var text = ""
    try {
        InputStreamReader(this.open(fileName)).use { reader ->

            val buf = CharArray(100)
            var len: Int
            while (reader.read(buf).also { len = it } > 0) {
                text += String(buf, 0, len)
            }
        }

    } catch (e: IOException) {
        Timber.e(e)
    }
    // After an IOException this is the text read so far, or empty if open failed.
    return text
}
