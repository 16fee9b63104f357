/*
 * Shows a list of form components in a RecyclerView, with one row layout for each kind of
 * component, and writes the user's edits back into the same component objects. getItemViewType
 * maps each component to a view-type constant, onCreateViewHolder inflates the matching layout,
 * and each holder's bind fills the row from its component. Labels are looked up in translationMap
 * and fall back to the raw key when no translation exists. An edit changes the component held in
 * componentList and is then passed to onChangeValue; rows that must redraw call updateComponent,
 * which posts notifyItemChanged for that index. The two text holders switch a flag off around
 * their own text writes so that binding is not reported as a user edit.
 */
package io.tordetec.wizard.ui.adapters.forms

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.wizard.R
import io.tordetec.wizard.data.pojo.forms.Observations
import io.tordetec.wizard.utils.MinMaxFilter
import io.tordetec.wizard.utils.NumberCircleComponentUtils
import io.tordetec.wizard.utils.ViewOnTouch
import io.tordetec.wizard.utils.extentions.disableValues
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * translationMap turns label, description, placeholder and scale keys into display text, and the
 * key itself is shown when it has no entry. openFormPickerCallback runs when a row inside a form
 * picker is tapped, and it does nothing by default.
 */
class FormAdapter(
    val translationMap: Map<String, String>,
    val openFormPickerCallback: (formPickerKey: String, formPickerValue: Observations.Form.Component.FormPicker.Value) -> Unit = { _, _ -> }
) : RecyclerView.Adapter<FormAdapter.ViewHolder>() {

    // Holders find their component again by looking up adapterPosition in this list, so changing
    // it other than through setData without notifying the adapter leaves rows pointing at the
    // wrong components.
    val componentList = ArrayList<Observations.Form.Component.BaseComponent>()
    // Stays null until the adapter is attached, and while it is null updateComponent posts
    // nothing.
    private var recyclerView: RecyclerView? = null

    // The list keeps references to the caller's component objects, so every state change a holder
    // makes is visible to whoever passed the list in.
    fun setData(components: List<Observations.Form.Component.BaseComponent>) {
        this.componentList.clear()
        this.componentList.addAll(components)
        // Size and content can both change at once, so the whole list is refreshed instead of
        // using ranged notifications.
        notifyDataSetChanged()
    }

    // Kept so that updateComponent can post its notification on the RecyclerView's message queue.
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    // A select box with exactly one value becomes a switch row. For example, values of size 1
    // gives VIEW_TYPE_SELECT_BOX_SWITCH, while size 3 or null values (null == 1 is false) gives
    // VIEW_TYPE_SELECT_BOX. Number rows are chosen by picker type, and any unlisted component type
    // gets an empty row.
    override fun getItemViewType(position: Int): Int {
        val component = componentList[position]
        return when {
            component is Observations.Form.Component.SelectBox -> {
                when {
                    component.values?.size == 1 -> {
                        VIEW_TYPE_SELECT_BOX_SWITCH
                    }

                    else -> {
                        VIEW_TYPE_SELECT_BOX
                    }
                }
            }

            component is Observations.Form.Component.Number -> {
                // This when is used as an expression over the enum, so a new PickerType entry will
                // not compile until it is mapped to a view type here.
                when (component.getPickerType()) {
                    Observations.Form.Component.Number.PickerType.FLOAT_POINT -> VIEW_TYPE_NUMBER
                    Observations.Form.Component.Number.PickerType.SEGMENT -> VIEW_TYPE_NUMBER_SNAKE
                    Observations.Form.Component.Number.PickerType.CIRCLE -> VIEW_TYPE_NUMBER_CIRCLE
                }
            }

            component is Observations.Form.Component.TextField -> {
                VIEW_TYPE_TEXT_FIELD
            }

            component is Observations.Form.Component.FormPicker -> {
                VIEW_TYPE_FORM_PICKER
            }

            component is Observations.Form.Component.DatePicker -> {
                VIEW_TYPE_DATE_PICKER
            }

            else -> {
                VIEW_TYPE_EMPTY
            }
        }
    }

    // Each view type inflates its own layout with attachToRoot false, because the RecyclerView
    // adds the row itself. An unknown type falls back to the empty layout.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SELECT_BOX -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_select_box, parent, false)
                SelectBoxViewHolder(view)
            }

            VIEW_TYPE_SELECT_BOX_SWITCH -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_select_box_switch, parent, false)
                SelectBoxSwitchViewHolder(view)
            }

            VIEW_TYPE_NUMBER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_number, parent, false)
                NumberViewHolder(view)
            }

            VIEW_TYPE_NUMBER_SNAKE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_number_snake, parent, false)
                NumberSnakeViewHolder(view)
            }

            VIEW_TYPE_NUMBER_CIRCLE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_number_circle, parent, false)
                NumberCircleViewHolder(view)
            }

            VIEW_TYPE_TEXT_FIELD -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_text_field, parent, false)
                TextFieldViewHolder(view)
            }

            VIEW_TYPE_FORM_PICKER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_form_picker, parent, false)
                FormPickerViewHolder(view)
            }

            VIEW_TYPE_DATE_PICKER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_date_picker, parent, false)
                DatePickerViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_empty, parent, false)
                EmptyViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return componentList.size
    }

    // The holder is picked by view type, but every bind checks the component type again and stops
    // early on a mismatch, after the base bind has set the row height.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(componentList[position])
    }

    // Shows a titled list of choices in a nested RecyclerView. Each bind builds a fresh
    // ValuesAdapter around the component's current values.
    inner class SelectBoxViewHolder(itemView: View) : ViewHolder(itemView) {

        override fun bind(component: Observations.Form.Component.BaseComponent) {
            super.bind(component)
            val view = itemView
            if (component !is Observations.Form.Component.SelectBox) {
                return
            }
            if (component.label.isNullOrEmpty()) {
                view.findViewById<AppCompatTextView>(R.id.selectBoxTitleACTV).visibility = View.GONE
            } else {
                view.findViewById<AppCompatTextView>(R.id.selectBoxTitleACTV).visibility =
                    View.VISIBLE
                view.findViewById<AppCompatTextView>(R.id.selectBoxTitleACTV).text =
                    component.label?.let { translationMap[it] }
                        ?: component.label
            }
            // The tap callback flips value.state, and a null state counts as false. For example, a
            // value with key "a" and state null becomes true, and onChangeValue gets "a"; a second
            // tap makes it false, and onChangeValue gets "". In single-choice mode disableValues
            // is called with the tapped key first, so the redraw that follows shows its result.
            val adapter = ValuesAdapter(
                component.values ?: emptyList(),
                component.multiple == true
            ) { value ->
                value.state = !(value.state ?: false)
                // This runs only when multiple is not true, so multi-choice boxes never pass
                // through disableValues.
                if (component.multiple != true) component.values?.disableValues(value.key)
                // ValuesAdapter never notifies by itself. The check icons refresh only because
                // this redraw rebinds the outer row and builds a new inner adapter.
                updateComponent(component)
                onChangeValue(
                    component,
                    if (value.state == true) value.key ?: "" else ""
                )
            }
            // The inner adapter is replaced on every bind, so no state is carried from one
            // component to the next when rows are recycled.
            view.findViewById<RecyclerView>(R.id.selectBoxValuesRV).adapter = adapter
            if (component.description.isNullOrEmpty()) {
                view.findViewById<AppCompatTextView>(R.id.selectBoxDescriptionACTV).visibility =
                    View.GONE
            } else {
                view.findViewById<AppCompatTextView>(R.id.selectBoxDescriptionACTV).visibility =
                    View.VISIBLE
                view.findViewById<AppCompatTextView>(R.id.selectBoxDescriptionACTV).text =
                    component.description?.let { translationMap[it] }
                        ?: component.description
            }
        }

        /**
         * valueList is the component's own list, so a state change made through onChangeValue is
         * the same object the next bind reads.
         */
        inner class ValuesAdapter(
            val valueList: List<Observations.Form.Component.SelectBox.Value>,
            val isMultiply: Boolean,
            val onChangeValue: (value: Observations.Form.Component.SelectBox.Value) -> Unit
        ) :
            RecyclerView.Adapter<ValuesAdapter.ViewHolder>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_select_box_value, parent, false)
                return ViewHolder(view)
            }

            override fun getItemCount(): Int {
                return valueList.size
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                holder.bind(valueList[position])
            }

            inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
                val adapter get() = this@ValuesAdapter

                /**
                 * The listener is set once for each inner holder and reads the value at the
                 * holder's current position at tap time, so recycled holders report the value they
                 * show now.
                 */
                init {
                    itemView.setOnClickListener {
                        onChangeValue(valueList[adapterPosition])
                    }
                }

                fun bind(value: Observations.Form.Component.SelectBox.Value) {
                    val view = itemView
                    // The bottom separator is hidden only on the last choice, so a list of one
                    // choice shows none.
                    if (adapterPosition == itemCount - 1) {
                        view.findViewById<View>(R.id.selectBoxValueBottomSeparatorV).visibility =
                            View.GONE
                    } else {
                        view.findViewById<View>(R.id.selectBoxValueBottomSeparatorV).visibility =
                            View.VISIBLE
                    }
                    view.findViewById<AppCompatTextView>(R.id.selectBoxValueACTV).text =
                        value.label?.let { translationMap[it] }
                            ?: value.label
                    view.findViewById<AppCompatTextView>(R.id.selectBoxInnerDescriptionACTV).text =
                        value.description?.let { translationMap[it] }
                            ?: value.description
                    view.findViewById<AppCompatTextView>(R.id.selectBoxInnerDescriptionACTV).visibility =
                        if (value.description.isNullOrEmpty()) View.GONE else View.VISIBLE
                    // The check icon shows only for state true; both false and null hide it.
                    view.findViewById<AppCompatImageView>(R.id.selectBoxCheckIconACIV).visibility =
                        if (value.state == true) View.VISIBLE else View.GONE
                }
            }
        }
    }

    // Shows a select box with a single value as a switch. Tapping anywhere on the row flips the
    // switch, which fires the checked-change listener, so row taps and switch taps both go through
    // that one handler.
    inner class SelectBoxSwitchViewHolder(itemView: View) : ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                itemView.findViewById<SwitchCompat>(R.id.selectBoxSwitchValueSwitchSC)
                    .apply { isChecked = !isChecked }
            }
            // Reads the component at the current position at event time, writes values[0].state,
            // redraws the row, and reports values[0].key when checked or "" when unchecked. Null
            // values leave the state unset, and "" is reported.
            itemView.findViewById<SwitchCompat>(R.id.selectBoxSwitchValueSwitchSC)
                .setOnCheckedChangeListener { compoundButton, isChecked ->
                    val component = componentList.getOrNull(adapterPosition) as? Observations.Form.Component.SelectBox ?: return@setOnCheckedChangeListener
                    component.values?.get(0)?.state = isChecked
                    updateComponent(component)
                    onChangeValue(
                        component,
                        if (isChecked) component.values?.get(0)?.key ?: "" else ""
                    )
                }
        }

        override fun bind(component: Observations.Form.Component.BaseComponent) {
            super.bind(component)
            val view = itemView
            if (component !is Observations.Form.Component.SelectBox) {
                return
            }
            // The label of values[0] is used directly as the map key; when it has no translation,
            // the raw label is shown.
            view.findViewById<AppCompatTextView>(R.id.selectBoxSwitchValueACTV).text =
                translationMap[component.values?.get(0)?.label] ?: component.values?.get(0)?.label
            // Only a state of exactly true checks the switch, so a null state shows as off.
            view.findViewById<SwitchCompat>(R.id.selectBoxSwitchValueSwitchSC).isChecked =
                component.values?.get(0)?.state == true
        }
    }

    // Shows a typed integer in an EditText. The text watcher is added once in init, and bind sets
    // the hint, the text and the range filter for whichever component the holder shows now.
    inner class NumberViewHolder(itemView: View) : ViewHolder(itemView) {

        /**
         * Set to false by bind while it rewrites the text, so afterTextChanged ignores that write.
         */
        var needCheckChangeValue = true

        init {
            itemView.findViewById<AppCompatEditText>(R.id.numberValueACET).addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    val component = componentList.getOrNull(adapterPosition) as? Observations.Form.Component.Number ?: return
                    val newValue = s.toString()
                    // needNotify is false when there is no result yet and the text parses to 0 or
                    // not at all. Otherwise it is true when the text differs from the first result
                    // value. For example: no result and "" gives false; no result and "5" gives
                    // true; a result of ["5"] and "5" gives false.
                    val needNotify = when {
                        component.resultValue.isNullOrEmpty()
                                && (newValue.toIntOrNull() ?: 0) == 0 -> {
                            false
                        }
                        else -> {
                            component.resultValue?.firstOrNull() != newValue
                        }
                    }
                    if (needCheckChangeValue.not()) {
                        return
                    }
                    if (needNotify) {
                        // picker.value becomes null for empty or non-numeric text. No
                        // updateComponent is posted here, so the EditText is not rebound while the
                        // user is typing.
                        component.picker?.value = newValue.toIntOrNull()
                        onChangeValue(component, newValue)
                    }
                }
            })
        }

        override fun bind(component: Observations.Form.Component.BaseComponent) {
            super.bind(component)
            val view = itemView
            if (component !is Observations.Form.Component.Number) {
                return
            }
            view.findViewById<AppCompatTextView>(R.id.numberLabelACTV).text =
                component.picker?.label?.let { translationMap[it] }?: component.picker?.label
            view.findViewById<AppCompatEditText>(R.id.numberValueACET).hint =
                component.picker?.placeholder?.let { translationMap[it] }
                    ?: component.picker?.placeholder
            val newValue = component.picker?.value?.toString() ?: ""
            // Every text change until the flag is set back is treated as coming from bind, not
            // from the user.
            needCheckChangeValue = false
            // Filters are cleared before the text is set, so the previous component's range filter
            // cannot reject this component's value on recycled holders.
            view.findViewById<AppCompatEditText>(R.id.numberValueACET).filters = arrayOf<InputFilter>()
            // A value of 0 is shown as an empty field, so the hint is visible instead of "0".
            view.findViewById<AppCompatEditText>(R.id.numberValueACET).text =
                Editable.Factory.getInstance().newEditable(
                    if (newValue == "0") "" else newValue
                )
            // A missing min or max becomes 0. When input falls outside the range, the shared toast
            // is cancelled and replaced, so only one range message shows; for min 1 and max 10 it
            // reads "1 - 10".
            component.picker?.validate?.let {
                view.findViewById<AppCompatEditText>(R.id.numberValueACET).filters =
                    arrayOf(
                        MinMaxFilter(it.min ?: 0, it.max ?: 0) {
                            // Input outside the allowed range: show the range
                            toast?.cancel()
                            toast = Toast.makeText(
                                view.context,
                                "${it.min ?: 0} - ${it.max ?: 0}",
                                Toast.LENGTH_SHORT
                            )
                            toast?.show()
                        }
                    )
            }
            // Turned back on only after the text and filters are in place, so the user's next
            // keystroke is reported.
            needCheckChangeValue = true
        }
    }

    // Shows a row of eleven cells for the values 0 through 10. Tapping cell n stores n in
    // picker.value, redraws the row and reports n as text.
    inner class NumberSnakeViewHolder(itemView: View) : ViewHolder(itemView) {

        init {
            // Looks up the component at tap time by the holder's current position and does nothing
            // when the row no longer holds a Number component.
            val onChangeValueCallback: (Int) -> Unit = { value ->
                val component = componentList.getOrNull(adapterPosition) as? Observations.Form.Component.Number
                if (component != null) {
                    component.picker?.value = value
                    updateComponent(component)
                    onChangeValue(component, value.toString())
                }
            }
            itemView.findViewById<AppCompatTextView>(R.id.numberSnakeValue0NumberACTV)
                .setOnClickListener({
                    onChangeValueCallback(0)
                })
            itemView.findViewById<AppCompatTextView>(R.id.numberSnakeValue1NumberACTV)
                .setOnClickListener({
                    onChangeValueCallback(1)
                })
            itemView.findViewById<AppCompatTextView>(R.id.numberSnakeValue2NumberACTV)
                .setOnClickListener({
                    onChangeValueCallback(2)
                })
            itemView.findViewById<AppCompatTextView>(R.id.numberSnakeValue3NumberACTV)
                .setOnClickListener({
                    onChangeValueCallback(3)
                })
            itemView.findViewById<AppCompatTextView>(R.id.numberSnakeValue4NumberACTV)
                .setOnClickListener({
                    onChangeValueCallback(4)
                })
            itemView.findViewById<AppCompatTextView>(R.id.numberSnakeValue5NumberACTV)
                .setOnClickListener({
                    onChangeValueCallback(5)
                })
            itemView.findViewById<AppCompatTextView>(R.id.numberSnakeValue6NumberACTV)
                .setOnClickListener({
                    onChangeValueCallback(6)
                })
            itemView.findViewById<AppCompatTextView>(R.id.numberSnakeValue7NumberACTV)
                .setOnClickListener({
                    onChangeValueCallback(7)
                })
            itemView.findViewById<AppCompatTextView>(R.id.numberSnakeValue8NumberACTV)
                .setOnClickListener({
                    onChangeValueCallback(8)
                })
            itemView.findViewById<AppCompatTextView>(R.id.numberSnakeValue9NumberACTV)
                .setOnClickListener({
                    onChangeValueCallback(9)
                })
            itemView.findViewById<AppCompatTextView>(R.id.numberSnakeValue10NumberACTV)
                .setOnClickListener({
                    onChangeValueCallback(10)
                })
        }

        /**
         * Every cell up to the value is selected, and only the cell equal to the value shows its
         * digit. For example, 3 selects cells 0 to 3, and only cell 3 reads "3". -1 selects
         * nothing and clears all text, while a value above 10 selects every cell and shows no
         * digit.
         */
        fun setupValue(value: Int) {
            itemView.findViewById<AppCompatTextView>(R.id.numberSnakeValue0NumberACTV)
                .isSelected = value >= 0
            itemView.findViewById<AppCompatTextView>(R.id.numberSnakeValue1NumberACTV)
                .isSelected = value >= 1
            itemView.findViewById<AppCompatTextView>(R.id.numberSnakeValue2NumberACTV)
                .isSelected = value >= 2
            itemView.findViewById<AppCompatTextView>(R.id.numberSnakeValue3NumberACTV)
                .isSelected = value >= 3
            itemView.findViewById<AppCompatTextView>(R.id.numberSnakeValue4NumberACTV)
                .isSelected = value >= 4
            itemView.findViewById<AppCompatTextView>(R.id.numberSnakeValue5NumberACTV)
                .isSelected = value >= 5
            itemView.findViewById<AppCompatTextView>(R.id.numberSnakeValue6NumberACTV)
                .isSelected = value >= 6
            itemView.findViewById<AppCompatTextView>(R.id.numberSnakeValue7NumberACTV)
                .isSelected = value >= 7
            itemView.findViewById<AppCompatTextView>(R.id.numberSnakeValue8NumberACTV)
                .isSelected = value >= 8
            itemView.findViewById<AppCompatTextView>(R.id.numberSnakeValue9NumberACTV)
                .isSelected = value >= 9
            itemView.findViewById<AppCompatTextView>(R.id.numberSnakeValue10NumberACTV)
                .isSelected = value >= 10

            itemView.findViewById<AppCompatTextView>(R.id.numberSnakeValue0NumberACTV).text =
                if (value == 0) value.toString() else ""
            itemView.findViewById<AppCompatTextView>(R.id.numberSnakeValue1NumberACTV).text =
                if (value == 1) value.toString() else ""
            itemView.findViewById<AppCompatTextView>(R.id.numberSnakeValue2NumberACTV).text =
                if (value == 2) value.toString() else ""
            itemView.findViewById<AppCompatTextView>(R.id.numberSnakeValue3NumberACTV).text =
                if (value == 3) value.toString() else ""
            itemView.findViewById<AppCompatTextView>(R.id.numberSnakeValue4NumberACTV).text =
                if (value == 4) value.toString() else ""
            itemView.findViewById<AppCompatTextView>(R.id.numberSnakeValue5NumberACTV).text =
                if (value == 5) value.toString() else ""
            itemView.findViewById<AppCompatTextView>(R.id.numberSnakeValue6NumberACTV).text =
                if (value == 6) value.toString() else ""
            itemView.findViewById<AppCompatTextView>(R.id.numberSnakeValue7NumberACTV).text =
                if (value == 7) value.toString() else ""
            itemView.findViewById<AppCompatTextView>(R.id.numberSnakeValue8NumberACTV).text =
                if (value == 8) value.toString() else ""
            itemView.findViewById<AppCompatTextView>(R.id.numberSnakeValue9NumberACTV).text =
                if (value == 9) value.toString() else ""
            itemView.findViewById<AppCompatTextView>(R.id.numberSnakeValue10NumberACTV).text =
                if (value == 10) value.toString() else ""
        }

        override fun bind(component: Observations.Form.Component.BaseComponent) {
            super.bind(component)
            val view = itemView
            if (component !is Observations.Form.Component.Number) {
                return
            }
            view.findViewById<AppCompatTextView>(R.id.numberSnakeTitleACTV).text =
                component.label?.let { translationMap[it] } ?: component.label
            // The cells are drawn only once the component has a result. Until then they are
            // cleared, and picker.value is not shown as a choice.
            component.picker?.value
                ?.takeIf { component.resultValue.isNullOrEmpty().not() }
                ?.let { setupValue(it) } ?: setupValue(-1)
            // The description view is hidden when the description is null or empty, so recycled
            // rows do not keep the previous row's text.
            if (component.description.isNullOrEmpty()) {
                view.findViewById<AppCompatTextView>(R.id.numberSnakeDescriptionACTV).visibility =
                    View.GONE
            } else {
                view.findViewById<AppCompatTextView>(R.id.numberSnakeDescriptionACTV).visibility =
                    View.VISIBLE
                view.findViewById<AppCompatTextView>(R.id.numberSnakeDescriptionACTV).text =
                    component.description?.let { translationMap[it] } ?: component.description
            }
        }
    }

    // Shows a number on a touchable dial. Touches on the ViewOnTouch view go to a
    // NumberCircleTouchListener created once per holder with this itemView and holder.
    inner class NumberCircleViewHolder(itemView: View) : ViewHolder(itemView) {

        init {
            itemView.findViewById<ViewOnTouch>(R.id.numberCircleV).setOnTouchCallback(NumberCircleTouchListener(itemView, this))
        }

        override fun bind(component: Observations.Form.Component.BaseComponent) {
            super.bind(component)
            val view = itemView
            if (component !is Observations.Form.Component.Number) {
                return
            }
            // The text is the value followed by the translated scale, unless the scale is null or
            // "none". For example, value 37 with scale "cm" and no translation gives "37 cm", and
            // a null value with that scale gives " cm".
            val newValue = buildString {
                append(component.picker?.value?.toString() ?: "")
                if (component.picker?.scale != null && component.picker?.scale != "none") {
                    append(' ')
                    append(translationMap[component.picker?.scale] ?: component.picker?.scale)
                }
            }
            view.findViewById<AppCompatTextView>(R.id.numberCircleValueACTV).text = newValue
            // A null value is drawn as 0. The number from NumberCircleComponentUtils is used as
            // the arrow's rotation, which Android reads in degrees.
            view.findViewById<AppCompatImageView>(R.id.numberCircleArrowACIV).rotation =
                NumberCircleComponentUtils.getAngleByValue(component.picker?.value ?: 0).toFloat()
        }
    }

    // Shows free text in an EditText whose contents are stored in values[0].value. The watcher is
    // attached once, and the flag keeps text written by bind from being reported.
    inner class TextFieldViewHolder(itemView: View) : ViewHolder(itemView) {

        var needCheckChangeValue = true

        init {
            itemView.findViewById<AppCompatEditText>(R.id.textFieldValueACET).addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                // The text is written into values[0] before the flag check, so text set by bind is
                // stored too. When values[0].value was null, bind leaves the field empty and the
                // stored value becomes "".
                override fun afterTextChanged(s: Editable?) {
                    val component = componentList.getOrNull(adapterPosition) as? Observations.Form.Component.TextField ?: return
                    val newValue = s.toString()
                    component.values?.firstOrNull()?.value = newValue
                    if (needCheckChangeValue.not()) {
                        return
                    }
                    // Reports each text change from the user. No redraw is requested, so the field
                    // keeps focus and cursor.
                    onChangeValue(component, newValue)
                }
            })
        }

        override fun bind(component: Observations.Form.Component.BaseComponent) {
            super.bind(component)
            val view = itemView
            if (component !is Observations.Form.Component.TextField) {
                return
            }
            // values[0] carries both the placeholder and the text, so without it bind clears the
            // field and stops.
            if (component.values.isNullOrEmpty()) {
                // The flag is lowered even for this clearing write, so emptying a recycled field
                // is not reported as an edit of the new component.
                needCheckChangeValue = false
                view.findViewById<AppCompatEditText>(R.id.textFieldValueACET).hint = null
                view.findViewById<AppCompatEditText>(R.id.textFieldValueACET).text = null
                needCheckChangeValue = true
                return
            }
            // The placeholder of values[0] is translated when a translation exists; otherwise it
            // is shown as is.
            view.findViewById<AppCompatEditText>(R.id.textFieldValueACET).hint =
                component.values?.get(0)?.placeholder?.let { translationMap[it] }
                    ?: component.values?.get(0)?.placeholder
            // Lowered only around the text write; setting the hint does not fire the watcher.
            needCheckChangeValue = false
            view.findViewById<AppCompatEditText>(R.id.textFieldValueACET).text =
                component.values?.get(0)?.value?.let {
                    Editable.Factory.getInstance().newEditable(it)
                }
            needCheckChangeValue = true
        }
    }

    // Shows a titled list of entries. Tapping an entry passes the component key (or "" when null)
    // and that entry to openFormPickerCallback; this holder does not call onChangeValue.
    inner class FormPickerViewHolder(itemView: View) : ViewHolder(itemView) {

        override fun bind(component: Observations.Form.Component.BaseComponent) {
            super.bind(component)
            val view = itemView
            if (component !is Observations.Form.Component.FormPicker) {
                return
            }
            if (component.label.isNullOrEmpty()) {
                view.findViewById<AppCompatTextView>(R.id.formPickerTitleACTV).visibility = View.GONE
            } else {
                view.findViewById<AppCompatTextView>(R.id.formPickerTitleACTV).visibility =
                    View.VISIBLE
                view.findViewById<AppCompatTextView>(R.id.formPickerTitleACTV).text =
                    component.label?.let { translationMap[it] } ?: component.label
            }
            // A new inner adapter is built on every bind, so each entry's text reflects the value
            // list as it is at bind time.
            val adapter = ValuesAdapter(
                component.key ?: "",
                component.values ?: emptyList()
            )
            view.findViewById<RecyclerView>(R.id.formPickerValuesRV).adapter = adapter
        }

        inner class ValuesAdapter(
            val formPickerKey: String,
            val valueList: List<Observations.Form.Component.FormPicker.Value>
        ) :
            RecyclerView.Adapter<ValuesAdapter.ViewHolder>() {
            val formPickerViewHolder get() = this@FormPickerViewHolder

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_form_picker_value, parent, false)
                return ViewHolder(view)
            }

            override fun getItemCount(): Int {
                return valueList.size
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                holder.bind(valueList[position])
            }

            inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
                val valuesAdapter get() = this@ValuesAdapter

                init {
                    // The entry is read at tap time from the holder's current position in
                    // valueList.
                    itemView.setOnClickListener {
                        val formPickerValue = valueList[adapterPosition]
                        openFormPickerCallback(formPickerKey, formPickerValue)
                    }
                }

                fun bind(value: Observations.Form.Component.FormPicker.Value) {
                    val view = itemView
                    // The bottom separator is hidden only on the last entry.
                    if (adapterPosition == itemCount - 1) {
                        view.findViewById<View>(R.id.formPickerValueBottomSeparatorV).visibility =
                            View.GONE
                    } else {
                        view.findViewById<View>(R.id.formPickerValueBottomSeparatorV).visibility =
                            View.VISIBLE
                    }
                    // A required entry gets an asterisk after its label; for example, "Size"
                    // becomes "Size*". A null label with required true shows "null*", because plus
                    // turns the null into text.
                    view.findViewById<AppCompatTextView>(R.id.formPickerValueLabelACTV).text =
                        (value.label?.let { translationMap[it] } ?: value.label)
                            .plus(
                                if (value.required == true) {
                                    "*"
                                } else {
                                    ""
                                }
                            )
                    // The placeholder is the default text. The form-type branch below can
                    // overwrite it, and it stays only for other types or when the form or its type
                    // is null.
                    view.findViewById<AppCompatTextView>(R.id.formPickerValueValueACTV).text =
                        value.placeholder?.let {
                            translationMap[it] ?: value.placeholder
                        }
                    value.form?.getType()?.let { type ->
                        when (type) {
                            // Every selected value is shown, joined with joinToString's default ",
                            // " separator; null values leave the text empty.
                            Observations.Form.Component.FormPicker.Value.Form.Type.WOUND_FLOW -> {
                                view.findViewById<AppCompatTextView>(R.id.formPickerValueValueACTV).text =
                                    value.value?.joinToString()
                            }

                            // The text depends on the count of values. 0 gives "", 1 gives that
                            // value translated, and more gives a count with the translated word,
                            // so three values show "3 items" when "items" has no translation.
                            Observations.Form.Component.FormPicker.Value.Form.Type.THERAPY_FLOW -> {
                                view.findViewById<AppCompatTextView>(R.id.formPickerValueValueACTV).text =
                                    when (value.value?.size ?: 0) {
                                        1 -> {
                                            translationMap[value.value?.get(0)] ?: value.value?.get(0)
                                        }

                                        0 -> {
                                            ""
                                        }

                                        else -> {
                                            val itemsStr = translationMap[KEY_TRANSLATION_ITEMS]
                                                ?: KEY_TRANSLATION_ITEMS
                                            "${value.value?.size ?: 0} $itemsStr"
                                        }
                                    }
                            }

                            else -> {
                            }
                        }
                    }
                    // The arrow shows only when there is no placeholder, however the value text
                    // was filled in.
                    if (value.placeholder.isNullOrEmpty()) {
                        view.findViewById<AppCompatImageView>(R.id.formPickerValueArrowACIV).visibility =
                            View.VISIBLE
                    } else {
                        view.findViewById<AppCompatImageView>(R.id.formPickerValueArrowACIV).visibility =
                            View.GONE
                    }
                }
            }
        }
    }

    // Tapping the row opens no picker. It stores the current time in milliseconds as text in
    // values[0], redraws the row, shows the chosen date in a toast and reports that text. With no
    // values[0], nothing is stored and "" is reported.
    inner class DatePickerViewHolder(itemView: View) : ViewHolder(itemView) {

        /**
         * The pattern is two-digit day, two-digit month and four-digit year, separated by dots,
         * using the device's default locale; each holder has its own formatter.
         */
        val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

        init {
            itemView.setOnClickListener {
                val component = componentList.getOrNull(adapterPosition) as? Observations.Form.Component.DatePicker ?: return@setOnClickListener
                val newDate = System.currentTimeMillis()
                component.values?.getOrNull(0)?.value = newDate.toString()
                updateComponent(component)
                toast?.cancel()
                toast = Toast.makeText(
                    itemView.context,
                    "Date changed: ${dateFormat.format(newDate)}",
                    Toast.LENGTH_SHORT
                )
                toast?.show()
                onChangeValue(component, component.values?.getOrNull(0)?.value ?: "")
            }
        }

        override fun bind(component: Observations.Form.Component.BaseComponent) {
            super.bind(component)
            val view = itemView
            if (component !is Observations.Form.Component.DatePicker) {
                return
            }
            // With no stored date, the translated label is shown in the date field instead.
            if (component.values.isNullOrEmpty() || component.values?.get(0)?.value.isNullOrEmpty()) {
                view.findViewById<AppCompatTextView>(R.id.dateACTV).text =
                    component.label?.let { translationMap[it] } ?: component.label
                return
            }
            // Stored text that is not a number of milliseconds falls back to the current time for
            // display only; the stored value stays as it was.
            view.findViewById<AppCompatTextView>(R.id.dateACTV).text =
                dateFormat.format(Date(component.values?.get(0)?.value?.toLongOrNull() ?: System.currentTimeMillis()))
        }
    }

    // Uses only the base bind, so an unknown component gets an empty row that still collapses when
    // hidden.
    inner class EmptyViewHolder(itemView: View) : ViewHolder(itemView)

    // Base holder for every row type. Subclasses call super.bind before their type check, so
    // hidden rows collapse even when the component type does not match.
    abstract inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adapter get() = this@FormAdapter

        // Rebuilds the component result from its values and applies its dependency rules
        val onChangeValue: (component: Observations.Form.Component.BaseComponent, key: String?) -> Unit = ComponentValueChangeHandler(this)

        /**
         * A hidden component gets height 0 instead of GONE visibility. The row still takes part in
         * the list and is still bound by the subclass. Assigning layoutParams again makes the view
         * lay itself out with the new height.
         */
        open fun bind(component: Observations.Form.Component.BaseComponent) {
            val view = itemView
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            layoutParams.height = if (component.isHidden == true) {
                0
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
            view.layoutParams = layoutParams
        }
    }

    // indexOf matches by equals, so the first component equal to the argument is the row that gets
    // redrawn; a component not in the list does nothing.
    fun updateComponent(component: Observations.Form.Component.BaseComponent) {
        val componentIndex = componentList.indexOf(component)
        if (componentIndex == -1) {
            return
        }
        // Posting moves the notification after the current event or bind pass, because
        // RecyclerView rejects data-change notifications made while it is computing a layout or
        // scrolling. The non-null payload lets the default item animator reuse the same holder
        // instead of cross-fading a new one.
        recyclerView?.post {
            notifyItemChanged(componentIndex, Any())
        }
    }

    // One toast is shared by every holder, so a new message from any row cancels the one still
    // showing.
    var toast: Toast? = null

    // The view-type constants only need to be distinct from one another; onCreateViewHolder turns
    // each one back into a layout.
    companion object {
        private const val VIEW_TYPE_SELECT_BOX = 0
        private const val VIEW_TYPE_SELECT_BOX_SWITCH = 1
        private const val VIEW_TYPE_NUMBER = 2
        private const val VIEW_TYPE_NUMBER_SNAKE = 3
        private const val VIEW_TYPE_NUMBER_CIRCLE = 4
        private const val VIEW_TYPE_TEXT_FIELD = 5
        private const val VIEW_TYPE_FORM_PICKER = 6
        private const val VIEW_TYPE_DATE_PICKER = 7
        private const val VIEW_TYPE_EMPTY = 8

        /**
         * Used as the translation key for the plural count text, and shown as is when no
         * translation exists.
         */
        private const val KEY_TRANSLATION_ITEMS = "items"
    }
}
