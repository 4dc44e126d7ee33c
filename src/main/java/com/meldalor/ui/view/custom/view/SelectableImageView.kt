/*
 * An image view that dims to 0.26 alpha when unchecked and goes to full opacity when checked.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class SelectableImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    var isChecked: Boolean = false
        set(value) {
            if (field == value)
                return
            field = value
            alpha = if (value) 1f else 0.26f
        }

    init {
        // Matches the false default, because the field's initial value never goes through the
        // setter.
        alpha = 0.26f
    }

}
