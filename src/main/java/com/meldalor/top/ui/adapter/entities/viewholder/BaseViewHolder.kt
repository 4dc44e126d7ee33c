/*
 * Gives RecyclerView holders a view built by an IViewCreator and ties them to a LifecycleOwner.
 * onAttach registers the holder as a lifecycle observer and onDetach unregisters it. While
 * registered, ON_STOP runs onDetach and ON_START runs onAttach. Subclasses provide bind and may
 * extend both hooks, calling super to keep the observer registration.
 */
package com.meldalor.top.ui.adapter.entities.viewholder

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView

import com.meldalor.top.ui.adapter.IViewCreator
import com.meldalor.top.ui.vo.TopEntity

abstract class BaseViewHolder<VO :TopEntity>
constructor(
        viewCreator: IViewCreator,
        private val lifecycleOwner: LifecycleOwner
): RecyclerView.ViewHolder(viewCreator.createView()), LifecycleObserver {

  /**
   * Checked in onStart and onStop so that attach and detach each run only when the state actually
   * changes.
   */
  private var isAttached = false

  abstract fun bind(vo: VO)

  open fun onAttach() {
    isAttached = true
    lifecycleOwner.lifecycle.addObserver(this)
  }

  open fun onDetach() {
    isAttached = false
    lifecycleOwner.lifecycle.removeObserver(this)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  internal fun onStart() {
    if (!isAttached) {
      onAttach()
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  internal fun onStop() {
    if (isAttached) {
      onDetach()
    }
  }
}
