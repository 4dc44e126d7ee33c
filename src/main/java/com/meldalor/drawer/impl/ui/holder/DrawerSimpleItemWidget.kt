/*
 * Inflates a simple drawer row layout into itself and renders a DrawerSimpleItemVO through
 * acceptState. The row background comes from the item's position in its group together with its
 * selection. A click anywhere on the widget passes the last accepted view object to the listener.
 * Clicks before any acceptState are ignored.
 */
package com.meldalor.drawer.impl.ui.holder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.drawer.impl.R

class DrawerSimpleItemWidget @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

	/**
	 * Readable from outside so callers can see which item the widget shows; only acceptState
	 * changes it.
	 */
	var viewObject: DrawerSimpleItemVO? = null
		private set
	private var listener: ((DrawerSimpleItemVO) -> Unit)? = {}

	private val itemContainerView: ViewGroup
	private val textView: TextView
	private val countView: TextView
	init {
		LayoutInflater.from(context).inflate(R.layout.v_drawer_simple_item, this, true)
		itemContainerView = findViewById(R.id.item_container)
		textView = findViewById(R.id.text)
		countView = findViewById(R.id.count)
		setOnClickListener {
			viewObject?.let { listener?.invoke(it) }
		}
	}

	fun acceptState(viewObject: DrawerSimpleItemVO) {
		this.viewObject = viewObject
		// The drawable is picked by the item's group position, with a different choice when the
		// item is selected.
		itemContainerView.setBackgroundResource(viewObject.positionInGroup.getBackground(viewObject.isSelected))
		textView.text = viewObject.text.get(context)
		// Count 5 is passed as "5", and a null count passes null.
		countView.setTextOrMakeGone(viewObject.count?.toString())
	}

	fun setOnItemClickListener(listener: ((DrawerSimpleItemVO) -> Unit)?) {
		this.listener = listener
	}
}
