/*
 * Inflates the card row layout into itself as a horizontal, vertically centered row, then caches
 * its child views so that acceptState can show a card's name, last digits, icons and selection
 * state on them. acceptState can be called again on the same widget, and it changes visibility
 * only when the current value differs. A missing icon is hidden with INVISIBLE, which keeps its
 * space in the layout.
 */
package com.meldalor.payments.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.isInvisible
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.payments.impl.fon.R
import com.meldalor.payments.impl.fon.ui.holder.CardSelectorItemVO

internal class CardSelectorItemWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This block must stay above the view fields below, because Kotlin runs init blocks and
     * property initializers in declaration order; if it came later, the findViewById lookups would
     * run before inflation and the non-null fields would fail.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.v_card_selector_item_widget, this, true)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * The name, last-number and service views are looked up inside container, while the bank and
     * action icons are looked up from the whole widget.
     */
    private val container: ViewGroup = findViewById(R.id.container)
    private val cardNameTv: TextView = container.findViewById(R.id.card_name)
    private val cardLastNumberTv: TextView = container.findViewById(R.id.card_last_number)
    private val bankIv: ImageView = findViewById(R.id.bank_icon_iv)
    private val serviceIv: ImageView = container.findViewById(R.id.service_iv)
    private val actionIconIv: ImageView = findViewById(R.id.action_icon_iv)

    fun acceptState(
        cardName: IStringVO,
        cardLastNumber: IStringVO,
        bankIcon: IImageVO?,
        serviceIcon: IImageVO?,
        state: CardSelectorItemVO.State,
    ) {
        cardNameTv.text = cardName.get(context)
        cardLastNumberTv.text = cardLastNumber.get(context)

        // With no service icon, the view becomes INVISIBLE rather than GONE, so the row keeps its
        // layout. With an icon, it is made visible and then loaded through the image VO.
        if (serviceIcon == null) {
            if (!serviceIv.isInvisible) serviceIv.visibility = View.INVISIBLE
        } else {
            if (!serviceIv.isVisible) serviceIv.visibility = View.VISIBLE
            serviceIcon.into(serviceIv)
        }

        // The bank icon follows the same rule as the service icon, so a card without a bank logo
        // keeps the same alignment as one with a logo.
        if (bankIcon == null) {
            if (!bankIv.isInvisible) bankIv.visibility = View.INVISIBLE
        } else {
            if (!bankIv.isVisible) bankIv.visibility = View.VISIBLE
            bankIcon.into(bankIv)
        }

        // COLLAPSED shows a down chevron tinted with color_grey_500_100, and EXPANDED_SELECTED
        // shows the select icon tinted with color_accent_red_100. EXPANDED_DESELECTED hides the
        // icon but keeps its space. Any other state leaves the icon exactly as an earlier call set
        // it.
        when (state) {
            CardSelectorItemVO.State.COLLAPSED -> {
                actionIconIv.setImageResource(R.drawable.ic_app_chevron_down)
                actionIconIv.setColorFilter(IColorVO.Attribute(R.attr.color_grey_500_100).get(context))
                if (!actionIconIv.isVisible) actionIconIv.visibility = View.VISIBLE
            }
            CardSelectorItemVO.State.EXPANDED_SELECTED -> {
                actionIconIv.setImageResource(R.drawable.ic_item_select)
                actionIconIv.setColorFilter(IColorVO.Attribute(R.attr.color_accent_red_100).get(context))
                if (!actionIconIv.isVisible) actionIconIv.visibility = View.VISIBLE
            }
            CardSelectorItemVO.State.EXPANDED_DESELECTED -> {
                if (!actionIconIv.isInvisible) actionIconIv.visibility = View.INVISIBLE
            }
            else -> {
            }
        }
    }
}
