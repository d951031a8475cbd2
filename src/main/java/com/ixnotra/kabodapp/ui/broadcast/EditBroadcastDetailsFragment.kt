/*
 * Reads the broadcast id from the arguments of the back stack entry under this screen, then loads
 * that "Broadcasts" document once to fill the two text fields. On a save click it writes both
 * fields back with update and navigates to the message screen with the same id. The id field is
 * set in onViewCreated before the read, the click listener and saveBroadcast use it.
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
import com.google.firebase.firestore.FirebaseFirestore

/**
 * Form screen that edits the name and description of the broadcast open on the message screen,
 * then returns to that screen.
 */
class EditBroadcastDetailsFragment : Fragment() {

    private lateinit var broadcastName: EditText
    private lateinit var broadcastDescription: EditText
    private lateinit var saveBroadcastButton: ImageView
    private lateinit var broadcastGrpId: String

    private val firebaseDB = FirebaseFirestore.getInstance()
    private val broadcastRef = firebaseDB.collection("Broadcasts")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_edit_broadcast_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.title = "Edit Broadcast"

        // The action that opens this screen carries no arguments, so the id is read from the
        // message screen's entry below this one on the back stack.
        val messageArgs = Navigation.findNavController(view).previousBackStackEntry?.arguments ?: Bundle()
        broadcastGrpId = BroadcastMessageFragmentArgs.fromBundle(messageArgs).broadcastGroupId

        broadcastName = view.findViewById(R.id.editBroadcastNameText)
        broadcastDescription = view.findViewById(R.id.editDescriptionText)
        saveBroadcastButton = view.findViewById(R.id.saveEditedBroadcastButton)

        // The fields are filled only when the read succeeds; for a missing document toObject gives
        // null, so both fields get null text, which a TextView shows as empty.
        broadcastRef.document(broadcastGrpId).get()
            .addOnSuccessListener {
                val broadcast = it.toObject(Broadcast::class.java)
                broadcastName.setText(broadcast?.broadcastName)
                broadcastDescription.setText(broadcast?.broadcastDescription)
            }

        saveBroadcastButton.setOnClickListener {
            // Only a true result navigates, so blank fields keep the user on this screen with the
            // warning toast.
            if (saveBroadcast()) {
                val action = EditBroadcastDetailsFragmentDirections.actionEditBroadcastToBroadcastMessage()
                action.setBroadcastGroupId(broadcastGrpId)
                Navigation.findNavController(it).navigate(action)
            }
        }
    }

    private fun saveBroadcast(): Boolean {
        val bcName = broadcastName.text.toString()
        val bcDesc = broadcastDescription.text.toString()

        // Trimming is only for the check: "  " is refused, but " Choir " is stored with its
        // spaces.
        if (bcName.trim().isNotEmpty() && bcDesc.trim().isNotEmpty()) {
            // The update's Task is not awaited, so the toast and the true result come right away,
            // before the write reports back.
            broadcastRef.document(broadcastGrpId)
                .update(mapOf("broadcastName" to bcName, "broadcastDescription" to bcDesc))
            Toast.makeText(context, "Broadcast group successfully updated.", Toast.LENGTH_SHORT).show()
            return true
        } else {
            Toast.makeText(context, "Please fill the fields.", Toast.LENGTH_SHORT).show()
            return false
        }
    }
}
