package io.tordetec.tordetecWoundOnPremise.ui.adapters.todo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.assessments.AssessmentDraftModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.utils.CamDateUtil
import io.tordetec.tordetecWoundOnPremise.utils.DateTimeUtils

import kotlinx.android.synthetic.main.item_todo.view.*

import java.util.Date

class DraftAssessmentsAdapter(
    private val onClickCallback: (AssessmentDraftModel) -> Unit = {},
    private val onDraftAssessmentDelete: (AssessmentDraftModel, Int) -> Unit = { _, _ -> }
) : RecyclerView.Adapter<DraftAssessmentsAdapter.ViewHolder>() {

    companion object {
        /** One day in ms */
        const val ONE_DAY = 1000L * 60L * 60L * 24L
    }

    // The adapter's own copy of the data. setData clears and refills it, so the caller's list
    // object is never kept.
    private val draftAssessmentList = ArrayList<AssessmentDraftModel>()

    fun setData(draftAssessmentList: List<AssessmentDraftModel>) {
        this.draftAssessmentList.clear()
        this.draftAssessmentList.addAll(draftAssessmentList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_todo, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount() = draftAssessmentList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(draftAssessmentList[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.apply {
                todoItemCL.setOnClickListener {
                    // bindingAdapterPosition is NO_POSITION (-1) while a row is being removed or
                    // is not yet laid out, and this check keeps that index out of the list.
                    val position = bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    onClickCallback(draftAssessmentList[position])
                }
                deletePatientACTV.setOnClickListener {
                    val position = bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    onDraftAssessmentDelete(
                        draftAssessmentList[position],
                        position
                    )
                    todosSL.animateReset()
                }
            }
        }

        fun bind(draftAssessment: AssessmentDraftModel) {
            val patient = draftAssessment.patient

            // A draft with no patient blanks every field, because a recycled view would otherwise
            // keep text from an earlier row.
            if (patient != null) {

                itemView.patientGivenNameTv.text = patient.givenName ?: ""
                itemView.patientFamilyNameTv.text = patient.familyName ?: ""

                // lastActivityDate is treated as epoch milliseconds and wrapped in a Date; null
                // stays null and is passed on to getDateForToDo as is.
                val lastActivity =
                    draftAssessment.lastActivityDate?.let { Date(it) }
                val creationDateString =
                    CamDateUtil.getDateForToDo(lastActivity)

                itemView.creationDateTv.text = creationDateString

                val patientExtIdDateOfBirth = patient.birthDate
                val dateOfBirth = DateTimeUtils.getDateOfBirth(patientExtIdDateOfBirth)

                // For example, intPatientId 42 and woundName Heel give "42, Heel".
                val patientLabelText = "${patient.intPatientId}, ${draftAssessment.woundName}"
                itemView.patientExtIdTv.text = patientLabelText

                // sex is compared with each enum's value. Any other value, including null, hides
                // the icon with INVISIBLE, so the row keeps its layout space.
                if (patient.sex == PatientModel.Sex.MALE.value) {
                    itemView.genderIV.visibility = View.VISIBLE
                    itemView.genderIV.setImageResource(R.drawable.ic_gender_male_gray)
                } else if (patient.sex == PatientModel.Sex.FEMALE.value) {
                    itemView.genderIV.visibility = View.VISIBLE
                    itemView.genderIV.setImageResource(R.drawable.ic_gender_female)
                } else {
                    itemView.genderIV.visibility = View.INVISIBLE
                }

            } else {
                itemView.patientGivenNameTv.text = ""
                itemView.patientFamilyNameTv.text = ""
                itemView.creationDateTv.text = ""
                itemView.patientExtIdTv.text = ""
                itemView.genderIV.visibility = View.INVISIBLE
            }

            // The warning is set in both branches so a recycled holder does not carry it over;
            // GONE also frees its space.
            if (draftAssessment.isCorrupted()) {
                itemView.corruptedACTV.visibility = View.VISIBLE
                itemView.corruptedACTV.text = "Corrupted draft assessment, can be deleted"
            } else {
                itemView.corruptedACTV.visibility = View.GONE
            }
        }

    }

    // This is the only way a row leaves the list. notifyDataSetChanged rebinds every row, so
    // holder positions match the list again. A position outside the list throws
    // IndexOutOfBoundsException.
    fun removeAtPosition(position: Int) {
        draftAssessmentList.removeAt(position)
        notifyDataSetChanged()
    }

}
