/*
 * Lists the broadcasts created by the signed-in user, sorted by name, and lets the user open one,
 * swipe a row, or start a new broadcast. setUpRecyclerView builds the Firestore query and the
 * adapter in onViewCreated, and only then does the fragment register itself as the adapter's click
 * listener. onStart and onStop turn the adapter's live updates on and off. Tapping a row sends the
 * document id as the broadcastGroupId argument to the message screen.
 */
package com.ixnotra.kabodapp.ui.broadcast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixnotra.kabodapp.R
import com.ixnotra.kabodapp.util.Broadcast
import com.ixnotra.kabodapp.util.DragManageAdapter
import com.firebase.ui.firestore.FirestoreRecyclerOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query

class BroadcastListFragment: Fragment(), BroadcastListAdapter.OnItemClickListener {

    private val firebaseDB = FirebaseFirestore.getInstance()
    /**
     * This is read once, when the fragment is constructed, and is null if no user is signed in at
     * that moment; the creator filter below then compares against null.
     */
    private val userId = FirebaseAuth.getInstance().currentUser?.uid
    private val broadcastRef = firebaseDB.collection("Broadcasts")

    private lateinit var broadcastListAdapter: BroadcastListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_broadcast_list, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.title = "Broadcasts"

        // This must run before setOnItemClickListener below, because it creates the lateinit
        // adapter.
        setUpRecyclerView()

        requireView().findViewById<FloatingActionButton>(R.id.newBroadcastGrpFAB).setOnClickListener {
            val action = BroadcastListFragmentDirections.actionBroadcastListToNewBroadcast()
            Navigation.findNavController(it).navigate(action)
        }

        broadcastListAdapter.setOnItemClickListener(this)
    }

    private fun setUpRecyclerView() {
        // Keeps only documents whose broadcastCreator equals the current uid and orders them by
        // broadcastName, ascending.
        val queryBroadcastGrp = broadcastRef.orderBy("broadcastName", Query.Direction.ASCENDING)
            .whereEqualTo("broadcastCreator", userId)

        val broadcastListFROptions = FirestoreRecyclerOptions.Builder<Broadcast>()
            .setQuery(queryBroadcastGrp, Broadcast::class.java).build()

        broadcastListAdapter = BroadcastListAdapter(broadcastListFROptions)

        requireView().findViewById<RecyclerView>(R.id.broadcastListRecyclerView).apply {
            // Tells the RecyclerView that its own size does not depend on the adapter's contents,
            // so item changes don't force the list itself to re-measure.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this.context)
            adapter = broadcastListAdapter
        }

        // Swiping an item left or right is handled by DragManageAdapter
        val manageContactAdapterCallback = DragManageAdapter(broadcastListAdapter, requireContext(), 0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
        ItemTouchHelper(manageContactAdapterCallback).attachToRecyclerView(requireView().findViewById(R.id.broadcastListRecyclerView))
    }

    override fun onStart() {
        super.onStart()
        // The adapter only loads and updates rows while it is listening; onViewCreated always runs
        // before onStart, so the adapter exists by this point.
        broadcastListAdapter.startListening()
    }

    override fun onStop() {
        super.onStop()
        broadcastListAdapter.stopListening()
    }

    override fun onItemClick(documentSnapshot: DocumentSnapshot, position: Int) {
        val broadcast = documentSnapshot.toObject(Broadcast::class.java)
        // The document id, not the Broadcast fields, identifies the group for the next screen.
        val broadcastGroupId: String = documentSnapshot.id

        val action = BroadcastListFragmentDirections.actionBroadcastListToMessage()
        action.setBroadcastGroupId(broadcastGroupId)
        Navigation.findNavController(requireView()).navigate(action)
    }
}
