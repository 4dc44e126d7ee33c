/*
 * Shows a row of equal-width tabs above a colored divider from v_tabbar. acceptState rebuilds
 * every TabbarItemWidget from a TabbarVO and tags each one with its tab id. selectTab later
 * matches those tags to move the active state without a rebuild. Clicks only reach
 * onTabClickListener, so the selection changes only when the caller calls selectTab or
 * acceptState.
 */
package com.meldalor.core.commons.ui.widget.tabbar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import com.meldalor.core.commons.R

class TabbarWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val itemsContainer : LinearLayout
    private val divider : View

    private val tabStyleResId: Int

    init {
        LayoutInflater.from(context).inflate(R.layout.v_tabbar, this, true)
        // Consumes touches on the bar itself so they do not reach views beneath it.
        setOnTouchListener { _, _ -> true }

        itemsContainer = requireViewById(R.id.items_container)
        divider = requireViewById(R.id.divider)

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.TabbarWidget, defStyleAttr, 0)
        divider.setBackgroundColor(a.getColor(R.styleable.TabbarWidget_tw_divider_color, Color.GRAY))
        tabStyleResId = a.getResourceId(R.styleable.TabbarWidget_tw_tab_style, 0)
        a.recycle()
    }

    fun acceptState(viewObject: TabbarVO) {
        itemsContainer.removeAllViews()
        // Example: items a and b with a null selectedTabId make a active; with no items, no tab is
        // active.
        val selectedTabId = viewObject.selectedTabId ?: viewObject.items.firstOrNull()?.id
        viewObject.items.forEach { tabVO ->
            TabbarItemWidget(context, null, 0, tabStyleResId).apply {
                acceptState(tabVO)
                isActive = tabVO.id == selectedTabId
                tag = tabVO.id
                setOnClickListener { onTabClickListener.onTabClick(tabVO) }
                // Zero width with weight 1 splits the row equally among the tabs.
                layoutParams = LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT).apply {
                    weight = 1f
                }
                itemsContainer.addView(this)
            }
        }
    }

    /**
     * The default does nothing, and the listener is read at click time, so it can be set after
     * acceptState.
     */
    var onTabClickListener : OnTabClickListener = OnTabClickListener{}

    fun selectTab(tabId: String){
        itemsContainer.children.forEach {
            if(it is TabbarItemWidget)
                it.isActive = it.tag == tabId
        }
    }

    fun interface OnTabClickListener {
        fun onTabClick(tab : TabbarItemVO)
    }
}
