/*
 * Shows one assessment photo with its wound or stoma measurement overlay, and opens a full-screen
 * view when the photo is tapped. Each time the fragment resumes, it waits 500 ms and then asks the
 * view model to load the image, but only the first time across the fragment's lifetime. When
 * loadImageResponse emits a file, the fragment configures imageSSIV and loads the bitmap with
 * Glide. Once the bitmap is ready, it requests vertices and sets the image. When verticesResponse
 * emits, the annotation end points are turned into contour indexes and handed to imageSSIV. The
 * lazily read args and the isStartingRequest flag are the state shared between the lifecycle
 * callbacks.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.assesmentimage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PointF
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.davemorrissey.labs.subscaleview.ImageSource
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.DraftMediaModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.MediaModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.fullscreen.TimelineFullScreenActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.holder.MeasurementResultHolderActivity
import io.tordetec.tordetecWoundOnPremise.utils.image.drawstroke.StrokeScalableImageView
import kotlinx.android.synthetic.main.fragment_assessment_image.*
import java.io.Serializable
import kotlin.reflect.KClass

class AssessmentImageFragment : AbsFragment<AssessmentImageViewModel>() {

    companion object {
        /**
         * Bundle key under which newInstance stores the single Serializable Args object.
         */
        private const val ARGS_KEY = "args_key"
        /**
         * Delay in milliseconds between onResume and the image request.
         */
        private const val GET_IMAGE_DELAY = 500L

        /**
         * Packs both values into one Args object, so the fragment reads a single serializable
         * entry back through args.
         */
        fun newInstance(
            draftMedia: DraftMediaModel,
            type: WoundModel.Type
        ): AssessmentImageFragment =
            AssessmentImageFragment().apply {
                arguments = bundleOf(
                    ARGS_KEY to Args(draftMedia, type)
                )
            }

        /**
         * Must be Serializable to go through bundleOf and getSerializable, so its fields have to
         * serialize at runtime too.
         */
        private data class Args(
            val draftMedia: DraftMediaModel,
            val type: WoundModel.Type
        ) : Serializable
    }

    /**
     * Set to true the first time the delayed task runs and never cleared in this class, so later
     * resumes do not request the image again.
     */
    private var isStartingRequest: Boolean = false
    /**
     * Null when there are no arguments or the entry is not an Args, and every use goes through
     * args?., so a missing argument skips work without failing.
     */
    private val args by lazy { arguments?.getSerializable(ARGS_KEY) as? Args }

    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment, so the
     * posted request runs there.
     */
    private val getImageHandler = Handler()

    override fun provideViewModelClass(): KClass<AssessmentImageViewModel> =
        AssessmentImageViewModel::class

    override fun provideLayoutId(): Int = R.layout.fragment_assessment_image

    override fun initListeners() {
        // Acts only when the draft media has metadata and the fragment is still attached to a
        // context.
        imageSSIV.setOnClickListener {
            args?.draftMedia?.metadata?.let { metadata ->
                context?.let { context ->
                    openFull(context, metadata)
                }
            }
        }
        // Hides the measurement image on tap, and this is the only place in the class that hides
        // it.
        measurementImageACIV.setOnClickListener {
            measurementImageACIV.isGone = true
        }
    }

    /**
     * Both branches need the file from the latest loadImageResponse value, so a tap before the
     * image has loaded does nothing. With measurement data, the result holder also receives the
     * metadata and the wound type.
     */
    private fun openFull(context: Context, metadata: MediaModel.Metadata) {
        if (metadata.measurementData != null) {
            viewModel?.loadImageResponse?.value?.first?.let { file ->
                args?.let { args ->
                    MeasurementResultHolderActivity.open(
                        context,
                        metadata,
                        args.type,
                        file.absolutePath
                    )
                }
            }
        } else {
            viewModel?.loadImageResponse?.value?.first?.let { file ->
                TimelineFullScreenActivity.open(context, file.absolutePath)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If viewModel is null, no observers are registered and the screen never shows an image.
        viewModel?.let { viewModel ->
            viewModel.loadImageResponse.observe(viewLifecycleOwner, { pair ->
                pair.let { (file, metadata) ->
                    args?.let { args ->
                        imageSSIV.setMode(
                            when (args.type) {
                                WoundModel.Type.STOMA -> StrokeScalableImageView.Mode.ViewStoma
                                WoundModel.Type.WOUND -> StrokeScalableImageView.Mode.ViewMeasurement
                            }
                        )
                    }
                    // These view settings are reapplied on every emission of loadImageResponse.
                    imageSSIV.maxScale = 5.0f
                    imageSSIV.isNeedFillPolygon(false)
                    imageSSIV.isNeedWhiteStrokesOnVertex(true)
                    // Every callback is empty, so touches produce no reaction from this fragment.
                    imageSSIV.touchListener =
                        object : StrokeScalableImageView.ViewTouchListener {

                            override fun onZoomChanged(zoom: Float) {
                            }

                            override fun onVertexListChanged(
                                vertices: ArrayList<ArrayList<Point>>,
                                closed: Boolean
                            ) {
                            }

                            override fun onDown(sourceCoords: PointF) {
                            }

                            override fun onMove(viewCoord: PointF) {
                            }

                            override fun onUp() {
                            }
                        }

                    // hidePhotoACIV only carries the request. Both listener methods return true,
                    // which tells Glide the listener handled the result, so Glide does not put the
                    // bitmap or an error into that view.
                    activity?.let { activity ->
                        Glide.with(activity)
                            .asBitmap()
                            .load(file)
                            .listener(object : RequestListener<Bitmap> {
                                override fun onResourceReady(
                                    resource: Bitmap?,
                                    model: Any?,
                                    target: Target<Bitmap>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Vertices are requested only when metadata exists, and the
                                    // bitmap's pixel width goes with them. The bitmap is shown
                                    // either way.
                                    resource?.let {
                                        metadata?.let { metadata ->
                                            viewModel.getVertices(
                                                file,
                                                metadata,
                                                it.width
                                            )
                                        }
                                        imageSSIV?.setImage(ImageSource.bitmap(resource))
                                    }
                                    return true
                                }

                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Bitmap>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // On failure, nothing is set and no error is shown here.
                                    return true
                                }
                            })
                            .into(hidePhotoACIV)
                    }

                    // The plain copy of the photo is loaded only for images that have metadata.
                    metadata?.let {
                        Glide.with(this@AssessmentImageFragment)
                            .load(file)
                            .into(measurementImageACIV)
                    }

                    // Removing the old observers first keeps repeated image responses from
                    // stacking observers, each holding a different metadata.
                    viewModel.verticesResponse.removeObservers(viewLifecycleOwner)
                    viewModel.verticesResponse.observe(viewLifecycleOwner, { coordinates ->
                        imageSSIV.setVertices(coordinates)
                        // These lists run in parallel: entry i of widthIndexes, lengthIndexes and
                        // areas belongs to one shape. The area annotation comes first, then each
                        // outline in order. Diameters come only from outlines.
                        val widthIndexes = arrayListOf<Pair<Int?, Int?>>()
                        val lengthIndexes = arrayListOf<Pair<Int?, Int?>>()
                        val diameters = arrayListOf<Double>()
                        val areas = arrayListOf<Double>()

                        // Only the first "area" annotation and the first "width" and "length"
                        // lines are used.
                        val area = metadata?.measurementData?.annotationList?.find { it?.type == "area" }
                        val allLines = metadata?.measurementData?.annotationList?.filter { it?.type == "line" }

                        val widthLine = allLines?.find { it?.prefix == "width" }
                        val lengthLine = allLines?.find { it?.prefix == "length" }

                        // Positions of the width and length line end points within the area contour
                        area?.let { area ->
                            val points = area.points
                            // indexOfFirst returns -1 when no contour point matches, and the value
                            // is null when points is null. End points are truncated with toInt, so
                            // an end point at x = 12.7 matches a contour point with pointX 12.
                            val widthIndex1 = points?.indexOfFirst {
                                it?.pointX == widthLine?.pointA?.pointX?.toInt() && it?.pointY == widthLine?.pointA?.pointY?.toInt()
                            }
                            val widthIndex2 = points?.indexOfFirst {
                                it?.pointX == widthLine?.pointB?.pointX?.toInt() && it?.pointY == widthLine?.pointB?.pointY?.toInt()
                            }
                            val lengthIndex1 = points?.indexOfFirst {
                                it?.pointX == lengthLine?.pointA?.pointX?.toInt() && it?.pointY == lengthLine?.pointA?.pointY?.toInt()
                            }
                            val lengthIndex2 = points?.indexOfFirst {
                                it?.pointX == lengthLine?.pointB?.pointX?.toInt() && it?.pointY == lengthLine?.pointB?.pointY?.toInt()
                            }

                            widthIndexes.add(Pair(widthIndex1, widthIndex2))
                            lengthIndexes.add(Pair(lengthIndex1, lengthIndex2))
                            // A missing area value is recorded as 0.0, so the lists stay aligned.
                            areas.add(area.area ?: 0.0)
                        }

                        // Same for every outline, using its own width and length end points
                        metadata?.measurementData?.annotationList?.filter { it?.type == "outline" }
                            ?.forEach { outline ->
                                val points = outline?.points
                                // Unlike the area annotation, each outline carries its own width
                                // and length end points.
                                val widthLine = Pair(outline?.widthPointA, outline?.widthPointB)
                                val lengthLine = Pair(outline?.lengthPointA, outline?.lengthPointB)

                                val widthIndex1 = points?.indexOfFirst {
                                    it?.pointX == widthLine.first?.pointX?.toInt() && it?.pointY == widthLine.first?.pointY?.toInt()
                                }
                                val widthIndex2 = points?.indexOfFirst {
                                    it?.pointX == widthLine.second?.pointX?.toInt() && it?.pointY == widthLine.second?.pointY?.toInt()
                                }
                                val lengthIndex1 = points?.indexOfFirst {
                                    it?.pointX == lengthLine.first?.pointX?.toInt() && it?.pointY == lengthLine.first?.pointY?.toInt()
                                }
                                val lengthIndex2 = points?.indexOfFirst {
                                    it?.pointX == lengthLine.second?.pointX?.toInt() && it?.pointY == lengthLine.second?.pointY?.toInt()
                                }
                                widthIndexes.add(Pair(widthIndex1, widthIndex2))
                                lengthIndexes.add(Pair(lengthIndex1, lengthIndex2))
                                // A missing length or area becomes 0.0.
                                diameters.add(outline?.length ?: 0.0)
                                areas.add(outline?.area ?: 0.0)
                            }

                        // Only the first outline's length is used. With no outlines, the diameter
                        // is 0.0.
                        imageSSIV.setDiameter(diameters.firstOrNull() ?: 0.0)
                        imageSSIV.setWidthAndLength(widthIndexes, lengthIndexes, areas)
                    })
                }
            })

            // isInvisible keeps imageSSIV's layout space while the progress bar shows.
            viewModel.loadImageProgress.observe(viewLifecycleOwner, { loading ->
                imageSSIV.isInvisible = loading
                imageProgressPB.isVisible = loading
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Posting with a delay lets onPause cancel the request. If the fragment pauses within 500
        // ms, the flag is still false, so the next resume posts the request again.
        getImageHandler.postDelayed({
            if (!isStartingRequest) {
                isStartingRequest = true
                args?.let { args ->
                    viewModel?.getAssessmentImage(args.draftMedia)
                }
            }
        }, GET_IMAGE_DELAY)
    }

    override fun onPause() {
        super.onPause()
        // A null token removes every pending callback and message on this handler, which drops a
        // request still waiting to run.
        getImageHandler.removeCallbacksAndMessages(null)
    }

    /**
     * This override does nothing, so this fragment reacts to no-internet errors with no UI.
     */
    override fun showNoInternetError() {
    }
}
