/*
 * Shows the outlines and measurements of one or more wounds, or of a stoma, over the captured
 * photo, and can hand the results on to the hosting activity. newInstance puts everything into one
 * Serializable Arguments object. onViewCreated configures the image viewer and starts a Glide load
 * of the photo file. When the bitmap arrives, its size is recorded, the view model is asked for a
 * scale, and setUpMetadataUi maps the stored vertices onto the bitmap and fills in totals or the
 * stoma diameter. On continue, depths from the view model or from the stoma height field are
 * written into the Arguments' metadata objects in place, converted to MediaModel.Metadata and
 * passed to WoundBoundaryBridge.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.davemorrissey.labs.subscaleview.ImageSource
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.common.ui.dialog.TordetecDialog
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.MediaModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.ImageResolution
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.MeasurementMetadata
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementfullscreen.MeasurementFullScreenActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.adapter.MeasurementsItemsAdapter
import io.tordetec.tordetecWoundOnPremise.ui.screen.woundboundary.WoundBoundaryBridge
import io.tordetec.tordetecWoundOnPremise.utils.image.drawstroke.StrokeScalableImageView
import java.io.File
import java.io.Serializable
import java.text.DecimalFormat
import java.text.ParsePosition
import kotlin.math.max
import kotlin.reflect.KClass

class MultipleMeasurementResultFragment : AbsFragment<MeasurementResultViewModel>() {

    /**
     * Size of the bitmap Glide actually decoded, which can differ from the original picture size
     * in Arguments. It stays null until the load callback sets it, and that callback sets it
     * before calling setUpMetadataUi.
     */
    private var currentPictureSize: ImageResolution? = null

    /**
     * Created only when arguments exist. Each depth list the adapter reports is forwarded to the
     * view model, and setDepthForAllViews later reads depths back from depthListLD.
     */
    private val measurementsItemsAdapter: MeasurementsItemsAdapter? by lazy {
        args?.let {
            MeasurementsItemsAdapter(it.needContinue) { depthList: List<Double> ->
                getViewModel()?.setDepthList(depthList)
            }
        }
    }

    /**
     * Null when the host activity does not implement WoundBoundaryBridge, in which case the
     * continue button writes depths but closes nothing.
     */
    private val woundBoundaryBridge: WoundBoundaryBridge? by lazy {
        activity as? WoundBoundaryBridge
    }

    /**
     * Read once from the bundle. It is null when the key is missing or holds another type, and
     * every use below then does nothing.
     */
    private val args: Arguments? by lazy {
        arguments?.getSerializable(ARGUMENTS_KEY) as? Arguments
    }

    /**
     * Prints at least one and at most two decimals, for example 3.456 becomes "3.46" and 2.0
     * becomes "2.0". It also parses the stoma height in setDepthForAllViews.
     */
    private val decimalFormat = DecimalFormat("0.0#")

    override fun provideViewModelClass(): KClass<MeasurementResultViewModel> {
        return MeasurementResultViewModel::class
    }

    override fun provideLayoutId(): Int {
        return R.layout.fragment_multiple_measurement_result
    }

    override fun initListeners() {
        requireView().findViewById<AppCompatTextView>(R.id.editSelectionButtonACTV)
            .setOnClickListener { activity?.onBackPressed() }
        // Depths are written into the metadata before conversion, so the result sent to the bridge
        // includes them. The button does nothing unless continuing is allowed.
        requireView().findViewById<AppCompatTextView>(R.id.continueButtonACTV).setOnClickListener {
            if (args?.needContinue == true) {
                setDepthForAllViews()
                args?.let {
                    woundBoundaryBridge?.closeWithResultOk(
                        it.photoPath,
                        metadataToMediaMetadata(it.metadataList),
                        args?.preFillObservationJson
                    )
                }
            }
        }

        // Full screen gets the original picture size and the unscaled metadata, not the vertices
        // scaled for this view.
        requireView().findViewById<StrokeScalableImageView>(R.id.imageSSIV).setOnClickListener {
            context?.let {
                args?.let { safeArgs ->
                    MeasurementFullScreenActivity.open(
                        it,
                        safeArgs.photoPath,
                        safeArgs.pictureSize,
                        safeArgs.metadataList,
                        safeArgs.type
                    )
                }
            }
        }
    }

    /**
     * Builds one "outline" annotation per measurement. Points A and B are the width line's
     * endpoints and C and D the length line's endpoints, each looked up by index in that
     * measurement's vertices, which are still in original picture coordinates.
     */
    private fun metadataToMediaMetadata(metadataList: List<MeasurementMetadata>): MediaModel.Metadata {
        val annotationList = metadataList.map {
            MediaModel.Metadata.MeasurementData.Annotation(
                area = it.area,
                circumference = it.circumference,
                type = "outline",
                points = it.vertices.map { point ->
                    MediaModel.Metadata.MeasurementData.Annotation.PointsItem(
                        point.x, point.y
                    )
                },
                pointA = MediaModel.Metadata.MeasurementData.Annotation.PointDouble(
                    it.vertices[it.widthLine.pointAIndex].x.toDouble(),
                    it.vertices[it.widthLine.pointAIndex].y.toDouble()
                ),
                pointB = MediaModel.Metadata.MeasurementData.Annotation.PointDouble(
                    it.vertices[it.widthLine.pointBIndex].x.toDouble(),
                    it.vertices[it.widthLine.pointBIndex].y.toDouble()
                ),
                pointC = MediaModel.Metadata.MeasurementData.Annotation.PointDouble(
                    it.vertices[it.lengthLine.pointAIndex].x.toDouble(),
                    it.vertices[it.lengthLine.pointAIndex].y.toDouble()
                ),
                pointD = MediaModel.Metadata.MeasurementData.Annotation.PointDouble(
                    it.vertices[it.lengthLine.pointBIndex].x.toDouble(),
                    it.vertices[it.lengthLine.pointBIndex].y.toDouble()
                ),
                length = it.length,
                width = it.width,
                depth = it.depth
            )
        }
        // Only the first measurement's pixels-per-centimetre is used, stored as centimetres per
        // pixel: 40 px per cm gives 1.0 / 40 = 0.025. first() throws on an empty list.
        val calibration = MediaModel.Metadata.MeasurementData.Calibration(
            "CM",
            1.0 / metadataList.first().countPxInCm
        )

        return MediaModel.Metadata(
            MediaModel.Metadata.MeasurementData(annotationList, calibration),
            null,
            null
        )
    }

    /**
     * The viewer's mode and touch setup come before loadImage, so they are in place when the
     * bitmap is set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initStrokeScalableImageView()
        loadImage()

        args?.let {
            // INVISIBLE rather than GONE keeps the button's space in the layout when results are
            // only viewed.
            requireView()
                .findViewById<AppCompatTextView>(R.id.continueButtonACTV)
                .apply { visibility = if (it.needContinue) View.VISIBLE else View.INVISIBLE }
            getViewModel()?.setMetadata(it.metadataList)
            if (!it.needContinue) {
                // In view-only mode the stoma height cannot be edited, because setDepthForAllViews
                // is never reached.
                requireView().findViewById<AppCompatEditText>(R.id.stomaHeightValueACET).isEnabled =
                    false
            }
        }

        // The adapter starts empty; setUpMetadataUi fills it after the image has loaded.
        requireView().findViewById<RecyclerView>(R.id.measurementsItemsRV).adapter =
            measurementsItemsAdapter
        getViewModel()?.depthResponse?.observe(viewLifecycleOwner) {
        }
        getViewModel()?.scaleResponse?.observe(viewLifecycleOwner) {
        }

        // While an assessment runs, the progress bar takes the place of the continue button, and
        // isInvisible keeps the button's space.
        getViewModel()?.assessmentProgress?.observe(viewLifecycleOwner) { inProgress ->
            val progressBar = requireView().findViewById<ProgressBar>(R.id.continueProgressPB)
            progressBar.isVisible = inProgress
            val continueButton =
                requireView().findViewById<AppCompatTextView>(R.id.continueButtonACTV)
            continueButton.isInvisible = inProgress
        }
        // Only a non-null error opens the dialog; its callback relabels the continue button as a
        // retry.
        getViewModel()?.assessmentError?.observe(viewLifecycleOwner) {
            it?.let {
                TordetecDialog.getNoInternetDialog {
                    requireView().findViewById<AppCompatTextView>(R.id.continueButtonACTV).text =
                        getString(R.string.RETRY)
                }.let { dialog -> dialog.show(parentFragmentManager, dialog.tag) }
            }
        }
    }

    override fun showNoInternetError() {
        // we don't need to show standard error
    }

    /**
     * Glide loads the file into the hidden image view, but both listener methods return true, so
     * Glide hands nothing to that view. On failure nothing is shown, and metadata is never drawn.
     */
    private fun loadImage() {
        args?.photoPath?.let {
            Glide.with(this)
                .asBitmap()
                .load(File(it))
                .listener(object : RequestListener<Bitmap> {
                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        resource?.let {
                            currentPictureSize = ImageResolution(
                                width = resource.width,
                                height = resource.height
                            )
                            // The view model receives both the original and the decoded
                            // resolution; this fragment does its own scale calculation in
                            // setUpMetadataUi.
                            currentPictureSize?.let { currentResolution ->
                                args?.pictureSize?.let { pictureSize ->
                                    getViewModel()?.getScale(pictureSize, currentResolution)
                                }
                            }
                            requireView().findViewById<StrokeScalableImageView>(R.id.imageSSIV)
                                .setImage(ImageSource.bitmap(resource))
                            // Runs only after currentPictureSize is set, so its scale comes from
                            // the real decoded size.
                            setUpMetadataUi()
                        }
                        // True marks the result as handled, which stops Glide from also setting
                        // the bitmap on the hidden view.
                        return true
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ) = true
                })
                .into(requireView().findViewById<AppCompatImageView>(R.id.hidePhotoACIV))
        }
    }

    /**
     * Fills the list and overlays once the bitmap size is known. Vertices are divided by the scale
     * to map original picture coordinates onto the decoded bitmap: an original of 4000x3000
     * decoded at 2000x1500 gives scale 2.0, and vertex (1200, 800) becomes (600, 400), truncated
     * by toInt.
     */
    private fun setUpMetadataUi() {
        args?.let { arguments ->
            val scale = currentPictureSize?.run {
                getScale(width, height, arguments.pictureSize.width, arguments.pictureSize.height)
            } ?: 0.0
            measurementsItemsAdapter?.setData(arguments.metadataList)
            // These four lists run in parallel, with entry i in each belonging to metadataList[i],
            // which setWidthAndLength relies on.
            val vertices = mutableListOf<List<Point>>()
            val verticesForWidth = mutableListOf<Pair<Int, Int>>()
            val verticesForLength = mutableListOf<Pair<Int, Int>>()
            val areas = mutableListOf<Double>()
            var totalArea = 0.0
            var totalCircumference = 0.0
            arguments.metadataList.forEach { metadata ->
                vertices.add(metadata.vertices.map {
                    Point(
                        (it.x / scale).toInt(),
                        (it.y / scale).toInt()
                    )
                })
                verticesForWidth.add(metadata.widthLine.pointAIndex to metadata.widthLine.pointBIndex)
                verticesForLength.add(metadata.lengthLine.pointAIndex to metadata.lengthLine.pointBIndex)
                areas.add(metadata.area)
                // Totals add up every outline's area and circumference, whatever their number.
                totalArea += metadata.area
                totalCircumference += metadata.circumference
            }

            args?.let {
                // Wound mode shows the list and the totals. Stoma mode hides both and shows the
                // first measurement only.
                when (it.type) {
                    WoundModel.Type.WOUND -> {
                        requireView().findViewById<ConstraintLayout>(R.id.woundContainerCL).isVisible =
                            true
                        requireView().findViewById<ConstraintLayout>(R.id.stomaContainerCL).isVisible =
                            false
                        requireView().findViewById<RecyclerView>(R.id.measurementsItemsRV).isVisible =
                            true
                        requireView().findViewById<AppCompatTextView>(R.id.totalAreaValueACTV).text =
                            getString(R.string.cm_square, decimalFormat.format(totalArea))
                        requireView().findViewById<AppCompatTextView>(R.id.totalCircumferenceValueACTV).text =
                            getString(
                                R.string.cm,
                                decimalFormat.format(totalCircumference)
                            )
                    }
                    WoundModel.Type.STOMA -> {
                        requireView().findViewById<ConstraintLayout>(R.id.woundContainerCL).isVisible =
                            false
                        requireView().findViewById<ConstraintLayout>(R.id.stomaContainerCL).isVisible =
                            true
                        requireView().findViewById<RecyclerView>(R.id.measurementsItemsRV).isVisible =
                            false
                        // The diameter is the length times 10 shown with the mm string, so a
                        // length of 2.35 is shown as "23.5".
                        arguments.metadataList.firstOrNull()
                            ?.let { metadata ->
                                requireView().findViewById<AppCompatTextView>(R.id.stomaDiameterValueACTV).text =
                                    getString(
                                        R.string.mm,
                                        decimalFormat.format(metadata.length * 10)
                                    )
                                // A stored height is pre-filled only when it is positive, so null
                                // or 0 leaves the field empty.
                                if ((metadata.depth ?: 0.0) > 0.0){
                                    requireView().findViewById<AppCompatEditText>(R.id.stomaHeightValueACET).setText(
                                        decimalFormat.format(metadata.depth?:0.0))
                                }
                            }
                    }
                }
            }
            requireView().findViewById<StrokeScalableImageView>(R.id.imageSSIV)
                .setVertices(vertices)
            // The raw length of the first measurement is passed, without the ×10 used for the
            // label; 0.0 when the list is empty.
            requireView().findViewById<StrokeScalableImageView>(R.id.imageSSIV)
                .setDiameter(arguments.metadataList.firstOrNull()?.length ?: 0.0)
            requireView().findViewById<StrokeScalableImageView>(R.id.imageSSIV).setWidthAndLength(
                verticesForWidth,
                verticesForLength,
                areas
            )
        }
    }

    /**
     * Wound and stoma pick different viewer modes. The touch callbacks are left empty, zoom is
     * capped at 5x, and outlines are drawn unfilled with white strokes on the vertices.
     */
    private fun initStrokeScalableImageView() {
        args?.let {
            requireView().findViewById<StrokeScalableImageView>(R.id.imageSSIV)
                .setMode(
                    when (it.type) {
                        WoundModel.Type.WOUND -> StrokeScalableImageView.Mode.ViewMeasurement
                        WoundModel.Type.STOMA -> StrokeScalableImageView.Mode.ViewStoma
                    }
                )
        }
        requireView().findViewById<StrokeScalableImageView>(R.id.imageSSIV).setTouchListener(
            object : StrokeScalableImageView.ViewTouchListener {
                override fun onDown(sourceCoords: PointF?) {
                }

                override fun onMove(viewCoord: PointF?) {
                }

                override fun onUp() {
                }

                override fun onVertexListChanged(
                    vertices: java.util.ArrayList<java.util.ArrayList<Point>>?,
                    closed: Boolean
                ) {
                }

                override fun onZoomChanged(zoom: Float) {
                }
            }
        )
        requireView().findViewById<StrokeScalableImageView>(R.id.imageSSIV).maxScale = 5f
        requireView().findViewById<StrokeScalableImageView>(R.id.imageSSIV)
            .isNeedFillPolygon(false)
        requireView().findViewById<StrokeScalableImageView>(R.id.imageSSIV)
            .isNeedWhiteStrokesOnVertex(true)
    }

    /**
     * Ratio of the longest sides, so orientation does not matter: a 3000x4000 original against a
     * 1500x2000 bitmap gives 4000 / 2000 = 2.0.
     */
    private fun getScale(
        currentWidth: Int,
        currentHeight: Int,
        originalWidth: Int,
        originalHeight: Int
    ): Double {
        val currentBiggestSide = max(currentWidth, currentHeight)
        val originalBiggestSide = max(originalWidth, originalHeight)
        return originalBiggestSide.toDouble() / currentBiggestSide
    }

    /**
     * Writes depths into the Arguments' MeasurementMetadata objects in place, so the same objects
     * are later converted and sent to the bridge.
     */
    private fun setDepthForAllViews() {
        if (args == null) return
        when (args?.type) {
            WoundModel.Type.WOUND -> {
                // Depth at index i comes from the view model's list; a missing entry or a value of
                // 0 or less becomes null.
                args?.metadataList?.forEachIndexed { index, measurementMetadata ->
                    measurementMetadata.depth = getViewModel()?.depthListLD?.value?.getOrNull(index)
                        ?.takeIf { it > 0 }
                }
            }
            WoundModel.Type.STOMA -> {
                args?.metadataList?.firstOrNull()?.let {
                    it.depth =
                        requireView().findViewById<AppCompatEditText>(R.id.stomaHeightValueACET).text?.toString()
                            ?.let { text ->
                                text.toDoubleOrNull() ?: ParsePosition(0).let { pos ->
                                    decimalFormat.parse(text, pos)
                                        ?.takeIf { pos.index == text.length }?.toDouble()
                                }
                            }
                }
            }
            null -> {}
        }
        // The view model is given the updated list, or an empty one without arguments.
        getViewModel()?.setMetadata(args?.metadataList ?: listOf())
    }

    companion object {

        private const val ARGUMENTS_KEY = "arguments_key"

        /**
         * Everything travels in one Serializable Arguments under ARGUMENTS_KEY. Continuing
         * defaults to on and the pre-fill JSON to null.
         */
        fun newInstance(
            patient: PatientModel,
            woundId: Int,
            type: WoundModel.Type,
            photoPath: String,
            pictureSize: ImageResolution,
            metadataList: List<MeasurementMetadata>,
            needContinue: Boolean = true,
            preFillObservationJson: String? = null
        ): MultipleMeasurementResultFragment {
            val fragment = MultipleMeasurementResultFragment()
            val bundle = Bundle()
            bundle.putSerializable(
                ARGUMENTS_KEY,
                Arguments(
                    patient, woundId, type, photoPath, pictureSize, metadataList,
                    needContinue, preFillObservationJson
                )
            )
            fragment.arguments = bundle
            return fragment
        }

        /**
         * needContinue switches between the editable flow with a continue button and a view-only
         * display.
         */
        data class Arguments(
            val patientSelected: PatientModel,
            val woundId: Int,
            val type: WoundModel.Type,
            val photoPath: String,
            val pictureSize: ImageResolution,
            val metadataList: List<MeasurementMetadata>,
            val needContinue: Boolean = true,
            val preFillObservationJson: String? = null
        ) : Serializable
    }
}
