/*
 * Specializes the ticket list for the support section: it skips verification, turns off
 * restriction filtering, titles the toolbar with the support string and marks the support
 * navigator item once the parent setup has run.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.view.View
import com.meldalor.R
import com.meldalor.data.dto.Restriction
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.viewmodel.contract.ITicketViewModel

class SupportTicketsFragment : TicketsFragment() {

    override var accessibleWithoutVerification: Boolean = true

    override fun toolbarParams() = ToolbarParams(title = getString(R.string.section_support))

    // No restriction applies here; assigned filters are ignored.
    override var rescrictionsFilter: (Restriction) -> Boolean
        get() = { _: Restriction -> false }
        set(filter) {}

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)
        // Set after super.setupUi, so any navigator item chosen during the parent setup is
        // replaced with SUPPORT.
        navigatorView.item = NavigatorItemVO(INavigatorView.Item.SUPPORT)
    }

    companion object {

        /**
         * The type is stored under "type", the key this screen's arguments are expected to carry.
         */
        fun instantiate(type: ITicketViewModel.Type) = SupportTicketsFragment().also {
            it.arguments = Bundle().apply { putSerializable("type", type) }
        }
    }
}
