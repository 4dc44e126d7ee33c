/*
 * Draws one card row: name and last-number text, optional bank and service icons, and an action
 * icon that depends on the row state. acceptState rewrites every view on each call, so it can be
 * called again with new data after the constructor has inflated the layout and looked up the
 * views. Missing icons and the deselected action icon are hidden with INVISIBLE, so their slots
 * keep their space and the row does not shift.
 */
package com.meldalor.payments.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO
import com.meldalor.payments.ui.holder.CardSelectorItemVO

class CardSelectorItemWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val container: ViewGroup
    private val cardNameTv: TextView
    private val cardLastNumberTv: TextView
    private val bankIv: ImageView
    private val serviceIv: ImageView
    private val actionIconIv: ImageView

    init {
        // Inflating with attachToRoot true adds the layout's views as children of this
        // LinearLayout, so this must run before the findViewById lookups below.
        LayoutInflater.from(context).inflate(R.layout.v_card_selector_item_widget, this, true)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The name, last-number and service views are searched only inside container, while the
        // bank and action icons are searched across the whole widget.
        container = findViewById(R.id.container)
        cardNameTv = container.findViewById(R.id.card_name)
        cardLastNumberTv = container.findViewById(R.id.card_last_number)
        bankIv = findViewById(R.id.bank_icon_iv)
        serviceIv = container.findViewById(R.id.service_iv)
        actionIconIv = findViewById(R.id.action_icon_iv)
    }

    fun acceptState(cardName: StringVO, cardLastNumber: StringVO,
                    bankIcon: ImageVO?, serviceIcon: ImageVO?,
                    state: CardSelectorItemVO.State) {
        cardNameTv.text = cardName.get(context)
        cardLastNumberTv.text = cardLastNumber.get(context)
        // Visibility is written only when it differs from the wanted value; INVISIBLE rather than
        // GONE keeps the icon's space in the row.
        if (serviceIcon == null) {
            if (!serviceIv.isInvisible) {
                serviceIv.visibility = View.INVISIBLE
            }
        } else {
            if (!serviceIv.isVisible) {
                serviceIv.visibility = View.VISIBLE
            }
            // The ImageVO is handed the view to put its image into.
            serviceIcon.into(serviceIv)
        }
        if (bankIcon == null) {
            if (!bankIv.isInvisible) {
                bankIv.visibility = View.INVISIBLE
            }
        } else {
            if (!bankIv.isVisible) {
                bankIv.visibility = View.VISIBLE
            }
            bankIcon.into(bankIv)
        }
        // COLLAPSED shows a chevron tinted with the color_500 theme attribute, and
        // EXPANDED_SELECTED shows a select mark tinted with color_red. EXPANDED_DESELECTED only
        // hides the icon, leaving the drawable and tint from the previous call in place.
        when (state) {
            CardSelectorItemVO.State.COLLAPSED -> {
                actionIconIv.setImageResource(R.drawable.ic_app_chevron_down)
                // The tint is resolved from the theme attribute through the context on every call.
                actionIconIv.setColorFilter(ColorVO.Attribute(R.attr.color_500).get(context))
                if (!actionIconIv.isVisible) {
                    actionIconIv.visibility = View.VISIBLE
                }
            }
            CardSelectorItemVO.State.EXPANDED_SELECTED -> {
                actionIconIv.setImageResource(R.drawable.ic_item_select)
                actionIconIv.setColorFilter(ColorVO.Attribute(R.attr.color_red).get(context))
                if (!actionIconIv.isVisible) {
                    actionIconIv.visibility = View.VISIBLE
                }
            }
            CardSelectorItemVO.State.EXPANDED_DESELECTED -> {
                if (!actionIconIv.isInvisible) {
                    actionIconIv.visibility = View.INVISIBLE
                }
            }
        }
    }
}
