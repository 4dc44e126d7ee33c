/*
 * Base view holder that follows a lifecycle: bind stores the item, and ON_START and ON_STOP events
 * call onAttach and onDetach for subclasses to extend. The isAttached flag keeps these calls in
 * step, so each start or stop runs at most once per change of state. On detach, the shared
 * disposables are cleared, which ends any subscription added while attached.
 */
package com.meldalor.line.tablet.ui.adapter.eventadapter.viewholder

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView

import com.meldalor.line.tablet.ui.vo.TabletLineItemVO
import com.meldalor.top.ui.adapter.IViewCreator

import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewHolder<VO: TabletLineItemVO> (
        viewCreator: IViewCreator
) : RecyclerView.ViewHolder(viewCreator.createView()), LifecycleObserver {

    protected lateinit var vo: VO
    protected var disposables = CompositeDisposable()
    protected var isAttached: Boolean = false

    open fun bind(vo: VO, payload: List<Any>) {
        this.vo = vo
    }

    open fun unbind() {

    }

    open fun onAttach() {
        isAttached = true
    }

    open fun onDetach() {
        isAttached = false

        // clear() disposes the current subscriptions but leaves the container usable, so the next
        // onAttach can add new ones to the same instance.
        disposables.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Nothing to attach until bind() has set the item
        if (!this::vo.isInitialized) return
        if (!isAttached) {
            onAttach()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        if (isAttached) {
            onDetach()
        }
    }
}
