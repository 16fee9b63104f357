/*
 * Fills in the wound form from seed.json as a user would and converts it to JSON with
 * ObservationsToJsonUseCase. It then parses that JSON again and checks that the result texts,
 * picker values, selections and the nested therapy entry come back. Converting the parsed copy
 * must give the same JSON. Result values are recomputed with updateResultValue only after every
 * state has been set. Inside the form picker, the inner component is updated first and the picker
 * entry afterwards.
 */
package io.tordetec.wizard.data

import android.app.Application
import io.tordetec.wizard.Forms
import io.tordetec.wizard.data.pojo.forms.Observations
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.FormPicker
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.Number
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.SelectBox
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.TextField
import io.tordetec.wizard.data.usecase.forms.ObservationsToJsonUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The forms wizard (J20): the answers a user gives are saved as JSON with their results and read back unchanged.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObservationsJsonTest {

    /**
     * Passed to every updateResultValue and updateValue call and to the conversion.
     */
    private val translations = mapOf("exudate_moderate" to "moderate", "foam" to "Foam")

    /**
     * Runs the conversion synchronously and returns its first emission, the JSON string.
     */
    private fun toJson(observations: Observations) = ObservationsToJsonUseCase(Forms.repo())
        .execute(ObservationsToJsonUseCase.Params.forObservationsToJson(observations, translations), null).blockingFirst()

    /**
     * Searches the components of all forms for the given key; throws if no component matches or if
     * any list is null.
     */
    private fun Observations.component(key: String) = forms!!.flatMap { it.components!! }.map { it.component!! }.first { it.key == key }

    @Test
    fun filledFormsRoundTrip() {
        val observations = Forms.parse(Forms.seed("wound"))
        (observations.component("exudate") as SelectBox).values!!.first { it.key == "exudate_moderate" }.state = true
        (observations.component("tissue") as SelectBox).values!!.take(2).forEach { it.state = true }
        (observations.component("pain") as Number).picker!!.value = 7
        (observations.component("temperature") as Number).picker!!.value = 37
        (observations.component("infection") as SelectBox).values!![0].state = true
        (observations.component("comment") as TextField).values!![0].value = "healing, \"dry\""
        // Recomputes the result of every top-level component after all the states above are set,
        // so each result reflects the answers.
        observations.forms!!.flatMap { it.components!! }.forEach { it.component!!.updateResultValue(translations) }
        // The therapy picker's first entry has its own nested form. Its inner select box is
        // selected and updated first, and then the entry itself is updated.
        val dressing = (observations.component("therapy_picker") as FormPicker).values!![0]
        (dressing.form!!.components!![0].component as SelectBox).values!![0].state = true
        dressing.form!!.components!![0].component!!.updateResultValue(translations)
        dressing.updateValue(translations)

        // json is the saved form of the answers; back is what loading it again produces.
        val json = toJson(observations)
        val back = Forms.parse(json)

        // Results are grouped per form: the six answered status components, then the dressing from
        // the therapy form. The expected descriptions are built from the answers: pain 7 becomes
        // 7/10 and the two selected tissue values are joined with a comma.
        assertEquals(listOf(
            listOf("\${exudate}" to "\${exudate_moderate}", "\${tissue}" to "granulation, slough", "\${pain}" to "7/10",
                "\${temperature}" to "37 \${celsius}", "\${infection_signs}" to "\${yes}", "\${comment}" to "healing, \"dry\""),
            listOf("\${dressing}" to "\${foam}")
        ), back.results!!.map { r -> r.components!!.map { it.title to it.description } })
        // The titles of the two result groups, in form order.
        assertEquals(listOf("\${wound_status}", "\${wound_therapy}"), back.results!!.map { it.title })
        assertEquals(7, (back.component("pain") as Number).picker!!.value)
        // Only the first two tissue values were selected, and those states survive parsing.
        assertEquals(listOf(true, true, false, false), (back.component("tissue") as SelectBox).values!!.map { it.state })
        assertEquals(listOf("foam"), (back.component("therapy_picker") as FormPicker).values!![0].value)
        // Converting the parsed copy again must give exactly the same JSON, so one round trip
        // loses or reorders nothing.
        assertEquals(json, toJson(back))
    }
}
