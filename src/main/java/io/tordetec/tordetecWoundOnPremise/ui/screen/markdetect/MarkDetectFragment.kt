/*
 * Runs a camera screen that searches preview frames for a marker with ZXing, shows live feedback
 * on the marker and its angle, and takes the measurement photo. Each decoded frame goes to the
 * view model, whose angle verdict drives the overlay, the warning layout and the shot button on
 * the host bridge. A shot runs as a chain of view-model responses: makePhoto asks for an angle
 * check, makePhotoResponse asks whether a measurement already exists, a false answer captures and
 * saves the picture, and countPxInCmResponse hands the file to the boundary screen. The camera is
 * built only once camera permission is granted, and the lifecycle callbacks start, stop, pause and
 * resume it.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.markdetect

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.zxing.Result
import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.auto
import io.fotoapparat.selector.back
import io.fotoapparat.selector.continuousFocusPicture
import io.fotoapparat.selector.defaultExposure
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.fixed
import io.fotoapparat.selector.front
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.hz50
import io.fotoapparat.selector.hz60
import io.fotoapparat.selector.manualJpegQuality
import io.fotoapparat.selector.off
import io.fotoapparat.selector.torch
import io.fotoapparat.view.CameraRenderer
import io.fotoapparat.view.CameraView
import io.fotoapparat.view.FocusView
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.ImageResolution
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurecamera.IMeasureCameraFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurecamera.MeasureCameraBridge
import io.tordetec.tordetecWoundOnPremise.utils.camera.ViewfinderView
import io.tordetec.tordetecWoundOnPremise.utils.camera.frameprocessor.BaseFrameProcessor
import io.tordetec.tordetecWoundOnPremise.utils.camera.frameprocessor.ZxingFrameProcessor
import java.io.File
import kotlin.reflect.KClass

/**
 * The host activity drives this fragment through IMeasureCameraFragment: shots, flash and camera
 * toggles, taps and the assessment id all come in through it.
 */
class MarkDetectFragment : AbsFragment<MarkDetectViewModel>(), IMeasureCameraFragment {
    companion object {
        /**
         * onRequestPermissionsResult accepts a grant only when it comes back with this code.
         */
        private const val PERMISSION_REQUEST_CODE = 1
        /**
         * Flash and camera toggles wait this long, and any newer toggle cancels the one still
         * pending, so a burst of taps applies only the last one.
         */
        private const val SWITCH_FLASH_DELAY = 200L
        private const val SWITCH_CAMERA_DELAY = 200L
        /**
         * Time after the latest tap before focus goes back to continuous, auto or fixed mode.
         */
        private const val ON_TAP_FOCUS_DURATION = 5000L

        fun newInstance(): MarkDetectFragment = MarkDetectFragment()
    }

    /**
     * fotoapparat is lateinit and is created only after permission is granted, so every method
     * that touches it checks this flag first.
     */
    private var cameraPermissionGranted: Boolean = false
    private lateinit var cameraConfiguration: CameraConfiguration
    private lateinit var fotoapparat: Fotoapparat
    private lateinit var frameProcessor: BaseFrameProcessor

    private var isFrontCamera = false
    private var isFlash = false
    /**
     * Set by the frame callbacks: true after a decode succeeds, false after one fails. makePhoto
     * needs it to be true.
     */
    private var isLastSuccessResult = false
    /**
     * Set to true when showParallelAlertResponse emits, and never cleared in this class.
     */
    var isShowParallelAlert = false

    /**
     * Null when the host activity does not implement MeasureCameraBridge, and then every bridge
     * call below is skipped.
     */
    private val measureCameraBridge: MeasureCameraBridge? by lazy {
        activity as? MeasureCameraBridge
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * its delayed runnables run on that thread.
     */
    private val focusHandler = Handler()
    private val switchCameraHandler = Handler()
    private val switchFlashHandler = Handler()

    override fun initListeners() {
    }

    override fun provideLayoutId(): Int = R.layout.fragment_mark_detect

    override fun provideViewModelClass(): KClass<MarkDetectViewModel> =
        MarkDetectViewModel::class

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observers use viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel?.let { viewModel ->
            viewModel.isBadAngleResponse.observe(viewLifecycleOwner, Observer { result ->
                val isBadAngle = result.first
                val angleValue = result.second
                val maxAngleValue = result.third

                requireView().findViewById<ViewfinderView>(R.id.overlayVV)
                    .setResult(maxAngleValue, angleValue, isBadAngle)
                // A shot is allowed only while the angle is acceptable.
                measureCameraBridge?.enableShotButton(!isBadAngle)

                requireView().findViewById<LinearLayout>(R.id.badAngleMessageLayoutLL).visibility =
                    if (isBadAngle) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            })

            viewModel.makePhotoResponse.observe(viewLifecycleOwner, Observer {
                // The photo is not taken yet: first the view model checks whether this measurement
                // already exists.
                this@MarkDetectFragment.viewModel?.checkIfMeasurementIsAlreadyTaken()
            })

            viewModel.showParallelAlertResponse.observe(viewLifecycleOwner, Observer {
                isShowParallelAlert = true
            })


            // The Triple comes in as pixels per cm, actual size and path, but the bridge takes
            // them as path, size and pixels per cm.
            viewModel.countPxInCmResponse.observe(viewLifecycleOwner, Observer {
                val pixelsPerCm = it.first
                val actualSize = it.second
                val pathToImage = it.third

                measureCameraBridge?.openAutoDrawBoundaryScreen(
                    pathToImage, actualSize, pixelsPerCm
                )
            })

            viewModel.checkIfMeasurementIsTakenResponse.observe(viewLifecycleOwner, Observer {
                // Only an explicit false takes the photo. A null value fails `== false` and goes
                // to the already-taken dialog.
                if (it == false) {
                    processMakePhoto()
                } else {
                    measureCameraBridge?.enableMakingPhotos(false)
                    val builder = AlertDialog.Builder(requireContext())
                    builder.setMessage(R.string.MEASUREMENT_ALREADY_TAKEN)
                        .setCancelable(true)
                        .setNegativeButton(R.string.ok, DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                        })
                    val alert = builder.create()

                    alert.show()
                }
            })
        }

        // onStart runs after onViewCreated, so when permission is already held the camera is built
        // here before onStart starts it.
        context?.let { context ->
            cameraPermissionGranted =
                    ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED

            if (!cameraPermissionGranted) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), PERMISSION_REQUEST_CODE)
            } else {
                initFotoapparat(context)
            }
        }
    }

    /**
     * Stops detection and the frame processor so that no decode callback changes the overlay or
     * the shot button during capture. onResume turns both back on.
     */
    private fun processMakePhoto() {
        context?.let { context ->
            viewModel?.setStopDetection(true)

            frameProcessor.enabled = false

            val directory = File(context.externalCacheDir, "localPhoto")
            if (!directory.exists()) {
                directory.mkdir()
            }
            // The timestamp name gives each capture its own file. Once the picture is saved, its
            // path and the camera's picture resolution go to getPxInCm, whose response opens the
            // boundary screen.
            val file = File(directory, "${System.currentTimeMillis()}.measure")

            // The picture resolution is read only after the file is saved. If the parameters or
            // the resolution are null, getPxInCm is never called and the chain stops here.
            fotoapparat.takePicture().saveToFile(file).whenAvailable {
                fotoapparat.currentParameters.whenAvailable { params ->
                    params?.pictureResolution?.let { viewModel?.getPxInCm(ImageResolution(it), file.absolutePath) }
                }
            }
        }
    }

    override fun onTapEvent(motionEvent: MotionEvent?) {
        // The tap is handed to the FocusView that was given to Fotoapparat in initFotoapparat.
        if (requireView().findViewById<FocusView>(R.id.focusViewFV) != null && motionEvent != null) {
            requireView().findViewById<FocusView>(R.id.focusViewFV).onTouchEvent(motionEvent)

            // Return to the default focus mode once the tap focus has had time to settle
            focusHandler.removeCallbacksAndMessages(null)
            // Each new tap cancels the reset still pending, so the delay counts from the latest
            // tap: taps at 0 s and 3 s restore the default focus at 8 s.
            focusHandler.postDelayed({
                if (!cameraPermissionGranted) return@postDelayed
                fotoapparat.updateConfiguration(
                    UpdateConfiguration.builder()
                        .focusMode(
                            firstAvailable(
                                continuousFocusPicture(),
                                autoFocus(),
                                fixed()
                            )
                        )
                        .build()
                )
            }, ON_TAP_FOCUS_DURATION)
        }
    }

    /**
     * Builds the frame processor and the camera but does not start them. It is called from
     * onViewCreated or after a permission grant.
     */
    private fun initFotoapparat(context: Context) {
        // Failed decodes tolerated in a row before the marker is reported as lost
        var errorCount = 3

        // The success callback marks the last frame as decoded, sends its size and result to the
        // view model, hides the looking-for-marker layout and resets the failure counter.
        frameProcessor = ZxingFrameProcessor(false, { result: Result, size: Resolution ->
            isLastSuccessResult = true

            viewModel?.setDecodedInfo(size, result)

            requireView().findViewById<ConstraintLayout>(R.id.lookingMarkerLayoutCL).visibility =
                    View.GONE

            errorCount = 0
        }, {
            isLastSuccessResult = false

            // Skipped when the fragment has no activity.
            activity?.run {
                // Because errorCount starts at 3, the first failure before any success resets the
                // UI right away. After a success it is 0, so failures 1 to 3 only count up, and
                // the fourth clears the overlay, disables the shot button and shows the
                // looking-for-marker layout.
                if (errorCount < 3) {
                    errorCount++
                } else {
                    requireView().findViewById<ViewfinderView>(R.id.overlayVV)?.setResult(null, null)
                    measureCameraBridge?.enableShotButton(false)

                    requireView().findViewById<ConstraintLayout>(R.id.lookingMarkerLayoutCL)?.visibility =
                            View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.badAngleMessageLayoutLL).visibility =
                            View.GONE
                }
            }
        })

        // firstAvailable picks the first option the device supports. The flash starts off, and
        // preview and picture both use the highest resolution.
        cameraConfiguration = CameraConfiguration(
            flashMode = firstAvailable(
                off(),
                torch()
            ),
            focusMode = firstAvailable(
                continuousFocusPicture(),
                autoFocus(),
                fixed()
            ),
            jpegQuality = manualJpegQuality(90),
            exposureCompensation = defaultExposure(),
            frameProcessor = frameProcessor,
            previewFpsRange = highestFps(),
            antiBandingMode = firstAvailable(
                auto(),
                hz50(),
                hz60(),
                auto()
            ),
            pictureResolution = highestResolution(),
            previewResolution = highestResolution()
        )

        // The CameraView is cast to CameraRenderer, and the FocusView is passed in so that taps
        // can focus.
        fotoapparat = Fotoapparat(
            context,
            requireView().findViewById<CameraView>(R.id.fotoapparatCV) as CameraRenderer,
            requireView().findViewById<FocusView>(R.id.focusViewFV),
            cameraConfiguration = cameraConfiguration
        )
    }

    override fun makePhoto() {
        // A shot goes ahead only if the latest frame decoded a marker. Otherwise the user is told
        // it is still looking, and photos are disabled on the bridge.
        if (isLastSuccessResult) {
            viewModel?.makePhotoCheckBadAngle()
        } else {
            Toast.makeText(requireContext(),
                R.string.LOOKING_FOR_MARKER_STATUS,
                Toast.LENGTH_LONG
            ).show()
            measureCameraBridge?.enableMakingPhotos(false)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The grant counts only for this request code with a non-empty result whose first entry is
        // granted. An empty result, as from a cancelled request, leaves the flag false.
        cameraPermissionGranted =
                requestCode == PERMISSION_REQUEST_CODE &&
                grantResults.isNotEmpty() &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED

        if (cameraPermissionGranted) {
            context?.run { initFotoapparat(this) }
            // onStart already ran while the flag was false, so the camera is started here.
            fotoapparat.start()
        }
    }
    override fun showNoInternetError() {
    }
    override fun onStart() {
        super.onStart()
        if (cameraPermissionGranted) {
            fotoapparat.start()
        }
    }

    /**
     * Set in onPause and onResume, and not read in this class.
     */
    private var isOnPause = false

    override fun onResume() {
        super.onResume()
        isOnPause = false
        // onResume can run before permission is granted, when the frame processor does not exist
        // yet.
        if (this::frameProcessor.isInitialized ) {
            frameProcessor.enabled = true
        }

        // Turns detection back on after processMakePhoto stopped it.
        viewModel?.setStopDetection(false)
    }

    override fun onPause() {
        super.onPause()
        isOnPause = true
        if (this::frameProcessor.isInitialized ) {
            frameProcessor.enabled = false
        }
    }

    override fun onStop() {
        super.onStop()
        if (cameraPermissionGranted) {
            fotoapparat.stop()
        }
    }

    override fun onDestroyView() {
        // Pending focus, flash and camera runnables are dropped so they do not fire after the view
        // is gone.
        focusHandler.removeCallbacksAndMessages(null)
        switchCameraHandler.removeCallbacksAndMessages(null)
        switchFlashHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun switchFlash(isEnabled: Boolean) {
        // Cancels a pending toggle so that only the latest one inside the delay is applied.
        switchFlashHandler.removeCallbacksAndMessages(null)
        switchFlashHandler.postDelayed({
            if (!cameraPermissionGranted) return@postDelayed
            // isFlash records the requested state. It is not read in this class.
            if (isEnabled) {
                isFlash = true
                fotoapparat.updateConfiguration(
                    UpdateConfiguration.builder()
                        .flash(torch())
                        .build()
                )
            } else {
                isFlash = false
                fotoapparat.updateConfiguration(
                    UpdateConfiguration.builder()
                        .flash(off())
                        .build()
                )
            }
        }, SWITCH_FLASH_DELAY)
    }

    override fun switchCamera() {
        switchCameraHandler.removeCallbacksAndMessages(null)
        switchCameraHandler.postDelayed({
            if (!cameraPermissionGranted) return@postDelayed
            // The switch reuses the initial cameraConfiguration, not the flash or focus changes
            // made later through updateConfiguration.
            if (isFrontCamera) {
                isFrontCamera = false
                fotoapparat.switchTo(
                    back(),
                    cameraConfiguration
                )
            } else {
                isFrontCamera = true
                fotoapparat.switchTo(
                    front(),
                    cameraConfiguration
                )
            }
        }, SWITCH_CAMERA_DELAY)
    }

    /**
     * Passes the id straight to the view model, which checkIfMeasurementIsAlreadyTaken runs on.
     */
    override fun setCurrentAssessmentId(assessmentId: Long) {
        viewModel?.setCurrentAssessmentId(assessmentId)
    }
}
