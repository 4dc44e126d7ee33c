/*
 * Holds a discipline header row inflated from vh_top_discipline_header, bound to
 * TopEntity.DisciplineHeader. A tab listener reads the tag of the tab being selected and, when
 * that tag is an InternalTopUIEvent, passes it to the internal UI event consumer. Reselecting or
 * unselecting a tab sends nothing. The nested ViewCreator inflates the view, which is handed to
 * the base constructor.
 */
package com.meldalor.top.ui.adapter.entities.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.meldalor.R
import com.meldalor.top.ui.adapter.IViewCreator
import com.meldalor.top.ui.event.InternalTopUIEvent
import com.meldalor.top.ui.vo.TopEntity
import com.meldalor.top.ui.vo.TopMarket
import com.google.android.material.tabs.TabLayout

import io.reactivex.functions.Consumer

class DisciplineHeaderViewHolder
constructor(
        parent: ViewGroup,
        private val internalTopUIEventsConsumer: Consumer<InternalTopUIEvent>,
        lifecycleOwner: LifecycleOwner
):
        BaseViewHolder<TopEntity.DisciplineHeader>(ViewCreator(parent), lifecycleOwner) {

  private var markets: List<TopMarket> = emptyList()

  override fun bind(vo: TopEntity.DisciplineHeader) {
  }

  private val tabSelectorListener = object: TabLayout.OnTabSelectedListener {

    // A null tab, or a tag that is not an InternalTopUIEvent, fails the safe cast and sends no
    // event.
    override fun onTabSelected(tab: TabLayout.Tab?) {
      ((tab?.tag) as? InternalTopUIEvent)?.let { internalTopUIEventsConsumer.accept(it) }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
     //Do nothing.
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
     //Do nothing.
    }
  }

  // Inflates with attachToRoot false so that RecyclerView adds the view itself, while parent still
  // supplies the layout params.
  private class ViewCreator constructor(private val parent: ViewGroup): IViewCreator {
    override fun createView(): View =
            LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.vh_top_discipline_header, parent, false)
  }
}
