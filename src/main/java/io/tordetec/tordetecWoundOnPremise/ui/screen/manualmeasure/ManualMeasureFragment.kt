/*
 * Lets the user mark both ends of a ruler on a wound photo and turns that segment into a
 * pixels-per-centimetre value. The photo path and original resolution arrive as one serializable
 * bundle argument. Glide decodes the file, records the decoded bitmap size and hands the bitmap to
 * the ruler image view. On continue, the points are saved and the view model gets both sizes plus
 * the on-screen distance; its observed result goes to the host activity, which then opens boundary
 * drawing.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.manualmeasure

import android.app.Activity
import android.content.Intent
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
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.ImageResolution
import io.tordetec.tordetecWoundOnPremise.ui.screen.woundboundary.WoundBoundaryBridge
import io.tordetec.tordetecWoundOnPremise.utils.image.rulermeasure.RulerMeasureScalableImageView
import kotlinx.android.synthetic.main.fragment_manual_measure.*
import java.io.File
import java.io.Serializable
import kotlin.reflect.KClass

class ManualMeasureFragment : AbsFragment<ManualMeasureViewModel>() {

    /**
     * Null when the host activity does not implement the bridge, in which case the computed scale
     * is dropped and no navigation happens.
     */
    private val woundBoundaryBridge: WoundBoundaryBridge? by lazy {
        activity as? WoundBoundaryBridge
    }
    /**
     * Null unless the fragment was built through newInstance; then no image loads and the scale is
     * never calculated.
     */
    private val args by lazy {
        arguments?.getSerializable(ARGUMENTS_KEY) as? Arguments
    }
    /**
     * Dimensions of the bitmap Glide actually decoded, which can differ from the original
     * resolution in the arguments; while it is still null, continue saves the points but computes
     * nothing.
     */
    private var currentPictureSize: ImageResolution? = null

    override fun provideViewModelClass(): KClass<ManualMeasureViewModel> =
        ManualMeasureViewModel::class

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null values are skipped; the scale is handed over before openDrawBoundary so the next
        // screen can read it.
        viewModel?.getCountPxInCmResponse()?.observe(viewLifecycleOwner) {
            it ?: return@observe
            woundBoundaryBridge?.setCountPxInCm(it)
            woundBoundaryBridge?.openDrawBoundary()
        }
        // Any emission refreshes the length label from the view model's formatted size rather than
        // from the emitted value.
        viewModel?.getSizeAndUnits()?.observe(viewLifecycleOwner) {
            lengthValueACTV.text = viewModel?.getSizeToRepresent()
        }
        initStrokeScalableImageView()
        loadImage()
    }

    override fun provideLayoutId(): Int = R.layout.fragment_manual_measure

    override fun showNoInternetError() = Unit

    override fun initListeners() {
        continueButtonACTV.setOnClickListener {
            // Either point stays null until the user has placed it on the image.
            val elementToDrawCircleFirstPoint = rulerPhotoSSIV.firstPoint
            val elementToDrawCircleSecondPoint = rulerPhotoSSIV.secondPoint
            var error = false
            if (elementToDrawCircleFirstPoint == null) {
                error = true

            }
            if (elementToDrawCircleSecondPoint == null) {
                error = true

            }
            // Nothing is saved or measured until both ends of the ruler segment have been placed.
            if (error) return@setOnClickListener
            viewModel?.savePoints(
                elementToDrawCircleFirstPoint!!,
                elementToDrawCircleSecondPoint!!
            )
            //calculate pixels per centimetre
            args?.pictureSize?.let { woundPhotoSize ->
                currentPictureSize?.let { displayPhotoSize ->
                    viewModel?.calculateCountPxInCm(
                        woundPhotoSize,
                        displayPhotoSize,
                        rulerPhotoSSIV.getDistanceBetweenPoints().toInt()
                    )
                }
            }
        }
        distanceLayoutCL.setOnClickListener {
            // The editor opens only once both stored values are known, so it starts from the
            // current size and units.
            val sizeLocal = viewModel?.sizeLocal ?: return@setOnClickListener
            val sizeUnitsOrdinalLocal = viewModel?.sizeUnitsOrdinalLocal ?: return@setOnClickListener
            AddSizeManuallyActivity.openForResult(
                this,
                ADD_SIZE_REQUEST_KEY,
                sizeLocal,
                sizeUnitsOrdinalLocal
            )
        }
        closeButtonACTV.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with another request code, a cancelled result or missing data are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == ADD_SIZE_REQUEST_KEY && data != null) {
            // A missing extra skips that save and leaves the previous value in place.
            AddSizeManuallyActivity.getSize(data)?.toInt()?.let {
                viewModel?.saveSizeAsync(it)
            }
            AddSizeManuallyActivity.getUnitsOrdinal(data)?.toInt()?.let {
                viewModel?.saveSizeUnitsOrdinalAsync(it)
            }
            with(lengthValueACTV) {
                visibility = View.VISIBLE
                text = viewModel?.getSizeToRepresent()
            }
        }
    }

    private fun initStrokeScalableImageView() {
        // center-crop scale type
        rulerPhotoSSIV.setMinimumScaleType(2)
        rulerPhotoSSIV.maxScale = 5f
        // Reapplies points already held by the view model, if any, before the image arrives.
        viewModel?.points?.let { points ->
            rulerPhotoSSIV.setPoints(points.first, points.second)
        }
        viewModel?.fetchSizeAndUnits()
    }

    private fun loadImage() {
        args?.photoPath?.let {
            Glide.with(this)
                .asBitmap()
                .load(File(it))
                .listener(object : RequestListener<Bitmap?> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?, target: Target<Bitmap?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning true marks the failure as handled, so Glide does not notify
                        // the target, and currentPictureSize stays null.
                        return true
                    }

                    override fun onResourceReady(
                        resource: Bitmap?, model: Any?, target: Target<Bitmap?>?,
                        dataSource: DataSource?, isFirstResource: Boolean
                    ): Boolean {
                        resource?.let {
                            currentPictureSize = ImageResolution(
                                resource.width,
                                resource.height
                            )
                            rulerPhotoSSIV.setImage(ImageSource.bitmap(it))
                        }
                        // Returning true stops Glide from delivering the bitmap to hidePhotoACIV,
                        // so the photo is shown only through rulerPhotoSSIV.
                        return true
                    }

                }).into(hidePhotoACIV)
        }
    }

    /**
     * Serializable so both values fit in one Bundle entry under ARGUMENTS_KEY.
     */
    private data class Arguments(
        val photoPath: String,
        val pictureSize: ImageResolution
    ) : Serializable

    companion object {

        private const val ARGUMENTS_KEY = "arguments_key"
        /**
         * Request code that onActivityResult matches to recognise the size editor's reply.
         */
        private const val ADD_SIZE_REQUEST_KEY = 1

        /**
         * The only place arguments are filled; a fragment created any other way has null args.
         */
        fun newInstance(
            photoPath: String,
            pictureSize: ImageResolution,
        ) = ManualMeasureFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARGUMENTS_KEY, Arguments(photoPath, pictureSize))

            }
        }
    }

}
