/*
 * Calls setData on a SummaryMediaAdapter twice and checks that the second list replaces the first,
 * so the item count grows from one to two.
 */
package io.tordetec.tordetecWoundOnPremise.ui.adapters

import android.app.Application
import io.tordetec.tordetecWoundOnPremise.data.pojo.image.entity.MediaEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The summary's photos (J22): the list follows the assessment's media as they change.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SummaryMediaAdapterTest {

    @Test
    fun mediaAddedWhileTheSummaryIsOpenIsShown() {
        // Both callbacks do nothing; only the item count is checked.
        val adapter = SummaryMediaAdapter({}, { _, _ -> })
        adapter.setData(listOf(MediaEntity(id = 1, frontendId = "a")))
        // Repeats the first media and adds one with id 2, so itemCount must be 2.
        adapter.setData(listOf(MediaEntity(id = 1, frontendId = "a"), MediaEntity(id = 2, frontendId = "b")))
        assertEquals(2, adapter.itemCount)
    }
}
