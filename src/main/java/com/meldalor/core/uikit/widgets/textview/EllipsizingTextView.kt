/*
 * Measures like a MaterialTextView, but only around super.onMeasure it uses reflection to cap the
 * visible line count at maxLines. The cap goes on the StaticLayout held in DynamicLayout's static
 * sStaticLayout field, and afterwards that count is set to Int.MAX_VALUE. Each reflective step
 * catches any exception and yields null, so measuring proceeds without the cap when a field is
 * missing or inaccessible.
 */
package com.meldalor.core.uikit.widgets.textview

import android.content.Context
import android.text.DynamicLayout
import android.text.StaticLayout
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView

class EllipsizingTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MaterialTextView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Limit the visible line count of DynamicLayout's shared StaticLayout while measuring, then restore it
        val staticLayout = try {
            val sStaticLayoutField = DynamicLayout::class.java.getDeclaredField("sStaticLayout")
            sStaticLayoutField.isAccessible = true
            // For a static field, the argument passed to get is ignored, so passing the class
            // object works.
            val obj = sStaticLayoutField.get(DynamicLayout::class.java)
            if (obj is StaticLayout) {
                obj
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }

        val staticLinesField = try {
            if (staticLayout == null) {
                null
            } else {
                val lineCountField = StaticLayout::class.java.getDeclaredField("mMaximumVisibleLineCount")
                lineCountField.isAccessible = true
                lineCountField.setInt(staticLayout, maxLines)
                lineCountField
            }
        } catch (e: Exception) {
            null
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        try {
            if (staticLinesField != null) {
                // This runs only when the cap was applied, and the empty catch swallows any
                // failure here.
                staticLinesField.setInt(staticLayout, Int.MAX_VALUE)
            }
        } catch (e: Exception) {
        }
    }
}
