/*
 * Shows one group's chat page, with the group name taken from the navigation arguments. The
 * add-members button navigates to the registered-contacts destination.
 */
package com.ixnotra.kabodapp.ui.groupchat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.ixnotra.kabodapp.R

class GroupChatFragment : Fragment(), GroupChatClickListener {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_group_chat, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val textView = view.findViewById<TextView>(R.id.groupNameTV)
        // With no arguments bundle the name view keeps its layout text; fromBundle reads groupName
        // from the bundle.
        arguments?.let {
            val args = GroupChatFragmentArgs.fromBundle(it)
            textView.text = args.groupName
        }

        requireView().findViewById<Button>(R.id.addMembersBtn).setOnClickListener {
            val action = GroupChatFragmentDirections.actionRegisteredContactsFragment()
            // The controller is found from the clicked button, so the button must sit inside a nav
            // host's view tree.
            Navigation.findNavController(it).navigate(action)
        }
    }

    fun onSendGroupMessage(view: View) {
    }
}
