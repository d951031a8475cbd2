/*
 * Binds Firestore user documents, mapped to RegisteredContacts, to rows showing an avatar, a name
 * and a phone number. FirestoreRecyclerAdapter supplies the model and its snapshot for each
 * position. Each row's click passes that snapshot and the row position to the listener registered
 * through setOnItemClickListener, which must be called before the first bind.
 */
package com.ixnotra.kabodapp.ui.broadcast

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
import com.firebase.ui.firestore.FirestoreRecyclerAdapter
import com.firebase.ui.firestore.FirestoreRecyclerOptions
import com.google.firebase.firestore.DocumentSnapshot

// RecyclerView adapter listing registered app users

class UserContactsAdapter(options: FirestoreRecyclerOptions<RegisteredContacts>) :
    FirestoreRecyclerAdapter<RegisteredContacts, UserContactsAdapter.UserContactsViewHolder>(options) {

    /**
     * Stays null until setOnItemClickListener runs; onBindViewHolder dereferences it with !!, so a
     * bind before that throws NullPointerException.
     */
    private var clickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserContactsViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_registered_contact, parent, false)
        return UserContactsViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: UserContactsViewHolder, position: Int, model: RegisteredContacts) {
        // getSnapshot(position) returns the DocumentSnapshot at the same index as model, so the
        // listener receives the underlying document rather than only the mapped object.
        holder.bind(model, clickListener!!, snapshots.getSnapshot(position))
    }

    //Interface for Item Click Listener
    interface OnItemClickListener {
        fun onItemClicked(documentSnapshot: DocumentSnapshot, position: Int)
    }

    //Set Item Click Listener
    fun setOnItemClickListener(listener: OnItemClickListener) {
        clickListener = listener
    }

    class UserContactsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val userContactLayout: RelativeLayout = view.findViewById(R.id.registeredContactLayout)
        private val userContactImageUrl: ImageView = view.findViewById(R.id.registeredContactIV)
        private val userContactName: TextView = view.findViewById(R.id.registeredContactNameTV)
        private val userContactPhone: TextView = view.findViewById(R.id.registeredContactPhoneTV)

        /**
         * Each bind replaces the layout's click listener, so a recycled holder does not keep the
         * previous row's snapshot.
         */
        fun bind(userContacts: RegisteredContacts, listener: OnItemClickListener, documentSnapshot: DocumentSnapshot) {
            userContactImageUrl.context.populateImage(
                userContacts.imageUrl,
                userContactImageUrl,
                R.drawable.ic_account_round
            )
            userContactName.text = userContacts.name
            userContactPhone.text = userContacts.phone

            //Click Listener for individual component view
            userContactLayout.setOnClickListener {
                // The position is read when the click happens rather than at bind time, because
                // rows can shift as the query results change. NO_POSITION means the holder is no
                // longer tied to an item, for example right after a removal, and such clicks are
                // ignored.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    listener.onItemClicked(documentSnapshot, position)
                }
            }
        }
    }
}
