/*
 * Binds a withdrawal ticket view object into a card layout. Each bind clears the field list and
 * rebuilds one caption/value pair per field. It then shows or hides the cancel button and sets the
 * card's padding according to whether the ticket is closable. The holder sets the rounded,
 * theme-colored background in bindView rather than in each bind. Both viewObject and
 * onCloseTicketClickListener are lateinit, so they must be set before bind runs.
 */
package com.meldalor.withdrawaltickets.impl.fon.ui.holder

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.withdrawaltickets.impl.fon.R
import com.google.android.material.textview.MaterialTextView

@EpoxyModelClass
abstract class WithdrawalTicketEpoxyModel : EpoxyModelWithHolder<WithdrawalTicketEpoxyModel.Holder>() {

    override fun getDefaultLayout(): Int = R.layout.vh_withdrawal_ticket

    @EpoxyAttribute
    lateinit var viewObject: WithdrawalTicketVO

    @EpoxyAttribute lateinit var onCloseTicketClickListener: () -> Unit

    override fun bind(holder: Holder) {
        with(holder) {
            // Clearing first matters because holders are reused across items; without it, fields
            // from an earlier bind would stay above the new ones.
            fieldsLl.removeAllViews()
            viewObject.fields.forEach { fieldVO ->
                val view = fieldsLl.context.createField(fieldVO)
                fieldsLl.addView(view)
            }

            // The visibility checks write only when the state would change: a closable ticket
            // shows the button, and otherwise it is taken out of layout with GONE.
            if (viewObject.isClosable) {
                if (!cancelTicketBtn.isVisible) {
                    cancelTicketBtn.apply {
                        visibility = View.VISIBLE
                    }
                }
            } else {
                if (!cancelTicketBtn.isGone) {
                    cancelTicketBtn.apply {
                        visibility = View.GONE
                    }
                }
            }

            val sidePadding = holder.mainContainer.dip(16)
            val topPadding = holder.mainContainer.dip(12)
            // The listener is attached only for closable tickets. With the button shown, the
            // bottom padding is 0; otherwise it matches the top value, giving sides 16, top 12,
            // bottom 0 for a closable ticket and 16, 12, 16, 12 for one that isn't.
            if (viewObject.isClosable) {
                holder.cancelTicketBtn.setOnClickListener {
                    onCloseTicketClickListener.invoke()
                }
                holder.mainContainer.setPadding(sidePadding, topPadding, sidePadding, 0)
            } else {
                holder.mainContainer.setPadding(sidePadding, topPadding, sidePadding, topPadding)
            }
        }
    }

    /**
     * Builds a vertical pair with the caption above the value, separated by the space_h_4 divider,
     * which is drawn only between children.
     */
    private fun Context.createField(fieldVO: WithdrawalTicketVO.WithdrawalFieldVO): View {
        val container = LinearLayout(this).also { ll ->
            ll.orientation = LinearLayout.VERTICAL
            ll.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            ll.dividerDrawable = ContextCompat.getDrawable(this, R.drawable.space_h_4)
        }
        val caption: TextView = MaterialTextView(this).also { v ->
            TextViewCompat.setTextAppearance(v, R.style.Widget_Betting_Text_Regular_12_ColorGrey_900_60)
            v.includeFontPadding = false
        }

        val value: TextView = MaterialTextView(this).also { v ->
            TextViewCompat.setTextAppearance(v, R.style.Widget_Betting_Text_Medium_12_ColorGrey_900_100)
            v.includeFontPadding = false
        }

        caption.setText(fieldVO.caption)
        value.setText(fieldVO.value)
        container.addView(caption)
        container.addView(value)

        return container
    }

    class Holder : KotlinEpoxyHolder() {
        val mainContainer by bind<View>(com.meldalor.tickets.impl.fon.R.id.main_container)
        val cancelTicketBtn by bind<View>(R.id.cancel_ticket_btn)
        val fieldsLl by bind<LinearLayout>(R.id.fields_ll)

        /**
         * Runs after super has bound the delegated views, so mainContainer can be read here; the
         * corner radius is dip(4) and the color comes from a theme attribute resolved in the
         * container's context.
         */
        override fun bindView(itemView: View) {
            super.bindView(itemView)
            val drawable = GradientDrawable().also { bg ->
                val radius = mainContainer.dip(4)
                bg.cornerRadius = radius.toFloat()
                val attrColor = IColorVO.Attribute(com.meldalor.tickets.impl.fon.R.attr.color_grey_500_20)
                val context = mainContainer.context
                bg.setColor(attrColor.get(context))
            }
            mainContainer.background = drawable
        }
    }
}
