/*
 * Builds a clickable settings row in code: a title that takes the free width and a fixed configure
 * label at the end, with a middle divider drawable between them. The row shows the title of the
 * bound item and, once a listener is set, reports that item's type on click. setViewObject and
 * setListener can run in either order because the item is read when the click happens.
 */
package com.meldalor.visualsettings.impl.fon.ui.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.visualsettings.impl.api.R
import com.google.android.material.textview.MaterialTextView

internal class ConfigureFavoriteItemWidget @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

	private val titleTV: TextView

	private var viewObject: ConfigureFavoriteItemVO? = null

	init {
		orientation = HORIZONTAL
		gravity = Gravity.CENTER_VERTICAL
		showDividers = SHOW_DIVIDER_MIDDLE
		dividerDrawable = context.getDrawable(R.drawable.space_w_8)
		// Only the left and right padding become 16dp; the top and bottom keep their current
		// values.
		dip(16).also { paddingSide -> setPadding(paddingSide, paddingTop, paddingSide, paddingBottom) }

		titleTV = MaterialTextView(context).also { titleTV ->
			TextViewCompat.setTextAppearance(
				titleTV,
				R.style.Widget_Betting_Text_Medium_14_ColorGrey_900_100
			)
		}
		// Zero width with weight 1 makes the title fill all the space the label leaves, which
		// pushes the label to the end.
		addView(titleTV, LayoutParams(0, LayoutParams.WRAP_CONTENT).apply { weight = 1f })

		addView(MaterialTextView(context).also { configureTV ->
			TextViewCompat.setTextAppearance(
				configureTV,
				R.style.Widget_Betting_Text_Medium_14_ColorAccentKey_100
			)
			configureTV.setText(R.string.visual_settings_configure)
		}, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

		setBackgroundResource(R.drawable.ripple_bg_color_bg_content_100)
	}

	fun setViewObject(viewObject: ConfigureFavoriteItemVO) {
		this.viewObject = viewObject
		titleTV.setText(viewObject.title)
	}

	fun setListener(listener: ((type: ConfigureFavoriteItemVO.Type) -> Unit)?) {
		// Nothing is reported if no item is bound yet or if the listener is null.
		setOnClickListener { this@ConfigureFavoriteItemWidget.viewObject?.let { listener?.invoke(it.type) } }
		// Replaces any layout params set by the parent: the row becomes full width with
		// wrap-content height and is at least 40dp tall.
		layoutParams = ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
		)
		minimumHeight = dip(40)
	}
}
