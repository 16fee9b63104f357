/*
 * Identifies a patient in three ways, each ending in viewModel.getPatient: a code read from
 * back-camera frames by a frame processor, text typed into barcodeACET and submitted with the
 * keyboard's Done action, and NFC tags received through foreground dispatch. When
 * identifyPatientResponse emits, the patient is wrapped in Args, returned as a RESULT_OK extra,
 * and the activity finishes. A patient picked in SearchPatientActivity is returned the same way
 * through onActivityResult. The camera is built only after the CAMERA permission is granted, and
 * the cameraPermissionGranted flag then gates start and stop in onStart and onStop. Callers read
 * the returned patient with the companion getPatient.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.identify

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NdefMessage
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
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
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.utils.camera.frameprocessor.BaseFrameProcessor
import io.tordetec.tordetecWoundOnPremise.utils.camera.frameprocessor.ZxingFrameProcessor
import io.tordetec.tordetecWoundOnPremise.utils.nfc.NFCController
import io.tordetec.imitoscan.ui.screen.patient.search.SearchPatientActivity

import java.io.Serializable
import java.util.Locale

import kotlin.reflect.KClass

import kotlinx.android.synthetic.main.activity_identify_patient.*

import timber.log.Timber

/**
 * Used for identify patient by barcode, text input and nfc
 */
class IdentifyPatientActivity: AbsActivity<IdentifyPatientViewModel>(), NFCController.NFCActionsListener {

    override fun provideViewModelClass(): KClass<IdentifyPatientViewModel> = IdentifyPatientViewModel::class

    override fun provideLayoutId(): Int? = R.layout.activity_identify_patient

    /**
     * Set in onCreate and in onRequestPermissionsResult; while false, the lateinit fotoapparat is
     * never started or stopped, because it may not exist yet.
     */
    private var cameraPermissionGranted = false

    private lateinit var fotoapparat: Fotoapparat
    private lateinit var frameProcessor: BaseFrameProcessor

    /**
     * Built in onCreate with this activity as its argument; the activity implements
     * NFCActionsListener, whose onRFIDDetected passes the tag id to getPatient.
     */
    private lateinit var mNfcController: NFCController
    /**
     * Stays null on devices without NFC, so every use is null-checked or uses a safe call.
     */
    private var mAdapter: NfcAdapter? = null

    /**
     * Debounces flash toggling; the no-argument Handler uses the looper of the thread that builds
     * the activity.
     */
    val flashHandler = Handler()

    override fun initListeners() {
        findViewById<AppCompatTextView>(R.id.searchACTV).setOnClickListener {
            openSearchPatient()
        }
        findViewById<AppCompatTextView>(R.id.cancelACTV).setOnClickListener {
            finish()
        }
        findViewById<AppCompatImageView>(R.id.flashButtonACIV).setOnClickListener {
            flashButtonACIV.isSelected = !flashButtonACIV.isSelected
            // Clearing pending callbacks before posting collapses rapid taps into one update 500
            // ms after the last tap, which applies the final selected state, e.g. three quick taps
            // end with torch on.
            flashHandler.removeCallbacksAndMessages(null)
            flashHandler.postDelayed({
                // fotoapparat exists only once camera permission is granted; without this check
                // the delayed block would throw on the uninitialized lateinit property.
                if (!::fotoapparat.isInitialized) return@postDelayed
                if (flashButtonACIV.isSelected) {
                    fotoapparat.updateConfiguration(UpdateConfiguration.builder()
                        .flash(torch())
                        .build())
                } else {
                    fotoapparat.updateConfiguration(UpdateConfiguration.builder()
                        .flash(off())
                        .build())
                }
            }, 500)
        }
        barcodeACET.imeOptions = EditorInfo.IME_ACTION_DONE
        // Done with empty text does nothing but still returns true, consuming the action; other
        // actions return false so default handling applies.
        barcodeACET.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (barcodeACET.text.toString().isNotEmpty()) {
                        viewModel?.getPatient(barcodeACET.text.toString())
                    }
                    return true
                }
                return false
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initNFCController()
        // The answer arrives through getFullKeyboardResponse below: true allows free text, false
        // limits input to numbers.
        viewModel?.getFullPatientKeyboardUsage()
        // If not yet granted, the camera is built later in onRequestPermissionsResult instead.
        cameraPermissionGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)  == PackageManager.PERMISSION_GRANTED
        if(!cameraPermissionGranted){
            ActivityCompat.requestPermissions(this,
                arrayOf(Manifest.permission.CAMERA),
                PERMISSION_REQUEST_CODE)
        } else {
            initFotoapparat()
        }

        // Swiping up on the content layout opens the search screen, as the search button does.
        swipeListenerGV.setClickView(contentLayoutDCCL)
        swipeListenerGV.setOnSwipeTopListener {
            openSearchPatient()
        }

        viewModel?.run {
            identifyPatientResponse.observe(this@IdentifyPatientActivity, Observer { response ->
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra(ARGS, Args(patient = response))
                })
                finish()
            })
            unknownError.observe(this@IdentifyPatientActivity, Observer {
                // Any unknownError shows this dialog with an empty callback; the activity stays
                // open so the user can try again.
                val dialog = TordetecDialog.getUnsupportedUrlDialog { }
                dialog.show(supportFragmentManager, dialog.tag)
            })
            getFullKeyboardResponse.observe(this@IdentifyPatientActivity, Observer { isFull ->
                if (isFull) {
                    barcodeACET.inputType = InputType.TYPE_CLASS_TEXT
                } else {
                    barcodeACET.inputType = InputType.TYPE_CLASS_NUMBER
                }
            })
        }
    }

    /**
     * A null adapter is only logged; later NFC calls are skipped through the null checks on
     * mAdapter.
     */
    private fun initNFCController() {
        mNfcController = NFCController(this)
        mAdapter = NfcAdapter.getDefaultAdapter(this)
        if (mAdapter==null) {
            Timber.tag(TAG).e("initNFCController, error initialization NfcAdapter")
            Timber.tag(TAG).e("initNFCController, finish IdentifyPatientCameraActivity")
        }
    }

    private fun openSearchPatient() {
        SearchPatientActivity.openForResult(this, SEARCH_PATIENT_REQUEST_CODE)
    }

    private fun initFotoapparat() {
        // On a result, further frame processing is disabled so one code triggers one lookup;
        // onResume enables it again. The second callback clears the overlay.
        frameProcessor = ZxingFrameProcessor(true, {
                result, size ->
            frameProcessor.enabled = false
            viewModel?.getPatient(result.text)
            overlayVV.setResult(result, size)
        }, {
            overlayVV.setResult(null, null)
        })
        // firstAvailable takes the first mode the device supports, e.g. continuous-picture focus,
        // else auto, else fixed; flash starts off and torch is used only if off is unsupported.
        fotoapparat = Fotoapparat(
            context = this,
            view = fotoapparatCV,
            lensPosition = back(),
            cameraConfiguration = CameraConfiguration(
                previewResolution = highestResolution(),
                pictureResolution = highestResolution(),
                previewFpsRange = highestFps(),
                focusMode = firstAvailable(
                    continuousFocusPicture(),
                    autoFocus(),
                    fixed()
                ),
                flashMode = firstAvailable(
                    off(),
                    torch()
                ),
                antiBandingMode = firstAvailable(
                    auto(),
                    hz50(),
                    hz60(),
                    none()
                ),
                jpegQuality = manualJpegQuality(90),
                sensorSensitivity = lowestSensorSensitivity(),
                frameProcessor = frameProcessor,
                exposureCompensation = defaultExposure()
            )
        )
    }

    /**
     * NFC intents land here because the pending intent built in checkAndEnableNFC uses SINGLE_TOP;
     * setIntent makes getIntent return the latest intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Timber.tag(TAG).e("onNewIntent, action = ${intent?.action}")
        setIntent(intent)
        mNfcController.resolveIntent(intent)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // An empty grantResults, as when the request is cancelled, counts as denial; the camera is
        // then never built.
        cameraPermissionGranted = requestCode == PERMISSION_REQUEST_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        if (cameraPermissionGranted) {
            initFotoapparat()
            fotoapparat.start()
        }
    }

    override fun onStart() {
        super.onStart()
        if (cameraPermissionGranted) {
            fotoapparat.start()
        }
    }

    override fun onResume() {
        super.onResume()
        checkAndEnableNFC()
        // The processor is missing without camera permission; enabling it restores scanning after
        // a result disabled it, e.g. after returning from search without a pick.
        if (::frameProcessor.isInitialized) {
            frameProcessor.enabled = true
        }
    }

    override fun onPause() {
        super.onPause()
        // Foreground dispatch is enabled in onResume and disabled here, so it is active only while
        // the activity is in the foreground.
        mAdapter?.disableForegroundDispatch(this)
        mAdapter?.disableForegroundNdefPush(this)
    }

    override fun onStop() {
        super.onStop()
        // Only a started camera is stopped; without permission fotoapparat was never built.
        if (cameraPermissionGranted) {
            fotoapparat.stop()
        }
    }

    /**
     * Left empty on purpose: this screen shows nothing on that event.
     */
    override fun showNoInternetError() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // If the search result lacks a PatientModel under "patient_key", the ARGS extra is null
        // and the caller's getPatient returns null despite RESULT_OK. Results that are not OK, or
        // have other request codes, leave this screen open.
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                SEARCH_PATIENT_REQUEST_CODE -> {
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra(ARGS, (intent?.getSerializableExtra("patient_key") as? PatientModel)?.let { Args(patient = it) })
                    })
                    finish()
                }
            }
        }
    }

    override fun onKeyboardOpen() {
    }

    override fun onKeyboardClose() {
    }

    /**
     * On RFID scanned success
     */
    override fun onRFIDDetected(rfID: String?) {
        // A null tag id is ignored.
        rfID?.let {
            viewModel?.getPatient(rfID)
        }
    }

    /**
     * The first check only logs NFC state. Dispatch is then configured whenever mAdapter exists,
     * even if NFC is switched off, which is only logged.
     */
    private fun checkAndEnableNFC() {
        val nfcManager:NfcManager = getSystemService(Context.NFC_SERVICE) as NfcManager
        val mNfcAdapter: NfcAdapter? = nfcManager.defaultAdapter
        if ( mNfcAdapter != null && mNfcAdapter.isEnabled() ) {
            Timber.tag(TAG).e("onResume, checkAndEnableNFC, NFC enabled!")
        } else {
            Timber.tag(TAG).e( "onResume, checkAndEnableNFC,  NFC NOT enabled! or not supported")
        }

        // RECONFIGURE NFC
        if (mAdapter!=null) {
            if (!mAdapter!!.isEnabled) {
                Timber.tag(TAG).e( "onResume, checkAndEnableNFC --> showWirelessSettingsDialog()")
            }

            // The pending intent targets this activity class with SINGLE_TOP so tag intents reach
            // onNewIntent instead of a new instance.
            val pendingIntent = PendingIntent.getActivity(
                this, 0, Intent(
                    this, javaClass
                ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0
            )
            // A single UTF-8 English text record, offered to other devices through NDEF push.
            val msg = NdefMessage(
                arrayOf(
                    mNfcController.newTextRecord(
                        text = "Message from NFC Reader :-)",
                        locale = Locale.ENGLISH,
                        encodeInUtf8 = true
                    )
                )
            )

            // Null filters and tech lists send every discovered tag to this activity while it is
            // in the foreground.
            mAdapter!!.enableForegroundDispatch(this, pendingIntent, null, null)
            mAdapter!!.enableForegroundNdefPush(this, msg)
        }
        if (mAdapter==null) {
            Timber.tag(TAG).e( "onResume, checkAndEnableNFC mAdapter == null!!!")
        }
    }

    companion object {
        private val TAG = IdentifyPatientActivity::class.java.simpleName

        private const val ARGS = "args"

        private const val PERMISSION_REQUEST_CODE = 1
        private const val SEARCH_PATIENT_REQUEST_CODE = 2

        /**
         * Returns null when the extra is missing or is not an Args.
         */
        fun getPatient(intent: Intent): PatientModel? {
            val args = intent.getSerializableExtra(ARGS) as? Args
            return args?.patient
        }

        fun openForResult(fragment: Fragment, requestCode: Int) {
            fragment.startActivityForResult(Intent(fragment.context, IdentifyPatientActivity::class.java), requestCode)
        }

        /**
         * CLEAR_TASK together with NEW_TASK starts this screen as the only activity of a fresh
         * task.
         */
        fun openWithClear(context: Context) = context.run {
            startActivity(Intent(context, IdentifyPatientActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }

        /**
         * Private and Serializable so it can travel as an Intent extra; callers unwrap it only
         * through getPatient.
         */
        private data class Args(val patient: PatientModel): Serializable
    }
}
