/*
 * Collects a name and description for a new broadcast group, writes it to the Firestore
 * "Broadcasts" collection and then navigates to the broadcast list. The save button's listener
 * calls saveBroadcast, which checks the two fields and returns whether navigation should happen;
 * the views are bound in onViewCreated before any click can reach it.
 */
package com.ixnotra.kabodapp.ui.broadcast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.ixnotra.kabodapp.R
import com.ixnotra.kabodapp.util.Broadcast
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

class NewBroadcastFragment : Fragment() {

    private lateinit var broadcastName: EditText
    private lateinit var broadcastDescription: EditText
    private lateinit var saveBroadcastButton: ImageView

    private val firebaseDB = FirebaseFirestore.getInstance()
    private val broadcastRef = firebaseDB.collection("Broadcasts")
    /**
     * Read once when the fragment is constructed, so it is null if no user is signed in at that
     * moment, and that null is passed into Broadcast as is.
     */
    private val userId = FirebaseAuth.getInstance().currentUser?.uid

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_new_broadcast, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.title = "New Broadcast"

        broadcastName = view.findViewById(R.id.broadcastNameText)
        broadcastDescription = view.findViewById(R.id.descriptionText)
        saveBroadcastButton = view.findViewById(R.id.saveBroadcastButton)

        // The clicked view is used to find the NavController, so navigation only happens when
        // saveBroadcast reports the fields as filled.
        saveBroadcastButton.setOnClickListener {
            val success = saveBroadcast()
            if (success) {
                val action = NewBroadcastFragmentDirections.actionNewBroadcastToBroadcastList()
                Navigation.findNavController(it).navigate(action)
            }
        }
    }

    /**
     * Returns true as soon as both fields hold non-blank text; add() starts an asynchronous write
     * whose result is not awaited, so the toast and the returned value depend only on the field
     * check. Text is stored untrimmed: " Team " passes and is saved with its spaces, while "   "
     * fails the check.
     */
    private fun saveBroadcast(): Boolean {
        val bcName = broadcastName.text.toString()
        val bcDesc = broadcastDescription.text.toString()

        if (bcName.trim().isNotEmpty() && bcDesc.trim().isNotEmpty()) {
            val broadcast = Broadcast(bcName, userId, bcDesc)
            broadcastRef.add(broadcast)
            Toast.makeText(context, "Broadcast group successfully created.", Toast.LENGTH_SHORT).show()
            return true
        } else {
            Toast.makeText(context, "Please fill the fields.", Toast.LENGTH_SHORT).show()
            return false
        }
    }
}
