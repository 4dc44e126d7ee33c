/*
 * Hosts the support section as a two-page pager, with chat at position 0 and tickets at position
 * 1, and tabs linked to the pager. createUi inflates the layout and attaches the adapter and the
 * tab mediator. setupUi then observes the view model's uiState and switches between a tab-less,
 * swipe-locked chat-only mode and the full tabbed mode. The toolbar title comes from a live data
 * that every state change rewrites. The fragment is built through instantiate, which stores its
 * payload in the arguments.
 */
package com.meldalor.chat.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.meldalor.R
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.meldalor.android.extension.getPayload
import com.meldalor.chat.ui.data.ChatPayload
import com.meldalor.chat.ui.data.SupportContainerPayload
import com.meldalor.chat.ui.data.SupportTicketsPayload
import com.meldalor.chat.ui.model.SupportUiState
import com.meldalor.chat.ui.view.chat.ChatFragment
import com.meldalor.chat.ui.view.supportticket.SupportTicketsFragment
import com.meldalor.chat.ui.viewmodel.ISupportContainerViewModel
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.view.fragment.base.BaseParentFragment
import com.meldalor.core.vo.StringVO
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class SupportContainerFragment : BaseParentFragment<ISupportContainerViewModel>() {

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2

    val payload by getPayload<SupportContainerPayload>()
    /**
     * Title passed to the toolbar; setSupportUiState sets it to the chat or support section string
     * on each state change.
     */
    private val titleLiveData = MutableLiveData<StringVO>()

    override val drawerMenuItemPolicy: MutableLiveData<DrawerMenuItemPolicy.PickNew> = MutableLiveData(
        DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.Support)
    )

    /**
     * The toolbar gets the live data itself, so later title changes reach it without building new
     * params.
     */
    override fun toolbarParams(): ToolbarParams {
        return ToolbarParams(titleLiveData)
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_support_container, container, false).apply {
            tabLayout = findViewById(R.id.tab_layout)
            viewPager = findViewById(R.id.view_pager)
            // The adapter is scoped to this fragment, so the pages are child fragments tied to
            // this fragment's lifecycle.
            val adapter = FragmentAdapter(this@SupportContainerFragment)
            viewPager.adapter = adapter
            // The mediator makes one tab per adapter page and names it through getTitleByPosition,
            // so tab titles and page contents must keep the same position order.
            TabLayoutMediator(tabLayout, viewPager, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.setText(adapter.getTitleByPosition(position))
            })
                .attach()
        }
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)

        // Observed with the view lifecycle owner, so updates stop when the view is destroyed and
        // resume for a recreated view.
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            setSupportUiState(uiState)
        }
    }

    /**
     * Only the two shown subtypes are handled; any other value leaves the tabs, title and pager
     * unchanged.
     */
    private fun setSupportUiState(uiState: SupportUiState) {
        if (uiState == SupportUiState.OnlyChat) {
            tabLayout.isGone = true
            titleLiveData.value = StringVO.Resource(R.string.action_chat)
            // Swiping is disabled and the pager forced back to page 0, so with the tabs hidden the
            // tickets page cannot be reached.
            viewPager.isUserInputEnabled = false
            // Posted, so the page change runs on a later pass of the main thread's queue rather
            // than inside this observer call.
            viewPager.post { viewPager.currentItem = 0 }
        } else if (uiState is SupportUiState.FullContent) {
            tabLayout.isVisible = true
            titleLiveData.value = StringVO.Resource(R.string.section_support)
            viewPager.isUserInputEnabled = true
            // When false the current page is left as it is, so a user already on tickets stays
            // there.
            if (uiState.showTicketsByDefault) {
                viewPager.post { viewPager.currentItem = 1 }
            }
        }
    }

    /**
     * Positions 0 and 1 map to chat and tickets here and in createFragment; getItemCount must stay
     * at 2 to match, or the else branches throw.
     */
    private class FragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        @StringRes
        fun getTitleByPosition(position: Int): Int {
            return when (position) {
                0 -> R.string.action_chat
                1 -> R.string.section_tickets
                else -> throw IllegalStateException("Wrong adapter position $position")
            }
        }

        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                // Each page gets a fresh default payload, independent of this fragment's own
                // payload.
                0 -> ChatFragment.instantiate(ChatPayload())
                1 -> SupportTicketsFragment.instantiate(SupportTicketsPayload())
                else -> throw IllegalStateException("Wrong adapter position $position")
            }
        }
    }

    companion object {
        /**
         * The payload goes in the arguments bundle, which the platform restores with the fragment
         * after recreation, unlike constructor parameters.
         */
        fun instantiate(payload: SupportContainerPayload): SupportContainerFragment {
            return SupportContainerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("payload", payload)
                }
            }
        }
    }
}
