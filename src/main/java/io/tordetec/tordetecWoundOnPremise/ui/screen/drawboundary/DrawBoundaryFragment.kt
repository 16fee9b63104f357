/*
 * Shows a captured wound or stoma photo so the user can trace its boundary and ask for a
 * measurement. The creation values travel as one Serializable bundle entry that is read lazily.
 * Glide decodes the photo, and its ready callback records the decoded size, requests a scale and
 * hands the bitmap to the drawing view and the magnifier. Touch callbacks from the drawing view
 * drive the magnifier, the ruler and the measure button. The view model's LiveData outputs drive
 * the progress bar, the ruler and opening the result screen.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.drawboundary

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.davemorrissey.labs.subscaleview.ImageSource
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.ImageResolution
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.ui.screen.woundboundary.WoundBoundaryBridge
import io.tordetec.tordetecWoundOnPremise.utils.image.drawstroke.StrokeScalableImageView
import kotlinx.android.synthetic.main.fragment_draw_boundary.*
import java.io.File
import java.io.Serializable
import kotlin.reflect.KClass

class DrawBoundaryFragment: AbsFragment<DrawBoundaryViewModel>() {

    companion object {

        private const val ARGUMENTS_KEY = "arguments_key"

        /**
         * Packs all five values into a single Arguments object under ARGUMENTS_KEY, which args
         * reads back later.
         */
        fun newInstance(
            patient: PatientModel,
            type: WoundModel.Type,
            photoPath: String,
            pictureSize: ImageResolution,
            countPxInCm: Int
        ) = DrawBoundaryFragment().apply {
            arguments = Bundle().apply {
                putSerializable(
                    ARGUMENTS_KEY,
                    Arguments(
                        patient,
                        type,
                        photoPath,
                        pictureSize,
                        countPxInCm
                    )
                )
            }
        }

        /**
         * pictureSize is passed to the view model as the original size and is compared with the
         * size of the bitmap Glide actually decoded.
         */
        data class Arguments(
            val patientSelected: PatientModel,
            val type: WoundModel.Type,
            val photoPath: String,
            val pictureSize: ImageResolution,
            val countPxInCm: Int
        ): Serializable
    }

    /**
     * Null when the host activity does not implement WoundBoundaryBridge, and then measurement
     * results are silently dropped.
     */
    private val woundBoundaryBridge by lazy { activity as? WoundBoundaryBridge }

    /**
     * Null when the bundle or entry is missing or of another type, and every use of args then
     * skips its work.
     */
    private val args by lazy {
        arguments?.getSerializable(ARGUMENTS_KEY) as? Arguments
    }

    /**
     * Set only in onResourceReady, so it stays null until the photo has been decoded, and stays
     * null if decoding fails.
     */
    private var currentPictureSize: ImageResolution? = null

    override fun provideViewModelClass(): KClass<DrawBoundaryViewModel> =
        DrawBoundaryViewModel::class

    override fun provideLayoutId(): Int = R.layout.fragment_draw_boundary

    override fun initListeners() {
        captureButtonACTV.setOnClickListener {
            // Leaves the screen through the activity's normal back handling.
            activity?.onBackPressed()
        }
        measureButtonACTV.setOnClickListener {
            // Both the arguments and the decoded size are required, so a click before the image
            // loads does nothing.
            val currentModelType = args
            val currentCurrentPictureSize = currentPictureSize
            if (currentModelType != null && currentCurrentPictureSize != null) {
                viewModel?.measure(
                    countPxInCm = currentModelType.countPxInCm,
                    pictureOriginalSize = currentModelType.pictureSize,
                    pictureCurrentSize = currentCurrentPictureSize,
                    vertices = strokePhotoSSIV.getVertices()
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.apply {
            // Only a non-null result opens the result screen. It is dropped when the host activity
            // is not a WoundBoundaryBridge. A result already there when the view is created was
            // opened by an earlier view, so it is skipped.
            var isReplay = measurementMetadataResponse.value != null
            measurementMetadataResponse.observe(viewLifecycleOwner) { result ->
                if (isReplay) {
                    isReplay = false
                } else if (result != null) {
                    woundBoundaryBridge?.openMeasurementResult(result)
                }
            }
            // INVISIBLE rather than GONE keeps the button's space in the layout while the progress
            // bar is shown.
            measurementMetadataProgress.observe(viewLifecycleOwner) {
                measureProgressPB.visibility = if (it) View.VISIBLE else View.GONE
                measureButtonACTV.visibility = if (it) View.INVISIBLE else View.VISIBLE
            }
            scaleResponse.observe(viewLifecycleOwner) { scale ->
                rulerLineMRL.pxInCm = (args?.countPxInCm ?: 0).toDouble().div(scale).toInt()
                rulerLayoutFL.visibility = View.VISIBLE
            }
        }
        // Both stay disabled until onVertexListChanged reports a closed outline.
        polylineIconACIV.isEnabled = false
        measureButtonACTV.isEnabled = false
        setUpPatientUi()
        initStrokeScalableImageView()
        loadImage()
    }

    /**
     * Left empty, so a no-internet error shows nothing on this screen.
     */
    override fun showNoInternetError() {

    }

    /**
     * Fills in the patient name and info only when arguments are present.
     */
    private fun setUpPatientUi() {
        args?.patientSelected?.let {
            patientNameACTV.text = it.fullName
            patientInfoACTV.text = it.getPatientInfo()
        }
    }

    private fun initStrokeScalableImageView() {
        args?.apply {
            // WOUND maps to Draw and STOMA maps to DrawSingle. The when must cover every type for
            // the assignment to compile.
            strokePhotoSSIV.mode = when (type) {
                WoundModel.Type.WOUND -> StrokeScalableImageView.Mode.Draw
                WoundModel.Type.STOMA -> StrokeScalableImageView.Mode.DrawSingle
            }
        }
        strokePhotoSSIV.setMinimumScaleType(2)
        strokePhotoSSIV.setTouchListener(
            object : StrokeScalableImageView.ViewTouchListener {
                // Shows the magnifier at the touched source point with its own zoom gestures
                // turned off. onMove keeps it following the finger and onUp hides it.
                override fun onDown(sourceCoords: PointF) {
                    zoomDZV.visibility = View.VISIBLE
                    zoomDZV.setZoomEnabled(false)
                    zoomDZV.setZoomPoint(sourceCoords)
                }

                override fun onUp() {
                    zoomDZV.visibility = View.GONE
                }

                override fun onZoomChanged(zoom: Float) {
                    rulerLineMRL.setViewScale(zoom)
                }

                // The icon shows as selected once any stroke exists but is enabled only when the
                // outline is closed. The magnifier receives only the last stroke, and measuring is
                // possible only when the outline is closed.
                override fun onVertexListChanged(vertices: ArrayList<ArrayList<Point>>?, closed: Boolean) {
                    val hasVertices = vertices.isNullOrEmpty().not()
                    polylineIconACIV.isSelected = hasVertices
                    polylineIconACIV.isEnabled = closed
                    zoomDZV.setVertices(vertices?.lastOrNull(), closed)
                    measureButtonACTV.isEnabled = closed
                }

                override fun onMove(viewCoord: PointF) {
                    zoomDZV.setZoomPoint(viewCoord)
                }

            }
        )
        // The limit is set before it is read, so the ruler receives the same maximum of 5.
        strokePhotoSSIV.maxScale = 5f
        rulerLineMRL.setMaxScale(strokePhotoSSIV.maxScale)
        strokePhotoSSIV.isNeedFillPolygon(false)
        strokePhotoSSIV.isNeedWhiteStrokesOnVertex(true)
        // Vertices already held by the view model are put back into the view. A null or empty list
        // leaves the view unchanged.
        val strokeVertices = viewModel?.vertexes
        if (!strokeVertices.isNullOrEmpty()) {
            strokePhotoSSIV.setVertices(strokeVertices)
        }
    }

    private fun loadImage() {
        args?.run {
            photoPath?.let {
                Glide
                    .with(this@DrawBoundaryFragment)
                    .asBitmap()
                    .load(File(it))
                    .listener(object: RequestListener<Bitmap> {
                        // Returning true marks the failure as handled, so Glide shows no error.
                        // currentPictureSize stays null, which keeps measuring impossible.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap?>,
                            isFirstResource: Boolean
                        ): Boolean = true

                        // Returning true stops Glide from placing the bitmap into hidePhotoACIV.
                        // Instead, the bitmap is shown only through strokePhotoSSIV and zoomDZV.
                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any,
                            target: Target<Bitmap?>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            resource?.let { bitmap ->
                                currentPictureSize = ImageResolution(bitmap.width, bitmap.height)
                                // A local copy lets the mutable property smart-cast to non-null.
                                val currentPictureSize = this@DrawBoundaryFragment.currentPictureSize
                                if (currentPictureSize != null) {
                                    viewModel?.getScale(
                                        pictureOriginalSize = pictureSize,
                                        pictureCurrentSize = currentPictureSize
                                    )
                                }
                                strokePhotoSSIV.setImage(ImageSource.bitmap(bitmap))
                                zoomDZV.setImage(ImageSource.bitmap(bitmap))
                            }
                            return true
                        }

                    })
                    .into(hidePhotoACIV)
            }
        }
    }

}
