package com.ixnotra.kabodapp

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.firestore.FirebaseFirestore
import org.robolectric.Shadows.shadowOf

/** Runs what is waiting on the main thread: Firestore events, clicks, navigation and layout. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Empties the collections that the app reads, through the calls that the app itself uses. */
fun clearFirestore() {
    for (collection in listOf("Broadcasts", "Users", "GroupChats")) {
        for (document in FirebaseFirestore.getInstance().collection(collection).get().result) {
            document.reference.delete()
        }
    }
}

/** The texts of every shown TextView under view, in layout order. */
fun textsOn(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { textsOn(view.getChildAt(it)) }
    else -> emptyList()
}
