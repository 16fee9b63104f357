/*
 * Collects a whole-number size and a measurement unit from the user, then returns them to the
 * fragment that opened the screen. openForResult packs the starting size and unit ordinal into
 * Args, and setSizeAndUnits prefills the text field and radio buttons from them on start. The
 * radio group listener keeps the units and unitsOrdinal fields in step with the chosen button.
 * Done packs the parsed size and those fields into ResultArgs, and the caller reads them back
 * through the getters.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.manualmeasure

import android.content.Intent
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.measurement.MeasureUnits
import java.io.Serializable

class AddSizeManuallyActivity : AbsActivity<ManualMeasureViewModel>() {

    companion object {
        private const val ARGS_KEY = "ARGS_KEY"
        private const val RESULT_ARGS_KEY = "RESULT_ARGS_KEY"

        /**
         * Each getter returns null when the result extra is missing or is not a ResultArgs.
         */
        fun getSize(intent: Intent) = (intent.getSerializableExtra(RESULT_ARGS_KEY) as? ResultArgs)?.size

        fun getUnits(intent: Intent) = (intent.getSerializableExtra(RESULT_ARGS_KEY) as? ResultArgs)?.units

        fun getUnitsOrdinal(intent: Intent) = (intent.getSerializableExtra(RESULT_ARGS_KEY) as? ResultArgs)?.unitsOrdinal

        /**
         * The caller receives the outcome in its own result callback, matched by requestCode.
         */
        fun openForResult(fragment: Fragment, requestCode: Int, size: Int, unitsOrdinal: Int) {
            val intent = Intent(fragment.context, AddSizeManuallyActivity::class.java)
            val args = Args(size, unitsOrdinal)
            intent.putExtra(ARGS_KEY, args)
            fragment.startActivityForResult(intent, requestCode)
        }

        private data class Args(
            val size: Int?,
            val unitsOrdinal: Int?
        ) : Serializable

        private data class ResultArgs(
            val size: Int,
            val units: String,
            val unitsOrdinal: Int
        ) : Serializable
    }

    /**
     * Read once from the launch intent, and null when it was opened without Args.
     */
    private val args by lazy {
        intent.getSerializableExtra(ARGS_KEY) as? Args
    }
    /**
     * Millimeters stays the unit until the radio listener changes it.
     */
    private var units: String = MeasureUnits.MILLIMETERS.value
    private var unitsOrdinal: Int = MeasureUnits.MILLIMETERS.ordinal

    override fun provideLayoutId() = R.layout.activity_add_size_manually

    override fun provideViewModelClass() = ManualMeasureViewModel::class

    override fun initListeners() {
        // Finishing without setResult leaves the caller with a cancelled result and no extras.
        findViewById<AppCompatTextView>(R.id.cancelButtonACTV).setOnClickListener {
            finish()
        }

        findViewById<AppCompatTextView>(R.id.doneButtonACTV).setOnClickListener {
            // Empty or non-integer text makes the click do nothing, so the screen stays open.
            val size = findViewById<AppCompatEditText>(R.id.referenceSizeIdACET)
                .text.toString().toIntOrNull() ?: return@setOnClickListener
            val intent = Intent()
            // For example, typing 12 with the centimeter button checked gives ResultArgs(12,
            // CENTIMETERS.value, CENTIMETERS.ordinal).
            val resultArgs = ResultArgs(size, units, unitsOrdinal)
            intent.putExtra(RESULT_ARGS_KEY, resultArgs)
            setResult(RESULT_OK, intent)
            finish()
        }

        // An id outside the three buttons keeps the previous units.
        findViewById<RadioGroup>(R.id.unitsRG).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.mmRB -> {
                    this@AddSizeManuallyActivity.units = MeasureUnits.MILLIMETERS.value
                    this@AddSizeManuallyActivity.unitsOrdinal = MeasureUnits.MILLIMETERS.ordinal
                }
                R.id.cmRB -> {
                    this@AddSizeManuallyActivity.units = MeasureUnits.CENTIMETERS.value
                    this@AddSizeManuallyActivity.unitsOrdinal = MeasureUnits.CENTIMETERS.ordinal
                }
                R.id.inchesRB -> {
                    this@AddSizeManuallyActivity.units = MeasureUnits.INCHES.value
                    this@AddSizeManuallyActivity.unitsOrdinal = MeasureUnits.INCHES.ordinal
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        setSizeAndUnits()
    }

    private fun setSizeAndUnits() {
        findViewById<AppCompatEditText>(R.id.referenceSizeIdACET).setText(args?.size.toString())
        // A null or unmatched ordinal leaves the radio buttons as they were.
        when (args?.unitsOrdinal) {
            MeasureUnits.MILLIMETERS.ordinal ->  {
                findViewById<RadioButton>(R.id.mmRB).isChecked = true
            }
            MeasureUnits.CENTIMETERS.ordinal ->  {
                findViewById<RadioButton>(R.id.cmRB).isChecked = true
            }
            MeasureUnits.INCHES.ordinal ->  {
                findViewById<RadioButton>(R.id.inchesRB).isChecked = true
            }
        }
    }

    /**
     * These hooks from AbsActivity need no handling here.
     */
    override fun showNoInternetError() {
    }

    override fun onKeyboardOpen() {
    }

    override fun onKeyboardClose() {
    }
}
