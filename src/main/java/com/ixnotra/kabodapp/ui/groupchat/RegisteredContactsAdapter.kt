/*
 * Feeds a RecyclerView with registered contacts, showing each one's image, name and phone. Taps
 * are reported to an optional listener along with the contact's three fields. The caller passes in
 * the backing list, which stays public as a property; addContacts and onRefresh change it and
 * redraw every row. The listener is set after construction and reaches rows only when they are
 * next bound.
 */
package com.ixnotra.kabodapp.ui.groupchat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnotra.kabodapp.R
import com.ixnotra.kabodapp.util.RegisteredContacts
import com.ixnotra.kabodapp.util.populateImage

class RegisteredContactsAdapter(val registeredContacts: ArrayList<RegisteredContacts>)
    :RecyclerView.Adapter<RegisteredContactsAdapter.RegisteredContactsViewHolder>() {

    /**
     * Null until set, and while null, taps on bound rows do nothing because of the safe call.
     */
    private var contactClickListener: RegisteredContactClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegisteredContactsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_registered_contact, parent, false)
        return RegisteredContactsViewHolder(view)
    }

    override fun getItemCount() = registeredContacts.size

    override fun onBindViewHolder(holder: RegisteredContactsAdapter.RegisteredContactsViewHolder, position: Int) {
        holder.bind(registeredContacts[position], contactClickListener)
    }

    class RegisteredContactsViewHolder(view: View): RecyclerView.ViewHolder(view){
        private var layout: RelativeLayout = view.findViewById(R.id.registeredContactLayout)
        private var contactImage = view.findViewById<ImageView>(R.id.registeredContactIV)
        private var contactName = view.findViewById<TextView>(R.id.registeredContactNameTV)
        private var contactPhone = view.findViewById<TextView>(R.id.registeredContactPhoneTV)

        fun bind(contact: RegisteredContacts, listener: RegisteredContactClickListener?) {
            // The image view's own context is the receiver; populateImage gets the URL, the target
            // view and profile_icon_small.
            contactImage.context
                .populateImage(contact.imageUrl, contactImage, R.drawable.profile_icon_small)
            contactName.text = contact.name
            contactPhone.text = contact.phone
            layout.setOnClickListener {
                // Listener and contact are captured at bind time, so a recycled row reports
                // whatever it was last bound to.
                listener?.onRegisteredContactClicked(contact.name, contact.phone, contact.imageUrl)
            }
        }
    }

    fun setOnItemClickListener(regListener: RegisteredContactClickListener) {
        this.contactClickListener = regListener
        // Full redraw so visible rows rebind and capture the new listener.
        notifyDataSetChanged()
    }

    fun addContacts(contact: RegisteredContacts) {
        registeredContacts.add(contact)
        // Redraws every row rather than only the inserted position.
        notifyDataSetChanged()
    }

    fun onRefresh() {
        // Also empties the caller's list, since the property holds that same object.
        registeredContacts.clear()
        notifyDataSetChanged()
    }
}
