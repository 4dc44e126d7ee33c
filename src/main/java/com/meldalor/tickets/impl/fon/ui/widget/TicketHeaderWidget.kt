/*
 * Shows a support ticket's header card: a caption block, a list of typed field rows, HTML
 * description text and an optional close-ticket button. The host stores a TicketHeaderVO with
 * acceptState and then calls render, which reads that stored state to set visibility, text, the
 * field list and the container padding. The fields go into an Epoxy list whose models are rebuilt
 * on each render. Only Bet rows get the widget's clock and coupon-expanded listener, so these
 * should be set before render when Bet fields may be present.
 */
package com.meldalor.tickets.impl.fon.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setHtmlText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ui.widget.itemdecorator.SimpleSpacingItemDecoration
import com.meldalor.tickets.commons.ui.vo.TicketFieldHeaderValueVO
import com.meldalor.tickets.commons.ui.vo.TicketHeaderVO
import com.meldalor.tickets.impl.fon.R

internal class TicketHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // The layout must be inflated before the views below are looked up
    init {
        inflate(context, R.layout.v_ticket_header, this)
    }

    /**
     * These lookups run in declaration order right after the inflating init block above, so every
     * id must exist in v_ticket_header.
     */
    private val mainContainer: ViewGroup = findViewById(R.id.main_container)
    private val captionTitleTv: TextView = findViewById(R.id.caption_title_tv)
    private val captionTv: TextView = findViewById(R.id.caption_tv)
    private val subCaptionTv: TextView = findViewById(R.id.subcaption_tv)
    private val fieldsRcv: EpoxyRecyclerView = findViewById(R.id.fields_rcv)
    private val descriptionTv: TextView = findViewById(R.id.description_tv)
    private val closeTicketBtn: Button = findViewById(R.id.cancel_ticket_btn)

    init {
        fieldsRcv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        fieldsRcv.addItemDecoration(SimpleSpacingItemDecoration(LinearLayoutManager.VERTICAL, dip(8)))
        // With the item animator removed, the rows are not animated when render rebuilds the
        // models.
        fieldsRcv.itemAnimator = null

        closeTicketBtn.setOnClickListener {
            // The callback gets the stored state, so acceptState must have run before the button
            // can be clicked or the lateinit read throws.
            onCloseTicketClickListener?.invoke(state)
        }

        // Gives the container 4dp rounded corners filled with the theme's color_grey_500_20
        // attribute.
        mainContainer.background = GradientDrawable().apply {
            cornerRadius = dip(4).toFloat()
            setColor(IColorVO.Attribute(R.attr.color_grey_500_20).get(context))
        }
    }

    /**
     * Read only while Bet field models are built, so it must be set before render shows any Bet
     * field.
     */
    lateinit var clock: IClock
    var onOpenUrlListener: ((url: String) -> Unit)? = null
    var onCloseTicketClickListener: ((TicketHeaderVO) -> Unit)? = null
    /**
     * Kept private and set through setOnCouponExpandedListener; it is passed to each Bet row at
     * model build time.
     */
    private var couponExpandedListener: ((ticketId: String) -> Unit)? = null

    private lateinit var state: TicketHeaderVO

    fun setOnCouponExpandedListener(listener: ((ticketId: String) -> Unit)?) {
        couponExpandedListener = listener
    }

    /**
     * Only stores the state; the views change when render is called.
     */
    fun acceptState(state: TicketHeaderVO) {
        this.state = state
    }

    fun render() {
        // With a parent caption, the parent goes in the caption line and the caption moves to the
        // sub-caption, e.g. parent "A" and caption "B" show "A" over "B". With none, the caption
        // alone shows and the sub-caption is hidden.
        if (state.parentCaption == null) {
            captionTv.setTextOrMakeGone(state.caption)
            if (!subCaptionTv.isGone) subCaptionTv.visibility = View.GONE
        } else {
            captionTv.setTextOrMakeGone(state.parentCaption)
            subCaptionTv.setTextOrMakeGone(state.caption)
        }
        // The caption title shows whenever either caption line is still visible after
        // setTextOrMakeGone.
        if (captionTv.visibility == View.VISIBLE || subCaptionTv.visibility == View.VISIBLE) {
            if (!captionTitleTv.isVisible) captionTitleTv.visibility = View.VISIBLE
        } else {
            if (!captionTitleTv.isGone) captionTitleTv.visibility = View.GONE
        }
        populateFields(state)
        descriptionTv.setHtmlText(state.description, onOpenUrlListener)
        if (state.ticketCanBeClosed) {
            if (!closeTicketBtn.isVisible) closeTicketBtn.visibility = View.VISIBLE
        } else {
            if (!closeTicketBtn.isGone) closeTicketBtn.visibility = View.GONE
        }
        // Bottom padding drops to 0 when the close button is shown, e.g. 12dp top and 0 bottom
        // with the button, 12dp on both sides without it.
        val pt = dip(12)
        val pb = if (closeTicketBtn.visibility == View.VISIBLE) 0 else dip(12)
        mainContainer.setPadding(mainContainer.paddingLeft, pt, mainContainer.paddingRight, pb)
    }

    private fun populateFields(state: TicketHeaderVO) {
        // An empty field list hides the list view, but the models are still rebuilt below.
        if (state.fields.isNotEmpty()) {
            if (!fieldsRcv.isVisible) fieldsRcv.visibility = View.VISIBLE
        } else {
            if (!fieldsRcv.isGone) fieldsRcv.visibility = View.GONE
        }
        // Each row id is "field_" plus its fieldId, which keeps ids stable across rebuilds so
        // Epoxy can match old rows to new ones.
        fieldsRcv.withModels {
            state.fields.forEach { field ->
                when (field) {
                    is TicketFieldHeaderValueVO.Bet -> HeaderFieldBetWidget_()
                        .id("field_${field.fieldId}")
                        .acceptState(field)
                        .clock(this@TicketHeaderWidget.clock)
                        .onCouponExpandedListener(this@TicketHeaderWidget.couponExpandedListener)
                        .addTo(this@withModels)
                    is TicketFieldHeaderValueVO.Operation -> HeaderFieldOperationWidget_()
                        .id("field_${field.fieldId}")
                        .acceptState(field)
                        .addTo(this@withModels)
                    is TicketFieldHeaderValueVO.Club -> HeaderFieldClubWidget_()
                        .id("field_${field.fieldId}")
                        .acceptState(field)
                        .addTo(this@withModels)
                    is TicketFieldHeaderValueVO.Promo -> HeaderFieldPromoWidget_()
                        .id("field_${field.fieldId}")
                        .acceptState(field)
                        .addTo(this@withModels)
                    is TicketFieldHeaderValueVO.DateTime -> HeaderFieldDateTimeWidget_()
                        .id("field_${field.fieldId}")
                        .acceptState(field)
                        .addTo(this@withModels)
                    is TicketFieldHeaderValueVO.AdditionalInfo -> HeaderFieldAdditionalInfoWidget_()
                        .id("field_${field.fieldId}")
                        .acceptState(field)
                        .addTo(this@withModels)
                }
            }
        }
    }
}
