/*
 * Shows a live camera preview through Fotoapparat and takes measurement photos for the hosting
 * activity, which it reaches through MeasureCameraBridge. The camera object is built only after
 * CAMERA permission is granted, either at view creation or in the permission callback, and
 * cameraPermissionGranted guards each later use of it. A shot request goes to the view model
 * first. Its LiveData answer either captures the picture, saves it to the external cache and hands
 * the path and picture resolution to the bridge, or blocks shooting with a dialog. Flash changes,
 * camera switches and the tap-to-focus reset each run as delayed, cancellable posts on their own
 * Handler.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.manualcamera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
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
import io.fotoapparat.view.CameraRenderer
import io.fotoapparat.view.CameraView
import io.fotoapparat.view.FocusView
import io.tordetec.common.ui.base.AbsFragment
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.ImageResolution
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurecamera.IMeasureCameraFragment
import io.tordetec.tordetecWoundOnPremise.ui.screen.measurecamera.MeasureCameraBridge
import java.io.File
import kotlin.reflect.KClass

class ManualCameraFragment : AbsFragment<ManualCameraViewModel>(), IMeasureCameraFragment {

	override fun showNoInternetError() {

	}

	/**
	 * Each handler holds only its own delayed task, so clearing one before posting restarts that
	 * timer without touching the others.
	 */
	private val focusHandler = Handler()
	private val switchCameraHandler = Handler()
	private val switchFlashHandler = Handler()

	/**
	 * Resolved once on first access and then cached; it is null when the activity does not
	 * implement MeasureCameraBridge, and every bridge call is then skipped.
	 */
	private val measureCameraBridgeDelegate: MeasureCameraBridge? by lazy {
		activity as? MeasureCameraBridge
	}

	/**
	 * Changed only by the delayed task in switchCamera, which selects the lens opposite to the
	 * current value.
	 */
	private var isFrontCamera = false
	private var isFlash = false
	/**
	 * Set to true only next to a call of initFotoapparat, so checking it first keeps code from
	 * reaching the lateinit fotoapparat before it exists.
	 */
	private var cameraPermissionGranted: Boolean = false

	private lateinit var fotoapparat: Fotoapparat

	private lateinit var cameraConfiguration: CameraConfiguration

	override fun provideViewModelClass(): KClass<ManualCameraViewModel> = ManualCameraViewModel::class

	override fun initListeners() {

	}

	override fun provideLayoutId(): Int = R.layout.fragment_manual_camera

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		context?.let {

			getMeasureCameraBridge()?.enableShotButton(true)

			// If permission is already held, the camera is built now and started later in onStart;
			// otherwise building waits for onRequestPermissionsResult.
			cameraPermissionGranted = ContextCompat.checkSelfPermission(it, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

			if (!cameraPermissionGranted) {
				requestPermissions(arrayOf(Manifest.permission.CAMERA), PERMISSION_REQUEST_CODE)
			} else {
				initFotoapparat(it)
			}
		}

		// false means no measurement exists yet for the assessment, so the photo is taken; true
		// turns shooting off in the host and tells the user with a cancelable dialog.
		viewModel?.checkIfMeasurementIsTakenResponse?.observe(viewLifecycleOwner, Observer {
			if (!it) {
				processMakePhoto()
			} else {
				getMeasureCameraBridge()?.enableMakingPhotos(false)

				val builder = AlertDialog.Builder(requireContext())
				builder.setMessage(R.string.MEASUREMENT_ALREADY_TAKEN)
					.setCancelable(true)
					.setNegativeButton(R.string.ok) { dialog, _ ->
						dialog.cancel()
					}
				val alert = builder.create()
				alert.show()
			}
		})
	}

	/**
	 * The touch is forwarded to the FocusView, which handles the tap-to-focus itself.
	 */
	override fun onTapEvent(motionEvent: MotionEvent?) {
		if (requireView().findViewById<FocusView>(R.id.focusViewFV) != null) {
			motionEvent?.let {
				requireView().findViewById<FocusView>(R.id.focusViewFV).onTouchEvent(it)

				// Each tap restarts the timer, so two taps 3 s apart restore the regular focus
				// mode 5 s after the second tap.
				focusHandler.removeCallbacksAndMessages(null)

				// Return to the regular focus mode some time after a tap-to-focus
				focusHandler.postDelayed(
					{
						if (!cameraPermissionGranted) return@postDelayed
						fotoapparat.updateConfiguration(
							UpdateConfiguration.builder()
								.focusMode(firstAvailable(
									continuousFocusPicture(),
									autoFocus(),
									fixed()
								))
								.build()
						)
					},
					ON_TAP_FOCUS_DURATION)
			}
		}
	}

	/**
	 * Builds the camera with these preferences: highest picture and preview resolution, highest
	 * frame rate, continuous picture focus falling back to auto and then fixed, and JPEG quality
	 * 90. The configuration is kept so that switchCamera can reuse it for the other lens. It must
	 * run after the view exists, because it looks up the CameraView and FocusView.
	 */
	private fun initFotoapparat(context: Context) {
		val pictureResolutionSelector = highestResolution()
		val previewResolutionSelector = highestResolution()
		val fpsRangeSelector = highestFps()
		val focusModeSelector = firstAvailable(
			continuousFocusPicture(),
			autoFocus(),
			fixed()
		)
		// off is tried first, so torch is picked only on a camera that lacks the off mode.
		val flashSelector = firstAvailable(
			off(),
			torch()
		)

		val antiBandingSelector = firstAvailable(
			auto(),
			hz50(),
			hz60(),
			auto()
		)

		val jpegQualitySelector = manualJpegQuality(90)

		val exposureSelector = defaultExposure()

		cameraConfiguration = CameraConfiguration(
			flashMode = flashSelector,
			focusMode = focusModeSelector,
			jpegQuality = jpegQualitySelector,
			exposureCompensation = exposureSelector,
			previewFpsRange = fpsRangeSelector,
			antiBandingMode = antiBandingSelector,
			pictureResolution = pictureResolutionSelector,
			previewResolution = previewResolutionSelector
		)

		fotoapparat = Fotoapparat(
				context = context,
				view = requireView().findViewById<CameraView>(R.id.fotoapparatCV) as CameraRenderer,
				focusView = requireView().findViewById(R.id.focusViewFV),
				cameraConfiguration = cameraConfiguration
		)
	}

	/**
	 * Does not shoot directly: the answer arrives through checkIfMeasurementIsTakenResponse,
	 * observed in onViewCreated, and that observer calls processMakePhoto.
	 */
	override fun makePhoto() {
		viewModel?.checkIfMeasurementIsAlreadyTaken()
	}

	private fun processMakePhoto() {
		// Without permission there is no camera, so shooting is turned off in the host instead.
		if (!cameraPermissionGranted) {
			getMeasureCameraBridge()?.enableMakingPhotos(false)
			return
		}
		context?.let {

			val localPhotoDir = File(it.externalCacheDir, "localPhoto")
			// mkdir creates just this one folder level.
			if (!localPhotoDir.exists()) {
				localPhotoDir.mkdir()
			}

			val photoResult = fotoapparat.takePicture()
			// The name is the capture time in milliseconds plus ".measure", written in the
			// localPhoto folder.
			val photoFile = File(localPhotoDir, System.currentTimeMillis().toString() + ".measure")

			// Both steps are asynchronous: the file is written first, then the current camera
			// parameters are read. The host opens the boundary screen only if a picture resolution
			// is available; otherwise nothing happens.
			photoResult.saveToFile(photoFile).whenAvailable {
				fotoapparat.currentParameters.whenAvailable { params ->
					params.let { cameraParams ->
						cameraParams?.pictureResolution?.let {
							getMeasureCameraBridge()?.openManualDrawBoundaryScreen(photoFile.path, ImageResolution(it))
						}
					}
				}
			}
		}
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)

		// Only the first grant result for this fragment's request code counts; any other request
		// code sets the flag to false.
		cameraPermissionGranted = requestCode == PERMISSION_REQUEST_CODE &&
				grantResults.isNotEmpty() &&
				grantResults[0] == PackageManager.PERMISSION_GRANTED

		if (cameraPermissionGranted) {
			context?.let {
				initFotoapparat(it)
			}

			// onStart already ran while the flag was false, so the camera is started here.
			fotoapparat.start()
		}
	}

	override fun onStart() {
		super.onStart()
		// The preview runs only between onStart and onStop, and only once the camera has been
		// built.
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

	override fun onDestroyView() {
		// Dropping pending posts keeps delayed focus, flash or switch tasks from reaching the
		// camera after the view is gone.
		focusHandler.removeCallbacksAndMessages(null)
		switchCameraHandler.removeCallbacksAndMessages(null)
		switchFlashHandler.removeCallbacksAndMessages(null)
		super.onDestroyView()
	}

	/**
	 * Calls within 200 ms collapse into one and the last isEnabled value wins; for example, on and
	 * then off 100 ms apart leaves the torch off.
	 */
	override fun switchFlash(isEnabled: Boolean) {
		switchFlashHandler.removeCallbacksAndMessages(null)

		switchFlashHandler.postDelayed({
			if (!cameraPermissionGranted) return@postDelayed
			if (isEnabled) {
				isFlash = true

				fotoapparat.updateConfiguration(UpdateConfiguration.builder()
					.flash(torch())
					.build()
				)
			} else {
				isFlash = false

				fotoapparat.updateConfiguration(UpdateConfiguration.builder()
					.flash(off())
					.build()
				)
			}
		}, SWITCH_FLASH_DELAY)

	}

	/**
	 * Works like switchFlash, but each task toggles the lens, so two calls 100 ms apart switch the
	 * lens once, not twice. The new lens reuses the stored configuration.
	 */
	override fun switchCamera() {
		switchCameraHandler.removeCallbacksAndMessages(null)

		switchCameraHandler.postDelayed({
			if (!cameraPermissionGranted) return@postDelayed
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

	override fun setCurrentAssessmentId(assessmentId: Long) {
		viewModel?.setCurrentAssessmentId(assessmentId)
	}

	private fun getMeasureCameraBridge(): MeasureCameraBridge? {
		return measureCameraBridgeDelegate
	}

	companion object {
		private const val ON_TAP_FOCUS_DURATION: Long = 5000 // milliseconds
		private const val SWITCH_CAMERA_DELAY: Long = 200 // milliseconds
		private const val SWITCH_FLASH_DELAY: Long = 200 // milliseconds
		/**
		 * Matched in onRequestPermissionsResult to recognise this fragment's camera request.
		 */
		private const val PERMISSION_REQUEST_CODE = 1

		fun newInstance(): ManualCameraFragment = ManualCameraFragment()
	}
}
