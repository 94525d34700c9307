/*
 * Binds a fixed list of tiles into a RecyclerView and forwards clicks to the listener given at
 * construction. Each bound view gets the tile's icon, its label and a background chosen by its
 * style.
 */
package com.valtaza.mhss_staff.adaptor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valtaza.mhss_staff.R
import com.valtaza.mhss_staff.model.GridDataModel

/**
 * Dashboard tiles, each an icon above its label; a click reports the tile's position and label.
 */
class DashboardGridAdaptor(
    private val items: List<GridDataModel>,
    private val listener: OnGridItemClickListener
) : RecyclerView.Adapter<DashboardGridAdaptor.ViewHolder>() {

    interface OnGridItemClickListener {
        fun onItemClickListener(pos: Int, label: String)
    }

    /**
     * Finds the icon and label once per holder, so rebinding a recycled view does no tree search.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.grid_icon)
        val label: TextView = view.findViewById(R.id.grid_label)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.grid_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.icon.setImageResource(item.icon)
        holder.label.text = item.label
        // Only style 2 gives the dark background; style 1 and any other value give the light one.
        holder.itemView.setBackgroundResource(if (item.style == 2) R.color.tile_dark else R.color.tile_light)
        holder.itemView.setOnClickListener {
            // The position is read when the click happens, not captured at bind time, so it
            // follows later changes to the list; the label is the one last bound.
            listener.onItemClickListener(holder.bindingAdapterPosition, item.label)
        }
    }

    override fun getItemCount(): Int = items.size
}
