/*
 * Sends taps on a RecyclerView's item views to one listener. addTo hooks the RecyclerView once,
 * and each child view gets a click handler when it attaches and loses it when it detaches. Each
 * tap reads the listener field at that moment, so setOnItemClickListener can be called after items
 * are already showing.
 */
package com.dorridex.sdek.utils.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Click handling for a RecyclerView's items, told with the item's adapter position.
 */
class ItemClickSupport private constructor(private val recyclerView: RecyclerView) {
    fun interface OnItemClickListener {
        fun onItemClicked(recyclerView: RecyclerView?, position: Int, v: View?)
    }

    private var listener: OnItemClickListener? = null

    init {
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // The position is looked up when the tap happens, so it can be
                // RecyclerView.NO_POSITION (-1) while the adapter is updating.
                view.setOnClickListener { listener?.onItemClicked(recyclerView, recyclerView.getChildAdapterPosition(it), it) }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                view.setOnClickListener(null)
            }
        })
    }

    fun setOnItemClickListener(listener: OnItemClickListener): ItemClickSupport = apply { this.listener = listener }

    companion object {
        fun addTo(view: RecyclerView): ItemClickSupport = ItemClickSupport(view)
    }
}
