/*
 * Binds a live Firestore query of Broadcast documents to a RecyclerView and shows each broadcast's
 * name and description in a card. A tapped row is passed to the one listener stored by
 * setOnItemClickListener, along with that row's DocumentSnapshot and current position. That
 * listener must be set before any row binds. deleteBroadcast removes the document behind a
 * position from Firestore, and the row goes away once the query reports the removal.
 */
package com.ixnotra.kabodapp.ui.broadcast

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.ixnotra.kabodapp.R
import com.ixnotra.kabodapp.util.Broadcast
import com.firebase.ui.firestore.FirestoreRecyclerAdapter
import com.firebase.ui.firestore.FirestoreRecyclerOptions
import com.google.firebase.firestore.DocumentSnapshot

class BroadcastListAdapter(options: FirestoreRecyclerOptions<Broadcast>): FirestoreRecyclerAdapter<Broadcast, BroadcastListAdapter.BroadcastListViewHolder>(options) {

    private var clickListener: BroadcastListAdapter.OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BroadcastListViewHolder {
        return BroadcastListViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_broadcast_name, parent, false))
    }

    override fun onBindViewHolder(
        holder: BroadcastListAdapter.BroadcastListViewHolder,
        position: Int,
        model: Broadcast
    ) {
        // The snapshot at the same position is the document behind model, so the click handler can
        // report its id; the non-null assertion throws if no listener has been set yet.
        holder.bind(model, clickListener!!, snapshots.getSnapshot(position))
    }


    class BroadcastListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val broadcastLayout: CardView = view.findViewById(R.id.broadcastItemView)
        var broadcastName: TextView = view.findViewById(R.id.broadcastTitleText)
        var description: TextView = view.findViewById(R.id.broadcastDecription)

        fun bind(broadcast: Broadcast, listener: OnItemClickListener, documentSnapshot: DocumentSnapshot){
            broadcastName.text = broadcast.broadcastName
            description.text = broadcast.broadcastDescription

            broadcastLayout.setOnClickListener {
                // Position is read when the click happens, not when the row binds, because rows
                // can move in between; NO_POSITION means the row is being removed or is not laid
                // out yet, so the click is dropped.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION){
                    listener.onItemClick(documentSnapshot, position)
                }
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(documentSnapshot: DocumentSnapshot, position: Int)
    }

    fun deleteBroadcast(position: Int){
        // This only deletes the remote document; the adapter removes the row when its listening
        // query sees the change.
        snapshots.getSnapshot(position).reference.delete()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        clickListener = listener
    }
}
