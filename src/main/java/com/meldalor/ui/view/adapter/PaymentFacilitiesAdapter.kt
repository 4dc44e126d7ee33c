/*
 * Shows a list of payment facilities, each row with a short name, commission text and an optional
 * logo, and turns row taps into FacilityPicked events. Items come from BaseAdapter's items;
 * highlighted rows are drawn fully opaque and the rest at half alpha. Clicks go into a private
 * PublishRelay, which is exposed read-only as the events Observable, so callers can subscribe but
 * cannot push events.
 */
package com.meldalor.ui.view.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.meldalor.R
import com.meldalor.data.vo.PaymentFacilityItemVO
import com.meldalor.utils.loadImage
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.io.Serializable
import com.meldalor.core.ui.view.adapter.BaseAdapter

class PaymentFacilitiesAdapter(private val context: Context) :
    BaseAdapter<PaymentFacilityItemVO, PaymentFacilitiesAdapter.PaymentFacilityViewHolder>() {

    /**
     * A read-only view of eventsRelay; subscribers see only the events emitted after they
     * subscribe.
     */
    val events: Observable<UIEvent> get() = eventsRelay

    private val eventsRelay = PublishRelay.create<UIEvent>()

    /**
     * Returns the index of the first highlighted item, or -1 when none is highlighted; for
     * example, highlight flags false, true, true give 1.
     */
    fun selectedItemPosition(): Int {
        items.forEachIndexed { index, item ->
            if (item.highlighted) {
                return index
            }
        }
        return -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentFacilityViewHolder {
        return PaymentFacilityViewHolder(parent)
    }

    override fun onBindViewHolder(holder: PaymentFacilityViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class PaymentFacilityViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.vh_payment_facility, parent, false
            )
        ) {

        fun bind(item: PaymentFacilityItemVO) {
            with(itemView) {
                findViewById<TextView>(R.id.vh_payment_facility_name).text = item.shortName
                findViewById<TextView>(R.id.vh_payment_facility_commission).text =
                    item.commission.asString()
                // The image view is cleared first so that an item with no logo shows no image.
                findViewById<ImageView>(R.id.vh_payment_facility_image).setImageDrawable(null)
                item.logo?.let {
                    findViewById<ImageView>(R.id.vh_payment_facility_image).loadImage(it)
                }
                alpha = if (item.highlighted) 1.0f else 0.5f
                setOnClickListener {
                    // adapterPosition is read when the tap happens, so the index follows the row's
                    // current place and may be RecyclerView.NO_POSITION (-1) during an update.
                    eventsRelay.accept(UIEvent.FacilityPicked(item, adapterPosition))
                }
            }
        }
    }

    sealed class UIEvent : Serializable {
        class FacilityPicked(val facilityVO: PaymentFacilityItemVO, val index: Int) : UIEvent()
    }
}
