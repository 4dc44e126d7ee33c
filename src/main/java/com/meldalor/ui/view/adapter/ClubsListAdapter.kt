/*
 * Binds a list of ClubVO items to RecyclerView rows that show an address and working hours, and
 * turns taps on those rows into reactive streams. A tap on a row's phone icon pushes the club's
 * phone number into one relay, and a tap on the whole row pushes the club into another.
 * Subscribers read these through phoneClicks and itemClicks.
 */
package com.meldalor.ui.view.adapter

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.meldalor.R
import com.meldalor.data.vo.ClubVO
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import com.meldalor.core.ui.view.adapter.BaseAdapter

class ClubsListAdapter(private val context: Context)
    : BaseAdapter<ClubVO, ClubsListAdapter.BaseHolder>() {

    /**
     * A PublishRelay delivers only to current subscribers and never terminates, so taps made
     * before anyone subscribes are dropped.
     */
    private val phoneClickRelay = PublishRelay.create<String>()
    val phoneClicks: Observable<String> get() = phoneClickRelay

    private val itemClickRelay = PublishRelay.create<ClubVO>()
    val itemClicks: Observable<ClubVO> get() = itemClickRelay

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder =
        ClubHolder(parent, R.layout.vh_club)

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * The holder is inner so that it can reach the adapter's context and relays.
     */
    abstract inner class BaseHolder(parent: ViewGroup, layout: Int) :
        RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        abstract fun bind(item: ClubVO)
    }

    inner class ClubHolder(parent: ViewGroup, @LayoutRes layout: Int) :
        BaseHolder(parent, layout) {
        override fun bind(item: ClubVO) {
            itemView.findViewById<TextView>(R.id.clubAddress).text = item.address
            itemView.findViewById<TextView>(R.id.clubWorkingHours).text = item.workingHours
            // The listeners are replaced on every bind, so a recycled row reports the club it
            // currently shows.
            itemView.findViewById<ImageView>(R.id.clubImagePhone).setOnClickListener {
                phoneClickRelay.accept(item.phoneNumber)
            }
            itemView.setOnClickListener {
                itemClickRelay.accept(item)
            }
        }
    }
}
