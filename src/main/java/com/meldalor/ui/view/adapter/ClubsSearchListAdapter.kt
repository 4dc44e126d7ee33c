/*
 * Shows club search results as rows that give a city and, when the result carries a club, that
 * club's address. A tap on a row hands the result's club, which may be null, to the itemClick
 * callback given to the constructor, so city-only results still report taps.
 */
package com.meldalor.ui.view.adapter

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.meldalor.R
import com.meldalor.data.vo.ClubSearchVO
import com.meldalor.data.vo.ClubVO
import com.meldalor.android.extension.ui.invisible
import com.meldalor.android.extension.ui.visible
import com.meldalor.core.ui.view.adapter.BaseAdapter

class ClubsSearchListAdapter(
    private val context: Context,
    private val itemClick: (ClubVO?) -> Unit
) : BaseAdapter<ClubSearchVO, ClubsSearchListAdapter.BaseHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder =
        ClubSearchHolder(parent, R.layout.vh_club_search)

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        holder.bind(items[position], itemClick)
    }

    abstract inner class BaseHolder(parent: ViewGroup, layout: Int) :
        RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        abstract fun bind(item: ClubSearchVO, itemClick: (ClubVO?) -> Unit)
    }

    inner class ClubSearchHolder(parent: ViewGroup, @LayoutRes layout: Int) :
        BaseHolder(parent, layout) {
        override fun bind(item: ClubSearchVO, itemClick: (ClubVO?) -> Unit) {
            // The address view is made visible again in this branch because a recycled row may
            // have been hidden by an earlier city-only result.
            if (item.club != null) {
                itemView.findViewById<TextView>(R.id.clubSearchAddress).visible()
                itemView.findViewById<TextView>(R.id.clubSearchAddress).text = item.club.address
            } else {
                itemView.findViewById<TextView>(R.id.clubSearchAddress).invisible()
            }
            itemView.findViewById<TextView>(R.id.clubSearchCity).text = item.city
            // The listener is replaced on every bind, so a recycled row reports the result it
            // currently shows, and a null club reaches the callback as null.
            itemView.setOnClickListener { itemClick(item.club) }
        }
    }
}
