/*
 * Shows a horizontal, non-reversed row of news cards and dividers. setViewObject rebuilds the
 * Epoxy models from the list, turning each WorldCupNewsItemVO into a news item model and each
 * DividerVO into a divider model. Clicks from any card are passed to a single listener on this
 * widget.
 */
package com.solrerix.worldcup.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.worldcup.impl.fon.R
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_

class WorldCupNewsWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val itemsRv: EpoxyRecyclerView
    private var onNewsItemClickListener: ((WorldCupNewsItemVO) -> Unit)? = null

    init {
        inflate(context, R.layout.v_world_cup_news, this)

        itemsRv = findViewById(R.id.news_items)
        itemsRv.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
    }

    fun setViewObject(viewObject: WorldCupNewsVO) {
        // withModels runs this block on each call, replacing the previous models with ones built
        // from this view object's items.
        itemsRv.withModels {
            viewObject.items.forEach {
                // Items of any other type are skipped and get no model.
                when (it) {
                    is WorldCupNewsItemVO -> {
                        WorldCupNewsItemWidget_()
                            .id(it.id)
                            .viewObject(it)
                            .onItemClickListener { newsItemVO ->
                                onNewsItemClickListener?.invoke(newsItemVO)
                            }
                            .addTo(this)
                    }
                    is DividerVO -> {
                        DividerWidget_()
                            .id(it.id)
                            .acceptState(it)
                            .addTo(this)
                    }
                }
            }
        }
    }

    /**
     * Passing null stops card clicks from being passed on.
     */
    fun setOnNewsItemClickListener(onNewsItemClickListener: ((WorldCupNewsItemVO) -> Unit)?) {
        this.onNewsItemClickListener = onNewsItemClickListener
    }
}
