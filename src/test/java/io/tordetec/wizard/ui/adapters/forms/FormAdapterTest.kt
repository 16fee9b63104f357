/*
 * Puts components into a RecyclerView with a FormAdapter, lays it out and checks which view-holder
 * class each position gets. It also checks that clicking a select box's switch row shows or hides
 * the component named in its dependentComponents. list gives the view a fixed 1080 by 5000 pixel
 * layout so that every row is bound and findViewHolderForAdapterPosition can find it. After each
 * click the main looper is idled, so posted work runs before the asserts.
 */
package io.tordetec.wizard.ui.adapters.forms

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.wizard.Forms
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.BaseComponent
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.Number
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The forms wizard (J20): each component of a form definition gets its row, and dependent
// components follow their condition.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormAdapterTest {

    private fun list(components: List<BaseComponent>) = RecyclerView(Forms.context()).apply {
        layoutManager = LinearLayoutManager(context)
        // The adapter gets an empty map and its data before the first layout, so that layout binds
        // every row.
        adapter = FormAdapter(emptyMap()).apply { setData(components) }
        // A height of 5000 pixels fits every row of these tests at once; a position that is not
        // laid out would have no holder, and the !! below would fail.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 5000)
    }

    @Test
    fun everyComponentTypeGetsItsRow() {
        val seed = Forms.parse(Forms.seed("wound")).forms!!.flatMap { it.components!! }.map { it.component!! }
        // Adds a Number with the circle picker type and a component of an unknown type to the
        // seed's components; the unknown type is expected to get EmptyViewHolder.
        val rv = list(seed + Number(pickerType = "circle") + BaseComponent(type = "unknown"))
        // The class name of the holder at each position, in adapter order; the seed accounts for
        // the first nine.
        val rows = (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!::class.simpleName }
        assertEquals(listOf("SelectBoxViewHolder", "SelectBoxViewHolder", "NumberSnakeViewHolder", "NumberViewHolder",
            "SelectBoxSwitchViewHolder", "DatePickerViewHolder", "TextFieldViewHolder", "FormPickerViewHolder",
            "TextFieldViewHolder", "NumberCircleViewHolder", "EmptyViewHolder"), rows)
    }

    @Test
    fun dependentComponentFollowsItsCondition() {
        // A minimal form: a select box with one switchState value, and a dependency that displays
        // note when infection_signs is on. note starts hidden.
        val form = Forms.parse("""{"forms":[{"key":"f","components":[
            {"type":"selectBox","component":{"key":"infection","type":"selectBox","values":[{"key":"infection_signs","type":"switchState","label":"infection_signs"}],
              "dependentComponents":[{"when":"infection_signs","then":"display","component":"note"}]}},
            {"type":"textfield","component":{"key":"note","type":"textfield","isHidden":true,"values":[{"key":"note_value"}]}}]}]}""")
        // Both components are taken from the parsed form and handed to the adapter, so the asserts
        // see the objects the adapter changes.
        val (switch, note) = form.forms!![0].components!!.map { it.component!! }
        val rv = list(listOf(switch, note))
        // Clicks the first row's item view, then idles the main looper so the click's effects are
        // applied before the asserts.
        val toggle = { rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick(); shadowOf(Looper.getMainLooper()).idle() }

        // The first click turns the switch on: note is shown and the switch's result value holds
        // the value key.
        toggle()
        assertEquals(false, note.isHidden)
        assertEquals(listOf("infection_signs"), switch.resultValue)
        // The second click turns it off again: note is hidden and the result value is empty.
        toggle()
        assertEquals(true, note.isHidden)
        assertEquals(emptyList<String>(), switch.resultValue)
    }
}
