/*
 * Renders the gold bet row: a title, a subtitle and a switch. Flipping the switch by user action,
 * either directly or by tapping the row, sends GoldBetStateChanged to the event callback.
 * acceptState pushes incoming state into the switch silently, so state updates do not echo back as
 * events. setOnEventCallback must be called before the first user toggle, or the lateinit callback
 * throws.
 */
package com.meldalor.betting.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.solrerix.ui.core.common.ext.getDrawableCompat
import com.solrerix.ui.core.common.ext.setCheckedWithoutTriggering
import com.solrerix.ui.core.common.ext.setTextColorAttr
import com.meldalor.betting.api.ui.event.InternalBetSettingUIEvent
import com.meldalor.betting.commons.ui.vo.GoldBetStateVO
import com.meldalor.betting.impl.fon.R
import com.meldalor.core.ui.view.custom.view.base.BaseLinearLayout

class GoldBetWidget @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLinearLayout(ctx, attrs, defStyleAttr) {

    private val titleTv: TextView
    private val subtitleTv: TextView
    private val switcher: SwitchCompat
    /**
     * This same instance is passed to setCheckedWithoutTriggering, so programmatic changes bypass
     * it.
     */
    private val listener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        eventCallback.invoke(
            InternalBetSettingUIEvent.GoldBetStateChanged(isChecked)
        )
    }

    private lateinit var eventCallback: (InternalBetSettingUIEvent) -> Unit

    init {
        LayoutInflater
            .from(ctx)
            .inflate(R.layout.v_bet_settings_gold_bet, this, true)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        showDividers = 2
        dividerDrawable = ctx.getDrawableCompat(R.drawable.space_w_8)

        titleTv = findViewById(R.id.title_tv)
        subtitleTv = findViewById(R.id.subtitle_tv)
        switcher = findViewById<SwitchCompat>(R.id.switcher).apply {
            setOnCheckedChangeListener(listener)
        }

        // A tap on the row toggles the switch, which fires the listener like a direct tap would.
        // Disabled rows, meaning Disallowed, ignore taps.
        setOnClickListener {
            if (!switcher.isEnabled) {
                return@setOnClickListener
            }
            switcher.toggle()
        }
    }

    fun acceptState(state: GoldBetStateVO) {
        when {
            // Disallowed forces the switch off without emitting. jumpDrawablesToCurrentState skips
            // the thumb animation so the change shows at once. Any state other than Disallowed or
            // Allowed leaves the widget untouched.
            state == GoldBetStateVO.Disallowed -> {
                updateAppearance(isAllowed = false)

                val switcher = this.switcher
                if (switcher.isChecked) {
                    switcher.setCheckedWithoutTriggering(
                        false,
                        listener
                    )
                    switcher.jumpDrawablesToCurrentState()
                }
            }

            state is GoldBetStateVO.Allowed -> {
                updateAppearance(isAllowed = true)

                val switcher = this.switcher
                // The switch is changed only on a mismatch. For example, checked=true with
                // isOn=false sets it to false silently, and here it animates.
                if (switcher.isChecked != (state as GoldBetStateVO.Allowed).isOn) {
                    switcher.setCheckedWithoutTriggering(
                        (state as GoldBetStateVO.Allowed).isOn,
                        listener
                    )
                }
            }
        }
    }

    private fun updateAppearance(isAllowed: Boolean) {
        // The enabled flag also gates the row's click handler in init.
        switcher.isEnabled = isAllowed

        if (isAllowed) {
            // Allowed uses the _100 colour attributes. Disallowed falls through to the _40 ones
            // below.
            titleTv.setTextColorAttr(R.attr.color_grey_900_100)
            subtitleTv.setTextColorAttr(R.attr.color_grey_900_100)
            return
        }

        titleTv.setTextColorAttr(R.attr.color_grey_900_40)
        subtitleTv.setTextColorAttr(R.attr.color_grey_900_40)
    }

    fun setOnEventCallback(callback: (InternalBetSettingUIEvent) -> Unit) {
        this.eventCallback = callback
    }
}
