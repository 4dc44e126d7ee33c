/*
 * Shows the result of a finished event inside a parent fragment that implements
 * IEventHeaderView.Provider. The layout is inflated in onCreateView. Then onViewCreated binds
 * FinishedEventInfoView and subscribes to the provider's event info stream, passing each
 * successful, finished event to the view.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.meldalor.R
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.EventInfoVO
import com.meldalor.ui.view.contract.IEventHeaderView
import com.meldalor.ui.view.custom.view.FinishedEventInfoView
import com.meldalor.core.ui.view.fragment.base.RxFragment

class FinishedEventHeaderInfoFragment : RxFragment(), IEventHeaderView.Child {

    /**
     * Looked up from the parent fragment on each access, and throws when there is no parent or
     * when the parent is not a provider.
     */
    override val header: IEventHeaderView.Provider get() {
        val parent = parentFragment
                ?: throw NullPointerException("\"${IEventHeaderView.Provider::class.java.canonicalName} expected but was \"null\"")
        return parent as? IEventHeaderView.Provider
                ?: throw ClassCastException("${IEventHeaderView.Provider::class.java.canonicalName} expected but was ${parent.javaClass.canonicalName}")
    }

    private lateinit var eventView: FinishedEventInfoView

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.f_finished_event_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        eventView = view.findViewById(R.id.f_finished_info_view)

        header.eventInfoVoObservable.reactOnUiPermanent {
            // Any non-Success resource, and any event that has not finished, leaves the view
            // showing whatever it last displayed.
            val success = it as? Resource.Success<EventInfoVO> ?: return@reactOnUiPermanent
            if (!success.data.hasFinished) return@reactOnUiPermanent

            eventView.setResult(success.data)
        }
    }

    companion object {
        fun instantiate() = FinishedEventHeaderInfoFragment()
    }

}
