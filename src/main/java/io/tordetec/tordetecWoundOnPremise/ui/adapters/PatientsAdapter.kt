/*
 * Drives a single RecyclerView list with up to four sections in a fixed order: a today's-tasks
 * header with a group filter spinner, order rows, appointment rows, then a recent-patients header
 * and patient rows. setData fills three adapter-owned lists. getItemViewType, getItemCount,
 * onBindViewHolder and the row click handlers all work out section boundaries from those list
 * sizes plus two 0-or-1 header offsets, so a change to the layout must be made in all of them
 * together. Row holders attach their listeners once, when they are created, and turn the adapter
 * position back into a list index only when a click arrives.
 */
package io.tordetec.tordetecWoundOnPremise.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.data.pojo.ordersmanagement.AppointmentModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.ordersmanagement.OrderModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientModel
import io.tordetec.tordetecWoundOnPremise.ui.adapters.ordersmanagement.OrdersFilterAdapter
import io.tordetec.tordetecWoundOnPremise.utils.CamDateUtil
import io.tordetec.tordetecWoundOnPremise.utils.DateTimeUtils
import java.util.Date
import ru.rambler.libs.swipe_layout.SwipeLayout

/**
 * The Int passed to onPatientHide and onPatientDelete is the patient's index in the patients list,
 * not its adapter position, so it can be handed straight to removeAtPosition.
 */
class PatientsAdapter(
   private val ordersFilterAdapter: OrdersFilterAdapter?,
   private val onPatientClick: (PatientModel) -> Unit,
   private val onPatientHide: (PatientModel, Int) -> Unit,
   private val onPatientDelete: (PatientModel, Int) -> Unit,
   private val onCreateWoundClick: (OrderModel) -> Unit,
   private val onCreateAssessmentClick: (AppointmentModel) -> Unit,
   private val onFilterGroupClick: (String?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Adapter-owned copies of the caller's lists; only setData and removeAtPosition change them.
     */
    private val patients: ArrayList<PatientModel> = ArrayList()
    private val orders: ArrayList<OrderModel> = ArrayList()
    private val appointments: ArrayList<AppointmentModel> = ArrayList()

    /**
     * Replaces all three lists with copies of the given ones and rebinds the whole list, because
     * every section boundary may move.
     */
    fun setData(
       ordersList: List<OrderModel>,
       appointmentsList: List<AppointmentModel>,
       patientsList: List<PatientModel>
    ) {
        patients.clear()
        patients.addAll(patientsList)
        orders.clear()
        orders.addAll(ordersList)
        appointments.clear()
        appointments.addAll(appointmentsList)
        notifyDataSetChanged()
    }

    /**
     * With o orders and a appointments (and at least one of them), order rows are 1..o,
     * appointment rows are o+1..o+a, the patients header is o+a+1, and patient rows follow it.
     */
    override fun getItemViewType(
       position: Int
    ): Int {
        when (position) {
            // Position 0 is always a header: the tasks header when there is any order or
            // appointment, otherwise the patients header.
            0 -> return if (orders.size == 0
               && appointments.size == 0
            ) VIEW_TYPE_PATIENTS_TITLE
            else VIEW_TYPE_TASKS_TITLE

            else -> {
                return when {
                    // With no tasks, orders.size is 0, so this check and the next one fail for
                    // every position above 0, and all those rows become patient items.
                    getTodaysTasksIndex() <= position && orders.size >= position -> VIEW_TYPE_ORDER
                    // Example with 2 orders and 1 appointment: position 3 gives 2+1 <= 3 and 3 >=
                    // 3, so it is an appointment.
                    orders.size + getTodaysTasksIndex() <= position && orders.size + appointments.size >= position -> VIEW_TYPE_APPOINTMENT
                    // The patients header comes right after the last task row; with 2 orders and 1
                    // appointment, that is position 4.
                    position == orders.size + appointments.size + getTodaysTasksIndex() -> VIEW_TYPE_PATIENTS_TITLE
                    else -> VIEW_TYPE_PATIENTS_ITEM
                }
            }
        }
    }

    /**
     * Returns 1 when the tasks header row exists, 0 otherwise; every offset into the task and
     * patient lists adds it.
     */
    private fun getTodaysTasksIndex(): Int {
        return if (orders.size == 0 && appointments.size == 0) 0 else 1
    }

    /**
     * The patients header is counted only when there is at least one patient, so a list with tasks
     * but no patients has no patients header row.
     */
    private fun getPatientsTitleAddition(): Int {
        return if (patients.size == 0) 0 else 1
    }

    override fun getItemCount(): Int {
        val countResult = patients.size + orders.size + appointments.size
        // Headers are added only when there is some data, so a fully empty adapter shows no rows
        // at all. Example: 2 orders, 1 appointment and 3 patients give 6 + 1 + 1 = 8 rows.
        return if (countResult > 0) countResult + getPatientsTitleAddition() + getTodaysTasksIndex() else countResult
    }

    /**
     * position is an index into the patients list, as passed to the hide and delete callbacks, not
     * an adapter position.
     */
    fun removeAtPosition(position: Int) {
        patients.removeAt(position)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
       parent: ViewGroup,
       viewType: Int
    ): RecyclerView.ViewHolder {
        // Each view type from getItemViewType maps to its own layout; any other value falls back
        // to an empty row.
        return when (viewType) {
            VIEW_TYPE_TASKS_TITLE -> ViewHolderTasksTitle(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_tasks_title, parent, false)
            )
            VIEW_TYPE_ORDER -> ViewHolderOrderItem(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_order_item, parent, false)
            )
            VIEW_TYPE_APPOINTMENT -> ViewHolderAppointmentItem(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_appointment_item, parent, false)
            )
            VIEW_TYPE_PATIENTS_TITLE -> ViewHolderPatientsTitle(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_recent_patients_title, parent, false)
            )
            VIEW_TYPE_PATIENTS_ITEM -> ViewHolderPatientsItem(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_patients_list_item, parent, false)
            )
            else -> ViewHolderEmpty(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_empty, parent, false)
            )
        }
    }

    override fun onBindViewHolder(
       holder: RecyclerView.ViewHolder,
       position: Int
    ) {
        when {
            holder is ViewHolderTasksTitle -> holder.bind()
            holder is ViewHolderOrderItem -> holder.bind(orders[position - 1])
            // Appointments begin just after the tasks header and the orders; with 2 orders,
            // position 3 maps to appointments[0].
            holder is ViewHolderAppointmentItem -> holder.bind(appointments[position - (orders.size + getTodaysTasksIndex())])
            holder is ViewHolderPatientsTitle -> holder.bind()
            // Subtracts every row above the patient section. With 2 orders, 1 appointment and both
            // headers, position 5 maps to patients[0].
            holder is ViewHolderPatientsItem -> holder.bind(patients[position - (orders.size + getTodaysTasksIndex() + appointments.size + getPatientsTitleAddition())])
        }
    }

    inner class ViewHolderTasksTitle(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.findViewById<AppCompatTextView>(R.id.tasksTitleACTV)
                .text = itemView.context?.getString(R.string.ORDER_TODAY_TASKS)

            // The filter spinner is set up once per header holder, sharing the adapter that was
            // passed in, which may be null.
            itemView.findViewById<AppCompatSpinner>(R.id.groupsACS).adapter = ordersFilterAdapter
            itemView.findViewById<AppCompatSpinner>(R.id.groupsACS)
                .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                   parent: AdapterView<*>?,
                   view: View?,
                   position: Int,
                   id: Long
                ) {
                    // Passes the selected group to the caller; when no filter adapter was given,
                    // this passes null.
                    onFilterGroupClick.invoke(ordersFilterAdapter?.getItemAtPosition(position))
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }

        fun bind() {
        }
    }

    inner class ViewHolderPatientsTitle(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.findViewById<AppCompatTextView>(R.id.recentPatientsACTV)
                .text = itemView.context?.getString(R.string.PATIENTS_TITLE)
        }

        fun bind() {
        }
    }

    inner class ViewHolderOrderItem(
       itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                // Orders start at position 1, because the tasks header always sits at 0 whenever
                // an order row exists.
                val order = orders[bindingAdapterPosition - 1]
                onCreateWoundClick.invoke(order)
            }
        }

        fun bind(order: OrderModel) {
            itemView.findViewById<AppCompatTextView>(R.id.patientFNameACTV)
                .text = order.patient?.givenName ?: ""

            itemView.findViewById<AppCompatTextView>(R.id.patientLNameACTV)
                .text = order.patient?.familyName ?: ""

            val patientId = order.patient?.intPatientId
            val birthDate = DateTimeUtils.getDateOfBirth(order.patient?.birthDate)
            val age = order.patient?.age
            val patientDesc = "$patientId, $birthDate ($age)"
            val orderDescription = order.description
            itemView.findViewById<AppCompatTextView>(R.id.patientExtIdTv)
                .text = patientDesc

            itemView.findViewById<AppCompatTextView>(R.id.descriptionACTV)
                .text = orderDescription

            // Order rows carry no time, so the field is left empty.
            itemView.findViewById<AppCompatTextView>(R.id.timeACTV)
                .text = ""
        }
    }

    inner class ViewHolderAppointmentItem(
       itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // Uses the same offset as onBindViewHolder, so the click resolves to the
                // appointment now bound to this row.
                val appointmentModel = appointments[bindingAdapterPosition - (orders.size + getTodaysTasksIndex())]
                onCreateAssessmentClick.invoke(appointmentModel)
            }
        }

        fun bind(appointmentModel: AppointmentModel) {
            itemView.findViewById<AppCompatTextView>(R.id.patientFNameACTV)
                .text = appointmentModel.patient?.givenName ?: ""

            itemView.findViewById<AppCompatTextView>(R.id.patientLNameACTV)
                .text = appointmentModel.patient?.familyName ?: ""

            val patientId = appointmentModel.patient?.intPatientId
            val birthDate =
               DateTimeUtils.getDateOfBirth(appointmentModel.patient?.birthDate)
            val age = appointmentModel.patient?.age
            val bodySite = appointmentModel.woundTypeId
            // trimMargin strips the indentation and the leading bar from the second and third
            // lines, giving three lines: patient id, birth date with age, and woundTypeId.
            val patientDesc =
               """$patientId, 
                            |$birthDate ($age),
                            |$bodySite""".trimMargin()
            val orderDescription = appointmentModel.description
            itemView.findViewById<AppCompatTextView>(R.id.patientExtIdTv)
                .text = patientDesc

            itemView.findViewById<AppCompatTextView>(R.id.descriptionACTV)
                .text = orderDescription

            // When timestamp is null, the let block is skipped and the text is set to null, which
            // leaves the field blank.
            itemView.findViewById<AppCompatTextView>(R.id.timeACTV)
                .text = appointmentModel.timestamp?.let {
                DateTimeUtils.convertToTimeFormat(it)
            }
        }
    }

    inner class ViewHolderPatientsItem(
       itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        init {
            // Listeners read the current position on each click instead of capturing a patient, so
            // a recycled holder always acts on the patient it is showing now.
            itemView.findViewById<ConstraintLayout>(R.id.mainPatientCL)
                .setOnClickListener { onPatientClick.invoke(patients[getCurrentPosition()]) }

            itemView.findViewById<AppCompatTextView>(R.id.hidePatientACTV)
                .setOnClickListener {
                    onPatientHide.invoke(patients[getCurrentPosition()], getCurrentPosition())
                    // Swipes the row back to its resting state once the action has been handed
                    // off, since the holder may be reused for another patient.
                    itemView.findViewById<SwipeLayout>(R.id.patientSL).animateReset()
                }

            itemView.findViewById<AppCompatTextView>(R.id.deletePatientACTV)
                .setOnClickListener {
                    onPatientDelete.invoke(patients[getCurrentPosition()], getCurrentPosition())
                    itemView.findViewById<SwipeLayout>(R.id.patientSL).animateReset()
                }
        }

        /**
         * Maps the adapter position to an index in patients, using the same offset that
         * onBindViewHolder uses.
         */
        private fun getCurrentPosition() =
            bindingAdapterPosition - (orders.size + getTodaysTasksIndex() + appointments.size + getPatientsTitleAddition())

        fun bind(patient: PatientModel) {
            itemView.findViewById<AppCompatTextView>(R.id.patientGivenNameTv)
                .text = patient.givenName ?: ""

            itemView.findViewById<AppCompatTextView>(R.id.patientFamilyNameTv)
                .text = patient.familyName ?: ""

            // A missing last wound activity date is passed on as null, and CamDateUtil.getTimeDiff
            // decides what to show for it.
            val timeDiff = CamDateUtil.getTimeDiff(itemView.context, patient.lastWoundActivityDate?.let { Date(it) })

            itemView.findViewById<AppCompatTextView>(R.id.lastEventDateTv)
                .text = timeDiff

            val birthDate = DateTimeUtils.getDateOfBirth(patient.birthDate)
            val patientDesc = "${patient.intPatientId}, $birthDate (${patient.age})"

            itemView.findViewById<AppCompatTextView>(R.id.patientExtIdTv)
                .text = patientDesc

            // patient.sex is compared with the enum's stored value. Both known branches set
            // VISIBLE again, because a recycled holder may still be hidden from an earlier
            // patient.
            when (patient.sex) {
                PatientModel.Sex.MALE.value -> {
                    itemView.findViewById<AppCompatImageView>(R.id.genderIV).visibility = View.VISIBLE
                    itemView.findViewById<AppCompatImageView>(R.id.genderIV).setImageResource(R.drawable.ic_gender_male_gray)
                }
                PatientModel.Sex.FEMALE.value -> {
                    itemView.findViewById<AppCompatImageView>(R.id.genderIV).visibility = View.VISIBLE
                    itemView.findViewById<AppCompatImageView>(R.id.genderIV).setImageResource(R.drawable.ic_gender_female)
                }
                else -> {
                    // INVISIBLE keeps the icon's space in the layout, so the row stays aligned
                    // when the sex is unknown.
                    itemView.findViewById<AppCompatImageView>(R.id.genderIV).visibility = View.INVISIBLE
                }
            }
        }
    }

    inner class ViewHolderEmpty(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind() {

        }
    }

    /**
     * View types returned by getItemViewType and matched in onCreateViewHolder; each must keep a
     * distinct value.
     */
    companion object {
        private const val VIEW_TYPE_TASKS_TITLE = 0
        private const val VIEW_TYPE_ORDER = 1
        private const val VIEW_TYPE_APPOINTMENT = 2
        private const val VIEW_TYPE_PATIENTS_TITLE = 3
        private const val VIEW_TYPE_PATIENTS_ITEM = 4
    }
}
