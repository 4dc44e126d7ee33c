/*
 * Shows one history operation as a vertical card. The init block inflates the layout, clips the
 * card to its outline and caches the child views that acceptState writes to. acceptState sets the
 * title, type, date and time text. It shows a formatted marker or hides it when the marker is
 * empty. The monetary amount widget is always bound, and the bonus widget is shown only when a
 * bonus state exists.
 */
package com.meldalor.operations.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.core.quotes.impl.fon.ui.widget.CouponAmountChangeWidget
import com.meldalor.operations.api.domain.model.OperationCoupon
import com.meldalor.operations.impl.R

class OperationWidget : LinearLayout {

    private val titleTv: TextView
    private val monetaryAmountChange: CouponAmountChangeWidget
    private val bonusAmountChange: CouponAmountChangeWidget

    private val markerTv: TextView
    private val dateTv: TextView
    private val timeTv: TextView
    private val typeTv: TextView

    constructor(context: Context) :
            this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) :
            this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.v_history_widget, this, true)
        // This clips drawing, children included, to the view's outline.
        clipToOutline = true
        titleTv = this.findViewById(R.id.title)
        monetaryAmountChange = this.findViewById(R.id.monetary_amount_change)
        bonusAmountChange = this.findViewById(R.id.bonus_amount_change)
        markerTv = this.findViewById(R.id.marker)
        dateTv = this.findViewById(R.id.date)
        timeTv = this.findViewById(R.id.time)
        typeTv = this.findViewById(R.id.type)
    }

    fun acceptState(state: OperationCoupon) {
        titleTv.text = state.title.get(context)
        typeTv.text = state.type.get(context)
        dateTv.text = state.date.get(context)
        timeTv.text = state.time.get(context)
        // A null or "" marker hides the view. Otherwise the view is made visible and the marker is
        // passed as the argument of the profile_marker_number_format string.
        if (state.marker.isNullOrEmpty()) {
            if (!markerTv.isGone) markerTv.visibility = View.GONE
        } else {
            if (!markerTv.isVisible) markerTv.visibility = View.VISIBLE
            markerTv.text = context.getString(R.string.profile_marker_number_format, state.marker)
        }
        // The monetary state is not optional here, so it is always bound, and this method never
        // changes that widget's visibility.
        monetaryAmountChange.acceptState(state.monetaryStakeState)
        if (state.bonusStakeState == null) {
            if (!bonusAmountChange.isGone) bonusAmountChange.visibility = View.GONE
        } else {
            // The null check above reads a property of another object, which does not smart-cast.
            // The !! relies on the value not changing between the two reads.
            bonusAmountChange.acceptState(state.bonusStakeState!!)
            if (!bonusAmountChange.isVisible) bonusAmountChange.visibility = View.VISIBLE
        }
    }
}
