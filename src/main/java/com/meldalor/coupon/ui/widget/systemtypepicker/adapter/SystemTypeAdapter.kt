/*
 * Creates one SystemTypeViewHolder per row and binds each row to the item at its position in
 * BaseAdapter's items. Every holder gets the same relay as its Consumer, so clicks from all rows
 * come out of the single rxUiEvents stream.
 */
package com.meldalor.coupon.ui.widget.systemtypepicker.adapter

import android.view.ViewGroup

import com.meldalor.core.ui.view.adapter.BaseAdapter
import com.meldalor.coupon.ui.event.CouponUIEvent
import com.meldalor.coupon.ui.vo.SystemTypeVO
import com.meldalor.coupon.ui.widget.systemtypepicker.adapter.viewholder.SystemTypeViewHolder
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable

class SystemTypeAdapter : BaseAdapter<SystemTypeVO, SystemTypeViewHolder>() {

    /**
     * As a PublishRelay, it passes on only events sent after a subscriber joins, and it never
     * completes or errors.
     */
    private val _rxUiEvents: Relay<CouponUIEvent> = PublishRelay.create()
    val rxUiEvents: Observable<CouponUIEvent> = _rxUiEvents

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SystemTypeViewHolder = SystemTypeViewHolder(
        parent,
        _rxUiEvents
    )

    override fun onBindViewHolder(holder: SystemTypeViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
