/*
 * A card view that renders one DepositOfferVO. A single call to viewObject binds the expiry badge,
 * styled by the offer's Type, along with the title, the subtitle and the selection frame. It also
 * wires clicks on the card and on the info icon so that they pass the bound offer to the
 * registered listeners. Those listeners are looked up at click time, so they can be registered
 * before or after binding.
 */
package com.meldalor.payments.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextColorAttr
import com.meldalor.payments.impl.fon.R

class DepositOfferWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val container: ConstraintLayout
    private val expiresAtTv: TextView
    private val infoIv: ImageView
    private val titleTv: TextView
    private val subtitleTv: TextView

    /**
     * Null means the click is ignored; each listener is invoked with the offer captured at bind
     * time.
     */
    private var onItemClickListener: ((DepositOfferVO) -> Unit)? = null
    private var onInfoClickListener: ((DepositOfferVO) -> Unit)? = null

    private var viewObject: DepositOfferVO? = null

    init {
        inflate(context, R.layout.v_deposit_offer, this)
        container = findViewById(R.id.container)
        expiresAtTv = findViewById(R.id.expires_at_tv)
        infoIv = findViewById(R.id.info_iv)
        titleTv = findViewById(R.id.title_tv)
        subtitleTv = findViewById(R.id.subtitle_tv)
    }

    fun viewObject(viewObject: DepositOfferVO) {
        this.viewObject = viewObject
        // The listener is replaced on every bind and captures this call's offer, so a reused view
        // reports the offer it currently shows.
        setOnClickListener {
            onItemClickListener ?.invoke(viewObject)
        }
        expiresAtTv.setText(viewObject.expiresAt)
        // Each branch sets the background, text colour and icon tint together, so rebinding a
        // reused view from one type to the other overwrites all three.
        when (viewObject.type) {
            DepositOfferVO.Type.NORMAL -> {
                expiresAtTv.setBackgroundResource(R.drawable.bg_frame_rounded_2_f_900_05)
                expiresAtTv.setTextColorAttr(R.attr.color_grey_500_100)
                // compoundDrawablesRelative holds four slots, start, top, end and bottom, and
                // unset slots are null, hence the safe call; the tint matches the text colour.
                expiresAtTv.compoundDrawablesRelative.forEach {
                    it?.setTint(context.getColorAttr(R.attr.color_grey_500_100))
                }
            }
            DepositOfferVO.Type.ATTENTION -> {
                expiresAtTv.setBackgroundResource(R.drawable.bg_frame_rounded_2_f_attention_10)
                expiresAtTv.setTextColorAttr(R.attr.color_accent_attention_100)
                expiresAtTv.compoundDrawablesRelative.forEach {
                    it?.setTint(context.getColorAttr(R.attr.color_accent_attention_100))
                }
            }
        }
        infoIv.setOnClickListener {
            onInfoClickListener ?.invoke(viewObject)
        }
        titleTv.setText(viewObject.title)
        subtitleTv.setText(viewObject.subTitle)
        // Both branches assign the foreground and the background, so a view that last showed a
        // selected offer does not keep the blue frame.
        if (viewObject.isSelected) {
            container.foreground = ContextCompat.getDrawable(context, R.drawable.bg_frame_rounded_8_f_blue)
            container.background = ContextCompat.getDrawable(context, R.drawable.bg_frame_rounded_8_f_blue)
        } else {
            container.foreground = null
            container.background = ContextCompat.getDrawable(context, R.drawable.bg_frame_rounded_4_f_500_a40_s_transparent)
        }
    }

    /**
     * Passing null removes the handler.
     */
    fun onItemClickListener(onItemClickListener: ((DepositOfferVO) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    fun onInfoClickListener(onInfoClickListener: ((DepositOfferVO) -> Unit)?) {
        this.onInfoClickListener = onInfoClickListener
    }
}
