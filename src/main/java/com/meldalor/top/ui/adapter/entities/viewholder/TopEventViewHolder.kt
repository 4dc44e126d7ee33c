/*
 * Binds a TopEntity.TopEvent to a row inflated from vh_top_event. Each bind shows or hides the
 * subevent title and picks the event area's background from the blocked flag. The last bound value
 * object is kept so that a tap on the event area can send an OpenEvent with its id to the UI event
 * consumer. Detaching first runs the base lifecycle unregistering and then disposes any
 * subscription held in clockDisposable.
 */
package com.meldalor.top.ui.adapter.entities.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.util.RxEnvironment
import com.meldalor.top.ui.adapter.IViewCreator
import com.meldalor.top.ui.event.InternalTopUIEvent
import com.meldalor.top.ui.vo.TopEntity
import com.meldalor.top.ui.widget.TopEventContainer
import com.meldalor.top.ui.widget.TopEventMiscView
import com.meldalor.top.impl.fon.ui.widget.TopEventQuotesContainer

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import org.jetbrains.anko.backgroundResource

class TopEventViewHolder
constructor(
        parent: ViewGroup,
        private val clock: IClock,
        private val rx: RxEnvironment,
        private val uiEventsConsumer: Consumer<InternalTopUIEvent>,
        lifecycleOwner: LifecycleOwner
):
        BaseViewHolder<TopEntity.TopEvent>(ViewCreator(parent), lifecycleOwner) {

  private var clockDisposable: Disposable? = null

  private val eventArea: View = itemView.findViewById<View>(R.id.vh_top_event_event_area)
  private val eventContainer: TopEventContainer = itemView.findViewById<TopEventContainer>(R.id.vh_top_event_main_container)
  private val miscContainer: TopEventMiscView = itemView.findViewById<TopEventMiscView>(R.id.vh_top_event_misc_container)
  private val subeventTitle: TextView = itemView.findViewById(R.id.vh_top_event_subevent_title)
  private val quotesContainer: TopEventQuotesContainer = itemView.findViewById(R.id.vh_top_event_quotes_container)
  // Null until the first bind, so a click before any bind sends nothing.
  private var vo: TopEntity.TopEvent? = null

  init {
    eventArea.setOnClickListener {
      vo?.let { uiEventsConsumer.accept(InternalTopUIEvent.OpenEvent(it.id)) }
    }
  }

  // The view updates come before the field is stored. The click listener reads the field when the
  // click happens, so it always opens the most recently bound event.
  override fun bind(vo: TopEntity.TopEvent) {
    updateSubeventTitle(vo)
    updateEventBackground(vo)
    this.vo = vo
  }

  override fun onAttach() {
    super.onAttach()
  }

  override fun onDetach() {
    super.onDetach()
    clockDisposable?.dispose()
  }

  private fun updateSubeventTitle(vo: TopEntity.TopEvent) {
    val subeventTitle = vo.subeventTitle

    // A null or empty title hides the view with GONE so it takes no space. Visibility is written
    // only when it differs from the current state.
    if (subeventTitle.isNullOrEmpty()) {
      if (!this.subeventTitle.isGone) { this.subeventTitle.visibility = View.GONE }
    } else {
      this.subeventTitle.text = subeventTitle

      if (!this.subeventTitle.isVisible) {
        this.subeventTitle.visibility = View.VISIBLE
      }
    }
  }

  private fun updateEventBackground(vo: TopEntity.TopEvent) {
    // Set on every bind because holders are reused. Without this, a recycled row would keep the
    // previous event's background.
    eventArea.backgroundResource = if (vo.isBlocked) android.R.color.transparent
    else R.drawable.background_quote_no_change_highlight
  }

  private class ViewCreator constructor(private val parent: ViewGroup): IViewCreator {
    override fun createView(): View =
            LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.vh_top_event, parent, false)
  }
}
