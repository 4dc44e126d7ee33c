/*
 * Inflates a row with a title and a switch that shows whether the bound item is hidden, and
 * forwards switch changes to a listener.
 */
package com.meldalor.visualsettings.impl.fon.ui.viewholder

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.meldalor.visualsettings.impl.api.R

internal class ConfigureHideBetsProfitItemWidget @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

	private val titleTV: TextView
	private val switchBtn: SwitchCompat

	private var viewObject: ConfigureHideBetsProfitItemVO? = null

	init {
		// Inflating with this view as root attaches the layout, so the lookups below find its
		// views.
		inflate(context, R.layout.v_configure_hide_bets_profit_item_widget, this)

		titleTV = findViewById(R.id.title_tv)
		switchBtn = findViewById(R.id.switch_btn)
	}

	fun setViewObject(viewObject: ConfigureHideBetsProfitItemVO) {
		this.viewObject = viewObject
		titleTV.text = viewObject.title.get(context)
		switchBtn.isChecked = viewObject.isHidden
	}

	/**
	 * The switch's own checked value is ignored, and the reported value comes from the bound item.
	 * Nothing is sent before an item is bound or when the listener is null.
	 */
	fun setListener(listener: ((hidden: Boolean) -> Unit)?) {
		// Reports the inverse of the current hidden state
		switchBtn.setOnCheckedChangeListener { _, _ ->
			viewObject?.let { listener?.invoke(!it.isHidden) }
		}
	}
}
