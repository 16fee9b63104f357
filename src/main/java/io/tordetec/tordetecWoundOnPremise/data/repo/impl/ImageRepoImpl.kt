/*
 * Moves wound images and assessment media between the Room databases, files on disk, the remote
 * API and the upload/download manager. Each public operation returns an RxJava Observable that
 * subscribes on the io scheduler, so its work starts only when subscribed. loadImage serves a
 * stored file only when its image row marks it as downloaded and the file still exists; otherwise
 * it downloads the file, writes it to disk and records its path. Upload, draft download, deletion
 * and upload-state calls go through the upload manager and the media DAO. The two vertex methods
 * read the image's pixel width with Glide and scale annotation points to a target width.
 */
package io.tordetec.tordetecWoundOnPremise.data.repo.impl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point

import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import io.tordetec.tordetecWoundOnPremise.api.API
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.MediaModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.AssessmentEntity
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.ImageEntity
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.MediaEntity
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.MediaState
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.ThumbType
import io.tordetec.tordetecWoundOnPremise.data.repo.ImageRepo
import io.tordetec.tordetecWoundOnPremise.managers.upload.UploadDownloadManager
import io.tordetec.tordetecWoundOnPremise.storage.db.AssessmentRoomDatabase
import io.tordetec.tordetecWoundOnPremise.storage.db.ImageRoomDatabase
import io.tordetec.tordetecWoundOnPremise.utils.image.FileUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import java.io.File

class ImageRepoImpl(
    private val context: Context, internal val api: API,
    private val imageRoomDatabase: ImageRoomDatabase, private val uploadManager: UploadDownloadManager,
    private val assessmentDB: AssessmentRoomDatabase
) : ImageRepo {

    /**
     * defaultIfEmpty turns a missing row into an entity, so an empty lookup still reaches
     * flatMapObservable and falls through to the server download instead of completing without
     * emitting a file.
     */
    override fun loadImage(mediaId: Long): Observable<File> {
        return imageRoomDatabase.imageDao().getImageById(mediaId)
            .defaultIfEmpty(ImageEntity(0))
            .flatMapObservable {
                it.path?.let { filePath ->
                    val file = File(filePath)
                    // Both checks are needed: a row whose file was deleted from disk falls through
                    // to a fresh download rather than emitting a missing file.
                    if (it.wasDownloaded && file.exists()) {
                        return@flatMapObservable Observable.just(file)
                    }
                }

                loadImageFromServer(mediaId)
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Downloads the body, writes it to disk, then inserts an image row with the file path and
     * true; andThen emits the file only after the insert completes, so a failed insert surfaces as
     * an error.
     */
    private fun loadImageFromServer(mediaId: Long): Observable<File> {
        return api.downloadMedia(mediaId)
            .flatMap { body -> writeResponseBodyToDisk(body, mediaId) }
            .flatMap { file ->
                this.imageRoomDatabase.imageDao()
                    .insert(ImageEntity(mediaId, file.path, true))
                    .andThen(Observable.just(file))
            }
    }

    /**
     * fromCallable defers the blocking write until subscription, so it runs on the scheduler of
     * the calling chain, which is io when reached from loadImage.
     */
    private fun writeResponseBodyToDisk(body: ResponseBody, imageId: Long): Observable<File> {
        return Observable.fromCallable {
            FileUtils.writeResponseBodyToDisk(context, body, imageId, "images")
        }
    }

    /**
     * Only starts the upload manager's work; the Observable emits Unit and does not report upload
     * progress.
     */
    override fun uploadImage(assessment: AssessmentEntity): Observable<Unit> {
        return Observable
            .fromCallable {
                this.uploadManager.startUpload(assessment)
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * If no assessment with this id exists in the media DAO, the Observable emits Unit without
     * starting any download. isOriginal chooses between original files and thumbnails of every
     * ThumbType.
     */
    override fun downloadImagesForDraftAssessment(
        assessment: AssessmentEntity,
        isOriginal: Boolean
    ): Observable<Unit> {
        return Observable
            .fromCallable {
                val assessmentWithMedia =
                    assessmentDB.mediaDao().getAssessmentWithMediaById(assessment.id)
                assessmentWithMedia?.let {
                    if (isOriginal) {
                        uploadManager.startDownloadDraftOriginals(it)
                    } else {
                        uploadManager.startDownloadDraftThumbs(
                            it,
                            ThumbType.values().toList()
                        )
                    }
                }
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Files are cleared before the rows; blockingAwait waits for the DAO delete and rethrows its
     * error inside the callable, so a failed delete reaches the subscriber as onError.
     */
    override fun deleteAllMedia(): Observable<Unit> {
        return Observable.fromCallable {
            FileUtils.clearImages(context)
            imageRoomDatabase.imageDao().deleteAll().blockingAwait()
        }
            .subscribeOn(Schedulers.io())
    }

    override fun getUploadStateLiveData(assessment: AssessmentEntity): Observable<MutableLiveData<Boolean>> {
        return Observable
            .fromCallable {
                val uploadStateLiveData = uploadManager.getUploadStateLiveData()

                val assessmentWithMediaById =
                    assessmentDB.mediaDao().getAssessmentWithMediaById(assessment.id)

                // Posts true when there is no media or every item has finished uploading
                val mediaList = assessmentWithMediaById?.mediaList
                // A missing assessment gives a null list and also posts true. Example: three items
                // with two COMPLETED gives 2 != 3 on a non-empty list, so nothing is posted.
                // postValue is used because this runs off the main thread.
                if (!(mediaList?.isNotEmpty() == true && mediaList.count { it.uploadState == MediaState.COMPLETED } != mediaList.size)) {
                    uploadStateLiveData.postValue(true)
                }

                // The manager's LiveData is returned whether or not a value was posted, so the
                // caller can observe later upload state from the manager.
                return@fromCallable uploadStateLiveData
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Scales the outline and area annotations to a displayed width; line annotations are dropped.
     * Any exception while loading or mapping is printed and turned into an empty list, so
     * subscribers never get onError from this method.
     */
    override fun recalculateVertices(
        imageFile: File,
        metadata: MediaModel.Metadata,
        width: Int
    ): Observable<List<List<Point>>> {
        return Observable.fromCallable {
            try {

                var originalWidth = 0
                // submit().get() blocks this io thread until Glide finishes. The listener returns
                // true so Glide does not notify the target, but it still records the bitmap's
                // width first.
                Glide.with(context)
                    .asBitmap()
                    .load(imageFile)
                    .listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            return true
                        }

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            resource?.let {
                                originalWidth = it.width
                            }
                            return true
                        }

                    })
                    .submit().get()

                val listOfList = ArrayList<List<Point>>()
                // Example: an original 4000 px wide shown at width 1000 gives ratio 4, so an
                // annotation point (2000, 800) becomes (500, 200). A null coordinate counts as 0.
                val ratio = originalWidth / width.toFloat()

                metadata.measurementData?.annotationList
                    ?.filter { annotation -> annotation?.type == "outline" || annotation?.type == "area" }
                    ?.forEach { annotation ->
                        annotation?.points?.let { vector ->
                            listOfList.add(
                                vector.map {
                                    Point(
                                        ((it.pointX ?: 0) / ratio).toInt(),
                                        ((it.pointY ?: 0) / ratio).toInt()
                                    )
                                }
                            )
                        }
                    }
                // Each inner list is copied so callers get lists detached from the working
                // ArrayList.
                return@fromCallable listOfList.map { list -> list.toList() }
            } catch (ex: Exception) {
                ex.printStackTrace()
                return@fromCallable emptyList<List<Point>>()
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Same computation as recalculateVertices, but with no try/catch, so a load or mapping failure
     * reaches the subscriber as onError. It also accepts null point entries and maps them to (0,
     * 0).
     */
    override fun getVertices(
        imageFile: File,
        metadata: MediaModel.Metadata,
        width: Int
    ): Observable<List<List<Point>>> {
        return Observable.fromCallable {

            var originalWidth = 0
            Glide.with(context)
                .asBitmap()
                .load(imageFile)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return true
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        resource?.let {
                            originalWidth = it.width
                        }
                        return true
                    }

                })
                .submit().get()

            val listOfList = ArrayList<List<Point>>()
            val ratio = originalWidth / width.toFloat()

            metadata.measurementData?.annotationList
                ?.filter { annotation -> annotation?.type == "outline" || annotation?.type == "area" }
                ?.forEach { annotation ->
                    annotation?.points?.let { vector ->
                        listOfList.add(vector.map {
                            Point(
                                ((it?.pointX ?: 0) / ratio).toInt(),
                                ((it?.pointY ?: 0) / ratio).toInt()
                            )
                        })
                    }
                }
            return@fromCallable listOfList.map { list -> list.toList() }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * A null remoteId is treated as media that has not reached the server yet, so its upload is
     * cancelled locally; otherwise the server copy is deleted through the API. The local row is
     * removed in map only after that step emits, so if the API call errors, the local row is kept.
     */
    override fun deleteDraftMedia(
        assessmentId: Long,
        mediaEntity: MediaEntity
    ): Observable<Unit> {
        return Observable.fromCallable { mediaEntity.remoteId == null }
            .flatMap { isMediaUploading ->
                if (isMediaUploading) {
                    Observable.fromCallable {
                        this.uploadManager.cancelMediaUpload(mediaId = mediaEntity.id)
                    }
                } else {
                    api.deleteDraftMedia(mediaEntity.remoteId, assessmentId)
                }
            }
            .map {
                this.assessmentDB.mediaDao().deleteDraftMedia(mediaEntity)
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The outline and area values match the literals the vertex methods filter on.
     */
    companion object {
        const val DOWNLOADED_PDF_FOLDER_NAME = "pdf-reports"


        const val ANNOTATION_OUTLINE_TYPE = "outline"
        const val ANNOTATION_LINE_TYPE = "line"
        const val ANNOTATION_AREA_TYPE = "area"


        const val ANNOTATION_WIDTH_PREFIX = "width"
        const val ANNOTATION_LENGTH_PREFIX = "length"
    }
}
