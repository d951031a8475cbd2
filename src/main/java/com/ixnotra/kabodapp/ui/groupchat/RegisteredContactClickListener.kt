/*
 * Callback carrying a tapped contact's name, phone and image URL.
 */
package com.ixnotra.kabodapp.ui.groupchat

interface RegisteredContactClickListener {
    fun onRegisteredContactClicked(contactName: String?, contactPhone: String?, contactImageUrl: String?) {}
}
