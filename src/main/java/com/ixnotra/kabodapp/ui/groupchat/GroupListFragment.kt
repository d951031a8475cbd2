/*
 * Lists the groups the signed-in user created. On view creation it empties the adapter, starts an
 * asynchronous Firestore query on GroupChats filtered by createdBy, and attaches the adapter to
 * the RecyclerView. Results arrive later and are appended one at a time through addGroup, so the
 * list can show empty at first.
 */
package com.ixnotra.kabodapp.ui.groupchat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixnotra.kabodapp.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

class GroupListFragment: Fragment(), GroupChatClickListener {


    /**
     * Created with the fragment, so it outlives view recreation; onViewCreated clears it each
     * time.
     */
    private var groupListAdapter: GroupListAdapter = GroupListAdapter(arrayListOf())
    private val firebaseDB = FirebaseFirestore.getInstance()
    /**
     * Read once when the fragment is constructed; null if no user is signed in at that moment.
     */
    private val userId: String? = FirebaseAuth.getInstance().currentUser?.uid

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_group_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing before the query keeps a recreated view from showing each group twice.
        groupListAdapter.onRefresh()
        refreshGroups()
        groupListAdapter.setOnItemClickListener(this)

        this.requireView().findViewById<RecyclerView>(R.id.groupsRV).apply {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(context)
            adapter = groupListAdapter
            addItemDecoration(DividerItemDecoration(context,
                DividerItemDecoration.VERTICAL))
        }
    }

    // Loads the groups created by the current user
    private fun refreshGroups() {
        firebaseDB.collection("GroupChats")
            .whereEqualTo("createdBy", userId)
            .get()
            .addOnSuccessListener { result ->
                for (document in result) {
                    // toString on a missing field yields the text "null" instead of skipping the
                    // document.
                    val group = document.get("groupName").toString()
                    groupListAdapter.addGroup(group)
                }
            }
    }
}
