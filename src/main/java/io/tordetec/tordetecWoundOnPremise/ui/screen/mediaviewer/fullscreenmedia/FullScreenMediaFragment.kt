/*
 * Shows one media item full screen in a StrokeScalableImageView with its measurement outlines, and
 * hands the item from its arguments to the view model after a short delay. newInstance packs the
 * media and view mode into a Serializable Args bundle. onViewCreated configures the view, observes
 * currentMediaLD (each value is loaded through Glide) and verticesForMediaLD (each non-empty value
 * is drawn by setVertices), then posts the delayed save. When a full-size bitmap arrives, the view
 * model is asked to recalculate vertices from its width. isMediaPending and the Handler together
 * make the delayed save survive onPause/onResume until replaceMedia runs.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.mediaviewer.fullscreenmedia

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PointF
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.davemorrissey.labs.subscaleview.ImageSource
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.MediaModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.MediaEntity
import io.tordetec.tordetecWoundOnPremise.utils.image.drawstroke.StrokeScalableImageView
import java.io.Serializable
import kotlin.reflect.KClass

class FullScreenMediaFragment : AbsFragment<FullScreenMediaViewModel>() {

    /**
     * Null when arguments are missing or hold no Args; then the delayed save does nothing and the
     * mode falls back to ViewMeasurement.
     */
    private val args by lazy {
        arguments?.getSerializable(ARGS_KEY) as? Args
    }

    /**
     * The no-argument Handler uses the looper of the thread that constructs the fragment, so the
     * save runnable runs on that thread.
     */
    private val getImageHandler = Handler()

    /**
     * True from the first post until replaceMedia runs; onResume reads it to decide whether to
     * post again.
     */
    private var isMediaPending = false

    /**
     * Goes through replaceMedia so that the flag is cleared and the view model receives the
     * argument media.
     */
    private val saveMediaRunnable = Runnable {
        args?.mediaEntity?.let { replaceMedia(it) }
    }

    override fun provideViewModelClass(): KClass<FullScreenMediaViewModel> = FullScreenMediaViewModel::class


    override fun initListeners() {
    }

    override fun provideLayoutId(): Int = R.layout.fragment_full_screen_media

    override fun showNoInternetError() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<StrokeScalableImageView>(R.id.mediaSSIV).setMode(args?.mode ?: StrokeScalableImageView.Mode.ViewMeasurement)
        // Zoom is off, with a 5x ceiling on scale; polygons are drawn unfilled, with white strokes
        // on their vertices.
        requireView().findViewById<StrokeScalableImageView>(R.id.mediaSSIV).setMaxScale(5f)
        requireView().findViewById<StrokeScalableImageView>(R.id.mediaSSIV).setZoomEnabled(false)
        requireView().findViewById<StrokeScalableImageView>(R.id.mediaSSIV).isNeedFillPolygon(false)
        requireView().findViewById<StrokeScalableImageView>(R.id.mediaSSIV).isNeedWhiteStrokesOnVertex(true)
        // Every callback is empty, so touches on the view change nothing in this fragment.
        requireView().findViewById<StrokeScalableImageView>(R.id.mediaSSIV).setTouchListener(object : StrokeScalableImageView.ViewTouchListener {
            override fun onDown(sourceCoords: PointF) {

            }

            override fun onMove(viewCoord: PointF) {

            }

            override fun onUp() {

            }

            override fun onVertexListChanged(vertices: ArrayList<ArrayList<Point>>, closed: Boolean) {

            }

            override fun onZoomChanged(zoom: Float) {

            }

        })

        getViewModel()?.currentMediaLD?.observe(viewLifecycleOwner, Observer(this::loadMedia))
        // first is the media and second its vertex lists; an empty list is ignored, so the
        // vertices already drawn stay.
        getViewModel()?.verticesForMediaLD?.observe(viewLifecycleOwner, Observer { pairMediaVertices ->
            if (pairMediaVertices.second.isNotEmpty()) {
                setVertices(pairMediaVertices.second, pairMediaVertices.first.metadata)
            }

        })



        // The media is saved after DELAY ms. onPause cancels this post, and onResume posts it
        // again if it has not run yet.
        isMediaPending = true
        getImageHandler.postDelayed(saveMediaRunnable, DELAY)
    }


    // Maps the width/length endpoints of the area and outline annotations to indices in their point lists
    private fun setVertices(newVertices: List<List<Point>>, metadata: MediaModel.Metadata?) {
        // The diameter comes from the first annotation whatever its type, and is 0.0 when there
        // are no annotations or it has no length.
        requireView().findViewById<StrokeScalableImageView>(R.id.mediaSSIV).setDiameter(metadata?.measurementData?.annotationList?.firstOrNull()?.length ?: 0.0)
        requireView().findViewById<StrokeScalableImageView>(R.id.mediaSSIV).setVertices(newVertices)

        // The three lists are parallel: index i in each describes the same shape, the area
        // annotation first if present, then each outline in list order.
        val outlinesWidthList = ArrayList<Pair<Int?, Int?>>()
        val outlinesLengthList = ArrayList<Pair<Int?, Int?>>()
        val outlinesAreaList = ArrayList<Double>()

        // Only the first area annotation is used; any further ones are ignored.
        val areas = metadata?.measurementData?.annotationList?.filter { item->item?.type == "area" }
        areas?.firstOrNull()?.let { areaItem ->
            val allVertices = areaItem.points
            val lines = metadata?.measurementData?.annotationList?.filter { it?.type == "line" }
            // The width and length endpoints of an area come from separate line annotations,
            // matched by prefix.
            val line1 = lines?.find { it?.prefix == "width" }
            val line2 = lines?.find { it?.prefix == "length" }
            // Endpoints are truncated with toInt before matching, so an endpoint at (12.7, 30.2)
            // matches a vertex at (12, 30); indexOfFirst gives -1 when nothing matches and the
            // result is null when the point list is null.
            val newWidthA = allVertices?.indexOfFirst {
                it.pointX == line1?.pointA?.pointX?.toInt()
                    && it.pointY == line1?.pointA?.pointY?.toInt()
            }
            val newWidthB = allVertices?.indexOfFirst {
                it.pointX == line1?.pointB?.pointX?.toInt()
                    && it.pointY == line1?.pointB?.pointY?.toInt()
            }
            val newLengthA = allVertices?.indexOfFirst {
                it.pointX == line2?.pointA?.pointX?.toInt()
                    && it.pointY == line2?.pointA?.pointY?.toInt()
            }
            val newLengthB = allVertices?.indexOfFirst {
                it.pointX == line2?.pointB?.pointX?.toInt()
                    && it.pointY == line2?.pointB?.pointY?.toInt()
            }
            outlinesWidthList.add(Pair(newWidthA, newWidthB))
            outlinesLengthList.add(Pair(newLengthA, newLengthB))
            // A missing area is stored as 0.0 so the lists keep the same length.
            outlinesAreaList.add(areaItem.area ?: 0.0)
        }

        val outlines = metadata?.measurementData?.annotationList?.filter { item->item?.type == "outline" }
        outlines?.forEach { outlineItem->
            val allVertices = outlineItem?.points
            // Outline annotations carry their own width and length endpoints instead of separate
            // line annotations.
            val widthPair = Pair(outlineItem?.widthPointA, outlineItem?.widthPointB)
            val lengthPair = Pair(outlineItem?.lengthPointA, outlineItem?.lengthPointB)
            val newWidthA = allVertices?.indexOfFirst{
                it.pointX == widthPair.first?.pointX?.toInt()
                    && it.pointY == widthPair.first?.pointY?.toInt()
            }
            val newWidthB = allVertices?.indexOfFirst{
                it.pointX == widthPair.second?.pointX?.toInt()
                    && it.pointY == widthPair.second?.pointY?.toInt()
            }
            val newLengthA = allVertices?.indexOfFirst {
                it.pointX == lengthPair.first?.pointX?.toInt()
                    && it.pointY == lengthPair.first?.pointY?.toInt()
            }
            val newLengthB = allVertices?.indexOfFirst {
                it.pointX == lengthPair.second?.pointX?.toInt()
                    && it.pointY == lengthPair.second?.pointY?.toInt()
            }
            outlinesWidthList.add(Pair(newWidthA, newWidthB))
            outlinesLengthList.add(Pair(newLengthA, newLengthB))
            outlinesAreaList.add(outlineItem?.area?:0.0)
        }


        requireView().findViewById<StrokeScalableImageView>(R.id.mediaSSIV).setWidthAndLength(outlinesWidthList, outlinesLengthList, outlinesAreaList)
    }

    /**
     * Public so that a caller can save a different media item; whichever save comes first cancels
     * the delayed one.
     */
    fun replaceMedia(media: MediaEntity) {
        // Any media saved here, also a newer one from the pager, ends the wait for the delayed save.
        isMediaPending = false
        // Without this the delayed runnable could later overwrite a newer item with the argument
        // media.
        getImageHandler.removeCallbacks(saveMediaRunnable)
        getViewModel()?.saveCurrentMedia(media)
    }

    private fun loadMedia(media: MediaEntity) {
        Glide.with(this)
            .asBitmap()
            .load(media.localPath ?: media.largeThumb.localPath ?: media.mediumThumb.localPath ?: media.smallThumb.localPath ?: media.iconThumb.localPath)
            .listener(object : RequestListener<Bitmap> {
                // Returning true marks the failure as handled, so Glide shows no error drawable on
                // the target.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                    return true
                }

                // Returning true stops Glide from putting the bitmap into mediaACIV; the bitmap is
                // shown only in the StrokeScalableImageView.
                override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    resource?.let { bitmap ->
                        requireView().findViewById<StrokeScalableImageView>(R.id.mediaSSIV).setImage(ImageSource.cachedBitmap(bitmap))
                    }
                    // Only a full-size local file triggers recalculation, using the width of the
                    // decoded bitmap.
                    if (media.localPath != null && resource != null) {
                        getViewModel()?.recalculateVertices(media, resource.width)
                    }
                    return true
                }
            }).into(requireView().findViewById<AppCompatImageView>(R.id.mediaACIV))
    }

    override fun onResume() {
        super.onResume()
        // onPause removed every pending post, so a save that has not run yet is posted again.
        if (isMediaPending) getImageHandler.postDelayed(saveMediaRunnable, DELAY)
    }

    override fun onPause() {
        super.onPause()
        // This removes the pending save as well; isMediaPending stays true, so onResume posts it
        // again with the full 500 ms delay.
        getImageHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * Must be Serializable to go into the Bundle, so MediaEntity and Mode must be serializable
         * too.
         */
        private data class Args(val mediaEntity: MediaEntity, val mode: StrokeScalableImageView.Mode) : Serializable

        /**
         * Delay in milliseconds before the argument media is saved.
         */
        private const val DELAY: Long = 500
        private const val ARGS_KEY: String = "ARGS_KEY"
        fun newInstance(mediaEntity: MediaEntity, mode: StrokeScalableImageView.Mode) = FullScreenMediaFragment().apply {
            arguments = bundleOf(ARGS_KEY to Args(mediaEntity, mode))
        }
    }
}
