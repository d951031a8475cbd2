/*
 * Turns a swipe on a RecyclerView row into a deletion by passing the row's adapter position to
 * BroadcastListAdapter.deleteBroadcast; dragging rows to reorder them is refused.
 */
package com.ixnotra.kabodapp.util

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixnotra.kabodapp.ui.broadcast.BroadcastListAdapter

class DragManageAdapter(
    adapter: BroadcastListAdapter,
    context: Context,
    dragDirs: Int,
    swipeDirs: Int
) :
    ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {
    var broadcastAdapter: BroadcastListAdapter = adapter
    /**
     * ItemTouchHelper calls this once a swipe passes its threshold in a direction allowed by
     * swipeDirs; the direction itself is ignored.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        broadcastAdapter.deleteBroadcast(viewHolder.adapterPosition)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

}
