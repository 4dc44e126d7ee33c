/*
 * Hosts the support section as a tab bar over a view pager whose pages follow the view model's UI
 * state. createUi inflates the layout, attaches an adapter and reports tab selections to the view
 * model. setupUi then observes the state and the blocking progress flag. Each new state shows or
 * hides the tabs, rebuilds the adapter when the page list changes or a redraw is forced, sets the
 * toolbar title, and posts a switch to the selected page. The nested adapter keeps the current
 * page list and turns each page kind into a child fragment and a tab title.
 */
package com.meldalor.support.ui.view

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import com.solrerix.ui.core.common.ext.hideKeyboard
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.emptyStringVO
import com.meldalor.R
import com.meldalor.core.commons.payload.SupportContainerPayload
import com.meldalor.core.commons.payload.TicketsPayload
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.feature.chat.api.ui.data.ChatPayload
import com.meldalor.feature.chat.impl.ui.view.ChatFragment
import com.meldalor.feature.contacts.api.ui.data.ContactsPayload
import com.meldalor.feature.contacts.impl.ui.view.ContactsFragment
import com.meldalor.support.ui.model.SupportUiState
import com.meldalor.support.ui.viewmodel.ISupportContainerViewModel
import com.meldalor.support.ui.viewmodel.SupportContainerViewModel
import com.meldalor.tickets.impl.fon.ui.view.TicketsFragment
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KClass
import timber.log.Timber

@AndroidEntryPoint
class SupportContainerFragment : Hilt_SupportContainerFragment() {

    companion object {
        fun instantiate(payload: SupportContainerPayload) =
            SupportContainerFragment().apply {
                arguments = Bundle().apply {
                    // Stored under the same key that the lazy payload property reads back.
                    putParcelable("payload", payload)
                }
            }
    }

    /**
     * Resolved on first access; throws if the fragment was created without this argument, for
     * example when it was not built through instantiate.
     */
    val payload: SupportContainerPayload by lazy {
        arguments?.getParcelable<SupportContainerPayload>("payload")
            ?: throw UninitializedPropertyAccessException(
                "${SupportContainerPayload::class.java.canonicalName} missing"
            )
    }

    /**
     * Toolbar title source, set only in setSupportUiState: empty for no pages, the page's own
     * title for one page, and the section title otherwise.
     */
    private val titleLiveData: MutableLiveData<IStringVO> = MutableLiveData()

    override val drawerMenuItemPolicy: MutableLiveData<DrawerMenuItemPolicy> =
        MutableLiveData(DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.Support))

    override fun toolbarParams(): ToolbarParams = ToolbarParams(titleLiveData)

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var viewPagerAdapter: FragmentAdapter

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_support_container, container, false)

        tabLayout = view.findViewById(R.id.tab_layout)
        viewPager = view.findViewById(R.id.view_pager)

        // Reuses an adapter that survived from an earlier view if there is one, so the pager has
        // an adapter before setupWithViewPager runs.
        setupPagerAdapter(createNewAdapter = false)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Hides the keyboard before the page changes, then passes the new tab position to
                // the view model.
                activity?.hideKeyboard()
                tab?.position?.let {
                    viewModel.notifyOnTabSelected(it)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // do nothing
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // do nothing
            }
        })

        // Links the tabs to the pager pages, so tab titles come from the adapter's getPageTitle
        // and follow each adapter change.
        tabLayout.setupWithViewPager(viewPager)

        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)

        // Both observers use the view lifecycle, so they stop when the view is destroyed, while
        // tabLayout and viewPager are still set.
        viewModel.uiState.observe(viewLifecycleOwner) {
            setSupportUiState(it)
        }
        viewModel.shouldShowBlockingProgress.observe(viewLifecycleOwner) {
            if (it) {
                router.showBlockingProgressDialog()
            } else {
                router.hideBlockingProgressDialog()
            }
        }
    }

    private fun setSupportUiState(uiState: SupportUiState) {
        // Tabs appear only with two or more pages, and visibility is written only when it actually
        // changes.
        if (uiState.pages.size >= 2) {
            if (!tabLayout.isVisible) {
                tabLayout.visibility = View.VISIBLE
            }
        } else {
            if (!tabLayout.isGone) {
                tabLayout.visibility = View.GONE
            }
        }
        // Page lists are compared by value, and the pages are singleton objects. For example,
        // going from [Chat, Contacts] to [Chat, Contacts] skips the rebuild unless forceUiUpdate
        // is set.
        if (uiState.forceUiUpdate || uiState.pages != viewPagerAdapter.pages) {
            // Swaps in a new, empty adapter and then fills it, so the pager rebuilds every page
            // from the new list.
            setupPagerAdapter(createNewAdapter = true)

            viewPagerAdapter.updatePages(uiState.pages)

            if (uiState.pages.isEmpty()) {
                titleLiveData.value = emptyStringVO()
            }
            if (uiState.pages.size == 1) {
                val page: SupportUiState.Page = uiState.pages.first()
                val titleRes: IStringVO = when (page) {
                    SupportUiState.Page.Chat -> IStringVO.Resource(R.string.action_chat)
                    SupportUiState.Page.Tickets2 -> IStringVO.Resource(R.string.section_tickets)
                    SupportUiState.Page.Contacts -> IStringVO.Resource(R.string.section_contacts)
                }
                titleLiveData.value = titleRes
            } else {
                // This branch also runs with zero pages. Example: four pages give scrollable tabs,
                // while three or fewer pages share the width in fixed mode.
                tabLayout.tabMode =
                    if (uiState.pages.size > 3) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
                titleLiveData.value = IStringVO.Resource(R.string.drawer_support)
            }
        }
        // Only runs when an index is given and either a redraw is forced or the index differs from
        // the current page. The switch is posted so it happens after the pager has taken in the
        // adapter change, and it jumps without animation.
        if (uiState.selectedIndex != null && (uiState.forceUiUpdate || uiState.selectedIndex != viewPager.currentItem)) {
            viewPager.post {
                try {
                    viewPager.setCurrentItem(uiState.selectedIndex, false)
                } catch (e: NullPointerException) {
                    Timber.e(e)
                }
            }
        }
    }

    private fun setupPagerAdapter(createNewAdapter: Boolean) {
        // Builds a new adapter when asked or when none exists yet. Otherwise the existing adapter,
        // with its page list, is reattached to the pager.
        if (createNewAdapter || !::viewPagerAdapter.isInitialized) {
            viewPagerAdapter = FragmentAdapter(
                resources = resources,
                fragment = this,
            )
        }
        viewPager.adapter = viewPagerAdapter
    }

    @Suppress("DEPRECATION")
    private class FragmentAdapter(
        private val resources: Resources,
        fragment: Fragment,
    ) : FragmentStatePagerAdapter(fragment.childFragmentManager) {

        /**
         * Starts empty, so a new adapter shows no pages until updatePages is called. It is also
         * compared against each incoming state.
         */
        var pages: List<SupportUiState.Page> = emptyList()

        fun updatePages(newPages: List<SupportUiState.Page>) {
            pages = newPages
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return pages.size
        }

        /**
         * Creates a new child fragment with a default payload for the page kind at this position.
         */
        override fun getItem(position: Int): Fragment {
            return when (pages[position]) {
                SupportUiState.Page.Chat -> ChatFragment.instantiate(ChatPayload())
                SupportUiState.Page.Tickets2 -> TicketsFragment.instantiate(TicketsPayload())
                SupportUiState.Page.Contacts -> ContactsFragment.instantiate(ContactsPayload())
            }
        }

        /**
         * Uses the same string resources as the single-page toolbar title in setSupportUiState.
         */
        override fun getPageTitle(position: Int): CharSequence {
            val titleRes: Int = when (pages[position]) {
                SupportUiState.Page.Chat -> R.string.action_chat
                SupportUiState.Page.Tickets2 -> R.string.section_tickets
                SupportUiState.Page.Contacts -> R.string.section_contacts
            }
            return resources.getString(titleRes)
        }
    }

    /**
     * The view model class handed to the base class, which supplies the viewModel used in this
     * fragment.
     */
    override val viewModelClass: KClass<SupportContainerViewModel> get() = SupportContainerViewModel::class
}
