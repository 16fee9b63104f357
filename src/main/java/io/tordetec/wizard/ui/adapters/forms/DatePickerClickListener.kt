/*
 * Opens a date dialog for the date-picker component at this row and writes the chosen day back
 * into it. The component's first value holds the date as epoch milliseconds in text, and the
 * dialog starts on that date. After a selection the listener stores the new milliseconds, notifies
 * the holder, then redraws the date label from the stored value.
 */
package io.tordetec.wizard.ui.adapters.forms

import android.app.DatePickerDialog
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import io.tordetec.wizard.R
import io.tordetec.wizard.data.pojo.forms.Observations
import java.util.Calendar
import java.util.Date

class DatePickerClickListener(
	private val view: View,
	private val holder: FormAdapter.DatePickerViewHolder
) : View.OnClickListener {

	override fun onClick(v: View?) {
		val dateForm = holder.adapter.componentList[holder.adapterPosition]
		if (dateForm !is Observations.Form.Component.DatePicker) return

		val currentDate = Calendar.getInstance()
		// A missing or unparseable value falls back to the current time.
		currentDate.timeInMillis =
			dateForm.values?.firstOrNull()?.value?.toLongOrNull() ?: System.currentTimeMillis()

		val year = currentDate.get(Calendar.YEAR)
		val month = currentDate.get(Calendar.MONTH)
		val day = currentDate.get(Calendar.DAY_OF_MONTH)
		val datePickerDialog = DatePickerDialog(
			view.context,
			{ _, yearSelected, monthOfYear, dayOfMonth ->

				val currentDate = Calendar.getInstance()
				// Only year, month and day are set, so the time of day comes from the moment of
				// selection.
				currentDate.set(yearSelected, monthOfYear, dayOfMonth)

				dateForm.values?.firstOrNull()?.apply {
					value = currentDate.timeInMillis.toString()
				}
				holder.run {
					onChangeValue(dateForm, dateForm.values?.firstOrNull()?.key)
					view.findViewById<AppCompatTextView>(R.id.dateACTV).text =
						dateFormat.format(
							Date(
								dateForm.values?.firstOrNull()?.value?.toLongOrNull()
									?: System.currentTimeMillis()
							)
						)
				}
			},
			year,
			month,
			day
		)
		// No day after today can be picked.
		datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
		datePickerDialog.show()
	}
}
