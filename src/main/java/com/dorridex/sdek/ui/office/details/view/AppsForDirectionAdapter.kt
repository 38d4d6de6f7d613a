/*
 * Lists navigation apps by name in a RecyclerView. Each row is inflated from item_app_direction,
 * and its name view is filled from the list the adapter was built with.
 */
package com.dorridex.sdek.ui.office.details.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.data.model.AppForDirection

/** The navigation apps to pick from, by name. */
class AppsForDirectionAdapter(private val apps: List<AppForDirection>) : RecyclerView.Adapter<AppsForDirectionAdapter.Holder>() {

    /**
     * Returns the app shown at a position, because the rows follow the list's order exactly.
     */
    fun getItem(position: Int): AppForDirection = apps[position]

    override fun getItemCount(): Int = apps.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_app_direction, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.name.text = apps[position].name
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes the holder fail at creation if the row layout has no name view.
         */
        val name: TextView = view.findViewById<TextView>(R.id.name)!!
    }
}
