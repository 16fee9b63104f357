/*
 * Creates a new patient or edits an existing one, with the choice made by a mode integer carried
 * in the launching intent. The companion helpers start it for result from a fragment, and edit
 * mode passes the patient as a serializable extra that pre-fills the form. onCreate subscribes to
 * view model LiveData: every add, edit or delete response sets RESULT_OK and closes the screen,
 * and the progress streams swap buttons for spinners. It then fills the views, sets the header,
 * configures the date picker and works out whether Done is enabled. Gender, the birth timestamp
 * and a change flag live in activity fields and are read when Done is tapped.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.addpatient

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientContentUi
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientGender
import io.tordetec.tordetecWoundOnPremise.managers.datetime.DateTimeManager
import io.tordetec.tordetecWoundOnPremise.ui.dialog.TordetecBottomDialog

import java.io.Serializable
import java.util.Calendar

import javax.inject.Inject

import kotlin.reflect.KClass

class AddEditPatientActivity : AbsActivity<AddEditPatientViewModel>() {

    /**
     * Bundle.getInt returns 0 for a missing key, which equals MODE_ADD. With no extras at all the
     * value is null, so neither mode matches and Done does nothing.
     */
    private val screenMode by lazy { intent.extras?.getInt(MODE_KEY) }

    /**
     * Only read in edit mode, and the cast needs a non-null extra there. The lazy value is first
     * computed when fillViewsForEdit runs.
     */
    internal val patient by lazy {
        if (screenMode == MODE_EDIT) intent.extras?.getSerializable(PATIENT_KEY) as PatientContentUi else null
    }

    /**
     * Stays null until a radio button is checked, and is passed unchanged to the view model.
     */
    private var genderString: String? = null

    /**
     * Set by a gender check or a date selection, and read only by isNoChanges.
     */
    private var dateOrGenderChanged = false

    /**
     * Epoch millis of the chosen birth date. In add mode it stays null until the user picks a
     * date.
     */
    private var datePickerDate: Long? = null

    /**
     * Mirrors whether the inline DatePicker is currently visible, so the row click can toggle it.
     */
    private var isDatePickerShown = false

    @Inject
    lateinit var dateTimeManager: DateTimeManager

    companion object {

        private const val MODE_KEY = "mode_key"

        private const val MODE_ADD = 0

        private const val MODE_EDIT = 1

        private const val PATIENT_KEY = "patient_doc_item_key"

        fun openForAdding(fragment: Fragment, requestCode: Int) {
            val intent = Intent(fragment.context, AddEditPatientActivity::class.java)
            intent.putExtra(MODE_KEY, MODE_ADD)
            fragment.startActivityForResult(intent, requestCode)
        }

        fun openForEditing(fragment: Fragment, patient: PatientContentUi?, requestCode: Int) {
            val intent = Intent(fragment.context, AddEditPatientActivity::class.java)
            // The cast to Serializable? selects the Serializable overload of putExtra.
            intent.putExtra(PATIENT_KEY, patient as Serializable?)
            intent.putExtra(MODE_KEY, MODE_EDIT)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    override fun provideViewModelClass(): KClass<AddEditPatientViewModel> {
        return AddEditPatientViewModel::class
    }

    override fun provideLayoutId(): Int? {
        return R.layout.activity_add_new_patient
    }

    override fun initListeners() {

        // Cancel closes at once only when isNoChanges holds; otherwise the dialog's confirm
        // callback finishes without setting a result.
        findViewById<AppCompatTextView>(R.id.cancelButtonACTV)?.setOnClickListener {
            if (isNoChanges()) {
                finish()
            } else {
                val discardKeepChangesDialog = TordetecBottomDialog.getDiscardKeepChangesDialog {
                    finish()
                }
                discardKeepChangesDialog.show(supportFragmentManager, discardKeepChangesDialog.tag)
            }
        }

        // The fields are read at tap time. If a view is missing, the null text's toString gives
        // the string "null".
        findViewById<AppCompatTextView>(R.id.doneButtonACTV)?.setOnClickListener {
            when (screenMode) {
                MODE_ADD -> addPatient(
                    findViewById<AppCompatEditText>(R.id.fNameACET)?.text.toString(),
                    findViewById<AppCompatEditText>(R.id.lNameACET)?.text.toString(),
                    genderString,
                    findViewById<AppCompatEditText>(R.id.patientIdACET)?.text.toString(),
                    datePickerDate
                )
                MODE_EDIT -> editPatient(
                    findViewById<AppCompatEditText>(R.id.fNameACET)?.text.toString(),
                    findViewById<AppCompatEditText>(R.id.lNameACET)?.text.toString(),
                    genderString,
                    findViewById<AppCompatEditText>(R.id.patientIdACET)?.text.toString(),
                    datePickerDate
                )
            }
        }


        findViewById<RelativeLayout>(R.id.datePickerRl)?.setOnClickListener {

            if (!isDatePickerShown) {
                findViewById<DatePicker>(R.id.datePickerV)?.visibility = LinearLayout.VISIBLE
                isDatePickerShown = true
            } else {
                findViewById<DatePicker>(R.id.datePickerV)?.visibility = LinearLayout.GONE
                isDatePickerShown = false
            }

        }

        // Any check change counts as a change. An id outside the four buttons, such as -1 after
        // the group is cleared, maps to null.
        findViewById<RadioGroup>(R.id.genderRG)?.setOnCheckedChangeListener { _, checkedId ->
            dateOrGenderChanged = true
            genderString = when (checkedId) {
                R.id.maleRB -> PatientGender.MALE.value
                R.id.femaleRB -> PatientGender.FEMALE.value
                R.id.unknownRB -> PatientGender.UNKNOWN.value
                R.id.otherRB -> PatientGender.OTHER.value
                else -> null
            }
        }

        // The dialog gets a lambda that yields the current patient's id, which is null in add
        // mode.
        findViewById<LinearLayout>(R.id.deletePatientLL)?.setOnClickListener {

            val deletePatientDialog = TordetecBottomDialog.getDeletePatientDialog {
                patient?.patientId
            }
            deletePatientDialog.show(supportFragmentManager, deletePatientDialog.tag)
        }

        // Each keystroke in the first or last name re-evaluates Done. The patient id field is not
        // watched.
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkIsDataValid()
            }
        }

        findViewById<AppCompatEditText>(R.id.fNameACET)?.addTextChangedListener(watcher)
        findViewById<AppCompatEditText>(R.id.lNameACET)?.addTextChangedListener(watcher)
    }

    /**
     * Done is enabled when at least one name is non-empty. For example, first "" and last "Doe"
     * enables it, while both empty disables it.
     */
    private fun checkIsDataValid() {
        findViewById<AppCompatTextView>(R.id.doneButtonACTV)?.isEnabled =
            !findViewById<AppCompatEditText>(R.id.fNameACET)?.text.isNullOrEmpty()
                    || !findViewById<AppCompatEditText>(R.id.lNameACET)?.text.isNullOrEmpty()
    }

    /**
     * Keyboard show and hide events need no handling here.
     */
    override fun onKeyboardOpen() {
        //IGNORE
    }

    override fun onKeyboardClose() {
        //IGNORE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If getViewModel returns null, no observers are registered and no response will close the
        // screen.
        getViewModel()?.apply {
            // The launching fragment sees RESULT_OK under its own request code.
            addNewPatientResponse.observe(this@AddEditPatientActivity) {
                setResult(RESULT_OK)
                finish()
            }

            addNewPatientProgress.observe(this@AddEditPatientActivity) { visible ->
                showHideProgress(visible)
            }

            editPatientResponse.observe(this@AddEditPatientActivity) {
                setResult(RESULT_OK)
                finish()
            }

            editPatientProgress.observe(this@AddEditPatientActivity) { visible ->
                showHideProgress(visible)
            }

            deletePatientResponse.observe(this@AddEditPatientActivity) {
                setResult(RESULT_OK)
                finish()
            }

            // Only the delete row changes while deletion runs: its label is hidden and its own
            // spinner is shown.
            deletePatientProgress.observe(this@AddEditPatientActivity) { visible ->
                if (visible) {
                    findViewById<TextView>(R.id.deletePatientLblTv)?.visibility = LinearLayout.GONE
                    findViewById<ProgressBar>(R.id.deletionProgressBar)?.visibility = ProgressBar.VISIBLE
                } else {
                    findViewById<TextView>(R.id.deletePatientLblTv)?.visibility = LinearLayout.VISIBLE
                    findViewById<ProgressBar>(R.id.deletionProgressBar)?.visibility = ProgressBar.GONE
                }
            }
        }

        // checkIsDataValid runs last so that Done reflects any names fillViewsForEdit has just
        // set.
        fillViewsForEdit()

        setupHeader()

        setupDatePicker()

        checkIsDataValid()
    }

    /**
     * INVISIBLE keeps Done's space in the layout while the spinner shows, and the spinner uses
     * GONE when hidden.
     */
    private fun showHideProgress(visible: Boolean) {
        if (visible) {
            findViewById<AppCompatTextView>(R.id.doneButtonACTV)?.visibility = AppCompatTextView.INVISIBLE
            findViewById<ProgressBar>(R.id.doneProgressPB)?.visibility = ProgressBar.VISIBLE
        } else {
            findViewById<AppCompatTextView>(R.id.doneButtonACTV)?.visibility = AppCompatTextView.VISIBLE
            findViewById<ProgressBar>(R.id.doneProgressPB)?.visibility = ProgressBar.GONE
        }
    }

    private fun fillViewsForEdit() {
        if (screenMode == MODE_EDIT)
            patient?.let { fillPatientInfoForEditing(it) }
    }

    private fun setupHeader() {

        if (screenMode == MODE_ADD) {
            findViewById<LinearLayout>(R.id.deletePatientLL)?.visibility = LinearLayout.GONE
            findViewById<AppCompatTextView>(R.id.titleACTV)?.text = resources.getString(R.string.NEW_PATIENT)

        } else if (screenMode == MODE_EDIT) {
            findViewById<LinearLayout>(R.id.deletePatientLL)?.visibility = LinearLayout.VISIBLE
            findViewById<AppCompatTextView>(R.id.titleACTV)?.text = resources.getString(R.string.EDIT_PATIENT)
        }
    }

    /**
     * The external id is set only when it is non-empty. A gender value that matches none of the
     * four leaves every button unchecked.
     */
    private fun fillPatientInfoForEditing(patient: PatientContentUi) {

        findViewById<AppCompatEditText>(R.id.fNameACET)?.setText(patient.firstName)
        findViewById<AppCompatEditText>(R.id.lNameACET)?.setText(patient.lastName)
        // Checking a radio button here fires the group listener if it is already attached, which
        // sets genderString and the change flag.
        if (!patient.externalId.isNullOrEmpty())
            findViewById<AppCompatEditText>(R.id.patientIdACET)?.setText(patient.externalId)
        when (patient.gender) {
            PatientGender.MALE.value -> {
                findViewById<RadioButton>(R.id.maleRB)?.isChecked = true
            }
            PatientGender.FEMALE.value -> {
                findViewById<RadioButton>(R.id.femaleRB)?.isChecked = true
            }
            PatientGender.UNKNOWN.value -> {
                findViewById<RadioButton>(R.id.unknownRB)?.isChecked = true
            }
            PatientGender.OTHER.value -> {
                findViewById<RadioButton>(R.id.otherRB)?.isChecked = true
            }
        }
    }

    private fun setupDatePicker() {

        if (screenMode == MODE_ADD) {
            initDOB()

        } else if (screenMode == MODE_EDIT) {

            // A stored date that is null or fails to convert leads to the default picker set-up
            // below.
            var editDate: Long? = patient?.dateOfBirth?.let {
                dateTimeManager.convertDayMonthYearDateToTimestamp(
                    it
                )
            }

            if (editDate == null) initDOB()

            // resultCalendar is captured by the listener and reused for every later pick, so the
            // time of day from the stored timestamp carries into each new date.
            editDate?.let { outsideDate ->
                datePickerDate = outsideDate
                val resultCalendar = Calendar.getInstance()
                resultCalendar.timeInMillis = outsideDate
                findViewById<TextView>(R.id.datePickerTv)?.text =
                    dateTimeManager.convertTimestampToDayMonthYearDate(resultCalendar.timeInMillis)
                findViewById<DatePicker>(R.id.datePickerV)?.init(
                    resultCalendar.get(Calendar.YEAR),
                    resultCalendar.get(Calendar.MONTH),
                    resultCalendar.get(Calendar.DAY_OF_MONTH)
                ) { _, year, month, day ->
                    processDatePickerSelection(year, month, day, resultCalendar)
                }
            }
        }
    }

    /**
     * The picker opens on today and maxDate is the current moment, so future dates cannot be
     * picked.
     */
    private fun initDOB() {
        val calendar = Calendar.getInstance()
        val yesterdayCalendar = Calendar.getInstance()
        // Selections are written into the second calendar, which keeps the time of day at which
        // this method ran.
        findViewById<DatePicker>(R.id.datePickerV)?.maxDate = calendar.timeInMillis

        findViewById<DatePicker>(R.id.datePickerV)?.init(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ) { _, year, month, day ->

            processDatePickerSelection(year, month, day, yesterdayCalendar)
        }
    }

    /**
     * Month is zero-based, as DatePicker and Calendar both use it. Picking 5 March 1990 gives
     * set(1990, 2, 5); hour, minute and second keep the calendar's earlier values, and the millis
     * result becomes datePickerDate.
     */
    internal fun processDatePickerSelection(year: Int, month: Int, day: Int, resultCalendar: Calendar) {
        dateOrGenderChanged = true
        resultCalendar.set(year, month, day)
        datePickerDate = resultCalendar.timeInMillis
        findViewById<TextView>(R.id.datePickerTv)?.text =
            dateTimeManager.convertTimestampToDayMonthYearDate(resultCalendar.timeInMillis)
    }

    /**
     * True only when all three text fields are empty and no date or gender was changed. A missing
     * view makes its length null, which is not 0, so the result is false.
     */
    internal fun isNoChanges(): Boolean {
        return (findViewById<AppCompatEditText>(R.id.fNameACET)?.text?.length == 0
                && findViewById<AppCompatEditText>(R.id.lNameACET)?.text?.length == 0
                && findViewById<AppCompatEditText>(R.id.patientIdACET)?.text?.length == 0
                && !dateOrGenderChanged)
    }

    /**
     * yearOfBirth carries datePickerDate's full millis timestamp, or null if no date was picked.
     */
    private fun addPatient(
        fName: String,
        lName: String,
        gender: String?,
        patientId: String,
        yearOfBirth: Long?
    ) {
        getViewModel()?.addNewPatient(fName, lName, gender, patientId, yearOfBirth)
    }

    /**
     * The first argument sent to the view model is the stored patient's id. The patientId
     * parameter holds the text typed into the id field.
     */
    private fun editPatient(
        fName: String,
        lName: String,
        gender: String?,
        patientId: String,
        yearOfBirth: Long?
    ) {
        // The edit goes to the view model only when the patient id exists. A missing birth
        // timestamp is sent as 0, which the repository reads as no date of birth.
        patient?.patientId?.let { id ->
            getViewModel()?.editPatient(id, fName, lName, gender, patientId, yearOfBirth ?: 0L)
        }
    }

    /**
     * No-internet errors produce no visible reaction on this screen.
     */
    override fun showNoInternetError() {
    }
}
