/*
 * Runs the wound-boundary step on one photo and hands a result back to the screen that started it.
 * A caller starts it through openAutoWithResult or openManualWithResult, which pack an Arguments
 * object into the launch intent. onCreate reads the screen type and shows either the
 * boundary-drawing fragment or the manual-measure fragment in containerFL. The bridge methods
 * implemented here then swap fragments, ending at the measurement result screen. closeWithResultOk
 * wraps the outcome in ResArgs, and the caller reads it back with the get helpers. The
 * pixels-per-centimetre scale is kept in the view model, and the launch arguments are read lazily
 * from the intent.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.woundboundary

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.MediaModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.ImageResolution
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.MeasurementMetadata
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.ui.screen.drawboundary.DrawBoundaryFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.manualmeasure.ManualMeasureFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurementresult.MultipleMeasurementResultFragment

import java.io.Serializable

class WoundBoundaryActivity : AbsActivity<WoundBoundaryViewModel>(), WoundBoundaryBridge {

    /**
     * ARGUMENTS_KEY labels the launch extra and RES_ARGS_KEY labels the result extra, so a caller
     * must read the result only through the helpers below.
     */
    companion object {
        private const val ARGUMENTS_KEY = "arguments_key"
        private const val RES_ARGS_KEY = "RES_ARGS_KEY"

        /**
         * Each helper returns null when the intent carries no ResArgs, because the safe cast turns
         * a missing or foreign extra into null.
         */
        fun getPhotoPath(intent: Intent): String? {
            val res = intent.getSerializableExtra(RES_ARGS_KEY) as? ResArgs
            return res?.photoPath
        }

        fun getMetadata(intent: Intent): MediaModel.Metadata? {
            val res = intent.getSerializableExtra(RES_ARGS_KEY) as? ResArgs
            return res?.metadata
        }

        /**
         * This also returns null when the result was set without an observation JSON.
         */
        fun getPrefillObservationJson(intent: Intent): String? {
            val res = intent.getSerializableExtra(RES_ARGS_KEY) as? ResArgs
            return res?.observationJson
        }

        /**
         * Automatic mode needs a known scale (countPxInCm). startActivityForResult sends
         * requestCode back to the caller's onActivityResult.
         */
        fun openAutoWithResult(
            activity: Activity,
            requestCode: Int,
            patient: PatientModel,
            woundId: Int,
            type: WoundModel.Type,
            photoPath: String,
            pictureSize: ImageResolution,
            countPxInCm: Int,
            preFillObservationJson: String? = null
        ) {
            Intent(activity, WoundBoundaryActivity::class.java).apply {
                putExtra(
                    ARGUMENTS_KEY, Arguments(
                        screenType = ScreenType.AUTO,
                        patientSelected = patient,
                        woundId = woundId,
                        type = type,
                        photoPath = photoPath,
                        pictureSize = pictureSize,
                        countPxInCm = countPxInCm,
                        preFillObservationJson = preFillObservationJson
                    )
                )
                activity.startActivityForResult(this, requestCode)
            }
        }

        /**
         * Manual mode passes no scale, so countPxInCm stays null in the Arguments.
         */
        fun openManualWithResult(
            activity: Activity,
            requestCode: Int,
            patient: PatientModel,
            woundId: Int,
            type: WoundModel.Type,
            photoPath: String,
            pictureSize: ImageResolution,
            preFillObservationJson: String? = null
        ) {
            Intent(activity, WoundBoundaryActivity::class.java).apply {
                putExtra(
                    ARGUMENTS_KEY, Arguments(
                        screenType = ScreenType.MANUAL,
                        patientSelected = patient,
                        woundId = woundId,
                        type = type,
                        photoPath = photoPath,
                        pictureSize = pictureSize,
                        preFillObservationJson = preFillObservationJson
                    )
                )
                activity.startActivityForResult(this, requestCode)
            }
        }

        /**
         * Arguments is Serializable so it can travel as a single intent extra. countPxInCm is null
         * in MANUAL mode.
         */
        data class Arguments(
            val screenType: ScreenType,
            val patientSelected: PatientModel,
            val woundId: Int,
            val type: WoundModel.Type,
            val photoPath: String,
            val pictureSize: ImageResolution,
            val countPxInCm: Int? = null,
            val preFillObservationJson: String? = null
        ) : Serializable

        /**
         * ResArgs is the result payload. observationJson is optional while photoPath and metadata
         * are required.
         */
        data class ResArgs(
            val photoPath: String, val metadata: MediaModel.Metadata, val observationJson: String?
        ) : Serializable

        enum class ScreenType {
            AUTO, MANUAL
        }
    }


    override fun provideViewModelClass() = WoundBoundaryViewModel::class

    override fun provideLayoutId(): Int? = R.layout.activity_wound_boundary

    override fun initListeners() {

    }

    override fun onKeyboardOpen() {

    }

    override fun onKeyboardClose() {

    }

    override fun showNoInternetError() {

    }

    /**
     * The arguments are read from the intent on first access and then reused. When they are
     * absent, every screen-opening method below returns without doing anything.
     */
    private val args: Arguments? by lazy { intent?.getSerializableExtra(ARGUMENTS_KEY) as? Arguments }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments onCreate returns early, so no fragment is shown.
        val screenType = args?.screenType ?: return
        when (screenType) {
            ScreenType.AUTO -> {
                // In AUTO mode with no scale, this returns before storing anything and before
                // opening a fragment. Otherwise the scale goes into the view model, where
                // openDrawBoundary reads it.
                val countPxInCm = args?.countPxInCm?.toInt() ?: return
                viewModel?.countPxInCm = countPxInCm
                // Fragments are added only on first creation. After recreation the fragment
                // manager restores the current one, and replacing it would reset that screen. The
                // first screen is kept off the back stack, so pressing back closes the activity
                // instead of showing an empty container.
                if (savedInstanceState == null) openDrawBoundary(addToBackStack = false)
            }
            ScreenType.MANUAL -> if (savedInstanceState == null) openManualMeasure()
        }
    }

    /**
     * This lets a hosted screen change the scale before the boundary screen is opened again.
     */
    override fun setCountPxInCm(count: Int) {
        viewModel?.countPxInCm = count
    }

    override fun openManualMeasure() {
        val args = args ?: return
        changeFragment(ManualMeasureFragment.newInstance(args.photoPath, args.pictureSize), false)
    }

    /**
     * The scale comes from the view model rather than from the arguments, so a value set through
     * setCountPxInCm takes effect. If nothing was ever set, it is 0.
     */
    override fun openDrawBoundary(addToBackStack: Boolean) {
        val args = args ?: return
        val viewModel = viewModel ?: return
        val countPxInCm = viewModel.countPxInCm
        changeFragment(
            DrawBoundaryFragment.newInstance(
                args.patientSelected, args.type, args.photoPath, args.pictureSize, countPxInCm
            ), addToBackStack
        )
    }

    /**
     * The result screen uses the default back-stack setting (true), so pressing back returns to
     * the previous screen. The prefill JSON from the launch is passed along unchanged.
     */
    override fun openMeasurementResult(measurementMetadata: List<MeasurementMetadata>) {
        val args = args ?: return
        viewModel ?: return
        changeFragment(
            MultipleMeasurementResultFragment.newInstance(
                patient = args.patientSelected,
                woundId = args.woundId,
                type = args.type,
                photoPath = args.photoPath,
                pictureSize = args.pictureSize,
                metadataList = measurementMetadata,
                needContinue = true,
                preFillObservationJson = this.args?.preFillObservationJson
            )
        )
    }

    /**
     * changeFragment replaces whatever is in containerFL. The back-stack entry is named after the
     * fragment's class simple name.
     */
    private fun changeFragment(fragment: Fragment, addToBackStack: Boolean = true) {
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.containerFL, fragment)

        if (addToBackStack) {
            transaction.addToBackStack(fragment.javaClass.simpleName)
        }

        transaction.commit()
    }

    /**
     * The result intent is set before finish(), so the caller's onActivityResult receives
     * RESULT_OK with the ResArgs.
     */
    override fun closeWithResultOk(photoPath: String, metadata: MediaModel.Metadata, observationJson: String?) {
        Intent().apply {
            putExtra(RES_ARGS_KEY, ResArgs(photoPath, metadata, observationJson))
            setResult(Activity.RESULT_OK, this)
        }
        finish()
    }
}
