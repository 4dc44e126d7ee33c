/*
 * Shows coupon history for one event. instantiate stores the payload as a parcelable under the
 * "payload" key, the payload property reads it back lazily, and toolbarParams puts its event title
 * under a fixed section title. The fragment is bound to IEventCouponHistoryViewModel through
 * BaseFragment.
 */
package com.meldalor.coupon.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.vo.StringVO
import com.meldalor.coupon.ui.data.EventCouponHistoryPayload
import com.meldalor.coupon.ui.viewmodel.IEventCouponHistoryViewModel

class EventCouponHistoryFragment : BaseFragment<IEventCouponHistoryViewModel>() {

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        TODO()
    }

    /**
     * The first LiveData carries the section title from a string resource. The second carries the
     * payload's event title as plain text, so building the toolbar forces the payload to be read.
     */
    override fun toolbarParams() = ToolbarParams(
        MutableLiveData<StringVO>(StringVO.Resource(R.string.section_bets_by_event)),
        MutableLiveData<StringVO>(StringVO.Plain(payload.eventTitle))
    )

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        if (!requireContext().resources.getBoolean(R.bool.is_tablet)) {
            if (!shadow.isGone) shadow.visibility = View.GONE
        }
    }


    private lateinit var shadow: View

    /**
     * Read from arguments on first access and then cached. If the arguments or the key are
     * missing, each access throws UninitializedPropertyAccessException naming the payload class.
     */
    val payload: EventCouponHistoryPayload
            by lazy {
                arguments?.getParcelable<EventCouponHistoryPayload>("payload")
                    ?: throw UninitializedPropertyAccessException(
                        EventCouponHistoryPayload::class.java.canonicalName + " missing"
                    )
            }


    companion object {

        fun instantiate(
            payload: EventCouponHistoryPayload
        ): EventCouponHistoryFragment = EventCouponHistoryFragment().also {
            it.arguments = Bundle().apply {
                putParcelable("payload", payload)
            }
        }
    }
}
