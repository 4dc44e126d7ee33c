/*
 * Shared base for the free bets list pages inside the pager. A subclass builds
 * recyclerviewContainer in createUi and supplies restoreAction, and setupUi then triggers the
 * initial load and attaches the injected adapter. Visibility changes from the host pager are
 * forwarded to the container through onShow and onHide.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.view.View
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.vo.FreeBetVO
import com.meldalor.ui.view.adapter.FreeBetsListAdapter
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer
import com.meldalor.ui.viewmodel.contract.IFreeBetsInnerViewModel
import javax.inject.Inject

abstract class FreebetsInnerFragment : BaseHideableFragment<IFreeBetsInnerViewModel>(),
        INavigatorView.Child {
    @Inject lateinit var adapter: FreeBetsListAdapter
    @Inject lateinit var currencyFormatter: CurrencyFormatter

    /**
     * Null until a subclass assigns it, so onShow, onHide and the adapter attachment in setupUi do
     * nothing before then.
     */
    protected var recyclerviewContainer: RecyclerViewStatefulContainer<ArrayList<FreeBetVO>>? = null

    override val navigatorView: INavigatorView get() {
        val activity = baseActivity
                ?: throw NullPointerException("\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")
        return activity as? INavigatorView
                ?: throw ClassCastException("${INavigatorView::class.java.canonicalName} expected but was ${activity.javaClass.canonicalName}")
    }


    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Loads only on a fresh start; the adapter is attached to every new view.
        if (savedInstanceState == null) {
            restoreAction()
        }
        recyclerviewContainer?.recyclerView?.adapter = adapter
    }

    override fun onShow() {
        recyclerviewContainer?.onShow()
    }

    override fun onHide() {
        recyclerviewContainer?.onHide()
    }

    /**
     * Invoked by setupUi only when there is no saved state.
     */
    abstract val restoreAction: () -> Unit

}
