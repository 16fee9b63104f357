/*
 * Shows the server URL and a full-keyboard switch, and closes only after a valid URL has been
 * saved. onCreate asks the view model for both values, and observers fill the text field and the
 * switch when they arrive. Every way out goes through onBackPressed, which checks the URL and
 * saves it, or shows an unsupported-URL dialog. When saveServerUrl emits, isCanFinish is set and
 * onBackPressed runs again to return RESULT_OK.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.generalsetttings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.common.ui.dialog.TordetecDialog
import io.tordetec.tordetecWoundOnPremise.R
import kotlin.reflect.KClass

class GeneralSettingsActivity : AbsActivity<GeneralSettingsViewModel>() {
    companion object {
        /**
         * The caller gets the result in onActivityResult under requestCode; RESULT_OK is set only
         * after a successful save.
         */
        fun openWithResult(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, GeneralSettingsActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun provideViewModelClass(): KClass<GeneralSettingsViewModel> {
        return GeneralSettingsViewModel::class
    }

    override fun provideLayoutId(): Int? {
        return R.layout.general_settings_activity
    }

    override fun initListeners() {
        // Cancel does not skip validation, because it goes through the same onBackPressed save
        // path.
        findViewById<AppCompatTextView>(R.id.cancelButtonACTV).setOnClickListener {
            onBackPressed()
        }

        // Each toggle is saved at once and does not wait for the URL to be saved.
        findViewById<SwitchCompat>(R.id.keyboardSwitch).setOnCheckedChangeListener { _, isChecked ->
            getViewModel()?.saveFullKeyboard(isChecked)
        }
    }

    override fun showNoInternetError() {

    }

    override fun onKeyboardOpen() {

    }

    override fun onKeyboardClose() {

    }

    /**
     *  True - once the server URL has been saved and the screen may close
     *  False - while the server URL has not been saved yet
     */
    private var isCanFinish: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getViewModel()?.getFullKeyboard()

        getViewModel()?.apply {

            // setSelection moves the cursor to the end of the loaded URL.
            getServerUrl.observe(this@GeneralSettingsActivity, {
                findViewById<AppCompatEditText>(R.id.urlACET)?.apply {
                    setText(it)
                    setSelection(it.length)
                }
            })
            saveServerUrl.observe(this@GeneralSettingsActivity, {
                // Must be set before onBackPressed, or the call would validate and save again
                // instead of finishing.
                isCanFinish = true
                onBackPressed()
            })
            clearPrefs.observe(this@GeneralSettingsActivity, {

            })
            clearImage.observe(this@GeneralSettingsActivity, {

            })
            saveFullKeyboard.observe(this@GeneralSettingsActivity, {
            })
            getFullKeyboard.observe(this@GeneralSettingsActivity, {
                val keyboardSwitch = findViewById<SwitchCompat>(R.id.keyboardSwitch)
                keyboardSwitch.isChecked = it
            })

            getServerUrl()
        }
    }

    override fun onBackPressed() {
        if (isCanFinish) {
            setResult(Activity.RESULT_OK)
            super.onBackPressed()
        } else {
            // A null view model counts as invalid, so the dialog is shown instead.
            val isReadyToSend = getViewModel()?.isDataValidToBeSaved(getUrl()) == true
            if (isReadyToSend) {
                // The screen stays open here, and closing waits for the saveServerUrl observer.
                getViewModel()?.saveData(getUrl())
            } else {
                // The callback is empty, so the dialog only informs the user and the screen stays
                // open for editing.
                val unsupportedUrlDialog = TordetecDialog.getUnsupportedUrlDialog {

                }
                unsupportedUrlDialog.show(supportFragmentManager, unsupportedUrlDialog.tag)
            }
        }
    }

    /**
     * Reads the current text of the field at the time of the call.
     */
    private fun getUrl() = findViewById<AppCompatEditText>(R.id.urlACET).text.toString()
}
