/*
 * Shows every document in the Firestore "Users" collection, sorted by name, as a selectable list
 * through UserContactsAdapter. onViewCreated reads the broadcast name and description from
 * navigation arguments, builds the adapter, registers this fragment as its click listener and
 * attaches it to the RecyclerView. onStart and onStop start and stop the adapter's live query
 * listener, so the list only updates while the fragment is started. A tapped row's document is
 * mapped back to RegisteredContacts in onItemClicked.
 */
package com.ixnotra.kabodapp.ui.broadcast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixnotra.kabodapp.R
import com.ixnotra.kabodapp.util.RegisteredContacts
import com.firebase.ui.firestore.FirestoreRecyclerOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query

class UserContactsFragment : Fragment(), UserContactsAdapter.OnItemClickListener {

    private val firebaseDB = FirebaseFirestore.getInstance()
    private val userId = FirebaseAuth.getInstance().currentUser?.uid
    private val userRef = firebaseDB.collection("Users")

    private lateinit var userContactsAdapter: UserContactsAdapter

    /**
     * Filled from safe args in onViewCreated; both stay null when the fragment has no arguments
     * bundle.
     */
    private var broadcastName: String? = null
    private var broadcastDescription: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_user_contacts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.title = "Select Contact"

        arguments?.let {
            val safeArgs = UserContactsFragmentArgs.fromBundle(it)
            broadcastName = safeArgs.broadcastName
            broadcastDescription = safeArgs.broadcastDescription
        }

        // This call must come before setOnItemClickListener and before onStart, because both use
        // the lateinit adapter. Setting the listener before the adapter is attached keeps the !!
        // in onBindViewHolder from failing.
        setUpRecyclerView()
        userContactsAdapter.setOnItemClickListener(this)
        val userContactsRecyclerView = requireView().findViewById<RecyclerView>(R.id.userContactsRecyclerView)
        userContactsRecyclerView.setHasFixedSize(true)
        userContactsRecyclerView.layoutManager = LinearLayoutManager(userContactsRecyclerView.context)
        userContactsRecyclerView.adapter = userContactsAdapter

    }

    private fun setUpRecyclerView() {
        // Firestore omits documents without a "name" field from a query ordered on that field, so
        // such users do not appear in the list.
        val query = userRef.orderBy("name", Query.Direction.ASCENDING)
        val options = FirestoreRecyclerOptions.Builder<RegisteredContacts>()
            .setQuery(query, RegisteredContacts::class.java)
            .build()
        userContactsAdapter = UserContactsAdapter(options)
    }

    override fun onItemClicked(documentSnapshot: DocumentSnapshot, position: Int) {
        // toObject returns null when the snapshot has no data, so each of the following fields is
        // read with ?. and may be null.
        val userContact = documentSnapshot.toObject(RegisteredContacts::class.java)
        val userContactName = userContact?.name
        val userContactPhone = userContact?.phone
        val userContactImageUrl = userContact?.imageUrl

        // Query is built but not yet executed
        val logUserRef = firebaseDB.collection("Users")
            .whereEqualTo("phone", userContactPhone)
    }

    override fun onStart() {
        super.onStart()
        userContactsAdapter.startListening()
    }

    override fun onStop() {
        super.onStop()
        userContactsAdapter.stopListening()
    }
}
