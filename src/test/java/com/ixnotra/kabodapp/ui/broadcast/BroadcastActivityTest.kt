/*
 * Drives BroadcastActivity under Robolectric with a user signed in as "me". Each test seeds
 * documents, launches through launch() and acts by clicks, menu items or touch events. After each
 * step it calls idle(), so that snapshot events, toasts and navigation posted to the main looper
 * have run. Only then does it check the action bar title, the shown texts, the latest toast or the
 * stored documents.
 */
package com.ixnotra.kabodapp.ui.broadcast

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.ixnotra.kabodapp.R
import com.ixnotra.kabodapp.clearFirestore
import com.ixnotra.kabodapp.idle
import com.ixnotra.kabodapp.textsOn
import com.ixnotra.kabodapp.util.Broadcast
import com.ixnotra.kabodapp.util.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BroadcastActivityTest {

    private val broadcasts = FirebaseFirestore.getInstance().collection("Broadcasts")
    /**
     * Set by launch; close uses it, and every test reaches launch directly or through
     * openBroadcast, so it is set by teardown.
     */
    private lateinit var controller: ActivityController<BroadcastActivity>

    @Before
    fun signIn() {
        // Empties the collections the app reads so each test starts with only the documents it
        // adds itself.
        clearFirestore()
        // The id "me" is the creator written into the seeded broadcasts; documents with another
        // creator are expected to stay off the list.
        FirebaseAuth.getInstance().signIn("me")
    }

    @After
    fun close() {
        controller.pause().stop().destroy()
        idle()
    }

    private fun launch(): BroadcastActivity {
        controller = Robolectric.buildActivity(BroadcastActivity::class.java).setup()
        idle()
        return controller.get()
    }

    private fun BroadcastActivity.list() = findViewById<RecyclerView>(R.id.broadcastListRecyclerView)

    @Test
    fun listsOnlyMyBroadcastsSortedByName() {
        broadcasts.add(Broadcast("Youth", "me", "Friday night"))
        broadcasts.add(Broadcast("Choir", "me", "Rehearsals"))
        broadcasts.add(Broadcast("Elders", "someone else", "Not mine"))

        val activity = launch()

        assertEquals("Broadcasts", activity.supportActionBar!!.title)
        // Per card the name comes before the description, and cards sort by name, so Choir
        // precedes Youth although added later; the "someone else" broadcast is left out.
        assertEquals(listOf("Choir", "Rehearsals", "Youth", "Friday night"), textsOn(activity.list()))
    }

    @Test
    fun newBroadcastIsSavedAndListedButBlankFieldsAreRefused() {
        val activity = launch()
        activity.findViewById<View>(R.id.newBroadcastGrpFAB).performClick()
        idle()
        assertEquals("New Broadcast", activity.supportActionBar!!.title)

        activity.findViewById<EditText>(R.id.broadcastNameText).setText("Choir")
        activity.findViewById<View>(R.id.saveBroadcastButton).performClick()
        idle()
        // With the description blank the save is refused: the warning toast shows and the title
        // stays on the new-broadcast screen.
        assertEquals("Please fill the fields.", ShadowToast.getTextOfLatestToast())
        assertEquals("New Broadcast", activity.supportActionBar!!.title)

        activity.findViewById<EditText>(R.id.descriptionText).setText("Rehearsals")
        activity.findViewById<View>(R.id.saveBroadcastButton).performClick()
        idle()
        assertEquals("Broadcast group successfully created.", ShadowToast.getTextOfLatestToast())
        assertEquals("Broadcasts", activity.supportActionBar!!.title)
        assertEquals(listOf("Choir", "Rehearsals"), textsOn(activity.list()))
        // single() also proves the refused save wrote nothing, leaving exactly one document.
        val saved = broadcasts.get().result.single()
        assertEquals(Broadcast("Choir", "me", "Rehearsals"), saved.toObject(Broadcast::class.java))
    }

    @Test
    fun swipingACardDeletesItsBroadcast() {
        broadcasts.add(Broadcast("Choir", "me", "Rehearsals"))
        broadcasts.add(Broadcast("Youth", "me", "Friday night"))
        val list = launch().list()

        // Cards sort by name, so child 0 is Choir and the swipe must remove it, not Youth.
        val card = list.getChildAt(0)
        val y = card.top + card.height / 2f
        val start = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 10f, y, 0))
        for (step in 1..10) {
            // Ten moves 20 ms apart step right by a tenth of the list width; for a width of 480
            // they reach 58, 106, and so on up to 490.
            val x = 10f + step * list.width / 10f
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 20, MotionEvent.ACTION_MOVE, x, y, 0))
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 220, MotionEvent.ACTION_UP, list.width.toFloat(), y, 0))
        // idleFor moves the looper clock two seconds on, so work the swipe posted with a delay
        // also runs, which idle() alone would leave waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(listOf("Youth", "Friday night"), textsOn(list))
        assertEquals(listOf("Youth"), broadcasts.get().result.map { it.get("broadcastName") })
    }

    private fun openBroadcast(name: String): BroadcastActivity {
        broadcasts.add(Broadcast(name, "me", "Rehearsals"))
        val activity = launch()
        activity.list().getChildAt(0).performClick()
        idle()
        return activity
    }

    @Test
    fun tappingACardOpensItsMessagesTitledWithItsName() {
        val activity = openBroadcast("Choir")

        assertEquals("Choir", activity.supportActionBar!!.title)
    }

    @Test
    fun addMembersListsNamedUsersSortedByName() {
        val users = FirebaseFirestore.getInstance().collection("Users")
        users.add(User(name = "Zoe", phone = "555-0102", imageUrl = null))
        users.add(User(name = "Adam", phone = "555-0101", imageUrl = null))
        // A user with no name is expected to be left off the contact list.
        users.add(mapOf("phone" to "555-0103"))
        val activity = openBroadcast("Choir")

        shadowOf(activity).clickMenuItem(R.id.action_add_members)
        idle()

        assertEquals("Select Contact", activity.supportActionBar!!.title)
        val contacts = activity.findViewById<RecyclerView>(R.id.userContactsRecyclerView)
        assertEquals(listOf("Adam", "555-0101", "Zoe", "555-0102"), textsOn(contacts))
        val image = contacts.getChildAt(0).findViewById<ImageView>(R.id.registeredContactIV)
        // With a null imageUrl the row is expected to show the ic_account_round drawable.
        assertEquals(R.drawable.ic_account_round, shadowOf(image.drawable).createdFromResId)
    }

    @Test
    fun editingSavesTheBroadcastAndTitlesTheMessagesWithTheNewName() {
        val activity = openBroadcast("Choir")

        shadowOf(activity).clickMenuItem(R.id.action_edit_broadcast)
        idle()
        val name = activity.findViewById<EditText>(R.id.editBroadcastNameText)
        // The edit screen has filled both fields from the stored document by the time idle()
        // returned.
        assertEquals("Choir", name.text.toString())
        assertEquals("Rehearsals", activity.findViewById<EditText>(R.id.editDescriptionText).text.toString())
        name.setText("Choir 2")
        activity.findViewById<View>(R.id.saveEditedBroadcastButton).performClick()
        idle()

        assertEquals("Choir 2", activity.supportActionBar!!.title)
        assertEquals(listOf("Choir 2"), broadcasts.get().result.map { it.get("broadcastName") })
    }

    @Test
    fun upGoesBackOneScreen() {
        val activity = launch()
        activity.findViewById<View>(R.id.newBroadcastGrpFAB).performClick()
        idle()

        // android.R.id.home is the Up item; it must leave the new-broadcast screen for the list,
        // one step back.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        idle()

        assertEquals("Broadcasts", activity.supportActionBar!!.title)
        assertNotNull(activity.findViewById(R.id.newBroadcastGrpFAB))
    }
}
