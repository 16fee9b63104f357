/*
 * Shows a saved wound measurement result for a photo. Callers start it through open, which packs
 * the metadata, wound type and photo path into one serializable extra. On first creation, Glide
 * decodes the photo only to learn its pixel size, and that size triggers openMeasurementResult.
 * That method turns the annotation list into MeasurementMetadata entries and places
 * MultipleMeasurementResultFragment in the container. The keyboard, network-error and listener
 * hooks are all no-ops.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.holder

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.MediaModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.ImageResolution
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.MeasurementMetadata
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.MultipleMeasurementResultFragment

import java.io.Serializable

import kotlin.reflect.KClass

class MeasurementResultHolderActivity : AbsActivity<MeasurementResultHolderViewModel>() {

    override fun provideViewModelClass(): KClass<MeasurementResultHolderViewModel> = MeasurementResultHolderViewModel::class

    /**
     * Left empty, so keyboard changes cause no layout reaction on this screen.
     */
    override fun onKeyboardOpen() {
        return
    }

    override fun onKeyboardClose() {
        return
    }

    override fun provideLayoutId(): Int? = R.layout.activity_measurement_result_holder

    /**
     * No error is shown here when there is no connection.
     */
    override fun showNoInternetError() {

    }

    /**
     * Evaluates to null if the extra is missing or is not an Args, and then no result is ever
     * shown.
     */
    private val args: Args? by lazy {
        intent.getSerializableExtra(EXTRA_ARGS) as? Args
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel

        // If the container already holds a fragment, the fragment manager has restored it, so the
        // image is not reloaded and no second fragment replaces it.
        if (supportFragmentManager.findFragmentById(R.id.containerFCV) == null) args?.let { args ->
            Glide
                .with(this)
                .asBitmap()
                .load(args.photoPath)
                .into(GetSizeOfImageTarget())
        }

    }

    /**
     * Runs once the bitmap size is known. The result is one entry for the first "area" annotation,
     * if there is one, then one entry for each "outline" annotation, kept in that order in the
     * list passed to the fragment.
     */
    fun openMeasurementResult(pictureSize: ImageResolution) {

        args?.let { args ->

            val measurementMetadata = ArrayList<MeasurementMetadata>()

            // first put single line data
            if (args.metadata.measurementData?.annotationList?.firstOrNull { it?.type == "area" } != null) {

                // Only the first area annotation is used, even if several exist.
                val areaAnnotation = args.metadata.measurementData.annotationList.firstOrNull { it?.type == "area" }

                val pointList = areaAnnotation?.points

                // The width and length lines are the first "line" annotations with those prefixes.
                // If either is missing, its measure falls back to 0.0.
                val lineList = args.metadata.measurementData.annotationList.filter { it?.type == "line" }
                val widthValue = lineList.firstOrNull { it?.prefix == "width" }
                val lengthValue = lineList.firstOrNull { it?.prefix == "length" }

                // Endpoint coordinates are truncated to Int and matched exactly against the
                // polygon points. If nothing matches, indexOfFirst gives -1, so (10.9, 5.2)
                // matches the point (10, 5) but not (11, 5).
                val woundIndexWA = pointList?.indexOfFirst { it.pointX == widthValue?.pointA?.pointX?.toInt() && it.pointY == widthValue?.pointA?.pointY?.toInt() }

                val woundIndexWB = pointList?.indexOfFirst { it.pointX == widthValue?.pointB?.pointX?.toInt() && it.pointY == widthValue?.pointB?.pointY?.toInt()}

                val woundIndexLA = pointList?.indexOfFirst { it.pointX == lengthValue?.pointA?.pointX?.toInt() && it.pointY == lengthValue?.pointA?.pointY?.toInt()}

                val woundIndexLB = pointList?.indexOfFirst { it.pointX == lengthValue?.pointB?.pointX?.toInt() && it.pointY == lengthValue?.pointB?.pointY?.toInt()}

                val mdArea = areaAnnotation?.area ?: 0.0
                val mdCircumference = areaAnnotation?.circumference ?: 0.0
                val mdLength = lengthValue?.length ?: 0.0
                val mdWidth = widthValue?.width ?: 0.0
                val mdDepth = areaAnnotation?.depth ?: 0.0

                // Null point coordinates become 0 instead of dropping the point, so the indices
                // found above still line up with this list.
                val arrayPoint = pointList?.map { MeasurementMetadata.Point(it.pointX ?: 0, it.pointY ?: 0) } ?: emptyList()
                // The local names are crossed with the arguments below. In effect, the woundLength
                // argument gets the length endpoints' indices and the woundWidth argument gets the
                // width endpoints'.
                val woundWidth = MeasurementMetadata.Line(woundIndexLA ?: -1, woundIndexLB ?: -1)
                val woundLength = MeasurementMetadata.Line(woundIndexWA ?: -1, woundIndexWB ?: -1)
                // unitPerPixel defaults to 1.0 when there is no calibration. It is inverted into
                // whole pixels per unit, so 0.05 gives 20 and 0.3 gives 3, because 3.33 is
                // truncated.
                val calibration = args.metadata.measurementData.calibration?.unitPerPixel ?: 1.0

                measurementMetadata.add(

                    MeasurementMetadata(
                        area = mdArea,
                        circumference = mdCircumference,
                        length = mdLength,
                        width = mdWidth,
                        depth = mdDepth,
                        points = arrayPoint,
                        woundLength = woundWidth,
                        woundWidth = woundLength,
                        calibration = (1 / (calibration)).toInt()
                    ))
            }


            // put multiple area
            args.metadata.measurementData?.annotationList?.filter { it?.type == "outline" }?.forEach {

                // Unlike the area entry, each outline carries its own width and length endpoints
                // and measures, so no separate line annotations are needed.
                val pointList = it?.points

                val widthPointA = it?.widthPointA
                val widthPointB = it?.widthPointB

                val lengthA = it?.lengthPointA
                val lengthB = it?.lengthPointB

                val woundIndexWA = pointList?.indexOfFirst { it.pointX == widthPointA?.pointX?.toInt() && it.pointY == widthPointA?.pointY?.toInt()}

                val woundIndexWB = pointList?.indexOfFirst { it.pointX == widthPointB?.pointX?.toInt() && it.pointY == widthPointB?.pointY?.toInt()}

                val woundIndexLA = pointList?.indexOfFirst { it.pointX == lengthA?.pointX?.toInt() && it.pointY == lengthA?.pointY?.toInt()}

                val woundIndexLB = pointList?.indexOfFirst { it.pointX == lengthB?.pointX?.toInt() && it.pointY == lengthB?.pointY?.toInt()}

                val mdArea = it?.area ?: 0.0
                val mdCircumference = it?.circumference ?: 0.0
                val mdLength = it?.length ?: 0.0
                val mdWidth = it?.width ?: 0.0
                val mdDepth = it?.depth ?: 0.0

                val arrayPoint = pointList?.map { MeasurementMetadata.Point(it.pointX ?: 0, it.pointY ?: 0) } ?: emptyList()
                // Here the names and arguments match directly, with length indices for woundLength
                // and width indices for woundWidth.
                val woundLength = MeasurementMetadata.Line(woundIndexLA ?: -1, woundIndexLB ?: -1)
                val woundWidth = MeasurementMetadata.Line(woundIndexWA ?: -1, woundIndexWB ?: -1)
                val calibration = args.metadata.measurementData.calibration?.unitPerPixel ?: 1.0

                measurementMetadata.add(
                    MeasurementMetadata(
                        area = mdArea,
                        circumference = mdCircumference,
                        length = mdLength,
                        width = mdWidth,
                        depth = mdDepth,
                        points = arrayPoint,
                        woundLength = woundLength,
                        woundWidth = woundWidth,
                        calibration = (1 / (calibration)).toInt()
                    ))
            }


            // No patient is passed and -1 is given for the id. Passing false keeps this fragment
            // off the back stack, so Back leaves the activity instead of showing an empty
            // container.
            changeFragment(
                MultipleMeasurementResultFragment.newInstance(
                    PatientModel(),
                    -1,
                    args.type,
                    args.photoPath,
                    pictureSize,
                    measurementMetadata,
                    needContinue = false,
                    preFillObservationJson = null
                ),
                false
            )

        }
    }

    override fun initListeners() {

    }

    /**
     * Replaces whatever is in containerFCV. When addToBacked is true, the transaction goes on the
     * back stack under the fragment's simple class name.
     */
    private fun changeFragment(fragment: Fragment, addToBacked: Boolean = true) {
        val ft = supportFragmentManager.beginTransaction().replace(R.id.containerFCV, fragment)
        if (addToBacked) {
            ft.addToBackStack(fragment.javaClass.simpleName)
        }
        ft.commit()
    }

    companion object {

        private const val EXTRA_ARGS = "KEY_ARGS"

        /**
         * The only entry point that supplies the Args extra read in onCreate.
         */
        fun open(
            context: Context,
            metadata: MediaModel.Metadata,
            type: WoundModel.Type,
            photoPath: String
        ) {
            val intent = Intent(context, MeasurementResultHolderActivity::class.java)
            intent.putExtra(EXTRA_ARGS, Args(metadata, type, photoPath))
            context.startActivity(intent)
        }

        /**
         * The class is Serializable because putExtra stores it as a Serializable. Its metadata and
         * type must therefore serialize as well.
         */
        private data class Args(val metadata: MediaModel.Metadata, val type: WoundModel.Type, val photoPath: String) : Serializable

    }

    /**
     * Inner, so it can call openMeasurementResult on this activity once Glide delivers the decoded
     * bitmap.
     */
    inner class GetSizeOfImageTarget : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // These are the decoded bitmap's dimensions as delivered, and they are passed on as
            // the picture size.
            val imageWidth = resource.width
            val imageHeight = resource.height

            openMeasurementResult(ImageResolution(imageWidth, imageHeight))
        }

        /**
         * Nothing needs releasing here because the bitmap is only read for its size and never
         * kept.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
        }

    }

}
