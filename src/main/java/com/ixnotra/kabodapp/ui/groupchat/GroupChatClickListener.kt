/*
 * Callback for a tapped group name, with an empty default body.
 */
package com.ixnotra.kabodapp.ui.groupchat

interface GroupChatClickListener {
    fun onGroupChatClicked(groupName: String) {}
}
