/*
 * Shows a play-off page as a vertical Epoxy list. The caller first stores a clock, a page object
 * and click listeners, then calls afterPropsSet, which turns each page item into one model chosen
 * by the item's type. Group and event rows receive the clock and report taps through
 * onEventClickListener, while filter rows report through onFilterClickListener.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.playoff

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewFilterItemVO
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ui.widget.epoxy.CustomEpoxyRecyclerView
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_

class WorldCupPlayOffPageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomEpoxyRecyclerView(context, attrs, defStyleAttr) {

    init {
        layoutManager = LinearLayoutManager(context)
    }

    private var clock: IClock? = null
    lateinit var viewObject: WorldCupPlayOffPage

    var onEventClickListener: ((eventVO: WorldCupPlayOffEventVO) -> Unit)? = null
    var onFilterClickListener: ((eventVO: WorldCupOverviewFilterItemVO) -> Unit)? = null

    /**
     * May be null. The value is passed as it stands to the group and event rows on the next model
     * build.
     */
    fun init(clock: IClock?) {
        this.clock = clock
    }

    /**
     * viewObject is a public var, so Kotlin already makes a JVM setter called setViewObject; the
     * explicit name keeps the two from clashing, as with the two listener setters below.
     */
    @JvmName("setViewObjectOf")
    fun setViewObject(viewObject: WorldCupPlayOffPage) {
        this.viewObject = viewObject
    }

    @JvmName("setOnFilterClickListenerOf")
    fun setOnFilterClickListener(onFilterClickListener: ((eventVO: WorldCupOverviewFilterItemVO) -> Unit)?) {
        this.onFilterClickListener = onFilterClickListener
    }

    @JvmName("setOnEventClickListenerOf")
    fun setOnEventClickListener(listener: ((eventVO: WorldCupPlayOffEventVO) -> Unit)?) {
        onEventClickListener = listener
    }

    /**
     * Must follow setViewObject, because reading the lateinit viewObject earlier throws. Items of
     * any type not matched below add no row.
     */
    fun afterPropsSet() {
        // The click lambdas read the listener fields when a tap happens, so a listener set after
        // this build still receives taps without a rebuild.
        withModels {
            viewObject.items.forEach { item ->
                when (item) {
                    is WorldCupPlayOffGroupVO -> WorldCupPlayOffGroupWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .clock(clock)
                        .onEventClickListener { onEventClickListener?.invoke(it) }
                        .addTo(this)
                    is DividerVO -> DividerWidget_()
                        .id(item.id)
                        .acceptState(item)
                        .addTo(this)
                    is WorldCupPlayOffEventVO -> WorldCupPlayOffEventWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .clock(clock)
                        .onEventClickListener { onEventClickListener?.invoke(it) }
                        .addTo(this)
                    is WorldCupOverviewFilterItemVO -> WorldCupPlayOffFilterItemWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .onItemClickListener { onFilterClickListener?.invoke(it) }
                        .addTo(this)
                }
            }
        }
    }

}
