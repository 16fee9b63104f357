package io.tordetec.tordetecWoundOnPremise.utils.gson

import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientContent
import io.tordetec.tordetecWoundOnPremise.data.pojo.patients.PatientDocumentsItem
import io.tordetec.tordetecWoundOnPremise.di.modules.AppModule
import org.junit.Assert.assertEquals
import org.junit.Test

// The request bodies of patients and wounds (J8, J14): fields marked @SerializeNull are sent as null, other nulls are left out.
class SerializableAsNullConverterTest {

    private val gson = AppModule().provideGson()

    @Test
    fun markedNullsAreSentOnlyInsideTheirOwnObject() {
        assertEquals("{}", gson.toJson(PatientDocumentsItem()))
        assertEquals("""{"content":{"date_of_birth":null,"external_id":null,"gender":null}}""",
            gson.toJson(linkedMapOf("content" to PatientContent(), "note" to null)))
    }
}
