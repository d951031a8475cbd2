/*
 * Drives GroupChatActivity under Robolectric. Before each test the store is cleared, "me" is
 * signed in and one group, Choir, is added with "me" as creator, so the first row of groupsRV that
 * openChoir taps is Choir. Tests then click, pick menu items or update documents, call idle() so
 * posted events land, and check the shown texts, the search field or a fragment's adapter.
 */
package com.ixnotra.kabodapp.ui.groupchat

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.ixnotra.kabodapp.R
import com.ixnotra.kabodapp.clearFirestore
import com.ixnotra.kabodapp.idle
import com.ixnotra.kabodapp.textsOn
import com.ixnotra.kabodapp.util.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class GroupChatActivityTest {

    private val firestore = FirebaseFirestore.getInstance()
    private lateinit var controller: ActivityController<GroupChatActivity>

    @Before
    fun signIn() {
        clearFirestore()
        FirebaseAuth.getInstance().signIn("me")
        firestore.collection("GroupChats").add(mapOf("groupName" to "Choir", "createdBy" to "me"))
    }

    @After
    fun close() {
        controller.pause().stop().destroy()
        idle()
    }

    private fun launch(): GroupChatActivity {
        controller = Robolectric.buildActivity(GroupChatActivity::class.java).setup()
        idle()
        return controller.get()
    }

    private fun openChoir(): GroupChatActivity {
        val activity = launch()
        activity.findViewById<RecyclerView>(R.id.groupsRV).getChildAt(0).performClick()
        idle()
        return activity
    }

    /**
     * Walks the whole view tree, so a SearchView in the action bar under the decor view is found
     * too.
     */
    private fun searchViewsIn(view: View): List<SearchView> = when (view) {
        is SearchView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { searchViewsIn(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun listsOnlyMyGroupsUnderAnExpandedSearchField() {
        firestore.collection("GroupChats").add(mapOf("groupName" to "Elders", "createdBy" to "someone else"))

        val activity = launch()

        assertEquals(listOf("Choir"), textsOn(activity.findViewById(R.id.groupsRV)))
        // single() requires exactly one SearchView; isIconified being false means it is shown
        // expanded, not as an icon.
        val search = searchViewsIn(activity.window.decorView).single()
        assertEquals(View.VISIBLE, search.visibility)
        assertFalse(search.isIconified)
    }

    @Test
    fun tappingAGroupShowsItsName() {
        val activity = openChoir()

        assertEquals("Choir", activity.findViewById<android.widget.TextView>(R.id.groupNameTV).text.toString())
    }

    @Test
    fun addMembersListsUsersAndFollowsAChangedUser() {
        val users = firestore.collection("Users")
        val adam = users.add(User(name = "Adam", phone = "555-0101", imageUrl = null)).result
        users.add(User(name = "Zoe", phone = "555-0102", imageUrl = null))
        val activity = openChoir()

        activity.findViewById<View>(R.id.addMembersBtn).performClick()
        idle()
        val contacts = activity.findViewById<RecyclerView>(R.id.registeredContactsRV)
        // Rows are compared as a set of name and phone pairs, so their order is not checked:
        // [Adam, 555-0101, Zoe, 555-0102] chunks into the same two pairs in either row order.
        assertEquals(setOf(listOf("Adam", "555-0101"), listOf("Zoe", "555-0102")),
            textsOn(contacts).chunked(2).toSet())
        val image = contacts.getChildAt(0).findViewById<ImageView>(R.id.registeredContactIV)
        assertEquals(R.drawable.profile_icon_small, shadowOf(image.drawable).createdFromResId)

        // Changing Adam's phone in the store must reach the open list through its snapshot
        // listener.
        adam.update(mapOf("phone" to "555-0199"))
        idle()

        assertEquals(setOf(listOf("Adam", "555-0199"), listOf("Zoe", "555-0102")),
            textsOn(contacts).chunked(2).toSet())
        // Two rows after the change show that the changed user replaced its own row instead of
        // adding a new one.
        assertEquals(2, contacts.adapter!!.itemCount)
    }

    @Test
    fun leftContactsScreenStopsFollowingUsers() {
        val adam = firestore.collection("Users").add(User(name = "Adam", phone = "555-0101")).result
        val activity = openChoir()
        activity.findViewById<View>(R.id.addMembersBtn).performClick()
        idle()
        // The contacts fragment is reached through the nav host's primary navigation fragment and
        // kept, so that its adapter can still be read after the screen is left.
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentGrp)!!
        val contacts = host.childFragmentManager.primaryNavigationFragment as RegisteredContactsFragment

        shadowOf(activity).clickMenuItem(android.R.id.home)
        idle()
        adam.update(mapOf("phone" to "555-0199"))
        idle()

        // After Up, the later phone change must not reach the adapter, so it still holds 555-0101.
        assertEquals(listOf("555-0101"), contacts.registeredContactsAdapter.registeredContacts.map { it.phone })
    }

    @Test
    fun upGoesBackOneScreen() {
        val activity = openChoir()

        shadowOf(activity).clickMenuItem(android.R.id.home)
        idle()

        // Up from Choir's chat returns to the group list.
        assertEquals(listOf("Choir"), textsOn(activity.findViewById(R.id.groupsRV)))
    }
}
