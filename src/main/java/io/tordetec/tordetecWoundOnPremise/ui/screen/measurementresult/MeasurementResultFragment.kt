/*
 * Shows a captured wound photo with its measured outline, a ruler, the wound depth and the
 * selected patient, all driven by one Serializable Arguments bundle. onViewCreated first
 * subscribes to the view model's depth, scale, progress and error streams, then fills the patient
 * text, configures the stroke image view and loads the photo. Glide decodes the photo file. The
 * decoded size and the requested picture size go to the view model's getScale, and its answer
 * comes back through scaleResponse to size the ruler. The observers are registered before loading,
 * so the scale result is not missed.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.davemorrissey.labs.subscaleview.ImageSource
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.common.ui.dialog.TordetecDialog
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.ImageResolution
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.MeasurementMetadata
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.ui.screen.woundboundary.WoundBoundaryBridge
import io.tordetec.tordetecWoundOnPremise.utils.image.drawstroke.StrokeScalableImageView
import kotlinx.android.synthetic.main.fragment_measurement_result.*
import java.io.File
import java.io.Serializable
import java.text.DecimalFormat
import kotlin.reflect.KClass

class MeasurementResultFragment : AbsFragment<MeasurementResultViewModel>() {

    companion object {

        private const val ARGUMENTS_KEY = "arguments_key"

        /**
         * All values are packed into a single Arguments object under ARGUMENTS_KEY.
         * preFillObservationJson defaults to null when the caller omits it.
         */
        fun newInstance(
            patient: PatientModel,
            woundId: Int,
            photoPath: String,
            pictureSize: ImageResolution,
            metadata: MeasurementMetadata,
            preFillObservationJson: String? = null
        ): MeasurementResultFragment {
            val f = MeasurementResultFragment()

            val args = Bundle()
            args.putSerializable(
                ARGUMENTS_KEY,
                Arguments(
                    patient,
                    woundId,
                    photoPath,
                    pictureSize,
                    metadata,
                    preFillObservationJson
                )
            )

            f.arguments = args
            return f
        }

        /**
         * Must be Serializable for putSerializable, and Java serialization also needs every
         * non-null field value to be serializable at runtime, or writing the bundle throws
         * NotSerializableException.
         */
        data class Arguments(

            val patientSelected: PatientModel,

            val woundId: Int,

            val photoPath: String,

            val pictureSize: ImageResolution,

            val metadata: MeasurementMetadata,

            val preFillObservationJson: String? = null

        ) : Serializable
    }

    override fun provideViewModelClass(): KClass<MeasurementResultViewModel> = MeasurementResultViewModel::class

    /**
     * Null when the host activity does not implement WoundBoundaryBridge.
     */
    private val woundBoundaryBridge: WoundBoundaryBridge? by lazy { activity as? WoundBoundaryBridge }

    private var currentPictureSize: ImageResolution? = null

    /**
     * Read once on first use. It is null if the bundle is missing or holds another type, and each
     * use goes through a safe call, so that part of the screen is simply skipped.
     */
    private val args by lazy { arguments?.getSerializable(ARGUMENTS_KEY) as? Arguments }

    /**
     * Keeps one to two decimals, e.g. 3 becomes "3.0" and 3.456 becomes "3.46".
     */
    private val decimalFormat = DecimalFormat("0.0#")

    override fun initListeners() {
        // Goes back to the previous screen so the user can redo the selection.
        editSelectionButtonACTV.setOnClickListener {
            activity?.onBackPressed()
        }

        continueButtonACTV.setOnClickListener {
            args
        }

        depthLayoutCL.setOnClickListener {
        }

        depthValueLayoutCL.setOnClickListener {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If no view model is available, no observers are attached and the depth and ruler rows
        // keep their layout defaults.
        viewModel?.let { vm ->
            vm.depthResponse.observe(viewLifecycleOwner, { depth ->
                if (depth == null) {
                    // A null depth shows the "add depth" prompt in place of a value. Otherwise the
                    // value is formatted in millimetres, e.g. 4.5 shows as the mm string with
                    // "4.5".
                    depthValueLayoutCL.visibility = View.GONE
                    addDepthACTV.visibility = View.VISIBLE
                } else {
                    depthValueACTV.text = getString(R.string.mm, decimalFormat.format(depth))
                    depthValueLayoutCL.visibility = View.VISIBLE
                    addDepthACTV.visibility = View.GONE
                }
            })

            vm.scaleResponse.observe(viewLifecycleOwner, {
                // Pixels per centimetre in the displayed bitmap are the metadata's pixels per
                // centimetre divided by the scale, e.g. 120 / 2.0 gives 60. Missing metadata gives
                // 0, and toInt drops any fraction.
                rulerLineMRL.setPxInCm((args?.metadata?.countPxInCm ?: 0).toDouble().div(it).toInt())
                rulerLayoutFL.visibility = View.VISIBLE
            })

            vm.assessmentProgress.observe(viewLifecycleOwner, { showProgress ->
                continueProgressPB.visibility = if (showProgress) View.VISIBLE else View.GONE
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift while the spinner shows.
                continueButtonACTV.visibility = if (showProgress) View.INVISIBLE else View.VISIBLE
            })

            vm.assessmentError.observe(viewLifecycleOwner, {
                // Null errors are ignored so that clearing the error does not reopen the dialog.
                it ?: return@observe

                // The dialog's callback relabels the continue button as a retry.
                val noInternetDialog = TordetecDialog.getNoInternetDialog {
                    continueButtonACTV.text = getString(R.string.RETRY)
                }
                noInternetDialog.show(parentFragmentManager, noInternetDialog.tag)
            })
        }
        // These run after the observers above are attached.
        setUpPatientUi()
        initStrokeScalableImageView()
        loadImage()
    }

    override fun showNoInternetError() {
    }

    private fun setUpPatientUi() {
        args?.let {
            it.patientSelected.let { patient ->
                patientNameACTV.text = patient.fullName
                patientInfoACTV.text = patient.getPatientInfo()
            }
        }
    }

    private fun getScale(width: Int, height: Int, originalWidth: Int, originalHeight: Int): Double {
        return originalWidth.coerceAtLeast(originalHeight).toDouble().div(width.coerceAtLeast(height))
    }

    private fun initStrokeScalableImageView() {
        strokePhotoSSIV.apply {
            mode = StrokeScalableImageView.Mode.ViewMeasurement
            setMinimumScaleType(2)
            maxScale = 5f
            // The ruler gets the same maximum zoom of 5 as the image.
            rulerLineMRL.maxScale = maxScale

            isNeedFillPolygon(false)
            isNeedWhiteStrokesOnVertex(true)
        }
    }

    private fun loadImage() {
        args?.photoPath?.let {
            // Glide is bound to this fragment's lifecycle. The bitmap is handed to strokePhotoSSIV
            // by the listener, not by the hidePhotoACIV target.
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
                            // The decoded size can differ from the requested pictureSize, so both
                            // are passed to the view model to derive the scale.
                            currentPictureSize = ImageResolution(it.width, it.height)
                            currentPictureSize?.let { cps ->
                                args?.pictureSize?.let { ps -> viewModel?.getScale(ps, cps) }
                            }

                            strokePhotoSSIV.setImage(ImageSource.bitmap(it))
                        }
                        // Returning true tells Glide the result was handled, so the target view is
                        // not given the bitmap.
                        return true
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ): Boolean {

                        // Returning true also stops Glide's own error handling on the target, so a
                        // failed load leaves the image views empty.
                        return true
                    }
                })
                .into(hidePhotoACIV)
        }
    }

    override fun provideLayoutId(): Int {
        return R.layout.fragment_measurement_result
    }

}
