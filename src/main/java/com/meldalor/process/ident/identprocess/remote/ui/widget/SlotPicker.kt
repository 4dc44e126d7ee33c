/*
 * A custom view that inflates a single text label and shows it in a normal or highlighted style.
 * The constructor reads the text and two icon ids from XML attributes, then applies the normal
 * style. Setting isHighlighted swaps the text colour, the background shape and the left icon.
 */
package com.meldalor.process.ident.identprocess.remote.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.meldalor.R
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor

class SlotPicker @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val contentTv: TextView
    @DrawableRes
    private var iconNormalResId: Int = 0
    @DrawableRes
    private var iconSelectedResId: Int = 0

    /**
     * Every assignment reapplies the whole style, even if the value is unchanged.
     */
    var isHighlighted: Boolean = false
        set(isHighlighted) {
            field = isHighlighted
            if (isHighlighted) {
                applyStyle(Color.WHITE, R.drawable.shape_slot_highlighted, iconSelectedResId)
            } else {
                applyStyle(ContextCompat.getColor(context, R.color.text_black_pale),
                        R.drawable.shape_slot_normal, iconNormalResId)
            }
        }

    /**
     * Only values assigned here are kept in the field; text set from XML reaches the label, but
     * the field stays empty.
     */
    var text = ""
        get() {
            return field
        }
        set(value) {
            contentTv.text = value
            field = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.v_slot_picker, this, true)
        contentTv = findViewById(R.id.v_slot_picker_text)

        // Indices into R.styleable.SlotPicker: 0 - normal icon, 1 - selected icon, 2 - text
        context.theme.obtainStyledAttributes(attrs, R.styleable.SlotPicker, 0, 0).apply {
            try {
                // With no text attribute the label falls back to an empty string resource, and
                // missing icons fall back to 0.
                contentTv.setText(getResourceId(2, R.string.general_empty))
                iconNormalResId = getResourceId(0, 0)
                iconSelectedResId = getResourceId(1, 0)
            } finally {
                // The typed array is recycled even if a lookup throws.
                recycle()
            }
        }

        // This must run after the icon ids are read, so the normal icon is shown from the start.
        isHighlighted = false
    }

    private fun applyStyle(
            @ColorInt textColor: Int,
            @DrawableRes backgroundResId: Int,
            @DrawableRes iconResId: Int) {
        backgroundResource = backgroundResId
        contentTv.textColor = textColor
        // An id of 0 means no icon, so any existing drawables are cleared.
        if (iconResId == 0) {
            contentTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
            contentTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, iconResId), null, null, null)
        }
    }
}
