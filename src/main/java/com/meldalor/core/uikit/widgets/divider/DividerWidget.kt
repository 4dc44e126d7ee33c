/*
 * Shows a single child view as a line inside a frame, sized and colored from a DividerVO. At
 * construction the XML attributes are read into a Horizontal or Vertical state and handed to
 * acceptState, the same method Epoxy calls later with a model's state. acceptState sets both
 * colors, then fixes one dimension from the state, stretches the other to the parent, and applies
 * margins only along the stretched axis.
 */
package com.meldalor.core.uikit.widgets.divider

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.meldalor.core.uikit.widgets.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class DividerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * The drawn line; its layout params are rewritten on every acceptState call.
     */
    val view = View(context)

    init {
        // Must run before acceptState, which casts the child's layout params; the child only gets
        // FrameLayout's margin-capable params once it has been added.
        addView(view)

        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.DividerWidget, 0, 0
        )

        try {
            val state = createState(attributes)
            acceptState(state)
        } finally {
            // Runs even if reading fails, since a TypedArray must be recycled after use.
            attributes.recycle()
        }
    }

    /**
     * DoNotHash keeps the state out of the model's hash, so Epoxy diffing does not treat the model
     * as changed because of a new state alone.
     */
    @ModelProp(options = [ModelProp.Option.DoNotHash])
    fun acceptState(state: DividerVO) {
        view.setBackgroundColor(state.dividerColor.get(context))
        setBackgroundColor(state.backgroundColor.get(context))
        val layoutParam = view.layoutParams as ViewGroup.MarginLayoutParams

        when (state) {
            is DividerVO.Horizontal -> {
                layoutParam.height = state.height.get(context).toInt()
                layoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT
                // For example, paddingStart 16 and paddingEnd 8 give a left margin of 16, a right
                // margin of 8 and no vertical margin.
                layoutParam.setMargins(
                    state.paddingStart.get(context).toInt(),
                    0,
                    state.paddingEnd.get(context).toInt(),
                    0,
                )
            }
            is DividerVO.Vertical -> {
                layoutParam.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParam.width = state.width.get(context).toInt()
                layoutParam.setMargins(
                    0,
                    state.paddingTop.get(context).toInt(),
                    0,
                    state.paddingBottom.get(context).toInt()
                )
            }
        }

        // Assigning the params back is what makes the new size and margins take effect in layout.
        view.layoutParams = layoutParam
    }

    private fun createState(
        attributes: TypedArray,
    ): DividerVO {
        // Unknown values fall back to HORIZONTAL; for example, 2 yields HORIZONTAL.
        val orientation = DividerVO.Orientation.find(
            attributes.getInt(
                R.styleable.DividerWidget_dw_orientation,
                DividerVO.Orientation.HORIZONTAL.value
            )
        )
        // A missing color attribute defaults to 0.
        val dividerColor = IColorVO.Value(
            attributes.getColor(R.styleable.DividerWidget_dw_divider_color, 0)
        )
        val backgroundColor = IColorVO.Value(
            attributes.getColor(R.styleable.DividerWidget_dw_background_color, 0)
        )
        return when (orientation) {
            // A missing dw_height gives a line zero pixels tall.
            DividerVO.Orientation.HORIZONTAL -> DividerVO.Horizontal(
                id = "dividerVo",
                dividerColor = dividerColor,
                backgroundColor = backgroundColor,
                height = ISizeVO.Value(
                    attributes.getDimensionPixelSize(R.styleable.DividerWidget_dw_height, 0)
                ),
                paddingStart = ISizeVO.Value(
                    attributes.getDimensionPixelSize(R.styleable.DividerWidget_dw_divider_padding_start, 0)
                ),
                paddingEnd = ISizeVO.Value(
                    attributes.getDimensionPixelSize(R.styleable.DividerWidget_dw_divider_padding_end, 0)
                ),
            )
            DividerVO.Orientation.VERTICAL -> DividerVO.Vertical(
                id = "dividerVo",
                dividerColor = dividerColor,
                backgroundColor = backgroundColor,
                width = ISizeVO.Value(
                    attributes.getDimensionPixelSize(R.styleable.DividerWidget_dw_width, 0)
                ),
                paddingTop = ISizeVO.Value(
                    attributes.getDimensionPixelSize(R.styleable.DividerWidget_dw_divider_padding_top, 0)
                ),
                paddingBottom = ISizeVO.Value(
                    attributes.getDimensionPixelSize(R.styleable.DividerWidget_dw_divider_padding_bottom, 0)
                )
            )
        }
    }
}
