/*
 * Binds a list of offices to rows from item_office. submit replaces the whole list and the
 * optional origin at once. Each bind then works out that office's distance from the origin with
 * the given LocationHelper, and a row tap hands its office to onClick.
 */
package com.dorridex.sdek.ui.office.list.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.model.domain.location.GeoLocation
import com.dorridex.sdek.core.model.domain.office.Office
import com.dorridex.sdek.core.model.domain.office.utils.LocationHelper
import com.dorridex.sdek.feature.location.distanceFormat

/**
 * A list of offices, each with its address and, when a position is known, its distance from it.
 */
class OfficesAdapter(
    private val locationHelper: LocationHelper,
    private val onClick: (Office) -> Unit
) : RecyclerView.Adapter<OfficesAdapter.Holder>() {
    private var offices: List<Office> = emptyList()
    private var from: GeoLocation? = null

    /** Shows [offices], with distances from [from] when it is given. */
    fun submit(offices: List<Office>, from: GeoLocation?) {
        this.offices = offices
        this.from = from
        // The whole list is replaced, so every row is redrawn, and distances are computed again
        // from the new origin.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = offices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_office, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val office = offices[position]
        // An office with no address shows its code instead.
        holder.address.text = office.address ?: office.code
        // With no origin, the text is set to null, which also clears a distance left by a recycled
        // row.
        holder.distance.text = from?.let {
            val (format, value) = distanceFormat(locationHelper.distance(it, office.location))
            holder.itemView.context.getString(format, value)
        }
        // The listener is set again on each bind, so a recycled holder reports the office it shows
        // now, not the one it showed before.
        holder.itemView.setOnClickListener { onClick(office) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val address: TextView = view.findViewById<TextView>(R.id.address)!!
        val distance: TextView = view.findViewById<TextView>(R.id.distance)!!
    }
}
