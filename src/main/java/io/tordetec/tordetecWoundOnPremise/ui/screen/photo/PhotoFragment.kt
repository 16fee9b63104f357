/*
 * Shows a live camera preview with Fotoapparat and takes photos for a host activity reached
 * through MeasureCameraBridge. onViewCreated checks the camera permission and either builds the
 * Fotoapparat instance at once or asks for the permission and builds it in
 * onRequestPermissionsResult. onStart and onStop then start and stop the camera only while
 * cameraPermissionGranted is true. Flash switches, camera switches and the tap-focus reset each
 * run on their own Handler after a delay. Every request first cancels that handler's pending task,
 * so rapid repeated taps collapse into the last one. makePhoto saves a picture to a file and hands
 * its path to the bridge.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.photo

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.selector.auto
import io.fotoapparat.selector.autoFocus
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
import io.fotoapparat.view.CameraView
import io.fotoapparat.view.FocusView
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurecamera.IMeasureCameraFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurecamera.MeasureCameraBridge

import java.io.File

import kotlin.reflect.KClass

class PhotoFragment : AbsFragment<PhotoViewModel>(), IMeasureCameraFragment {

    companion object {
        fun newInstance(): PhotoFragment {
            return PhotoFragment()
        }
        private const val PERMISSION_REQUEST_CODE = 1
        /**
         * Delay in milliseconds before a requested flash change is applied, so only the last of
         * several quick toggles takes effect.
         */
        private const val SWITCH_FLASH_DELAY = 200L
        private const val SWITCH_CAMERA_DELAY = 200L
        /**
         * Time in milliseconds after the latest tap before the focus mode is reset to the start-up
         * chain.
         */
        private const val ON_TAP_FOCUS_DURATION = 5000L
        private const val ON_TAP_FOCUS_ACTION_DOWN = 3000L
        private const val ON_TAP_FOCUS_ACTION_UP = 100L
    }

    override fun provideViewModelClass(): KClass<PhotoViewModel> {
        return PhotoViewModel::class
    }

    override fun provideLayoutId(): Int {
        return R.layout.fragment_manual_camera
    }

    override fun initListeners() {
    }

    private lateinit var fotoapparat: Fotoapparat

    private var cameraPermissionGranted = false

    private var isFlash = false

    private var isFrontCamera = false

    private lateinit var cameraConfiguration: CameraConfiguration

    /**
     * Null when the activity does not implement MeasureCameraBridge, in which case every bridge
     * call in this class does nothing.
     */
    private val measureCameraBridge: MeasureCameraBridge? by lazy { activity as? MeasureCameraBridge }

    private val focusHandler = Handler()
    private val switchCameraHandler = Handler()
    private val switchFlashHandler = Handler()

    override fun showNoInternetError() {
        //do nothing
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no attached context, none of this runs, and the camera is neither built nor
        // requested.
        context?.let {
            measureCameraBridge?.enableShotButton(true)
            cameraPermissionGranted =
                ContextCompat.checkSelfPermission(it, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            if (!cameraPermissionGranted) {
                // The answer arrives in onRequestPermissionsResult, which builds and starts the
                // camera if the permission was granted.
                requestPermissions(arrayOf(Manifest.permission.CAMERA), PERMISSION_REQUEST_CODE)
            } else {
                initFotoapparat(it)
            }
        }
    }

    override fun onTapEvent(motionEvent: MotionEvent?) {
        if (requireView().findViewById<FocusView>(R.id.focusViewFV) != null) {
            motionEvent?.let {
                // The FocusView receives the raw touch to handle the tap.
                requireView().findViewById<FocusView>(R.id.focusViewFV).onTouchEvent(it)

                // Each tap cancels the pending reset and schedules a new one, so the reset fires
                // 5000 ms after the last tap only.
                focusHandler.removeCallbacksAndMessages(null)
                focusHandler.postDelayed({
                    // The reset is skipped if the camera was never built, for example when the
                    // permission is denied.
                    if (!::fotoapparat.isInitialized) return@postDelayed
                    fotoapparat.updateConfiguration(
                        UpdateConfiguration.builder()
                            .focusMode(firstAvailable(
                                continuousFocusPicture(),
                                autoFocus(),
                                fixed()
                            ))
                            .build()
                    )
                }, ON_TAP_FOCUS_DURATION)
            }
        }
    }


    private fun initFotoapparat(context: Context) {
        val pictureResolution = highestResolution()
        val previewResolution = highestResolution()
        val previewFpsRange = highestFps()
        // firstAvailable picks the first selector the device supports: continuous picture focus,
        // else auto, else fixed.
        val focusMode = firstAvailable(continuousFocusPicture(), autoFocus(), fixed())
        // Flash starts off; torch is used only if the device cannot turn the flash off.
        val flashMode = firstAvailable(off(), torch())
        val antiBandingMode = firstAvailable(auto(), hz50(), hz60(), auto())
        // JPEG quality of 90 on the 0 to 100 scale.
        val jpegQuality = manualJpegQuality(90)
        val exposureCompensation = defaultExposure()

        // Kept in a field so that switchCamera can apply the same selectors to the other lens.
        cameraConfiguration = CameraConfiguration(
            previewFpsRange = previewFpsRange,
            antiBandingMode = antiBandingMode,
            focusMode = focusMode,
            flashMode = flashMode,
            pictureResolution = pictureResolution,
            previewResolution = previewResolution,
            jpegQuality = jpegQuality,
            exposureCompensation = exposureCompensation
        )

        fotoapparat = Fotoapparat(
            context = context,
            view = requireView().findViewById<CameraView>(R.id.fotoapparatCV),
            cameraConfiguration = cameraConfiguration,
            focusView = requireView().findViewById<FocusView>(R.id.focusViewFV)
        )
    }


    override fun makePhoto() {
        val context = context ?: return
        // Without a built camera, the bridge is told to disable photo taking and no file is
        // created.
        if (!::fotoapparat.isInitialized) {
            measureCameraBridge?.enableMakingPhotos(false)
            return
        }
        // Photos go into a localPhoto folder under the external cache directory; mkdir creates
        // only that last folder level.
        val localPhotoDir = File(context.externalCacheDir, "localPhoto")
        if (!localPhotoDir.exists()) {
            localPhotoDir.mkdir()
        }
        // The name is the current time in milliseconds plus a .measure extension, so shots taken
        // at different milliseconds get different files.
        val file = File(localPhotoDir, "${System.currentTimeMillis()}.measure")
        fotoapparat
            .takePicture()
            .saveToFile(file)
            .whenAvailable {
                // The path reaches the bridge only after the file is saved and the current camera
                // parameters report a picture resolution; otherwise nothing is sent.
                fotoapparat.getCurrentParameters().whenAvailable { parameters ->
                    parameters?.let { data ->
                        data.pictureResolution?.let {
                            measureCameraBridge?.saveMedia(file.path)
                        }
                    }
                }
            }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked because a single permission was requested.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            cameraPermissionGranted = true
            context?.let { initFotoapparat(it) }
            fotoapparat.start()
        } else {
            // On denial, onStart and onStop skip the camera calls.
            cameraPermissionGranted = false
        }
    }

    override fun onStart() {
        super.onStart()
        // Before the permission is granted, the flag is false and start is skipped here.
        if (cameraPermissionGranted) {
            fotoapparat.start()
        }
    }

    override fun onStop() {
        super.onStop()
        if (cameraPermissionGranted) {
            fotoapparat.stop()
        }
    }

    /**
     * Pending focus, flash and camera tasks are dropped so they cannot run after the view is gone.
     */
    override fun onDestroyView() {
        focusHandler.removeCallbacksAndMessages(null)
        switchCameraHandler.removeCallbacksAndMessages(null)
        switchFlashHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun switchFlash(isEnabled: Boolean) {
        switchFlashHandler.removeCallbacksAndMessages(null)
        switchFlashHandler.postDelayed({
            if (!::fotoapparat.isInitialized) return@postDelayed
            // isFlash records the last applied state; the change itself is sent as an update to
            // the running camera.
            if (isEnabled) {
                isFlash = true
                fotoapparat.updateConfiguration(
                    UpdateConfiguration
                        .builder()
                        .flash(torch())
                        .build()
                )
            } else {
                isFlash = false
                fotoapparat.updateConfiguration(
                    UpdateConfiguration
                        .builder()
                        .flash(off())
                        .build()
                )
            }
        }, SWITCH_FLASH_DELAY)
    }

    override fun switchCamera() {
        switchCameraHandler.removeCallbacksAndMessages(null)
        switchCameraHandler.postDelayed({
            if (!::fotoapparat.isInitialized) return@postDelayed
            // isFrontCamera flips with each call: back to front, then front to back.
            if (isFrontCamera) {
                isFrontCamera = false
                fotoapparat.switchTo(back(), cameraConfiguration)
            } else {
                isFrontCamera = true
                fotoapparat.switchTo(front(), cameraConfiguration)
            }
        }, SWITCH_CAMERA_DELAY)
    }

    override fun setCurrentAssessmentId(assessmentId: Long) {
        // viewModel may be null, in which case the id is not stored.
        viewModel?.setCurrentAssessmentId(assessmentId)
    }
}
