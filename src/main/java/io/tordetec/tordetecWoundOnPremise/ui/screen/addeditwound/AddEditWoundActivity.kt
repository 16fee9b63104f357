/*
 * Lets a user create a wound record for a patient or edit an existing one, and returns the outcome
 * to the fragment that opened it. The companion's openAddMode or openEditMode starts it with a
 * Serializable Args. In edit mode setupMode fills the form from the wound in Args. The pickers and
 * yes/no dialogs write into private fields or into the view model, and the done button gathers all
 * of it into addWound or editWound. View model responses then finish with RESULT_OK; edit and
 * delete results carry a ResArgs extra that the companion getters read back.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.addeditwound

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.managers.datetime.DateTimeManager
import io.tordetec.tordetecWoundOnPremise.ui.dialog.TordetecBottomDialog
import io.tordetec.tordetecWoundOnPremise.ui.dialog.YesNoDontKnowDialog
import io.tordetec.tordetecWoundOnPremise.ui.screen.addeditwound.healingfactor.HealingFactorActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.bodypicker.BodyPickerActivity
import io.tordetec.tordetecWoundOnPremise.ui.screen.woundtype.WoundTypeActivity
import io.tordetec.tordetecWoundOnPremise.utils.ConverterUtil
import io.tordetec.tordetecWoundOnPremise.utils.bodypicker.BPLocalizationUtil
import io.tordetec.tordetecWoundOnPremise.utils.bodypicker.Body
import kotlinx.android.synthetic.main.fragment_add_edit_wound.*
import java.io.Serializable
import java.util.Calendar
import javax.inject.Inject
import kotlin.reflect.KClass

class AddEditWoundActivity : AbsActivity<AddEditWoundViewModel>() {

    @Inject
    lateinit var dateTimeManager: DateTimeManager

    /**
     * Read lazily from the launch intent. It is null when KEY_ARGS is missing or holds another
     * type; then setupMode matches no mode and the done button sends nothing.
     */
    private val args: Args? by lazy {
        (intent?.extras?.getSerializable(KEY_ARGS) as? Args)
    }

    /**
     * Epoch millis from the date picker or from the edited wound. It stays null until one of them
     * sets it and is sent as is on save.
     */
    private var apparitionDate: Long? = null
    /**
     * Both ids come from the htGroup of the picked item or of the edited wound, and null means
     * nothing was chosen. checkIsDataValid counts them as filled fields.
     */
    private var bodyPartIdSelected: Int? = null
    private var woundTypeIdSelected: Int? = null

    /**
     * Starts as UNKNOWN and changes only through the yes/no/don't-know dialogs or setupMode. The
     * value is passed unchanged to addWound and editWound.
     */
    private var alreadyExistOnAdmission: WoundModel.YesNoUnknown = WoundModel.YesNoUnknown.UNKNOWN
    private var woundHealed: WoundModel.YesNoUnknown = WoundModel.YesNoUnknown.UNKNOWN
    /**
     * In edit mode setupMode seeds this from the wound, with null read as inactive, so a plain
     * save keeps the wound's status. Only the make active/inactive button flips it, and addWound
     * never receives it.
     */
    private var isActive: Boolean = false
    /**
     * Set only by the status toggle. It is returned in ResArgs so the caller can tell a status
     * change from an ordinary edit.
     */
    private var isChangeIsActive: Boolean = false

    override fun provideLayoutId(): Int? {
        return R.layout.fragment_add_edit_wound
    }

    override fun provideViewModelClass(): KClass<AddEditWoundViewModel> {
        return AddEditWoundViewModel::class
    }

    override fun initListeners() {
        bodyRegionTv.setOnClickListener {
            // Passes the current body part id as a Long, or 0 when none has been chosen.
            BodyPickerActivity.openWithResult(this, BODY_PICKER_REQUEST_CODE, bodyPartIdSelected?.toLong() ?: 0)
        }
        woundTypeTv.setOnClickListener {
            WoundTypeActivity.openForResult(this, WOUND_TYPE_REQUEST_CODE)
        }
        recurrentACTV.setOnClickListener {
            // Tapping the label toggles the switch, the same as tapping the switch.
            recurrentSwitchSC.isChecked = !recurrentSwitchSC.isChecked
        }
        apparitionDateTv.setOnClickListener {
            changeApparitionDate()
        }
        healingFactorLabelACTV.setOnClickListener {
            // Passes the view model's current factors so the picker opens with them; with none it
            // sends an empty list.
            val selectedFactors = viewModel?.selectedFactorsLD?.value ?: listOf()
            val otherFactor = viewModel?.otherFactorLD?.value
            HealingFactorActivity.openForResult(this, HEALING_FACTOR_REQUEST_CODE, selectedFactors, otherFactor)
        }
        mrsaDateLabelACTV.setOnClickListener { changeMrsaDate() }
        deleteWoundLL.setOnClickListener {
            // Deletion runs only after the dialog confirms and only when the edited wound has an
            // id. setupMode hides this row in add mode and for wounds with assessments.
            TordetecBottomDialog.getDeleteWoundDialog {
                args?.wound?.id?.let { viewModel?.deleteWound(it) }
            }.apply { show(supportFragmentManager, tag) }
        }
        cancelButtonACTV.setOnClickListener { onBackPressed() }
        makeWoundIorACL.setOnClickListener {
            // Example: a stored isActive of true gives false, and false or null gives true. The
            // programmatic click then saves at once through editWound, with every other field as
            // it stands on the form.
            isActive = args?.wound?.isActive?.not() ?: true
            isChangeIsActive = true
            doneButtonACTV.performClick()
        }
        alreadyExistACTV.setOnClickListener {
            // The first callback is empty. The next three set the label and the stored value to
            // YES, NO and UNKNOWN, in that order.
            YesNoDontKnowDialog.getYesNoDontKnowDialog(
                    R.string.EXISTS_ON_ADMISSION,
                    {},
                    {
                        alreadyExistSelectACTV.text = getString(R.string.YES)
                        alreadyExistOnAdmission = WoundModel.YesNoUnknown.YES
                    },
                    {
                        alreadyExistSelectACTV.text = getString(R.string.NO)
                        alreadyExistOnAdmission = WoundModel.YesNoUnknown.NO
                    },
                    {
                        // The unknown answer reuses the GENDER_UNKNOWN string as its label.
                        alreadyExistSelectACTV.text = getString(R.string.GENDER_UNKNOWN)
                        alreadyExistOnAdmission = WoundModel.YesNoUnknown.UNKNOWN
                    }
            ).apply { show(supportFragmentManager, tag) }
        }
        woundHealedACTV.setOnClickListener {
            YesNoDontKnowDialog.getYesNoDontKnowDialog(
                    R.string.HEALED,
                    {},
                    {
                        woundHealedSelectACTV.text = getString(R.string.YES)
                        woundHealed = WoundModel.YesNoUnknown.YES
                    },
                    {
                        woundHealedSelectACTV.text = getString(R.string.NO)
                        woundHealed = WoundModel.YesNoUnknown.NO
                    },
                    {
                        woundHealedSelectACTV.text = getString(R.string.GENDER_UNKNOWN)
                        woundHealed = WoundModel.YesNoUnknown.UNKNOWN
                    }
            ).apply { show(supportFragmentManager, tag) }
        }
        doneButtonACTV.setOnClickListener {
            // Add needs the patient's tordetecPatientId; without it the click does nothing. The
            // recurrence switch maps to RECURRENCE when on and to a null condition when off.
            if (args?.mode == MODE_ADD && (args?.patient?.tordetecPatientId != null)) {
                viewModel?.addWound(
                        args?.patient?.tordetecPatientId!!,
                        woundTypeIdSelected,
                        bodyPartIdSelected,
                        noteEt.text.toString(),
                        apparitionDate,
                        if (recurrentSwitchSC.isChecked) {
                            WoundModel.Condition.RECURRENCE
                        } else {
                            null
                        },
                        alreadyExistOnAdmission,
                        woundHealed,
                        mainDiagnosisValueACET.text?.toString(),
                        mrsaPositiveValueSC.isChecked
                )
            } else if (
                args?.mode == MODE_EDIT
                && (args?.patient?.tordetecPatientId != null)
                && (args?.wound?.id != null)
            ) {
                // Edit also needs the wound id. It keeps the wound's isStalled and sends the
                // wound's updateDate, or the current time when that is missing.
                val wound = args?.wound
                viewModel?.editWound(
                        args?.wound?.id!!,
                        args?.patient?.tordetecPatientId!!,
                        woundTypeIdSelected,
                        bodyPartIdSelected,
                        noteEt.text.toString(),
                        apparitionDate,
                        wound?.updateDate ?: System.currentTimeMillis(),
                        if (recurrentSwitchSC.isChecked) {
                            WoundModel.Condition.RECURRENCE
                        } else {
                            null
                        },
                        isActive,
                        wound?.isStalled,
                        alreadyExistOnAdmission,
                        woundHealed,
                        mainDiagnosisValueACET.text?.toString(),
                        mrsaPositiveValueSC.isChecked
                )
            }
        }
        // One watcher is shared by both text fields and re-checks the done button on every text
        // change.
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkIsDataValid()
            }
        }
        fNameEt.addTextChangedListener(watcher)
        noteEt.addTextChangedListener(watcher)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observers are attached before setupMode runs. Each response observer ends the screen.
        viewModel?.apply {
            addNewWoundResponse.observe(this@AddEditWoundActivity, Observer {
                // The add result carries no extras, so the companion getters apply only to edit
                // and delete results.
                setResult(Activity.RESULT_OK)
                finish()
            })
            editWoundResponse.observe(this@AddEditWoundActivity, Observer {
                // Returns the edited wound's id, wasDeleted false, and whether the status toggle
                // caused the save.
                setResult(Activity.RESULT_OK, Intent().putExtra(KEY_RES_ARGS, ResArgs(it?.id, false, isChangeIsActive)))
                finish()
            })
            addEditWoundProgress.observe(this@AddEditWoundActivity, Observer {
                // Shows the spinner in place of the done button while a request runs.
                addEditProgress(it)
            })
            deleteWoundResponse.observe(this@AddEditWoundActivity, Observer {
                setResult(Activity.RESULT_OK, Intent().putExtra(KEY_RES_ARGS, ResArgs(wasDeleted = true)))
                finish()
            })
            isWoundManualModeSupportedLD.observe(this@AddEditWoundActivity, Observer {
                // Both conditions reduce to the same test, so the MRSA and diagnosis groups are
                // shown or hidden together.
                mrsaFieldsLayoutCL.visibility = if(it) View.VISIBLE else View.GONE
                diagnosisFieldsLayoutCL.visibility = if(!it) View.GONE else View.VISIBLE
            })
            mrsaDateLD.observe(this@AddEditWoundActivity, Observer {
                // The MRSA label is written only here. changeMrsaDate hands the picked date to the
                // view model and leaves the label alone.
                mrsaDateLabelACTV.text = dateTimeManager.convertTimestampToDayMonthYearDate(it)
            })
        }


        setupMode()
    }

    /**
     * When Args has neither mode, the form is left untouched.
     */
    private fun setupMode() {
        if (args?.mode == MODE_ADD) {
            titleACTV.text = resources.getString(R.string.ADD_WOUND)
            deleteWoundLL.visibility = View.GONE
            makeWoundIorACL.visibility = View.GONE
        } else if(args?.mode == MODE_EDIT) {
            titleACTV.text = resources.getString(R.string.EDIT_WOUND)
            makeWoundIorACL.visibility = View.VISIBLE
            val wound = args?.wound
            // Delete is offered only for wounds with no assessments; a null count is treated as 0.
            val assessmentCount = wound?.assessmentCount ?: 0
            if(assessmentCount > 0) {
                deleteWoundLL.visibility = View.GONE
            } else {
                deleteWoundLL.visibility = View.VISIBLE
            }

            wound?.let {
                if(it.isActive == true) {
                    makeWoundIorATV.text = getString(R.string.MAKE_WOUND_INACTIVE)
                    isActive = true
                } else {
                    makeWoundIorATV.text = getString(R.string.MAKE_WOUND_ACTIVE)
                    isActive = false
                }
            }

            wound?.apply {
                // The wound's own booleans, passed through getByBoolean, pick both the label and
                // the value that a save will send.
                when(WoundModel.YesNoUnknown.getByBoolean(existsOnAdmission)) {
                    WoundModel.YesNoUnknown.YES -> {
                        alreadyExistSelectACTV.text = getString(R.string.YES)
                        alreadyExistOnAdmission = WoundModel.YesNoUnknown.YES
                    }
                    WoundModel.YesNoUnknown.NO -> {
                        alreadyExistSelectACTV.text = getString(R.string.NO)
                        alreadyExistOnAdmission = WoundModel.YesNoUnknown.NO
                    }
                    WoundModel.YesNoUnknown.UNKNOWN -> {
                        alreadyExistSelectACTV.text = getString(R.string.GENDER_UNKNOWN)
                        alreadyExistOnAdmission = WoundModel.YesNoUnknown.UNKNOWN
                    }
                }
                when(WoundModel.YesNoUnknown.getByBoolean(healed)) {
                    WoundModel.YesNoUnknown.YES -> {
                        woundHealedSelectACTV.text = getString(R.string.YES)
                        woundHealed = WoundModel.YesNoUnknown.YES
                    }
                    WoundModel.YesNoUnknown.NO -> {
                        woundHealedSelectACTV.text = getString(R.string.NO)
                        woundHealed = WoundModel.YesNoUnknown.NO
                    }
                    WoundModel.YesNoUnknown.UNKNOWN -> {
                        woundHealedSelectACTV.text = getString(R.string.GENDER_UNKNOWN)
                        woundHealed = WoundModel.YesNoUnknown.UNKNOWN
                    }
                }
            }

            wound?.let {
                noteEt.setText(it.note ?: "")
            }
            wound?.woundTypeUi?.let {
                woundTypeTv.text = it.value
                woundTypeIdSelected = it.htGroup
            }
            wound?.bodyPartUi?.let {
                // Runs through the same converter that onActivityResult uses, so loaded and picked
                // labels read alike.
                bodyRegionTv.text = ConverterUtil.convertBodyPartServerToUi(it.value ?: "")
                bodyPartIdSelected = it.htGroup
            }
            // The date is kept only when the wound has appearanceDate. The label is set only when
            // the wound also has appearanceDateStringUi.
            wound?.appearanceDate?.let { appearanceDate ->
                wound.appearanceDateStringUi?.let { apparitionDateTv.text = it }
                apparitionDate = appearanceDate
            }
            // With no wound the switch keeps its current state.
            if(wound?.getConditionEnum() == WoundModel.Condition.RECURRENCE) {
                recurrentSwitchSC.isChecked = true
            } else if (wound != null) {
                recurrentSwitchSC.isChecked = false
            }

            wound?.extendedProperties?.woundProperties?.mainDiagnosis?.apply {
                mainDiagnosisValueACET.setText(this)
            }

            // Healing factors and the MRSA date go into the view model, not into fields. The
            // healing factor picker launch and the MRSA observer read them from there.
            wound?.extendedProperties?.woundProperties?.woundHealingFactorUi?.apply {
                viewModel?.setSelectedFactors(this)
            }

            wound?.extendedProperties?.woundProperties?.woundHealingFactorOtherUi?.apply {
                viewModel?.setOtherFactor(this)
            }

            wound?.extendedProperties?.woundProperties?.lastMRSASwap?.let {
                viewModel?.setMrsaDate(it)
            }

            if (wound != null) {
                // The switch is on only when MRSAPositive is exactly true; null reads as off.
                mrsaPositiveValueSC.isChecked = wound.extendedProperties?.woundProperties?.MRSAPositive == true
            }

        }
    }

    private fun addEditProgress(toShowProgress: Boolean) {
        if (toShowProgress) {
            // INVISIBLE keeps the button's space while the spinner shows.
            doneButtonACTV.visibility = View.INVISIBLE
            doneProgressPB.visibility = View.VISIBLE
        } else {
            doneButtonACTV.visibility = View.VISIBLE
            doneProgressPB.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored. After any OK result the done button's state is
        // re-checked.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                BODY_PICKER_REQUEST_CODE -> {
                    val bodyPart = data?.extras?.getParcelable("body_part") as Body.BodyPart?
                    val levelItem = data?.extras?.getParcelable("level_item") as Body.LevelItem?
                    // A picked body part takes precedence over a level item
                    if (bodyPart != null) {
                        bodyPartIdSelected = bodyPart.htgroup
                        val localizedName = BPLocalizationUtil.getLocalizedHashtag(this, bodyPart)
                        bodyRegionTv.text = ConverterUtil.convertBodyPartServerToUi(localizedName)
                    } else if (levelItem != null) {
                        bodyPartIdSelected = levelItem.htGroup
                        val localizedName = BPLocalizationUtil.getLocalizedHashtag(this, levelItem)
                        bodyRegionTv.text = ConverterUtil.convertBodyPartServerToUi(localizedName)
                    }
                }
                WOUND_TYPE_REQUEST_CODE -> {
                    data?.apply {
                        // When no wound type can be read from the result, the id becomes null and
                        // the label is given null text.
                        val woundType = WoundTypeActivity.getWoundType(this)
                        woundTypeIdSelected = woundType?.htGroup
                        woundTypeTv.text = woundType?.value
                    }
                }
                HEALING_FACTOR_REQUEST_CODE -> {
                    // A missing factor list becomes an empty list, and the other factor is passed
                    // on exactly as returned.
                    val selectedFactors =
                            HealingFactorActivity.getSelectedFactors(data) ?: listOf()
                    val otherFactor = HealingFactorActivity.getOtherFactor(data)
                    viewModel?.setSelectedFactors(selectedFactors)
                    viewModel?.setOtherFactor(otherFactor)
                }
            }
            checkIsDataValid()
        }
    }

    // Done is enabled as soon as any of the fields holds a value
    private fun checkIsDataValid() {
        // Done is disabled only when all four are empty. Dates, switches, dialog answers and
        // healing factors don't count, and changing them doesn't re-run this check.
        doneButtonACTV.isEnabled = when {
            fNameEt.text.isNullOrEmpty() &&
                    woundTypeIdSelected == null &&
                    bodyPartIdSelected == null &&
                    noteEt.text.isNullOrEmpty() -> false
            else -> true
        }
    }

    private fun changeApparitionDate() {
        val calendar = Calendar.getInstance()
        // The picker opens on the stored date, or on today when none is set.
        calendar.timeInMillis = apparitionDate ?: System.currentTimeMillis()
        DatePickerDialog(
                this,
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    val setCalendar = Calendar.getInstance()
                    // set(year, month, day) keeps the time of day from getInstance, so the stored
                    // millis carry the current clock time. The month is 0-based as the dialog
                    // gives it, so picking 5 March yields month 2.
                    setCalendar.set(year, month, dayOfMonth)
                    apparitionDate = setCalendar.timeInMillis
                    apparitionDateTv.text =
                            dateTimeManager.convertTimestampToDayMonthYearDate(setCalendar.timeInMillis)
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    private fun changeMrsaDate() {
        val calendar = Calendar.getInstance()
        // Opens on the view model's MRSA date, or on today when none is set.
        calendar.timeInMillis = viewModel?.mrsaDateLD?.value ?: System.currentTimeMillis()
        DatePickerDialog(
                this,
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    val setCalendar = Calendar.getInstance()
                    setCalendar.set(year, month, dayOfMonth)
                    viewModel?.setMrsaDate(setCalendar.timeInMillis)
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    /**
     * The three overrides are empty, so these events cause no reaction here.
     */
    override fun showNoInternetError() {
    }

    override fun onKeyboardOpen() {
    }

    override fun onKeyboardClose() {
    }

    companion object {
        /**
         * These codes only tell the three picker results apart in onActivityResult.
         */
        private const val BODY_PICKER_REQUEST_CODE = 1
        private const val WOUND_TYPE_REQUEST_CODE = 2
        private const val HEALING_FACTOR_REQUEST_CODE = 3

        private const val KEY_ARGS = "KEY_ARGS"
        /**
         * Stored in Args.mode and compared in setupMode and in the done handler.
         */
        private const val MODE_ADD = 0
        private const val MODE_EDIT = 1

        /**
         * The result goes to the fragment's own onActivityResult under the given requestCode.
         */
        fun openAddMode(fragment: Fragment, requestCode: Int, patient: PatientModel) {
            fragment.startActivityForResult(
                    Intent(fragment.activity, AddEditWoundActivity::class.java).apply {
                        putExtra(KEY_ARGS, Args(MODE_ADD, patient))
                    },
                    requestCode
            )
        }

        fun openEditMode(fragment: Fragment, requestCode: Int, patient: PatientModel, wound: WoundModel) {
            fragment.startActivityForResult(
                    Intent(fragment.activity, AddEditWoundActivity::class.java).apply {
                        putExtra(KEY_ARGS, Args(MODE_EDIT, patient, wound))
                    },
                    requestCode
            )
        }

        /**
         * Serializable so it can travel in the intent extras. The patient is always set, and the
         * wound is null in add mode.
         */
        internal data class Args(val mode: Int, val patient: PatientModel, val wound: WoundModel? = null) : Serializable

        /**
         * Each getter reads ResArgs from the result intent's extras under KEY_RES_ARGS.
         */
        fun getWoundId(data: Intent?): Int? {
            val resArgs = data?.extras?.getSerializable(AddEditWoundActivity.KEY_RES_ARGS)
            return (resArgs as ResArgs).woundId
        }

        fun getIsDeleted(data: Intent?): Boolean {
            val resArgs = data?.extras?.getSerializable(AddEditWoundActivity.KEY_RES_ARGS)
            return (resArgs as ResArgs).wasDeleted
        }
        fun getIsChangeActive(data: Intent?): Boolean {
            val resArgs = data?.extras?.getSerializable(AddEditWoundActivity.KEY_RES_ARGS)
            return (resArgs as ResArgs).wasChangeActive
        }

        private const val KEY_RES_ARGS = "KEY_RES_ARGS"
        /**
         * woundId comes from the edit response. wasDeleted is true only after a delete, and
         * wasChangeActive only after a status toggle.
         */
        private data class ResArgs(val woundId: Int? = null, val wasDeleted: Boolean, val wasChangeActive: Boolean = false) : Serializable
    }
}
