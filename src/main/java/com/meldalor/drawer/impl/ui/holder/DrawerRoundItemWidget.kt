/*
 * Inflates a round drawer item layout into itself, caches its child views once in init, and
 * renders a DrawerRoundItemVO into them through acceptState. A click anywhere on the widget passes
 * the last accepted view object to the current listener. If acceptState has not run yet, or the
 * listener is null, the click does nothing.
 */
package com.meldalor.drawer.impl.ui.holder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.drawer.impl.R
import com.google.android.material.textview.MaterialTextView

internal class DrawerRoundItemWidget @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

	private var viewObject: DrawerRoundItemVO? = null

	private val containerView: ViewGroup
	private val iconView: ImageView
	private val titleView: MaterialTextView
	private val countView: MaterialTextView
	/**
	 * Starts as a no-op lambda, but setOnItemClickListener can replace it with null.
	 */
	private var listener: ((DrawerRoundItemVO) -> Unit)? = {}

	init {
		LayoutInflater.from(context).inflate(R.layout.v_drawer_round_item, this, true)
		containerView = findViewById(R.id.container)
		iconView = findViewById(R.id.icon)
		titleView = findViewById(R.id.title)
		countView = findViewById(R.id.count)
		setOnClickListener {
			viewObject?.let { listener?.invoke(it) }
		}
	}

	/**
	 * The cast to LayoutParams, which is FrameLayout.LayoutParams here, throws if the container's
	 * params are of another type. Writing the params back makes the container request a new
	 * layout, so the new width takes effect.
	 */
	fun setItemWidth(widthToSet: Int) {
		(containerView.layoutParams as LayoutParams).let { params ->
			params.width = widthToSet
			containerView.layoutParams = params
		}
	}

	/**
	 * The object is stored before the views are updated, so later clicks report it. The selected
	 * flag goes on the container, so its drawables can switch with the selected state.
	 */
	fun acceptState(viewObject: DrawerRoundItemVO) {
		this.viewObject = viewObject
		viewObject.icon.into(iconView)
		titleView.setText(viewObject.title)
		countView.setTextOrMakeGone(viewObject.count)
		containerView.isSelected = viewObject.isSelected
	}

	fun setOnItemClickListener(listener: ((DrawerRoundItemVO) -> Unit)?) {
		this.listener = listener
	}
}
