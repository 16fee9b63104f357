/*
 * Binds a list of media entities to summary rows, each showing a photo with measurement strokes
 * drawn over it. setData merges an incoming list into the held list by id and notifies only the
 * rows that changed, were removed or were added. updateMedia stores computed vertices for one id
 * and rebinds that row. On bind, the first available local file is loaded with Glide and the
 * bitmap goes to the stroke view; stored vertices are then drawn through setVertices, or, when
 * there are none yet, onRecalculateVertices is asked for them. Taps on a row report its adapter
 * position through onSelect.
 */
package io.tordetec.tordetecWoundOnPremise.ui.adapters

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.davemorrissey.labs.subscaleview.ImageSource
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.MediaModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.MediaEntity
import io.tordetec.tordetecWoundOnPremise.utils.image.drawstroke.StrokeScalableImageView

/**
 * onSelect receives the tapped row's adapter position; onRecalculateVertices receives the media
 * and the width of its bitmap as decoded.
 */
class SummaryMediaAdapter(
    private val onSelect: (position: Int) -> Unit,
    private val onRecalculateVertices: (media: MediaEntity, originalWidth: Int) -> Unit
) :
    RecyclerView.Adapter<SummaryMediaAdapter.ViewHolder>() {

    companion object {
        /**
         * Row that gets the leading space in bind.
         */
        private const val FIRST_POSITION = 0
    }

    /**
     * Row order of the list; changed only by setData and updateMedia.
     */
    private val mediaList = ArrayList<MediaEntity>()

    /**
     * Vertices by media id, filled only by updateMedia; bind draws them if present, otherwise it
     * may request them.
     */
    private val verticesMap = HashMap<Long, List<List<Point>>>()

    private var mode: StrokeScalableImageView.Mode = StrokeScalableImageView.Mode.ViewMeasurement

    fun setMode(viewMode: StrokeScalableImageView.Mode) {
        mode = viewMode
        notifyDataSetChanged()
    }

    /**
     * Once the list has items, this diffs by id. Entries whose path or download state changed in
     * the full file or any thumbnail are replaced in place, ids missing from the incoming list are
     * removed, and new ids are added at the end. Only an empty list is replaced wholesale.
     */
    fun setData(incomingMediaList: List<MediaEntity>) {
        if (mediaList.isNotEmpty()) {
            mediaList.forEachIndexed { index, media ->
                val incomingMedia = incomingMediaList.find { it.id == media.id }
                // Only the full file and the four thumbnail sizes are compared, on path and
                // download state; changes to any other field leave the held entry in place.
                val isChanged =
                    incomingMedia?.localPath != media.localPath
                            || incomingMedia?.downloadState != media.downloadState
                            || incomingMedia?.iconThumb?.localPath != media.iconThumb.localPath
                            || incomingMedia.iconThumb.downloadState != media.iconThumb.downloadState
                            || incomingMedia.smallThumb.localPath != media.smallThumb.localPath
                            || incomingMedia.smallThumb.downloadState != media.smallThumb.downloadState
                            || incomingMedia.mediumThumb.localPath != media.mediumThumb.localPath
                            || incomingMedia.mediumThumb.downloadState != media.mediumThumb.downloadState
                            || incomingMedia.largeThumb.localPath != media.largeThumb.localPath
                            || incomingMedia.largeThumb.downloadState != media.largeThumb.downloadState
                // A null incomingMedia means the id is gone; such rows are removed in the next
                // pass rather than replaced here.
                if (isChanged && incomingMedia != null) {
                    mediaList[index] = incomingMedia
                    // The non-empty payload lets the default item animator reuse the same holder
                    // instead of cross-fading a new one.
                    notifyItemChanged(index, Any())
                }
            }

            // Every current id missing from the incoming list is removed.
            val list = ArrayList<Int>()
            // Example: held ids [1, 2, 3], incoming [3, 4] collects indices [0, 1], removes index
            // 1 then 0, and then appends id 4 at index 1.
            mediaList.forEachIndexed { index, media ->
                incomingMediaList.find { it.id == media.id } ?: list.add(index)
            }
            // Remove from the end so earlier indices stay valid.
            list.asReversed().forEach {
                mediaList.removeAt(it)
                notifyItemRemoved(it)
            }
            // New ids are appended in incoming order; rows already held keep their current order
            // even if the incoming list orders them differently.
            incomingMediaList.filter { incoming -> mediaList.none { it.id == incoming.id } }.forEach {
                mediaList.add(it)
                notifyItemInserted(mediaList.lastIndex)
            }
        } else {
            // An empty incoming list here leaves the adapter empty; a non-empty one is taken as
            // is.
            mediaList.clear()
            mediaList.addAll(incomingMediaList)

            notifyDataSetChanged()
        }
    }

    /**
     * Vertices are stored before the notify so the rebind finds them in verticesMap and draws them
     * instead of asking for recalculation.
     */
    fun updateMedia(media: MediaEntity, vertices: List<List<Point>>) {
        verticesMap[media.id] = vertices
        val indexOf = mediaList.indexOfFirst { it.id == media.id }
        mediaList[indexOf] = media
        notifyItemChanged(indexOf, Any())
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_photo_summary, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mediaList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mediaList[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.apply {
                findViewById<View>(R.id.imageClickV).setOnClickListener {
                    // The position is read when the click happens, so it follows the row after
                    // inserts and removals; for a detached row it is RecyclerView.NO_POSITION.
                    onSelect(absoluteAdapterPosition)
                }
                with(findViewById<StrokeScalableImageView>(R.id.imageSSIV)) {

                    // The stroke view only displays here: zoom is off, and touch release is used
                    // only to select the row.
                    setMode(StrokeScalableImageView.Mode.View)
                    setMinimumScaleType(2)

                    maxScale = 5f

                    isZoomEnabled = false


                    isNeedFillPolygon(false)
                    isNeedWhiteStrokesOnVertex(true)


                    setTouchListener(object : StrokeScalableImageView.ViewTouchListener {
                        override fun onDown(sourceCoords: PointF?) {
                            // Unused.
                        }

                        override fun onMove(viewCoord: PointF?) {
                            // Unused.
                        }

                        override fun onUp() {
                            // Releasing a touch on the image selects the row, the same as a click
                            // on the overlay.
                            onSelect(absoluteAdapterPosition)

                        }

                        // Called if vertices changes.
                        override fun onVertexListChanged(
                            vertices: ArrayList<ArrayList<Point>>,
                            closed: Boolean
                        ) {

                        }

                        // Called if any zoom changes.
                        override fun onZoomChanged(zoom: Float) {
                            // Unused.
                        }

                    })
                }
            }
        }

        fun bind(media: MediaEntity) {


            // Example: with three rows, row 0 shows only the start space, row 2 only the end
            // space, and row 1 neither; a single row matches FIRST_POSITION first, so it shows
            // only the start space.
            when (absoluteAdapterPosition) {
                FIRST_POSITION -> {
                    itemView.findViewById<Space>(R.id.startSpaceS).visibility = View.VISIBLE
                    itemView.findViewById<Space>(R.id.endSpaceS).visibility = View.GONE

                }
                itemCount - 1 -> {
                    itemView.findViewById<Space>(R.id.startSpaceS).visibility = View.GONE
                    itemView.findViewById<Space>(R.id.endSpaceS).visibility = View.VISIBLE

                }
                else -> {
                    itemView.findViewById<Space>(R.id.startSpaceS).visibility = View.GONE
                    itemView.findViewById<Space>(R.id.endSpaceS).visibility = View.GONE
                }
            }

            // Falls back from the full file to the large, medium, small and then icon thumbnail,
            // taking the first non-null path.
            val path = media.localPath ?: media.largeThumb.localPath ?: media.mediumThumb.localPath
            ?: media.smallThumb.localPath ?: media.iconThumb.localPath

            // The load targets a hidden image view; the visible result is set by the listener
            // below.
            Glide.with(itemView.context)
                .asBitmap()
                .load(path)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide pass the failure on to the target as usual.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {

                        resource?.also {

                            // The bitmap shown by the stroke view is the one Glide decoded for the
                            // hidden view.
                            itemView.findViewById<StrokeScalableImageView>(R.id.imageSSIV).setImage(
                                ImageSource.cachedBitmap(it)
                            )

                            // With no stored vertices, recalculation is requested only when
                            // measurement data exists and the full file is local; otherwise the
                            // image is shown without strokes.
                            if (verticesMap[media.id].isNullOrEmpty()) {
                                if (media.metadata?.measurementData != null) {
                                    if (media.localPath != null) {
                                        // Passes the width of the bitmap as decoded; a later
                                        // updateMedia for this id rebinds the row and takes the
                                        // else branch.
                                        onRecalculateVertices(media, it.width)
                                    }
                                }
                            } else {
                                verticesMap[media.id]?.let { list ->


                                    setVertices(list, media.metadata)
                                }
                            }


                        }
                        // Returning true marks the resource as handled, so Glide does not set it
                        // on the hidden image view.
                        return true
                    }
                })
                .into(itemView.findViewById<AppCompatImageView>(R.id.imageHidedACIV))
        }

        /**
         * Draws the vertices and builds parallel width, length and area lists for the stroke view,
         * one entry per measured shape, from the annotation list in metadata.
         */
        internal fun setVertices(
            vertices: List<List<Point>>,
            metadata: MediaModel.Metadata?
        ) {
            // The diameter comes from the first annotation of any type; it is 0.0 when there is no
            // annotation or no length.
            itemView.findViewById<StrokeScalableImageView>(R.id.imageSSIV)
                .setDiameter(metadata?.measurementData?.annotationList?.firstOrNull()?.length ?: 0.0)


            itemView.findViewById<StrokeScalableImageView>(R.id.imageSSIV)
                .setVertices(vertices)


            // The three lists stay parallel: index i in each belongs to the same shape, and the
            // area shape, if any, comes first.
            val widthPoints = ArrayList<Pair<Int?, Int?>>()
            val lengthPoints = ArrayList<Pair<Int?, Int?>>()
            val areas = ArrayList<Double>()

            // Only the first area annotation is used; further area annotations are ignored.
            val area = metadata?.measurementData?.annotationList?.firstOrNull { it?.type == "area" }

            if (area != null) {
                val points =
                    metadata?.measurementData?.annotationList?.firstOrNull { it?.type == "area" }?.points
                val widthLine =
                    metadata?.measurementData?.annotationList?.filter { it?.type == "line" }
                        ?.firstOrNull {
                            it?.prefix == "width"

                        }
                val lengthLine =
                    metadata?.measurementData?.annotationList?.filter { it?.type == "line" }
                        ?.firstOrNull {
                            it?.prefix == "length"
                        }


                val widthStart = widthLine?.pointA
                val widthEnd = widthLine?.pointB
                val lengthStart = lengthLine?.pointA
                val lengthEnd = lengthLine?.pointB

                // Each endpoint becomes an index into the area's points by comparing coordinates
                // truncated to Int. For example, a width pointA of (12.7, 40.2) matches a point at
                // (12, 40). The index is -1 when nothing matches and null when the area has no
                // points.
                val widthStartIndex = points?.indexOfFirst {
                    it.pointX == widthStart?.pointX?.toInt() && it.pointY == widthStart?.pointY?.toInt()
                }
                val widthEndIndex = points?.indexOfFirst {
                    it.pointX == widthEnd?.pointX?.toInt() && it.pointY == widthEnd?.pointY?.toInt()

                }
                val lengthStartIndex = points?.indexOfFirst {
                    it.pointX == lengthStart?.pointX?.toInt() && it.pointY == lengthStart?.pointY?.toInt()

                }
                val lengthEndIndex = points?.indexOfFirst {
                    it.pointX == lengthEnd?.pointX?.toInt() && it.pointY == lengthEnd?.pointY?.toInt()

                }

                widthPoints.add(Pair(widthStartIndex, widthEndIndex))
                lengthPoints.add(Pair(lengthStartIndex, lengthEndIndex))
                // A missing area value is recorded as 0.0 so the lists stay aligned.
                areas.add(area.area ?: 0.0)
            }



            // Each outline adds one entry, using its own width and length endpoints matched
            // against its own points in the same way.
            metadata?.measurementData?.annotationList?.filter { it?.type == "outline" }
                ?.forEach { measurementModel ->

                    val points = measurementModel?.points

                    val widthPair = Pair(
                        measurementModel?.widthPointA,
                        measurementModel?.widthPointB
                    )

                    val lengthPair =
                        Pair(
                            measurementModel?.lengthPointA,
                            measurementModel?.lengthPointB
                        )

                    val widthStartIndex = points?.indexOfFirst {
                        it.pointX == widthPair.first?.pointX?.toInt()
                                && it.pointY == widthPair.first?.pointY?.toInt()
                    }
                    val widthEndIndex = points?.indexOfFirst {
                        it.pointX == widthPair.second?.pointX?.toInt()
                                && it.pointY == widthPair.second?.pointY?.toInt()

                    }
                    val lengthStartIndex = points?.indexOfFirst {
                        it.pointX == lengthPair.first?.pointX?.toInt()
                                && it.pointY == lengthPair.first?.pointY?.toInt()

                    }
                    val lengthEndIndex = points?.indexOfFirst {
                        it.pointX == lengthPair.second?.pointX?.toInt()
                                && it.pointY == lengthPair.second?.pointY?.toInt()

                    }

                    widthPoints.add(Pair(widthStartIndex, widthEndIndex))
                    lengthPoints.add(Pair(lengthStartIndex, lengthEndIndex))

                    areas.add((measurementModel?.area) ?: 0.0)
                }



            // The stroke view receives index pairs into each shape's points, not coordinates.
            itemView.findViewById<StrokeScalableImageView>(R.id.imageSSIV).setWidthAndLength(
                widthPoints,
                lengthPoints,
                areas
            )

        }
    }

}
