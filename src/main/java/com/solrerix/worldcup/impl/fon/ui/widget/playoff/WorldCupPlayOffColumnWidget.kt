/*
 * Renders one play-off column as a vertical Epoxy list inside a frame. Epoxy sets the clock,
 * column data and click callback, then afterPropsSet rebuilds the inner list, turning each item
 * into a group, divider or event widget. Clicks from group and event widgets are passed up through
 * the one callback held here.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.playoff

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.solrerix.worldcup.impl.fon.R
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ui.widget.epoxy.CustomEpoxyRecyclerView
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_

class WorldCupPlayOffColumnWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * While null, clicks coming from inner widgets are dropped.
     */
    private var onEventClickListener: ((WorldCupPlayOffEventVO) -> Unit)? = null

    private val recyclerView: CustomEpoxyRecyclerView

    /**
     * Both lateinit fields must be set before afterPropsSet runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var clock: IClock

    private lateinit var viewObject: WorldCupPlayOffColumnVO

    init {
        // Inflating with this as root attaches the layout's views to the widget, which is why
        // findViewById can find column_rv next.
        inflate(context, R.layout.v_world_cup_play_off_column, this)
        recyclerView = findViewById(R.id.column_rv)
        // LinearLayoutManager defaults to vertical, so items stack top to bottom in list order.
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    @ModelProp
    fun setClock(clock: IClock) {
        this.clock = clock
    }

    @ModelProp
    fun setViewObject(viewObject: WorldCupPlayOffColumnVO) {
        this.viewObject = viewObject
    }

    @CallbackProp
    fun setOnEventClickListener(listener: ((WorldCupPlayOffEventVO) -> Unit)?) {
        onEventClickListener = listener
    }

    @AfterPropsSet
    fun afterPropsSet() {
        // Each call replaces the inner models, so the list follows the latest viewObject.items in
        // the same order.
        recyclerView.withModels {
            viewObject.items.forEach {
                val vo = it
                // With no else branch, items of any other type are left out of the column. The
                // click lambdas read onEventClickListener at click time, so they use whatever
                // listener is set then.
                when (vo) {
                    is WorldCupPlayOffGroupVO -> WorldCupPlayOffGroupWidget_()
                        .id(vo.id)
                        .viewObject(vo)
                        .clock(clock)
                        .onEventClickListener { onEventClickListener?.invoke(it) }
                        .addTo(this)
                    is DividerVO -> DividerWidget_()
                        .id(vo.id)
                        .acceptState(vo)
                        .addTo(this)
                    is WorldCupPlayOffEventVO -> WorldCupPlayOffEventWidget_()
                        .id(vo.id)
                        .viewObject(vo)
                        .clock(clock)
                        .onEventClickListener { onEventClickListener?.invoke(it) }
                        .addTo(this)
                }
            }
        }
    }

}
