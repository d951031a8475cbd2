/*
 * Shows one broadcast group, identified by the broadcastGroupId navigation argument, with the
 * group's name as the action bar title and an options menu for adding members or editing details.
 * The title comes from a one-off Firestore read of the group's document, whose success callback
 * fills broadcastName and sets the title. Both menu entries only navigate to other destinations
 * and pass no arguments.
 */
package com.ixnotra.kabodapp.ui.broadcast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation

import com.ixnotra.kabodapp.R
import com.ixnotra.kabodapp.util.Broadcast
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

class BroadcastMessageFragment : Fragment() {

    private val firebaseDB = FirebaseFirestore.getInstance()
    private val userId = FirebaseAuth.getInstance().currentUser?.uid
    private val broadcastRef = firebaseDB.collection("Broadcasts")

    private var broadcastName: String? = null
    private lateinit var broadcastGrpId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never invoked, so the add-members and edit
        // items would not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_broadcast_message, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // broadcastGrpId is lateinit, so the document read below depends on these arguments being
        // present.
        arguments?.let {
            val args = BroadcastMessageFragmentArgs.fromBundle(it)

            broadcastGrpId = args.broadcastGroupId
        }

        broadcastRef.document(broadcastGrpId).get()
            .addOnSuccessListener {
                // toObject gives null when the document does not exist, which leaves the name, and
                // so the title, null.
                val broadcast = it.toObject(Broadcast::class.java)
                broadcastName = broadcast?.broadcastName
                (activity as? AppCompatActivity)?.supportActionBar?.title = broadcastName
            }

        /**
         * Customising the action bar title
         */
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.title = broadcastName
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.broadcast_message_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.action_add_members -> {
                onAddMembers()
            }
            R.id.action_edit_broadcast -> {
                onEditBroadcastGroup()

            }
        }

        // Both handled items still fall through to the default handler, and its result is
        // returned.
        return super.onOptionsItemSelected(item)
    }

    /**
     * This function opens the user contacts screen
     */
    private fun onAddMembers() {
        val action = BroadcastMessageFragmentDirections.actionBroadcastMessageToUserContacts()
        Navigation.findNavController(requireView()).navigate(action)
    }

    /**
     * This opens the screen for editing the broadcast group details
     */
    private fun onEditBroadcastGroup() {
        val action = BroadcastMessageFragmentDirections.actionBroadcastMessageToEditDetails()
        Navigation.findNavController(requireView()).navigate(action)
    }

}
