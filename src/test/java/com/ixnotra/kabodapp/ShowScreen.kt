package com.ixnotra.kabodapp

import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.ixnotra.kabodapp.ui.broadcast.BroadcastActivity
import com.ixnotra.kabodapp.ui.groupchat.GroupChatActivity
import com.ixnotra.kabodapp.util.Broadcast
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Not a test: the README's start command. It signs a user in, puts the documents that the rest of
 * the app would have written into the Firestore stand-in, starts one activity under Robolectric
 * and prints what its screen shows. Run one method with -Dtest=ShowScreen#broadcast or #groupChat.
 */
@RunWith(RobolectricTestRunner::class)
class ShowScreen {

    private fun show(activityClass: Class<out AppCompatActivity>) {
        FirebaseAuth.getInstance().signIn("demo")
        val firestore = FirebaseFirestore.getInstance()
        firestore.collection("Broadcasts").add(Broadcast("Choir", "demo", "Rehearsal times"))
        firestore.collection("Broadcasts").add(Broadcast("Youth", "demo", "Friday night meetings"))
        firestore.collection("GroupChats").add(mapOf("groupName" to "Choir", "createdBy" to "demo"))
        firestore.collection("GroupChats").add(mapOf("groupName" to "Ushers", "createdBy" to "demo"))

        val activity = Robolectric.buildActivity(activityClass).setup().get()
        idle()
        println("== ${activityClass.simpleName}")
        println("Action bar title: ${activity.supportActionBar?.title}")
        println("Texts on screen: ${textsOn(activity.findViewById(android.R.id.content))}")
    }

    @Test
    fun broadcast() = show(BroadcastActivity::class.java)

    @Test
    fun groupChat() = show(GroupChatActivity::class.java)
}
