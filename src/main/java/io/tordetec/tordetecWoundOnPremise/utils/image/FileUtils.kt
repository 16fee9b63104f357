/*
 * Saves downloaded images as JPEG files in named subfolders of the app's external cache directory,
 * and deletes those folders again. writeResponseBodyToDisk streams an OkHttp response body into
 * image_<id>.jpg in the given folder. It replaces any earlier file with that id and returns the
 * file, or null on an IOException. clearImages removes the three folders named by the constants.
 */
package io.tordetec.tordetecWoundOnPremise.utils.image

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okhttp3.ResponseBody

object FileUtils {

    const val DOWNLOADED_ORIGINALS_FOLDER_NAME = "images"
    const val DOWNLOADED_THUMBS_FOLDER_NAME = "thumbs"
    const val LOCAL_PHOTO_FOLDER_NAME = "localPhoto"

    fun writeResponseBodyToDisk(context: Context, body: ResponseBody, imageId: Long, folderName:String): File? {
        return try {
            val externalFilesDir = File(context.externalCacheDir, folderName)

            if (!externalFilesDir.exists()) {
                // mkdir creates only this last level, so the cache directory itself must already
                // exist.
                externalFilesDir.mkdir()
            }

            // A given imageId in a given folder always maps to the same file, so a new download
            // replaces the earlier one.
            val futureStudioIconFile = File(context.externalCacheDir, "$folderName/image_$imageId.jpg")

            // An existing file is deleted and recreated empty before the copy begins.
            if (futureStudioIconFile.exists()) {
                futureStudioIconFile.delete()
                futureStudioIconFile.createNewFile()
            }

            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null

            try {
                // The copy runs in 4096-byte chunks until read returns -1. For a 10000-byte body
                // this gives 4096, 4096, 1808 and then -1. Only the count read is written, so the
                // short last chunk adds no stale bytes.
                val fileReader = ByteArray(4096)
                body.contentLength()

                inputStream = body.byteStream()
                outputStream = FileOutputStream(futureStudioIconFile)

                while (true) {
                    val read: Int = inputStream!!.read(fileReader)

                    if (read == -1) {
                        break
                    }

                    outputStream.write(fileReader, 0, read)
                }

                outputStream.flush()

                // On success this file is the value of the inner try, and so of the whole
                // function.
                futureStudioIconFile
            } catch (e: IOException) {
                null
            } finally {
                inputStream?.close()

                outputStream?.close()
            }
        } catch (e: IOException) {
            null
        }
    }




    /**
     * Any file that writeResponseBodyToDisk saved into these folders is deleted along with them.
     */
    fun clearImages(context: Context) {

        val studyDownloadUninitializedImages = File(context.externalCacheDir, DOWNLOADED_ORIGINALS_FOLDER_NAME)
        val studyDownloadUninitializedThumbs = File(context.externalCacheDir, DOWNLOADED_THUMBS_FOLDER_NAME)
        val studyLatestImagesLocalPath = File(context.externalCacheDir, LOCAL_PHOTO_FOLDER_NAME)

        // The folders hold files, so they must be emptied before they can be removed
        studyDownloadUninitializedImages.deleteRecursively()
        studyDownloadUninitializedThumbs.deleteRecursively()
        studyLatestImagesLocalPath.deleteRecursively()
    }
}
