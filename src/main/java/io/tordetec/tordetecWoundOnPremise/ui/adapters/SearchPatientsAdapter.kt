/*
 * A RecyclerView adapter for patient search results. setData stores the search text and the day,
 * month and year parts, then either replaces the list or appends to it. Each row shows a gender
 * icon, the full name, the birth date with age, and the patient id. Each of these is styled from
 * the stored search values, which are read at bind time, so setData assigns them before it
 * notifies. Tapping a row passes that patient to onPatientClick.
 */
package io.tordetec.tordetecWoundOnPremise.ui.adapters

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.utils.DateUtil
import io.tordetec.tordetecWoundOnPremise.utils.TextsUtils
import kotlinx.android.synthetic.main.item_patient_search_result.view.*

class SearchPatientsAdapter(val onPatientClick: (PatientModel) -> Unit) :
    RecyclerView.Adapter<SearchPatientsAdapter.ViewHolder>() {

    // Backing list read by getItemCount, onBindViewHolder and the click handler; setData changes
    // it and sends the matching notification.
    val patients = ArrayList<PatientModel>()

    private var searchQuery = ""
    private var searchDay = ""
    private var searchMonth = ""
    private var searchYear = ""

    fun setData(searchQuery: String, searchDay: String, searchMonth: String, searchYear: String,
                patientList: List<PatientModel>, isUpdate: Boolean) {
        this.searchQuery = searchQuery
        this.searchDay = searchDay
        this.searchMonth = searchMonth
        this.searchYear = searchYear

        // The size is taken before any clear so that an append reports only the new rows: with 20
        // rows and 10 new ones, notifyItemRangeInserted(20, 10). When isUpdate is true the whole
        // list is replaced and fully refreshed.
        val prevSize = patients.size
        if (isUpdate) {
            patients.clear()
        }

        patients.addAll(patientList)

        if (isUpdate) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(prevSize, patients.size - prevSize)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_patient_search_result, parent, false)
        )
    }

    override fun getItemCount(): Int = patients.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(patients[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // adapterPosition is read at click time, so the patient matches the row's current
                // position rather than the one it had when the holder was created.
                onPatientClick(patients[adapterPosition])
            }
        }

        fun bind(patient: PatientModel) {
            val patientFullName: String = patient.fullName
            // The result is "<date> (<age>)". When DateUtil returns null and age is null, the text
            // is " ()".
            val patientDateOfBirth: String =
                (DateUtil.getDateOfBirth(patient.birthDate) ?: "") + " (" +
                        (patient.age ?: "") +
                        ')'

            with(itemView) {
                genderIconACIV.setImageResource(
                    if (patient.isMale) {
                        R.drawable.ic_gender_male_gray
                    } else {
                        R.drawable.ic_gender_female
                    }
                )

                patientNameLabelACTV.text = highlightQueryName(patientFullName)
                patientBirthDateLabelACTV.text = highlightQueryDate(patientDateOfBirth)
                patientIdValueACTV.text =
                    highlightPatientId(patient.intPatientId ?: "")
            }
        }

        /**
         * The query is split on single spaces so each word is passed separately: "anna maier"
         * becomes ["anna", "maier"]. The result then gets the family-name bolding.
         */
        private fun highlightQueryName(patientFullName: String): CharSequence =
            highlightFamilyName(
                TextsUtils.highlight(
                    searchQuery.split(" "),
                    patientFullName,
                    Typeface.BOLD
                )
            )

        /**
         * The date is passed for highlighting only when day, month and year are all non-empty.
         * They are joined with dots, so "05", "03" and "1960" give "05.03.1960". Otherwise the
         * text is returned unstyled.
         */
        private fun highlightQueryDate(dateOfBirth: String): CharSequence =
            if (!TextUtils.isEmpty(searchDay) && !TextUtils.isEmpty(searchMonth) &&
                !TextUtils.isEmpty(searchYear)
            ) {
                val date = "$searchDay.$searchMonth.$searchYear"
                TextsUtils.highlight(listOf(date), dateOfBirth, Typeface.NORMAL)
            } else {
                dateOfBirth
            }

        /**
         * The id is highlighted only when the whole query equals the id. A partial match leaves it
         * plain.
         */
        private fun highlightPatientId(patientId: String): CharSequence =
            if (!TextUtils.isEmpty(searchQuery) && searchQuery.contentEquals(patientId)) {
                TextsUtils.highlight(listOf(searchQuery), patientId, Typeface.NORMAL)
            } else {
                patientId
            }

        /**
         * Bolds from the first space to the end, so every word after the first is bold: in "Anna
         * Maria Maier" the span covers " Maria Maier". A name with no space gets no span.
         * SpannableString keeps any spans already on the input.
         */
        private fun highlightFamilyName(fullName: CharSequence): CharSequence {
            val space = fullName.indexOf(" ")
            return SpannableString(fullName).apply {
                // Size -1 and null colours leave size and colour unchanged, so only the bold style
                // is added.
                if (space >= 0) setSpan(
                    TextAppearanceSpan(null, Typeface.BOLD, -1, null, null),
                    space,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
}
