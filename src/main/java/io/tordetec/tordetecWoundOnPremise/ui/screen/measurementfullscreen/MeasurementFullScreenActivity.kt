/*
 * Shows a measured photo full screen in a zoomable view with each measured outline drawn over it.
 * open() packs the photo path, original resolution, metadata and type into one Serializable extra.
 * onCreate reads that extra back, sets the view mode from the type and loads the file with Glide.
 * When the bitmap arrives it goes into the zoomable view, and the view model is asked for a scale
 * between the original and loaded sizes. The scaleResponse observer then draws the outlines in
 * bitmap coordinates.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.measurementfullscreen

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.davemorrissey.labs.subscaleview.ImageSource
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.ImageResolution
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.MeasurementMetadata
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.utils.image.drawstroke.StrokeScalableImageView
import java.io.File
import java.io.Serializable
import kotlin.reflect.KClass

/**
 * The measured photo full screen and zoomable, with its outlines, their width and length lines
 * and areas (or the stoma diameter).
 */
class MeasurementFullScreenActivity : AbsActivity<MeasurementFullScreenViewModel>() {

    companion object {
        private const val ARGS_KEY = "args_key"

        /**
         * The metadata is copied into an ArrayList because Args declares that Serializable type,
         * so the whole record travels as a single extra.
         */
        fun open(
            context: Context,
            photoPath: String,
            pictureSize: ImageResolution,
            metadataList: List<MeasurementMetadata>,
            type: WoundModel.Type
        ) {
            context.startActivity(
                Intent(context, MeasurementFullScreenActivity::class.java)
                    .putExtra(ARGS_KEY, Args(photoPath, pictureSize, ArrayList(metadataList), type))
            )
        }
    }

    private data class Args(
        val photoPath: String,
        val pictureSize: ImageResolution,
        val metadataList: ArrayList<MeasurementMetadata>,
        val type: WoundModel.Type
    ) : Serializable

    private val args by lazy { intent.getSerializableExtra(ARGS_KEY) as? Args }

    private val imageSSIV by lazy { findViewById<StrokeScalableImageView>(R.id.imageSSIV) }

    override fun provideViewModelClass(): KClass<MeasurementFullScreenViewModel> =
        MeasurementFullScreenViewModel::class

    override fun provideLayoutId(): Int = R.layout.activity_measurement_full_screen

    override fun initListeners() {}

    override fun showNoInternetError() {}

    override fun onKeyboardOpen() {}

    override fun onKeyboardClose() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shadows the lazy property with a non-null local, so the observer and the Glide callbacks
        // below capture it without null checks; if the extra is missing, nothing is set up or
        // loaded.
        val args = args ?: return
        imageSSIV.mode = when (args.type) {
            WoundModel.Type.WOUND -> StrokeScalableImageView.Mode.ViewMeasurement
            WoundModel.Type.STOMA -> StrokeScalableImageView.Mode.ViewStoma
        }
        imageSSIV.maxScale = 5f
        imageSSIV.isNeedFillPolygon(false)
        imageSSIV.isNeedWhiteStrokesOnVertex(true)
        // Registered before the load starts, because the scale request is made from the load
        // callback; with a null view model neither the request nor the outlines happen.
        viewModel?.scaleResponse?.observe(this) { scale -> showOutlines(args.metadataList, scale) }
        Glide.with(this)
            .asBitmap()
            .load(File(args.photoPath))
            .listener(object : RequestListener<Bitmap> {
                // Returning true tells Glide the resource was handled, so the bitmap is not set
                // into hidePhotoACIV; it is shown through imageSSIV instead.
                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    resource?.let {
                        imageSSIV.setImage(ImageSource.bitmap(it))
                        viewModel?.getScale(args.pictureSize, ImageResolution(it.width, it.height))
                    }
                    return true
                }

                // Returning true keeps the failure from reaching the target; no image is shown and
                // no scale is requested.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ) = true
            })
            .into(findViewById<AppCompatImageView>(R.id.hidePhotoACIV))
    }

    /** scale: original-image pixels per pixel of the loaded bitmap. */
    private fun showOutlines(metadataList: List<MeasurementMetadata>, scale: Double) {
        // Vertices are in original-image pixels and are divided by the scale: with scale 4.0,
        // (2000, 1500) becomes (500, 375), and toInt truncates any fraction.
        imageSSIV.setVertices(metadataList.map { metadata ->
            metadata.vertices.map { Point((it.x / scale).toInt(), (it.y / scale).toInt()) }
        })
        // The diameter comes from the first outline's length, or 0.0 when the list is empty.
        imageSSIV.setDiameter(metadataList.firstOrNull()?.length ?: 0.0)
        // The three lists hold one entry per outline, in the same order as the vertex lists given
        // to setVertices.
        imageSSIV.setWidthAndLength(
            metadataList.map { it.widthLine.pointAIndex to it.widthLine.pointBIndex },
            metadataList.map { it.lengthLine.pointAIndex to it.lengthLine.pointBIndex },
            metadataList.map { it.area }
        )
    }
}
