/*
 * Runs the wound-measurement camera screen. A tab strip selects one of three capture fragments,
 * which the activity swaps into a container after a delay. Shutter, flash, camera-switch and tap
 * events go to whichever fragment is current. Captured photos come back through the bridge
 * callbacks and go either to the boundary-drawing screen or to the view model's media save. From
 * there, request codes handled in onActivityResult chain the forms, summary and finish steps. View
 * model live data drives the dialogs and navigation, while currentFragment, isMakingPhoto and
 * pendingCameraPosition hold the state shared across callbacks.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.measurecamera

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.MediaModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.ImageResolution
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.ui.dialog.TordetecBottomDialog
import io.tordetec.tordetecWoundOnPremise.ui.dialog.TordetecBottomDialogTwoButton
import io.tordetec.tordetecWoundOnPremise.ui.screen.manualcamera.ManualCameraFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.markdetect.MarkDetectFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.photo.PhotoFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.summary.SummaryActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.support.MeasureSupportActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.woundboundary.WoundBoundaryActivity
import io.tordetec.tordetecWoundOnPremise.utils.camera.ViewPagerOnTapEvent
import io.tordetec.tordetecWoundOnPremise.utils.show
import io.tordetec.wizard.ui.screen.forms.FormsActivity
import java.io.Serializable
import kotlin.reflect.KClass

/**
 * The overridden bridge methods are how photo paths, metadata and shutter state reach this
 * activity, which turns them into navigation or view model calls.
 */
class MeasureCameraActivity : AbsActivity<MeasureCameraViewModel>(), MeasureCameraBridge {
    /**
     * Replaced on every changeFragment call and first set in onCreate; the button handlers call it
     * with safe calls, so they do nothing if it is null.
     */
    private var currentFragment: IMeasureCameraFragment? = null

    /**
     * Blocks repeated shutter taps. It is set when a shot starts and cleared by saveMedia or by
     * any draw-boundary result; enableMakingPhotos writes it directly.
     */
    private var isMakingPhoto = false
    /**
     * Null when the extra is missing or not an Arguments. In that case every method that reads
     * args through let skips its navigation or save.
     */
    private val args by lazy {
        intent?.getSerializableExtra(ARGUMENTS_KEY) as? Arguments
    }

    /**
     * Created during activity construction, so it posts to the main thread's looper; it only
     * carries the delayed fragment swap.
     */
    private val cameraChangeHandler = Handler()

    /**
     * Holds a swap that was scheduled but has not yet run, so that onResume can repost it after
     * onPause has cancelled it.
     */
    private var pendingCameraPosition: Int? = null

    override fun provideViewModelClass(): KClass<MeasureCameraViewModel> {
        return MeasureCameraViewModel::class
    }

    override fun provideLayoutId(): Int? {
        return R.layout.activity_measure_camera
    }

    override fun initListeners() {
        findViewById<AppCompatTextView>(R.id.cancelButtonACTV).setOnClickListener {
            onBackPressed()
        }
        findViewById<AppCompatTextView>(R.id.continueButtonACTV).setOnClickListener {
            openForms(false)
        }
        findViewById<AppCompatTextView>(R.id.supportButtonACTV).setOnClickListener {
            MeasureSupportActivity.open(this)
        }
        findViewById<AppCompatImageView>(R.id.shotButtonACIV).setOnClickListener {
            // The flag must be set before calling makePhoto so that a second tap during capture is
            // ignored.
            if (!isMakingPhoto) {
                isMakingPhoto = true
                currentFragment?.makePhoto()
            }
        }
        findViewById<AppCompatImageView>(R.id.flashButtonACIV).setOnClickListener {
            // The button's selected state is the flash on/off value; it is toggled first, then the
            // new value is sent to the fragment.
            findViewById<AppCompatImageView>(R.id.flashButtonACIV).isSelected = !findViewById<AppCompatImageView>(R.id.flashButtonACIV).isSelected
            currentFragment?.switchFlash(findViewById<AppCompatImageView>(R.id.flashButtonACIV).isSelected)
        }
        findViewById<AppCompatImageView>(R.id.changeCameraButtonACIV).setOnClickListener {
            currentFragment?.switchCamera()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts disabled; only enableShotButton turns it back on, whether called by bridge users
        // or by the dbSaveMediaResponse observer.
        findViewById<AppCompatImageView>(R.id.shotButtonACIV).isEnabled = false
        findViewById<ViewPagerOnTapEvent>(R.id.cameraViewPager).setOnTapListener {
            if (findViewById<ViewPagerOnTapEvent>(R.id.cameraViewPager) != null) {
                currentFragment?.onTapEvent(it)
            }
        }
        setUpPatientUi()
        // The first fragment is shown at once, without the swap delay, before the tabs and their
        // page-change listener are attached.
        changeFragment(0)
        setupTabs()
        viewModel?.let { vm ->
            vm.currentAssessmentIdLD.observe(this) {
                currentFragment?.setCurrentAssessmentId(it)
            }
            // Triple: first is the observation json handed to the forms, second says whether to
            // confirm continuing without media first, and third is openLastPage.
            vm.getObservationJsonResponse.observe(this) {
                if (it.second) {
                    val dialog = TordetecBottomDialogTwoButton.getContinueWithoutMediaInstance(continueButtonCallback = {
                        FormsActivity.openForResult(this, it.first, openLastPage = it.third, isVisibleMoreButton = true, requestCode = OPEN_FORMS_REQUEST_CODE)
                    })
                    dialog.show(supportFragmentManager, dialog.tag)
                } else {
                    FormsActivity.openForResult(this, it.first, openLastPage = it.third, isVisibleMoreButton = true, requestCode = OPEN_FORMS_REQUEST_CODE)
                }
            }
            // True ends the screen. False opens the summary, but only when an assessment id
            // exists, with the wound type defaulting to WOUND.
            vm.saveObservationJsonResponse.observe(this) {
                if (it) {
                    finish()
                } else {
                    vm.currentAssessmentId?.let { assessmentId ->
                        val type = args?.type ?: WoundModel.Type.WOUND
                        SummaryActivity.openForResult(this, assessmentId, type, OPEN_SUMMARY_REQUEST_CODE)
                    }
                }
            }
            // Back-press chain: when an assessment exists, the user is asked to delete it, and
            // assessmentDeleteResponse then finishes; otherwise the screen finishes at once.
            vm.existAssessmentResponse.observe(this) {
                if (it) {
                    TordetecBottomDialog.getDeleteAssessmentDialog(onDeleteAssessmentClick = {
                        viewModel?.deleteAssessment()
                    }).show(supportFragmentManager)
                } else {
                    finish()
                }
            }
            vm.assessmentDeleteResponse.observe(this) {
                finish()
            }
            vm.dbSaveMediaResponse.observe(this) {
                // Inverted, so the shot button is disabled while this emits true and enabled when
                // it emits false.
                enableShotButton(!it)
            }
        }
    }

    /**
     * super is not called, so leaving the screen only happens through the existAssessmentResponse
     * and assessmentDeleteResponse observers.
     */
    override fun onBackPressed() {
        viewModel?.checkExistAssessment()
    }

    override fun onResume() {
        super.onResume()
        // Reschedules a swap that onPause cancelled; its delay restarts from the full value.
        pendingCameraPosition?.let { postCameraChange(it) }
    }

    override fun onPause() {
        // Drops all pending callbacks but keeps pendingCameraPosition, which is what lets onResume
        // restore the swap.
        cameraChangeHandler.removeCallbacksAndMessages(null/*for all*/)
        super.onPause()
    }

    /**
     * Example: when tab 2 is selected, pendingCameraPosition becomes 2 and changeFragment(2) runs
     * 1100 ms later, after which the pending value is cleared.
     */
    private fun postCameraChange(position: Int) {
        pendingCameraPosition = position
        cameraChangeHandler.postDelayed({
            pendingCameraPosition = null
            changeFragment(position)
        }, DELAY_CHANGE_FRAGMENT)
    }

    private fun setUpPatientUi() {
        args?.let { arguments ->
            arguments.patientSelected?.run {
                findViewById<AppCompatTextView>(R.id.patientNameACTV).text = fullName
                findViewById<AppCompatTextView>(R.id.patientInfoACTV).text = getPatientInfo()
            }
        }
    }

    /**
     * The pager pages are EmptyCameraFragment placeholders. The real camera fragment lives in
     * cameraFL, so the pager only drives tab selection and tap events.
     */
    private fun setupTabs() {
        val adapter = FragmentPagerItemAdapter(
            supportFragmentManager, FragmentPagerItems.with(this)
                    .add(getString(R.string.MEASUREMENT), EmptyCameraFragment::class.java)
                    .add(getString(R.string.MANUAL_MODE), EmptyCameraFragment::class.java)
                    .add(getString(R.string.PHOTO), EmptyCameraFragment::class.java)
                    .create()
        )
        findViewById<ViewPagerOnTapEvent>(R.id.cameraViewPager).adapter = adapter
        findViewById<SmartTabLayout>(R.id.viewPagerTab).setViewPager(findViewById<ViewPagerOnTapEvent>(R.id.cameraViewPager))
        findViewById<SmartTabLayout>(R.id.viewPagerTab).setOnPageChangeListener(CameraChangeListener())
    }

    /**
     * Positions outside 0..2 fall back to the position 0 fragment. commitNow attaches the fragment
     * synchronously, so the assessment id below reaches an attached fragment.
     */
    internal fun changeFragment(position: Int) {
        val fragment = when (position) {
            0 -> MarkDetectFragment.newInstance()
            1 -> ManualCameraFragment.newInstance()
            2 -> PhotoFragment.newInstance()
            else -> MarkDetectFragment.newInstance()
        }
        currentFragment = fragment
        fragment?.let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.cameraFL, it)
                .commitNow()
        }
        // Hands an already known assessment id to the new fragment, once it has its view model,
        // so it does not have to wait for currentAssessmentIdLD to emit again.
        viewModel?.currentAssessmentIdLD?.value?.let { assessmentId ->
            currentFragment?.setCurrentAssessmentId(assessmentId)
        }
    }


    /**
     * Starts the boundary screen in auto mode; its result returns under
     * DRAW_BOUNDARY_REQUEST_CODE. Nothing happens if args is null.
     */
    override fun openAutoDrawBoundaryScreen(photoPath: String, pictureSize: ImageResolution, countPxInCm: Int) {
        args?.let { arguments ->
            WoundBoundaryActivity.openAutoWithResult(
                this,
                DRAW_BOUNDARY_REQUEST_CODE,
                arguments.patientSelected,
                arguments.woundId,
                arguments.type,
                photoPath,
                pictureSize,
                countPxInCm,
                args?.preFillObservationJson
            )
        }
    }

    /**
     * Same as the auto variant, except that no pixels-per-centimetre count is passed.
     */
    override fun openManualDrawBoundaryScreen(photoPath: String, pictureSize: ImageResolution) {
        args?.let { arguments ->
            WoundBoundaryActivity.openManualWithResult(
                this,
                DRAW_BOUNDARY_REQUEST_CODE,
                arguments.patientSelected,
                arguments.woundId,
                arguments.type,
                photoPath,
                pictureSize,
                args?.preFillObservationJson
            )
        }
    }

    /**
     * Needs both args and a type. The answer arrives through the getObservationJsonResponse
     * observer, which then opens the forms.
     */
    override fun openForms(openLastPage: Boolean) {
        args?.let { arguments ->
            arguments.type?.let { type ->
                viewModel?.getObservationJson(args?.woundTypeId, type, args?.preFillObservationJson, openLastPage)
            }
        }
    }

    /**
     * isMakingPhoto is cleared even when args is null and nothing is saved.
     */
    override fun saveMedia(photoPath: String, metadata: MediaModel.Metadata?) {
        args?.let { args ->
            viewModel?.addMedia(args.patientSelected, args.woundId, photoPath, metadata)
        }
        isMakingPhoto = false
    }

    override fun enableMakingPhotos(enable: Boolean) {
        isMakingPhoto = enable
    }

    override fun onKeyboardOpen() = Unit

    override fun onKeyboardClose() = Unit

    override fun showNoInternetError() = Unit

    /**
     * The request codes are handled only on RESULT_OK; the draw-boundary flag reset below runs for
     * any result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                DRAW_BOUNDARY_REQUEST_CODE -> {
                    data?.let { intentData ->
                        findViewById<SmartTabLayout>(R.id.viewPagerTab).setOnPageChangeListener(null)
                        findViewById<SmartTabLayout>(R.id.viewPagerTab).getTabAt(2).performClick()
                        changeFragment(2)
                        findViewById<SmartTabLayout>(R.id.viewPagerTab).setOnPageChangeListener(CameraChangeListener())
                        // A missing photo path becomes an empty string and is still passed to
                        // saveMedia.
                        val photoPath = WoundBoundaryActivity.getPhotoPath(intentData) ?: ""
                        saveMedia(photoPath, WoundBoundaryActivity.getMetadata(intentData))
                    }
                }
                OPEN_FORMS_REQUEST_CODE -> {
                    data?.let { intentData ->
                        val observationJson = FormsActivity.getObservationJson(intentData)
                        val isSaveInTodo = FormsActivity.getIsSaveInTodo(intentData)
                        if (observationJson != null) {
                            args?.let { arguments ->
                                viewModel?.saveObservationJson(arguments.patientSelected, arguments.woundId, observationJson, isSaveInTodo
                                    ?: false)
                            }
                        }
                    }
                }
                OPEN_SUMMARY_REQUEST_CODE -> {
                    data?.let { intentData ->
                        when (SummaryActivity.getResultType(intentData)) {
                            // Passes RESULT_OK on to whoever opened this screen and closes it.
                            SummaryActivity.Companion.ResultType.DONE -> {
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                            SummaryActivity.Companion.ResultType.BACK -> {
                                // Going back from the summary reopens the forms on their last
                                // page.
                                openForms(openLastPage = true)
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }

        // This sits outside the RESULT_OK check so that a cancelled boundary screen still re-arms
        // the shutter.
        if (requestCode == DRAW_BOUNDARY_REQUEST_CODE) {
            isMakingPhoto = false
        }
    }

    override fun enableShotButton(isEnabled: Boolean) {
        findViewById<AppCompatImageView>(R.id.shotButtonACIV).isEnabled = isEnabled
    }

    inner class CameraChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            // Cancelling first means that fast swipes, for example 0 to 1 to 2, swap only to the
            // last page selected.
            cameraChangeHandler.removeCallbacksAndMessages(null/*for all*/)
            postCameraChange(position)
        }

    }

    companion object {
        private const val DRAW_BOUNDARY_REQUEST_CODE = 1
        private const val OPEN_FORMS_REQUEST_CODE = 2
        private const val OPEN_SUMMARY_REQUEST_CODE = 3
        /**
         * Milliseconds between a tab selection and the fragment swap.
         */
        private const val DELAY_CHANGE_FRAGMENT = 1100L
        private const val ARGUMENTS_KEY = "arguments_key"

        /**
         * Packs the inputs into an Arguments extra, which the activity reads lazily through args.
         */
        fun openForResult(fragment: Fragment, patient: PatientModel, woundId: Int, woundTypeId: String? = null,  type: WoundModel.Type, requestCode: Int, preFillObservationJson: String? = null) {
            val intent = Intent(fragment.context, MeasureCameraActivity::class.java)
            intent.putExtra(ARGUMENTS_KEY, Arguments(patientSelected = patient, woundId = woundId, woundTypeId = woundTypeId, type = type, preFillObservationJson = preFillObservationJson))
            fragment.startActivityForResult(intent, requestCode)
        }

        /**
         * Serializable so that it can travel as an intent extra under ARGUMENTS_KEY.
         */
        data class Arguments(
            val patientSelected: PatientModel,
            val woundId: Int,
            val woundTypeId: String? = null,
            val type: WoundModel.Type,
            val preFillObservationJson: String? = null
        ) : Serializable

    }
}
