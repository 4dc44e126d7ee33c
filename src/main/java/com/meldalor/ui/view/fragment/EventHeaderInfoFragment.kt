/*
 * Shows event header info in an EventInfoView, fed by streams from a parent fragment that must
 * implement IEventHeaderView.Provider. The offset ratio and subscription state may be set before
 * the view exists, so they are kept in fields and applied in onCreateView. After inflation,
 * onViewCreated binds each provider observable to a matching view property. Subscribe taps from
 * the view are sent to callers as UIEvent.Subscription through events. Becoming visible locks the
 * activity to portrait.
 */
package com.meldalor.ui.view.fragment

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.meldalor.R
import com.meldalor.data.dto.SubscriptionTypeDTO
import com.meldalor.ui.view.contract.IEventHeaderView
import com.meldalor.ui.view.custom.view.EventInfoView
import com.meldalor.core.ui.view.fragment.base.RxFragment
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import java.io.Serializable

class EventHeaderInfoFragment : RxFragment(), IEventHeaderView.Child {
    sealed class UIEvent : Serializable {
        class Subscription : UIEvent()
    }

    companion object {
        fun instantiate(): EventHeaderInfoFragment = EventHeaderInfoFragment()
    }

    private var infoView: EventInfoView? = null
    /**
     * PublishRelay delivers only to current subscribers, so a Subscription event fired before
     * anyone subscribes to events is dropped.
     */
    private val eventsRelay: PublishRelay<UIEvent> = PublishRelay.create()
    /**
     * Last state given to updateSubscriptionState, kept so a view inflated later can be given it
     * in onCreateView.
     */
    private var state: SubscriptionTypeDTO? = null

    /**
     * The setter stores the value and forwards it to the view; a value set before the view exists
     * is applied once the view is inflated.
     */
    var offsetRatioManual: Float = 1f
        set(value) {
            field = value
            infoView?.offsetRatio = value
        }

    val events: Observable<UIEvent>
        get() = eventsRelay

    override val header: IEventHeaderView.Provider
        get() {
            // Resolved on every access, so it fails only when used: NullPointerException with no
            // parent fragment, ClassCastException when the parent is not a Provider.
            val parent = parentFragment ?: throw NullPointerException("\"${IEventHeaderView.Provider::class.java.canonicalName} expected but was \"null\"")
            return parent as? IEventHeaderView.Provider ?: throw ClassCastException("${IEventHeaderView.Provider::class.java.canonicalName} expected but was ${parent::class.java.canonicalName}")
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        val view = inflater.inflate(R.layout.f_event_header_info, null)
        retainInstance = true
        infoView = view.findViewById(R.id.f_event_header_info_view)
        infoView?.offsetRatio = offsetRatioManual
        // Replays the cached subscription state into the new view.
        state?.let { state -> infoView?.updateSubscriptionState(state) }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the layout has no view with that id, infoView is null and no streams are bound.
        infoView?.let { infoView ->
            header.eventInfoVoObservable.reactOnUiPermanent { eventInfoVO -> infoView.eventInfoVO = eventInfoVO }
            header.matchCenterDataVoObservable.reactOnUiPermanent { matchCenterDataVO -> infoView.matchCenterDataVO = matchCenterDataVO }
            header.currentTimeMillisObservable.reactOnUiPermanent { currentTimeMillis -> infoView.currentTimeMillis = currentTimeMillis}
            header.periodInfoObservable.reactOnUiPermanent { periodInfo -> infoView.periodInfo = periodInfo }
            // Both this stream and updateSubscriptionState write the view's subscription state;
            // whichever arrives last is shown.
            header.subscriptionTypeObservable.reactOnUiPermanent { type -> infoView.updateSubscriptionState(type) }

            infoView.onSubscribe = {
                eventsRelay.accept(UIEvent.Subscription())
            }
        }
    }

    /**
     * The state is stored even when there is no view yet, and the view is updated only if it
     * exists.
     */
    fun updateSubscriptionState(state: SubscriptionTypeDTO) {
        this.state = state
        infoView?.updateSubscriptionState(state)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only acts on becoming visible; hiding the fragment does not restore the previous
        // orientation.
        if (isVisibleToUser) {
            activity?.let { activity ->
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }
}
