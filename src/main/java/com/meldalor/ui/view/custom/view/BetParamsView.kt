/*
 * Shows a row of colored text labels separated by thin vertical dividers. The constructor inflates
 * a layout into this view. setParams then clears the inner container found in that layout and adds
 * one TextView for each Param. A divider 1 dp wide and 10 dp tall, in the pale text color, follows
 * every label except the last.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meldalor.R
import com.google.android.flexbox.FlexboxLayout
import org.jetbrains.anko.dip
import java.io.Serializable

class BetParamsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up lazily on first use, so it is resolved only after init has inflated the layout
     * that contains it.
     */
    private val container: FlexboxLayout by lazy { findViewById<FlexboxLayout>(R.id.v_profile_params_container)  }

    init {
        LayoutInflater.from(context).inflate(R.layout.v_bet_params, this, true)
    }

    /**
     * Clears earlier labels first, so repeated calls don't pile up. With three params, dividers
     * follow indexes 0 and 1 only. An empty list leaves the container empty.
     */
    fun setParams(data: List<Param>) {
        container.removeAllViews()
        for ((index, param) in data.withIndex()) {
            addParam(param.title, param.colorRes, index != data.size - 1)
        }
    }

    /**
     * Each call adds one or two children to the container, a label and maybe a divider, so
     * setParams keeps them alternating in list order.
     */
    private fun addParam(title: String, @ColorRes colorRes: Int, showDivider: Boolean) {
        TextView(context).let {
            it.id = View.generateViewId()
            it.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { marginEnd = it.context.dip(0) }
            it.setPadding(it.context.dip(0), it.context.dip(0), it.context.dip(0), it.context.dip(0))
            it.textSize = 12f
            it.setTextColor(ContextCompat.getColor(it.context, colorRes))
            it.gravity = Gravity.CENTER_HORIZONTAL
            it.text = title

            container.addView(it)
        }

        if (showDivider) {
            View(context).let {
                it.id = View.generateViewId()
                it.layoutParams = LayoutParams(it.context.dip(1), it.context.dip(10)).apply { marginEnd = it.context.dip(0) }

                it.setBackgroundColor(ContextCompat.getColor(it.context, R.color.text_pale))

                container.addView(it)
            }
        }
    }

    /**
     * Implements Serializable, so a list of params can be put in a Bundle.
     */
    data class Param(
            val title: String,
            @ColorRes val colorRes: Int): Serializable
}
