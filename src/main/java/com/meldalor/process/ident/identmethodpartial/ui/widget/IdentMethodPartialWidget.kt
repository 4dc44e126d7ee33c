/*
 * Compound view that shows a logo, a name and a description, filled once from XML attributes. The
 * init block inflates the layout into itself, finds the three child views, reads the styleable
 * attributes, then hands the values to update. The TypedArray is recycled in finally, so it is
 * released even when a read throws.
 */
package com.meldalor.process.ident.identmethodpartial.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldalor.R

class IdentMethodPartialWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val levelLogoIv: ImageView
    private val levelNameTv: TextView
    private val levelDescTv: TextView

    init {
        // attachToRoot is true, so the inflated children become children of this ConstraintLayout
        // and the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.v_ident_method_partial, this, true)

        levelLogoIv = findViewById(R.id.logo_iv)
        levelNameTv = findViewById(R.id.name_tv)
        levelDescTv = findViewById(R.id.desc_tv)

        kotlin.run {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.IdentMethodPartialWidget,
                0, 0
            )

            // Indices refer to positions within R.styleable.IdentMethodPartialWidget
            try {
                // If the name or description attribute is unset, it falls back to
                // R.string.general_empty, so getString always receives a resource id.
                val name = context.getString(typedArray.getResourceId(
                    3,
                    R.string.general_empty
                ))
                val description = context.getString(typedArray.getResourceId(
                    0,
                    R.string.general_empty
                ))
                // The logo id defaults to 0 when unset and is passed straight to setImageResource.
                val logoResId = typedArray.getResourceId(
                    1,
                    0
                )
                // A colour of 0 counts as no tint: takeIf maps it to null, so an explicitly set
                // fully transparent colour also ends with no tint.
                val logoTinColor = typedArray.getColor(
                    2,
                    0
                ).takeIf { it != 0 }

                update(name, description, logoResId, logoTinColor)
            } finally {
                typedArray.recycle()
            }
        }
    }

    private fun update(
        name: String,
        description: String,
        logoResId: Int,
        @ColorInt logoTint: Int?
    ) {
        levelNameTv.text = name
        levelDescTv.text = description

        levelLogoIv.setImageResource(logoResId)

        // A null tint clears any earlier filter, so the logo keeps its own colours.
        if (logoTint == null) {
            levelLogoIv.clearColorFilter()
        } else {
            levelLogoIv.setColorFilter(logoTint)
        }
    }
}
