/*
 * Shows a promo template field in one of three layouts picked by its selected value: a pick button
 * when nothing is selected, a promo id row for a Basic selection, or a caption block for a Full
 * selection. acceptState switches the three views' visibility, fills in the one text that layout
 * needs and then stores the state. The click handlers set by setOnPickPromoClickListener read that
 * stored state's fieldId only when a click happens, so acceptState must have run at least once
 * before any of those views is clicked.
 */
package com.meldalor.tickets.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.tickets.commons.ui.vo.TemplateFieldVO
import com.meldalor.tickets.impl.fon.R

class TemplateFieldPromoWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Kotlin runs init blocks and property initializers in the order they are written, so the
     * layout must be inflated here, before the findViewById properties below; otherwise those
     * lookups would find nothing.
     */
    init {
        inflate(context, R.layout.v_template_field_promo, this)
    }

    private val actionBtn = findViewById<Button>(R.id.action_btn)

    private val promoIdContainer = findViewById<ViewGroup>(R.id.promo_id_container)
    private val promoIdTv = findViewById<TextView>(R.id.promo_id_tv)

    private val promoContainer = findViewById<ViewGroup>(R.id.promo_container)
    /**
     * Looked up inside promoContainer, so the caption id only has to be found within that block.
     */
    private val promoCaptionTv = promoContainer.findViewById<TextView>(R.id.promo_caption_tv)

    /**
     * Reading this before the first acceptState throws, which makes a click before the first state
     * an error.
     */
    private lateinit var state: TemplateFieldVO.Promo

    fun acceptState(state: TemplateFieldVO.Promo) {
        // Exactly one of the three views ends up shown per branch; each visibility write is
        // skipped when the view is already in the wanted state.
        when (val value = state.value) {
            is TemplateFieldVO.Promo.SelectedValue.Basic -> {
                if (!actionBtn.isGone) actionBtn.visibility = View.GONE
                if (!promoIdContainer.isVisible) promoIdContainer.visibility = View.VISIBLE
                if (!promoContainer.isGone) promoContainer.visibility = View.GONE

                promoIdTv.text = value.promoId
            }
            is TemplateFieldVO.Promo.SelectedValue.Full -> {
                if (!actionBtn.isGone) actionBtn.visibility = View.GONE
                if (!promoIdContainer.isGone) promoIdContainer.visibility = View.GONE
                if (!promoContainer.isVisible) promoContainer.visibility = View.VISIBLE

                promoCaptionTv.text = value.caption
            }
            null -> {
                if (!actionBtn.isVisible) actionBtn.visibility = View.VISIBLE
                if (!promoIdContainer.isGone) promoIdContainer.visibility = View.GONE
                if (!promoContainer.isGone) promoContainer.visibility = View.GONE

                // Only the empty case sets the button text; the other two branches hide the button
                // and leave its text alone.
                actionBtn.text = context.getString(R.string.ticket_template_pick_promo)
            }
        }
        // Stored after the views are updated; only the click handlers read it, for its fieldId.
        this.state = state
    }

    /**
     * Every call replaces the handlers on all three views. Passing null keeps them attached but
     * makes clicks do nothing.
     */
    fun setOnPickPromoClickListener(listener: ((String) -> Unit)?) {
        actionBtn.setOnClickListener { listener?.invoke(state.fieldId) }
        promoIdContainer.setOnClickListener { listener?.invoke(state.fieldId) }
        promoContainer.setOnClickListener { listener?.invoke(state.fieldId) }
    }
}
