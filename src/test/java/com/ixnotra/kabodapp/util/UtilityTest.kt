/*
 * Checks three helpers: the format of getTime, a RegisteredContacts round trip through a Parcel,
 * and populateWithUUIDSM.
 */
package com.ixnotra.kabodapp.util

import android.os.Parcel
import com.ixnotra.kabodapp.ui.search.SearchModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class UtilityTest {

    @Test
    fun getTimeGivesTheCurrentMinuteAsDayMonthYearAndTwelveHourTime() {
        val format = SimpleDateFormat("dd/MM/yyyy hh:mm a")
        val before = format.format(Date())
        val time = getTime()
        val after = format.format(Date())

        // Formatting the clock before and after the call lets the test pass when the minute turns
        // during it.
        assertTrue(time == before || time == after)
        assertTrue(time, Regex("""\d{2}/\d{2}/\d{4} \d{2}:\d{2} \S+""").matches(time))
    }

    @Test
    fun registeredContactsComeBackEqualFromAParcel() {
        val contact = RegisteredContacts("Adam", "555-0101", null)
        val parcel = Parcel.obtain()
        contact.writeToParcel(parcel, 0)
        // Writing leaves the position at the end; rewinding to 0 lets createFromParcel read from
        // the start.
        parcel.setDataPosition(0)

        assertEquals(contact, RegisteredContacts.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun populateWithUUIDSMAppendsFiftyOneDistinctUUIDs() {
        val list = mutableListOf(SearchModel("first"))

        list.populateWithUUIDSM()

        // One existing item plus 51 appended gives 52, and the first item must stay in place.
        assertEquals(52, list.size)
        assertEquals("first", list[0].uuid)
        val added = list.drop(1).map { it.uuid }
        assertEquals(51, added.toSet().size)
        added.forEach { UUID.fromString(it) }
    }
}
