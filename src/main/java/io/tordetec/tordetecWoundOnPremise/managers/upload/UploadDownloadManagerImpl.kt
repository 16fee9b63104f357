package io.tordetec.tordetecWoundOnPremise.managers.upload

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.tordetec.tordetecWoundOnPremise.api.UploadDownloadAPI
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.DraftMediaModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.UploadImageRequest
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.AssessmentEntity
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.MediaState
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.ThumbType
import io.tordetec.tordetecWoundOnPremise.storage.db.AssessmentRoomDatabase
import io.tordetec.tordetecWoundOnPremise.utils.image.FileUtils
import io.tordetec.tordetecWoundOnPremise.utils.network.CountingRequestBody
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Manages upload and download operations for draft media.
 *
 * This class handles the orchestration of uploading and downloading media files (images)
 * as well as their thumbnails associated with draft assessments. It communicates with
 * the remote server via [UploadDownloadAPI] for network operations and uses a local
 * [AssessmentRoomDatabase] for persistent state management.
 * It also provides [MutableLiveData] to observe upload progress.
 *
 * @property context The application context.
 * @property uploadDownloadAPI The Retrofit API interface for upload/download operations.
 * @property assessmentDB The Room database instance for local data persistence.
 */
class UploadDownloadManagerImpl(private val context: Context, private val uploadDownloadAPI: UploadDownloadAPI, internal val assessmentDB: AssessmentRoomDatabase, private val gson: Gson): UploadDownloadManager {
    /**
     * These collections live in the companion object, so they are shared by every instance of this
     * manager. A media or thumb already queued through one instance is skipped by all the others.
     */
    companion object {
        private const val MULTIPART_FORMAT = "multipart/form-data"
        /**
         * Map storing ongoing upload calls, allowing them to be cancelled.
         * Key: Media ID (Long), Value: Retrofit Call object.
         */
        internal val uploadCallMap:HashMap<Long,Call<DraftMediaModel>> = hashMapOf()
        /**
         * List of media IDs currently being uploaded to prevent duplicate requests.
         */
        internal val uploadMediaIdsInProgress: ArrayList<Long> = arrayListOf()
        /**
         * List of media IDs currently being downloaded to prevent duplicate requests.
         */
        private val downloadMediaIdsInProgress: ArrayList<Long> = arrayListOf()
        /**
         * List of icon thumbnail IDs currently being downloaded to prevent duplicate requests.
         */
        private val downloadIconThumbsIdsInProgress: ArrayList<Long> = arrayListOf()
        /**
         * List of small thumbnail IDs currently being downloaded to prevent duplicate requests.
         */
        private val downloadSmallThumbsIdsInProgress: ArrayList<Long> = arrayListOf()
        /**
         * List of medium thumbnail IDs currently being downloaded to prevent duplicate requests.
         */
        private val downloadMediumThumbsIdsInProgress: ArrayList<Long> = arrayListOf()
        /**
         * List of large thumbnail IDs currently being downloaded.
         */
        private val downloadLargeThumbsIdsInProgress: ArrayList<Long> = arrayListOf()
    }
    private val TEXT_FORMAT = "text/plain"
    private val FILE = "file"
    internal var _getUploadMediaStatus: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Reloads the assessment from the database so that upload states are read from what is stored,
     * not from the passed-in entity. It queues one upload call per media that is neither COMPLETED
     * nor already queued in this process.
     */
    override fun startUpload(assessment: AssessmentEntity) {
        //load full assessment entity from db
        val fullAssessment = assessmentDB.mediaDao().getAssessmentWithMediaById(assessment.id)
        // If no assessment with this id is found, or it has no media list, nothing is uploaded.
        fullAssessment?.mediaList?.let { mediaList->
            //for each media in media list
            for (media in mediaList){
                //verify media state is not already uploaded, or is not in progress
                if(media.uploadState != MediaState.COMPLETED && !uploadMediaIdsInProgress.contains(media.id)){
                    //add to in progress list
                    uploadMediaIdsInProgress.add(media.id)
                    //persist media state as in progress
                    media.uploadState = MediaState.IN_PROGRESS
                    // The media is saved as IN_PROGRESS before its request is queued, so the
                    // stored state changes before any callback for that media can run.
                    assessmentDB.mediaDao().insertMediaQuery(media)
                    //create multipart image form request
                    val file = File(media.localPath?:"")
                    val requestFile: RequestBody = file.asRequestBody(MULTIPART_FORMAT.toMediaType())
                    val requestFileWithProgress = CountingRequestBody(requestFile) { _, _ -> }
                    // FILE is the multipart field name, and the file's own name is sent as the
                    // part's filename.
                    val body: MultipartBody.Part = MultipartBody.Part.createFormData(FILE, file.name, requestFileWithProgress)
                    //send to upload request
                    val request = uploadDownloadAPI.uploadDraftMedia(assessmentId = fullAssessment.remoteId, propertiesJson = UploadImageRequest(contentDateTime = System.currentTimeMillis(), timestamp = System.currentTimeMillis(), frId = media.frontendId, metadata = media.metadata).let {
                        gson.toJson(it).toRequestBody(TEXT_FORMAT.toMediaType())
                    }, file = body)
                    //add media upload call to map
                    uploadCallMap[media.id] = request
                    //set and invoke callback
                    request.enqueue(UploadMediaCallback(media = media, uploadDownloadManagerImpl = this, assessment = fullAssessment, mediaAssessment = assessment))
                }
            }
        }
    }

    /**
     * Unlike startUpload, this reads the media list of the passed-in entity without reloading it.
     * Originals are deduplicated by local media id, while thumbs are deduplicated by remote id.
     */
    override fun startDownloadDraftOriginals(assessment: AssessmentEntity) {
        assessment.mediaList.forEach { media ->
            //verify media state is not already downloaded, or is not in progress
            if(media.downloadState != MediaState.COMPLETED && !downloadMediaIdsInProgress.contains(media.id)) {
                val remoteId = media.remoteId ?: return@forEach
                downloadMediaIdsInProgress.add(media.id)
                //persist media state as in progress
                media.downloadState = MediaState.IN_PROGRESS
                assessmentDB.mediaDao().insertMediaQuery(media)
                //start original download

                uploadDownloadAPI.downloadDraftMedia(remoteId)
                    .enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            val file = response.body()?.run {
                                // The original is written under "images" and named by its remote
                                // id, so a later download of the same remote id targets the same
                                // file name.
                                FileUtils.writeResponseBodyToDisk(
                                    context = context,
                                    //save media response body to disk
                                    body = this,
                                    imageId = remoteId,
                                    folderName = "images"
                                )
                            }
                            //persist media state as completed, & set file local path
                            media.downloadState = if (file != null) MediaState.COMPLETED else MediaState.NOT_STARTED
                            // The local path is taken from the file written above.
                            media.localPath = file?.absolutePath
                            assessmentDB.mediaDao().insertMediaQuery(media)
                            //remove media id from list
                            downloadMediaIdsInProgress.remove(media.id)
                        }

                        // Resetting to NOT_STARTED lets a later call of this method queue the
                        // media again.
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            //persist media state as NOT_STARTED
                            media.downloadState = MediaState.NOT_STARTED
                            assessmentDB.mediaDao().insertMediaQuery(media)
                            //remove media id from list
                            downloadMediaIdsInProgress.remove(media.id)
                        }

                    })
            }
        }
    }

    /**
     * Each thumb type is handled only if it is in thumbTypesList; types that are not listed are
     * left untouched. The in-progress lists for thumbs hold thumb remote ids, not media ids.
     */
    override fun startDownloadDraftThumbs(assessment: AssessmentEntity, thumbTypesList: List<ThumbType>) {
        assessment.mediaList.forEach { media ->
            //download icon thumb request
            val iconThumb = media.iconThumb
            if(thumbTypesList.contains(ThumbType.ICON)) {

                //verify media icon thumb state is not already downloaded, or is not in progress
                if (iconThumb.downloadState != MediaState.COMPLETED && !downloadIconThumbsIdsInProgress.contains(
                        iconThumb.remoteId
                    )
                ) {
                    iconThumb.remoteId?.let {
                        downloadIconThumbsIdsInProgress.add(it)
                    }
                    //persist media state as in progress
                    iconThumb.downloadState = MediaState.IN_PROGRESS
                    // Thumbs are saved by inserting their whole parent media, so every thumb state
                    // change rewrites that media row.
                    assessmentDB.mediaDao().insertMediaQuery(media)
                    //start thumb download
                    iconThumb.remoteId?.let { remoteId ->

                    uploadDownloadAPI.downloadDraftThumb(remoteId)
                        .enqueue(object : Callback<ResponseBody> {
                            override fun onResponse(
                                call: Call<ResponseBody>,
                                response: Response<ResponseBody>
                            ) {
                                val file = response.body()?.run {
                                    // Thumbs of every size are written to the same "thumbs" folder
                                    // and named by their own remote id.
                                    FileUtils.writeResponseBodyToDisk(
                                        context = context,
                                        //save media thumb response body to disk
                                        body = this,
                                        imageId = remoteId,
                                        folderName = "thumbs"
                                    )
                                }
                                //persist thumb state as completed, & set file local path
                                iconThumb.downloadState = if (file != null) MediaState.COMPLETED else MediaState.NOT_STARTED
                                iconThumb.localPath = file?.absolutePath
                                assessmentDB.mediaDao().insertMediaQuery(media)
                                //remove thumb id from list
                                downloadIconThumbsIdsInProgress.remove(remoteId)
                            }

                            // Resetting to NOT_STARTED lets a later call queue this thumb again.
                            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                                //persist thumb state as NOT_STARTED
                                iconThumb.downloadState = MediaState.NOT_STARTED
                                assessmentDB.mediaDao().insertMediaQuery(media)
                                //remove thumb id from list
                                downloadIconThumbsIdsInProgress.remove(remoteId)
                            }
                        })
                    }
                }
            }

            //download small thumb request
            val smallThumb = media.smallThumb
            if(thumbTypesList.contains(ThumbType.SMALL)) {
                if (thumbTypesList.contains(ThumbType.SMALL)
                    && smallThumb.downloadState != MediaState.COMPLETED && !downloadSmallThumbsIdsInProgress.contains(
                        smallThumb.remoteId
                    )
                ) {
                    smallThumb.remoteId?.let {
                        downloadSmallThumbsIdsInProgress.add(it)
                    }
                    //persist media state as in progress
                    smallThumb.downloadState = MediaState.IN_PROGRESS
                    assessmentDB.mediaDao().insertMediaQuery(media)
                    //start thumb download
                    smallThumb.remoteId?.let { remoteId ->

                    uploadDownloadAPI.downloadDraftThumb(remoteId)
                        .enqueue(object : Callback<ResponseBody> {
                            override fun onResponse(
                                call: Call<ResponseBody>,
                                response: Response<ResponseBody>
                            ) {
                                val file = response.body()?.run {
                                    FileUtils.writeResponseBodyToDisk(
                                        context = context,
                                        //save media thumb response body to disk
                                        body = this,
                                        imageId = remoteId,
                                        folderName = "thumbs"
                                    )
                                }
                                //persist thumb state as completed, & set file local path
                                smallThumb.downloadState = if (file != null) MediaState.COMPLETED else MediaState.NOT_STARTED
                                smallThumb.localPath = file?.absolutePath
                                assessmentDB.mediaDao().insertMediaQuery(media)
                                //remove thumb id from list
                                downloadSmallThumbsIdsInProgress.remove(remoteId)
                            }

                            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                                //persist thumb state as NOT_STARTED
                                smallThumb.downloadState = MediaState.NOT_STARTED
                                assessmentDB.mediaDao().insertMediaQuery(media)
                                //remove thumb id from list
                                downloadSmallThumbsIdsInProgress.remove(remoteId)
                            }
                        })
                    }
                }
            }

            //download medium thumb request
            val mediumThumb = media.mediumThumb
            // This follows the same steps as the icon and small thumbs, using the medium
            // in-progress list.
            if(thumbTypesList.contains(ThumbType.MEDIUM)) {
                if (mediumThumb.downloadState != MediaState.COMPLETED && !downloadMediumThumbsIdsInProgress.contains(
                        mediumThumb.remoteId
                    )
                ) {
                    mediumThumb.remoteId?.let {
                        downloadMediumThumbsIdsInProgress.add(it)
                    }
                    //persist media state as in progress
                    mediumThumb.downloadState = MediaState.IN_PROGRESS
                    assessmentDB.mediaDao().insertMediaQuery(media)
                    //start thumb download
                    mediumThumb.remoteId?.let { remoteId ->

                    uploadDownloadAPI.downloadDraftThumb(remoteId)
                        .enqueue(object : Callback<ResponseBody> {
                            override fun onResponse(
                                call: Call<ResponseBody>,
                                response: Response<ResponseBody>
                            ) {
                                val file = response.body()?.run {
                                    FileUtils.writeResponseBodyToDisk(
                                        context = context,
                                        //save media thumb response body to disk
                                        body = this,
                                        imageId = remoteId,
                                        folderName = "thumbs"
                                    )
                                }
                                //persist thumb state as completed, & set file local path
                                mediumThumb.downloadState = if (file != null) MediaState.COMPLETED else MediaState.NOT_STARTED
                                mediumThumb.localPath = file?.absolutePath
                                assessmentDB.mediaDao().insertMediaQuery(media)
                                //remove thumb id from list
                                downloadMediumThumbsIdsInProgress.remove(remoteId)
                            }

                            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                                //persist thumb state as NOT_STARTED
                                mediumThumb.downloadState = MediaState.NOT_STARTED
                                assessmentDB.mediaDao().insertMediaQuery(media)
                                //remove thumb id from list
                                downloadMediumThumbsIdsInProgress.remove(remoteId)
                            }
                        })
                    }
                }
            }

            //download large thumb request
            val largeThumb = media.largeThumb
            if(thumbTypesList.contains(ThumbType.LARGE)) {
                if (largeThumb.downloadState == MediaState.COMPLETED || downloadLargeThumbsIdsInProgress.contains(largeThumb.remoteId)) return@forEach
                //add to in progress list
                largeThumb.remoteId?.let {
                    downloadLargeThumbsIdsInProgress.add(it)
                }
                //persist media state as in progress
                largeThumb.downloadState = MediaState.IN_PROGRESS
                assessmentDB.mediaDao().insertMediaQuery(media)
                //start thumb download
                val remoteId = largeThumb.remoteId ?: return@forEach

                // The large thumb uses the same thumb endpoint and folder as the other sizes.
                uploadDownloadAPI.downloadDraftThumb(remoteId)
                    .enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            val file = response.body()?.run {
                                FileUtils.writeResponseBodyToDisk(
                                    context = context,
                                    //save media thumb response body to disk
                                    body = this,
                                    imageId = remoteId,
                                    folderName = "thumbs"
                                )
                            }
                            //persist thumb state as completed, & set file local path
                            largeThumb.downloadState = if (file != null) MediaState.COMPLETED else MediaState.NOT_STARTED
                            largeThumb.localPath = file?.absolutePath
                            assessmentDB.mediaDao().insertMediaQuery(media)
                            //remove thumb id from list
                            downloadLargeThumbsIdsInProgress.remove(remoteId)
                        }

                        // Resetting to NOT_STARTED lets a later call queue this thumb again.
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            //persist thumb state as NOT_STARTED
                            largeThumb.downloadState = MediaState.NOT_STARTED
                            assessmentDB.mediaDao().insertMediaQuery(media)
                            //remove thumb id from list
                            downloadLargeThumbsIdsInProgress.remove(remoteId)
                        }

                    })
            }
        }
    }

    /**
     * Every call replaces the stored LiveData with a new one. Instances returned by earlier calls
     * no longer receive anything this manager posts.
     */
    override fun getUploadStateLiveData(): MutableLiveData<Boolean> {
        _getUploadMediaStatus = MutableLiveData()
        return _getUploadMediaStatus
    }

    /**
     * In Retrofit, cancelling a queued call delivers onFailure to its callback. An id with no
     * stored call makes this a no-op.
     */
    override fun cancelMediaUpload(mediaId: Long) {
        uploadCallMap[mediaId]?.cancel()
        // The entry is removed even if cancel had no effect, so later cancels for this id do
        // nothing.
        uploadCallMap.remove(mediaId)
    }
}
