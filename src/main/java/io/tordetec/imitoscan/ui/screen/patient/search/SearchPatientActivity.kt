/*
 * Lets the user search patients by free text plus separate day, month and year fields, shows the
 * results in a paged list, and returns the chosen patient to the caller. Every edit in any of the
 * four inputs sends all four current values to the view model's search, and scrolling sends the
 * same values to pagination. The view model's LiveData streams decide which of the start layout,
 * progress bar, empty label or list is visible, and feed patients into the adapter. Tapping a
 * patient stores it and asks the view model to add it to the user's list. Once that add reports
 * true, the stored patient goes back through the result Intent.
 */
package io.tordetec.imitoscan.ui.screen.patient.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.ui.adapters.SearchPatientsAdapter
import io.tordetec.tordetecWoundOnPremise.utils.CalendarUtils
import io.tordetec.tordetecWoundOnPremise.utils.TordetecUtils
import kotlinx.android.synthetic.main.activity_search_patient.*

import java.io.Serializable
import kotlin.reflect.KClass
import io.tordetec.common.R as CommonR

class SearchPatientActivity : AbsActivity<SearchPatientViewModel>() {

    /**
     * Set only by the adapter's tap callback and read by the addPatientToMyList observer, so that
     * observer relies on a patient having been tapped first; reading this lateinit property
     * earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var patientModel: PatientModel

    private val searchPatientAdapter: SearchPatientsAdapter =
        SearchPatientsAdapter { patient ->
            patientModel = patient
            // A patient without tordetecPatientId still becomes the selected patient, but nothing is
            // sent to the view model.
            patient.tordetecPatientId?.let {
                viewModel?.addPatientToMyPatientList(it)
            }
        }

    companion object {
        /**
         * The caller gets the chosen patient in its onActivityResult under the given requestCode,
         * with RESULT_OK and the "patient_key" extra.
         */
        fun openForResult(fragment: Fragment, requestCode: Int) {
            fragment.startActivityForResult(
                Intent(fragment.context, SearchPatientActivity::class.java),
                requestCode
            )
        }

        fun openForResult(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, SearchPatientActivity::class.java),
                requestCode
            )
        }
    }

    override fun provideViewModelClass(): KClass<SearchPatientViewModel> =
        SearchPatientViewModel::class

    override fun provideLayoutId(): Int? =
        R.layout.activity_search_patient

    /**
     * These three base-class hooks are no-ops here, so the screen reacts to neither connectivity
     * errors nor keyboard changes.
     */
    override fun showNoInternetError() {}

    override fun onKeyboardOpen() {}

    override fun onKeyboardClose() {}

    /**
     * TextWatchers run in the order they were added, and every onTextChanged call comes before any
     * afterTextChanged call. On a date field, the search therefore starts first, then focus may
     * move, then the date is validated.
     */
    override fun initListeners() {
        cancelButtonACTV.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })

        searchRequestInputACET.addTextChangedListener(SearchTextWatcher())

        searchDayInputACET.addTextChangedListener(SearchTextWatcher())
        // Day and month use a length of 2 and validate their number when they lose focus. Year
        // uses a length of 4 and is only validated by ValidateDateWatcher.
        searchDayInputACET.addTextChangedListener(FocusTextWatcher(searchDayInputACET, 2, true))
        searchDayInputACET.addTextChangedListener(ValidateDateWatcher())

        searchMonthInputACET.addTextChangedListener(SearchTextWatcher())
        searchMonthInputACET.addTextChangedListener(FocusTextWatcher(searchMonthInputACET, 2, true))
        searchMonthInputACET.addTextChangedListener(ValidateDateWatcher())

        searchYearInputACET.addTextChangedListener(SearchTextWatcher())
        searchYearInputACET.addTextChangedListener(FocusTextWatcher(searchYearInputACET, 4, false))
        searchYearInputACET.addTextChangedListener(ValidateDateWatcher())

        // Lets the view model load the next page once the end of the list comes into view
        searchPatientResultRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // onScrolled fires on each scroll step, so pagination is called repeatedly. It
                // receives the index of the last item and the last visible position, for example
                // 19 and 19 for 20 items scrolled to the end, and the view model decides whether
                // to load.
                val layoutManager = searchPatientResultRV.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val total = layoutManager.itemCount
                    val lastVisible = layoutManager.findLastVisibleItemPosition()

                    viewModel?.pagination(
                        searchRequestInputACET.text.toString(),
                        searchDayInputACET.text.toString(),
                        searchMonthInputACET.text.toString(),
                        searchYearInputACET.text.toString(),
                        total - 1, lastVisible
                    )
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchPatientResultRV.adapter = searchPatientAdapter
        // The longer placeholder is used only when the y value from getScreenSize is above 320,
        // and the short one otherwise.
        searchRequestInputACET.hint = if (TordetecUtils.getScreenSize(this).y > 320) {
            getString(CommonR.string.SEARCH_BAR_PLACEHOLDER)
        } else {
            getString(CommonR.string.SEARCH_BAR_PLACEHOLDER_SMALL_SCREEN)
        }

        // When viewModel is null, no observer is registered and the screen never updates. Several
        // observers set the list's visibility, so whichever stream emits last wins.
        viewModel?.run {
            // Starting a search hides both the start layout and the empty label. The list stays
            // hidden until the progress flag turns false.
            searchProgress.observe(this@SearchPatientActivity, Observer { isProgress ->
                if (isProgress) {
                    startSearchLayoutCL.visibility = View.GONE
                    noPatientsFoundLabelACTV.visibility = View.GONE
                }
                searchPatientResultRV.visibility = if (isProgress) View.GONE else View.VISIBLE
                progressBarContentPB.visibility = if (isProgress) View.VISIBLE else View.GONE
            })
            searchPaginationProgress.observe(this@SearchPatientActivity, Observer { isProgress ->
                paginationProgressPB.visibility = if (isProgress) View.VISIBLE else View.GONE
            })
            searchEmptyResponse.observe(this@SearchPatientActivity, Observer { isEmpty ->
                noPatientsFoundLabelACTV.visibility = if (isEmpty) View.VISIBLE else View.GONE
                searchPatientResultRV.visibility = if (isEmpty) View.GONE else View.VISIBLE
            })
            // A true value shows the start layout in place of the list. A false value shows the
            // list but leaves the empty label as it was.
            searchStart.observe(this@SearchPatientActivity, Observer { isStart ->
                if (isStart)
                    noPatientsFoundLabelACTV.visibility = View.GONE
                startSearchLayoutCL.visibility = if (isStart) View.VISIBLE else View.GONE
                searchPatientResultRV.visibility = if (isStart) View.GONE else View.VISIBLE
            })
            // The adapter gets the current field texts with the patients: true for a fresh search
            // and false for an extra page from pagination.
            searchResponse.observe(this@SearchPatientActivity, Observer { data: List<PatientModel> ->
                setPatientsData(data, true)
            })
            searchPaginationResponse.observe(this@SearchPatientActivity,
                Observer { data: List<PatientModel> ->
                    setPatientsData(data, false)
                })
            // A false emission is ignored, and the screen stays open.
            addPatientToMyList.observe(this@SearchPatientActivity, Observer {
                if (it) {
                    val data = Intent()
                    // The cast throws ClassCastException unless PatientModel implements
                    // Serializable.
                    data.putExtra("patient_key", patientModel as Serializable)
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            })
        }
    }

    private fun setPatientsData(patients: List<PatientModel>, isUpdate: Boolean) {
        searchPatientAdapter.setData(
            searchRequestInputACET.text.toString(),
            searchDayInputACET.text.toString(),
            searchMonthInputACET.text.toString(),
            searchYearInputACET.text.toString(),
            patients,
            isUpdate
        )
    }

    private inner class SearchTextWatcher : TextWatcher {

        /**
         * Every keystroke starts a search. Empty fields are passed as empty strings, not skipped.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            viewModel?.run {
                search(
                    searchRequestInputACET.text.toString(),
                    searchDayInputACET.text.toString(),
                    searchMonthInputACET.text.toString(),
                    searchYearInputACET.text.toString()
                )
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable) {}
    }

    private inner class ValidateDateWatcher : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        /**
         * Runs after any edit to any date field and checks the three fields together, so a month
         * change can affect the day field.
         */
        override fun afterTextChanged(s: Editable) {
            CalendarUtils.validateDateEditText(searchDayInputACET, searchMonthInputACET, searchYearInputACET)
        }
    }

    // Moves focus to the next field once the input is full and back to the previous one on delete in an empty field
    inner class FocusTextWatcher(
        internal var editText: EditText,
        internal var maxLength: Int, needValidate: Boolean
    ) : TextWatcher {

        /**
         * Set false when the field loses focus, so the next afterTextChanged, which may come from
         * validateNumbers rewriting the text, does not move focus again. That one call resets the
         * flag to true.
         */
        internal var needProcessNextFocus = true

        init {
            // This replaces any key listener set earlier on the field. Returning false lets the
            // delete key still edit the text.
            editText.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
                    focusBackProcessing(this@FocusTextWatcher.editText, keyCode, event.action)
                    return false
                }
            })

            if (needValidate) {
                // This replaces any focus listener set earlier on the field.
                this.editText.setOnFocusChangeListener(object : View.OnFocusChangeListener {
                    override fun onFocusChange(view: View?, hasFocus: Boolean) {
                        if (!hasFocus) {
                            needProcessNextFocus = false
                            CalendarUtils.validateNumbers(this@FocusTextWatcher.editText)
                        }
                    }
                })
            }
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(length: Editable) {
            if (needProcessNextFocus) {
                focusNextProcessing(editText, maxLength, length)
            } else {
                needProcessNextFocus = true
            }
        }

        private fun focusNextProcessing(editText: EditText, maxLength: Int, length: Editable) {
            // Focus moves only when the length equals maxLength exactly. With a day field, typing
            // "1" stays put and "12" moves on, while text that jumps past the limit, such as a
            // three-character paste, does not move focus.
            if (length.length == maxLength) {
                // When no view lies to the right, focusSearch returns null and nothing happens.
                editText.focusSearch(View.FOCUS_RIGHT)?.requestFocus()
            }
        }

        /**
         * Acts only on the key-down of DEL in a field that is already empty. For example,
         * backspace in an empty month field focuses the day field holding "12" with the caret
         * after the 2, so the next backspace deletes the 2.
         */
        fun focusBackProcessing(editText: EditText, keyCode: Int, keyAction: Int) {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (keyAction == KeyEvent.ACTION_DOWN) {
                    if (editText.text.toString().isEmpty()) {
                        val prevView = editText.focusSearch(View.FOCUS_LEFT)
                        if (prevView != null) {
                            prevView.requestFocus()
                            if (prevView is EditText) {
                                prevView.setSelection(prevView.text.length)
                            }
                        }
                    }
                }
            }
        }
    }
}
