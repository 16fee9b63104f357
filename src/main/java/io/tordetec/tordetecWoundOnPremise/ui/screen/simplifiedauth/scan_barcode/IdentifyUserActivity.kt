/*
 * Identifies a user either from a barcode decoded in the live camera preview or from an RFID tag
 * read over NFC, and passes the decoded text to the view model's login. The camera path is built
 * only once camera permission is known to be granted, either in onCreate or in the permission
 * callback, and the same flag guards Fotoapparat's start and stop in onStart and onStop. A decoded
 * frame switches the frame processor off, so one scan leads to one login call. Scanning is
 * switched back on in onResume or through the invalid-login dialog's callback. NFC foreground
 * dispatch is enabled in onResume and disabled in onPause, and tag intents come back to this
 * activity through onNewIntent.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.simplifiedauth.scan_barcode

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NdefMessage
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.selector.auto
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.continuousFocusPicture
import io.fotoapparat.selector.defaultExposure
import io.fotoapparat.selector.fixed
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.hz50
import io.fotoapparat.selector.hz60
import io.fotoapparat.selector.lowestSensorSensitivity
import io.fotoapparat.selector.manualJpegQuality
import io.fotoapparat.selector.none
import io.fotoapparat.selector.off
import io.fotoapparat.selector.torch
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.common.ui.dialog.TordetecDialog
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.ui.screen.main.MainActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.simplifiedauth.SimplifiedAuthActivity
import io.tordetec.tordetecWoundOnPremise.utils.camera.frameprocessor.BaseFrameProcessor
import io.tordetec.tordetecWoundOnPremise.utils.camera.frameprocessor.ZxingFrameProcessor
import io.tordetec.tordetecWoundOnPremise.utils.nfc.NFCController
import kotlinx.android.synthetic.main.activity_identify_user.*

import java.util.Locale

import kotlin.reflect.KClass

import timber.log.Timber

class IdentifyUserActivity : AbsActivity<IdentifyUserViewModel>(), NFCController.NFCActionsListener {

    companion object {
        fun open(context: Context) {
            context.startActivity(Intent(context, IdentifyUserActivity::class.java))
        }

        /**
         * Only a result carrying this code can set cameraPermissionGranted to true. A result with
         * any other code leaves the flag false.
         */
        private const val PERMISSION_REQUEST_CODE = 1
        private val TAG = IdentifyUserActivity::class.java.simpleName
    }

    /**
     * Guards every use of the lateinit fotoapparat. That field is assigned only after permission
     * is granted, and reading it earlier would throw UninitializedPropertyAccessException.
     */
    private var cameraPermissionGranted = false
    private lateinit var fotoapparat: Fotoapparat
    private lateinit var frameProcessor: BaseFrameProcessor
    private lateinit var mNfcController: NFCController
    /**
     * Stays null on devices without NFC. Every later use checks for null first.
     */
    private var mAdapter: NfcAdapter? = null

    override fun provideViewModelClass(): KClass<IdentifyUserViewModel> = IdentifyUserViewModel::class

    override fun provideLayoutId(): Int? = R.layout.activity_identify_user

    override fun initListeners() {
        backButtonACTV.setOnClickListener { onBackPressed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initNFCController()

        cameraPermissionGranted = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        if (!cameraPermissionGranted) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), PERMISSION_REQUEST_CODE)
        } else {
            initFotoapparat()
        }

        // If viewModel is null, no observers are registered and login results are never shown.
        viewModel?.let { viewModel ->
            viewModel.loginResponse.observe(this, Observer {
                // A response without a full name causes no navigation here.
                if (it.user?.fullName != null) {
                    MainActivity.open(this)
                }
            })

            viewModel.loginNeedPasswordWithoutName.observe(this, Observer {
                SimplifiedAuthActivity.openWithUserInfo(this, it)
            })

            viewModel.loginNeedPasswordWithName.observe(this, Observer {
                SimplifiedAuthActivity.openWithUserName(this, it.first, it.second, true)
            })

            viewModel.loginProgress.observe(this, Observer {
                if (it) {
                    progressLayoutFL.visibility = View.VISIBLE
                } else {
                    progressLayoutFL.visibility = View.GONE
                }
            })

            viewModel.loginError.observe(this, Observer {
                TordetecDialog.getInvalidLoginOrPasswordDialog {
                    // The login that failed may have come from an NFC tag while camera permission
                    // was denied. In that case frameProcessor was never assigned, hence the check.
                    if (this::frameProcessor.isInitialized) frameProcessor.enabled = true
                }.also { dialog ->
                    dialog.show(supportFragmentManager, dialog.tag)
                }
            })
        }
    }

    private fun initNFCController() {
        mNfcController = NFCController(this)
        mAdapter = NfcAdapter.getDefaultAdapter(this)
        // Only logs the problem. The activity keeps running, with the barcode path alone.
        if (mAdapter == null) {
            Timber.tag(TAG).e("initNFCController, error initialization NfcAdapter")
            Timber.tag(TAG).e("initNFCController, finish IdentifyPatientCameraActivity")
        }
    }

    private fun initFotoapparat() {
        // The result callback disables the processor before calling login, so frames that arrive
        // while the request runs do not start further logins. notFound clears the overlay so a
        // stale result box is not left on screen.
        frameProcessor =
            ZxingFrameProcessor(
                true,
                result = { result, size ->
                    frameProcessor.enabled = false

                    viewModel?.login(result.text)

                    overlayVV.setResult(result, size)
                },
                notFound = {
                    overlayVV.setResult(null, null)
                }
            )

        // firstAvailable takes the first mode the camera supports. For example, focus uses
        // continuous-picture if available, then auto, then fixed. Flash prefers off over torch.
        fotoapparat = Fotoapparat(
            context = this,
            view = fotoapparatCV,
            cameraConfiguration = CameraConfiguration(
                previewResolution = highestResolution(),
                previewFpsRange = highestFps(),
                flashMode = firstAvailable(
                    off(),
                    torch()
                ),
                focusMode = firstAvailable(
                    continuousFocusPicture(),
                    autoFocus(),
                    fixed()
                ),
                antiBandingMode = firstAvailable(
                    auto(),
                    hz50(),
                    hz60(),
                    none()
                ),
                jpegQuality = manualJpegQuality(90),
                exposureCompensation = defaultExposure(),
                sensorSensitivity = lowestSensorSensitivity(),
                frameProcessor = frameProcessor,
                pictureResolution = highestResolution()
            )
        )
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Timber.tag(TAG).e("onNewIntent, action = ${intent?.action}")
        // Stores the new intent so getIntent returns the latest tag intent rather than the launch
        // intent.
        setIntent(intent)
        mNfcController.resolveIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        // When permission is still pending on the first start, this skips the start, and
        // onRequestPermissionsResult starts the camera instead.
        if (cameraPermissionGranted) fotoapparat.start()
    }

    override fun onResume() {
        super.onResume()
        checkAndEnableNFC()
        // Re-enables scanning when the user returns after a scan had disabled it, for example by
        // coming back from the password screen.
        if (this::frameProcessor.isInitialized) frameProcessor.enabled = true
    }


    override fun onPause() {
        super.onPause()
        // Foreground dispatch and NDEF push must be turned off before the activity leaves the
        // foreground. onResume turns them back on each time.
        mAdapter?.disableForegroundDispatch(this)
        mAdapter?.disableForegroundNdefPush(this)
    }

    override fun onStop() {
        super.onStop()
        if (cameraPermissionGranted) fotoapparat.stop()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // grantResults can be empty if the request was interrupted, and that counts as a denial.
        // Only index 0 is read because only CAMERA was requested.
        cameraPermissionGranted = requestCode == PERMISSION_REQUEST_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED

        if (cameraPermissionGranted) {
            // The camera is started here directly because onStart has usually already run with the
            // flag false.
            initFotoapparat()
            fotoapparat.start()
        }
    }

    private fun checkAndEnableNFC() {
        // This adapter is used only for the log messages. Dispatch itself is set up through
        // mAdapter.
        val nfcManager: NfcManager = getSystemService(Context.NFC_SERVICE) as NfcManager
        val nfcAdapter = nfcManager.defaultAdapter
        if (nfcAdapter != null && nfcAdapter.isEnabled) {
            Timber.tag(TAG).e("onResume, checkAndEnableNFC, NFC enabled!")
        } else {
            Timber.tag(TAG).e("onResume, checkAndEnableNFC,  NFC NOT enabled! or not supported")
        }
        if (mAdapter != null) {
            if (!mAdapter!!.isEnabled) {
                Timber.tag(TAG).e("onResume, checkAndEnableNFC --> showWirelessSettingsDialog()")
            }
            //NOTE: In order to dispatch NFC, also we can use Intent filters.
            val tagDetected = PendingIntent.getActivity(
                this, 0,
                Intent(
                    this,
                    javaClass
                ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0
            )
            val msg = NdefMessage(
                arrayOf(
                    mNfcController.newTextRecord(
                        "Message from NFC Reader :-)",
                        Locale.ENGLISH,
                        true
                    )
                )
            )

            // With null filters and tech lists, every discovered tag is dispatched to this
            // activity while it is in the foreground.
            mAdapter!!.enableForegroundDispatch(this, tagDetected, null, null)
            // Offers the single text record to peer devices while this activity is in the
            // foreground.
            mAdapter!!.enableForegroundNdefPush(this, msg)
        }
        if (mAdapter == null) Timber.tag(TAG).e("onResume, checkAndEnableNFC mAdapter == null!!!")
    }

    override fun onRFIDDetected(rfID: String?) {
        Timber.tag(TAG).e("onRFIDDetected, rfID = $rfID")
        // A null ID is only logged and does not start a login. Any non-null ID goes to the same
        // login used for barcodes.
        rfID?.let {
            viewModel?.login(rfID)
        }
    }

    override fun onKeyboardOpen() {
    }

    override fun onKeyboardClose() {
    }

    override fun showNoInternetError() {
    }
}
