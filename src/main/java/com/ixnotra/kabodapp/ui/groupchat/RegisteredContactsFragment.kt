/*
 * Lists every document in the Firestore "Users" collection as a row in a vertical RecyclerView.
 * onViewCreated calls the adapter's onRefresh, starts a one-time fetch of the collection and then
 * attaches the adapter to the list. For each fetched user, refreshContacts adds a snapshot
 * listener that remembers the adapter position of its own row. The registrations are kept in
 * contactListeners and removed in onDestroyView, so rows stop updating once the view is gone.
 */
package com.ixnotra.kabodapp.ui.groupchat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixnotra.kabodapp.R
import com.ixnotra.kabodapp.util.RegisteredContacts
import com.ixnotra.kabodapp.util.User
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration

class RegisteredContactsFragment : Fragment(), RegisteredContactClickListener {

    private val firebaseDB = FirebaseFirestore.getInstance()
    /**
     * The adapter is a property of the fragment, so the same instance is reused if the view is
     * created again.
     */
    var registeredContactsAdapter = RegisteredContactsAdapter(arrayListOf())
    /**
     * Holds one registration per listened user document. It is filled in refreshContacts and
     * emptied in onDestroyView.
     */
    private val contactListeners = arrayListOf<ListenerRegistration>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_registered_contacts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registeredContactsAdapter.onRefresh()
        refreshContacts()
        // The fragment itself receives row clicks through RegisteredContactClickListener.
        registeredContactsAdapter.setOnItemClickListener(this)
        requireView().findViewById<RecyclerView>(R.id.registeredContactsRV).let { rv ->
            rv.setHasFixedSize(false)
            rv.layoutManager = LinearLayoutManager(rv.context)
            rv.adapter = registeredContactsAdapter
            rv.addItemDecoration(DividerItemDecoration(rv.context,LinearLayoutManager.VERTICAL))
        }
    }

    private fun refreshContacts() {
        // This one-time read only supplies document ids. Row contents come from the per-document
        // snapshot listeners.
        firebaseDB.collection("Users").get()
            .addOnSuccessListener { contacts ->
                contacts?.let {
                    for (contact in contacts) {
                        val docRef = firebaseDB
                            .collection("Users")
                            .document(contact.id)
                        // Each user gets a live listener, kept until the view is destroyed. It
                        // fires once with the current document, which adds the user's row, and
                        // again on every later change, which replaces that row.
                        var row = RecyclerView.NO_POSITION
                        contactListeners += docRef
                            .addSnapshotListener { snapshot, error ->
                                if (error == null) {
                                    // A snapshot whose document is missing, or that does not map
                                    // to User, is skipped and leaves the row as it was.
                                    snapshot?.toObject(User::class.java)?.let { u ->
                                        val registeredContact =
                                            RegisteredContacts(u.name, u.phone, u.imageUrl)
                                        // row is read from itemCount before addContacts runs. If
                                        // the adapter holds 3 items, row becomes 3, matching the
                                        // new item's index when addContacts appends at the end.
                                        // Later snapshots then overwrite index 3.
                                        if (row == RecyclerView.NO_POSITION) {
                                            row = registeredContactsAdapter.itemCount
                                            registeredContactsAdapter.addContacts(registeredContact)
                                        } else {
                                            registeredContactsAdapter.registeredContacts[row] = registeredContact
                                            registeredContactsAdapter.notifyItemChanged(row)
                                        }
                                    }
                                } else {
                                    // context is null once the fragment is detached, and then no
                                    // toast is shown.
                                    context?.let {
                                        Toast.makeText(it, "There was an error", Toast.LENGTH_SHORT)
                                            .show()
                                    }
                                }
                            }
                    }
                }
            }
            .addOnFailureListener { e ->
                e.printStackTrace()
                context?.let { Toast.makeText(it, "There was an error", Toast.LENGTH_SHORT).show() }
            }
    }

    override fun onDestroyView() {
        // Listeners are removed before the view goes away so their callbacks stop changing the
        // adapter. The list is cleared so a new view starts with no stale registrations.
        contactListeners.forEach { it.remove() }
        contactListeners.clear()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

}
