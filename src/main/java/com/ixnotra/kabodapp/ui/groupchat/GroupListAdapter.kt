/*
 * Backs the group list RecyclerView with a list of group names. Each row shows a name and, when
 * tapped, navigates to the chat screen with that name. The caller owns the list, and onRefresh and
 * addGroup change it in place, each redrawing every row.
 */
package com.ixnotra.kabodapp.ui.groupchat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.ixnotra.kabodapp.R

class GroupListAdapter(private val groups: ArrayList<String>)
    :RecyclerView.Adapter<GroupListAdapter.GroupsViewHolder>() {

    /**
     * Null until setOnItemClickListener runs; handed to each row on bind.
     */
    private var groupChatClickListener: GroupChatClickListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_group, parent, false)
        return GroupsViewHolder(view)
    }

    override fun getItemCount() = groups.size

    override fun onBindViewHolder(holder: GroupsViewHolder, position: Int) {
        holder.bind(groups[position], groupChatClickListener)
    }

    class GroupsViewHolder(view: View): RecyclerView.ViewHolder(view){
        private var layout: LinearLayout = view.findViewById(R.id.groupLayout)
        private var groupName = view.findViewById<TextView>(R.id.groupName)
        private var progressLayout: LinearLayout = view.findViewById(R.id.loading_layout)

        fun bind(group: String, listener: GroupChatClickListener?) {
            groupName.text = group
            // Opens the chat of the tapped group
            layout.setOnClickListener {
                // The generated directions object carries the tapped name as the groupName
                // argument, which GroupChatFragment reads back.
                val action = GroupListFragmentDirections.actionGroupChatFragment().apply {
                    groupName = group
                }
                Navigation.findNavController(it).navigate(action)
            }
        }
    }

    fun setOnItemClickListener(listener: GroupChatClickListener) {
        this.groupChatClickListener = listener
        // Redraws all rows so bound rows get the new listener.
        notifyDataSetChanged()
    }

    fun onRefresh() {
        // Empties the caller's own list, since the adapter holds that reference and not a copy.
        groups.clear()
        notifyDataSetChanged()
    }

    fun addGroup(group: String) {
        groups.add(group)
        notifyDataSetChanged()
    }
}
