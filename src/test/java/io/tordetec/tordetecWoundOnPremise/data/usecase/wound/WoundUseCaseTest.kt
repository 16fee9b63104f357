/*
 * Exercises the wound use cases against a local backend that is started, and logged into as the
 * nurse, before every test. One test adds a wound for patient 2 and reads the lists back through
 * GetWoundListUseCase. It checks which fields survive that round trip and that patient 3's list
 * stays untouched. The other test feeds hand-built assessments to VerifyIfStalledUseCase and
 * checks the status chosen from their dates and areas.
 */
package io.tordetec.tordetecWoundOnPremise.data.usecase.wound

import android.app.Application
import backend.BackendServer
import io.tordetec.tordetecWoundOnPremise.data.AppGraph
import io.tordetec.tordetecWoundOnPremise.data.pojo.assessments.AssessmentModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.DraftMediaModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.MediaModel.Metadata
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.MediaModel.Metadata.MeasurementData
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.StalledStatus
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.data.usecase.auth.LoginUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A patient's wounds: adding one (J14), listing them (J13) and the stalled-wound rule (J18).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WoundUseCaseTest {

    private lateinit var server: BackendServer
    private lateinit var graph: AppGraph

    @Before
    fun setUp() {
        server = BackendServer.start(0, null)
        graph = AppGraph(server)
        // blockingFirst waits for the login to answer, so every test begins with the session
        // already in place.
        LoginUseCase(graph.authRepo).execute(LoginUseCase.Params.forRegularLogin("nurse", "nurse1"), null).blockingFirst()
    }

    @After
    fun tearDown() = server.stop()

    private fun wounds(patientId: Int) =
        GetWoundListUseCase(graph.woundRepo).execute(GetWoundListUseCase.Params.forGetWoundList(patientId), null).blockingFirst()

    @Test
    fun addedWoundIsListedForItsPatient() {
        // The count is taken first because the seed may already hold wounds for patient 2; only
        // the increase by one is checked.
        val before = wounds(2).size
        AddWoundUseCase(graph.woundRepo).execute(
            AddWoundUseCase.Params.forAddNewWound(
                2, 1002, null, "heel", 1_700_000_000_000L, WoundModel.Condition.RECURRENCE,
                WoundModel.YesNoUnknown.YES, WoundModel.YesNoUnknown.UNKNOWN,
                WoundModel.ExtendedProperties.WoundProperties(mainDiagnosis = "diabetes")
            ), null
        ).blockingFirst()

        // single fails when no wound, or more than one, carries the note, so it also catches a
        // doubled add.
        val wound = wounds(2).single { it.note == "heel" }
        assertEquals(before + 1, wounds(2).size)
        assertEquals(WoundModel.Type.WOUND, wound.getTypeEnum())
        assertEquals(1002, wound.woundTypeUi?.htGroup)
        assertEquals(true, wound.existsOnAdmission)
        assertEquals("diabetes", wound.extendedProperties?.woundProperties?.mainDiagnosis)
        assertEquals(0, wounds(3).count { it.note == "heel" })
    }

    /**
     * The assessment is dated daysAgo whole days back (86 400 000 ms each), and its only draft
     * photo carries one area annotation, the value the stalled rule compares.
     */
    private fun assessment(daysAgo: Int, area: Double) = AssessmentModel(
        date = System.currentTimeMillis() - daysAgo * 86_400_000L,
        draftMedia = listOf(DraftMediaModel(metadata = Metadata(MeasurementData(listOf(
            Metadata.MeasurementData.Annotation(type = "area", area = area)))))))

    private fun stalled(vararg assessments: AssessmentModel) =
        VerifyIfStalledUseCase(graph.woundRepo).execute(VerifyIfStalledUseCase.Params.forVerifyIfStalled(assessments.toList()), null).blockingFirst()

    @Test
    fun stalledWhenAreaNotBelowSixtyPercentAfterTwentyEightDays() {
        // Over 30 days the area falls from 10 to 6.0, which is 60 % and not below it, so the wound
        // is stalled; 5.9 is below 60 %, so it is not. A 20-day span is shorter than the 28 days
        // needed, and a single assessment has no span, so both give NOT_ENOUGH_DATA.
        assertEquals(StalledStatus.STALLED, stalled(assessment(30, 10.0), assessment(0, 6.0)))
        assertEquals(StalledStatus.NOT_STALLED, stalled(assessment(30, 10.0), assessment(0, 5.9)))
        assertEquals(StalledStatus.NOT_ENOUGH_DATA, stalled(assessment(20, 10.0), assessment(0, 9.0)))
        assertEquals(StalledStatus.NOT_ENOUGH_DATA, stalled(assessment(0, 10.0)))
    }
}
