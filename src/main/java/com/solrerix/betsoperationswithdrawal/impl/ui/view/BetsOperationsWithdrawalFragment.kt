/*
 * Hosts the finance section as a tab strip over a non-swipeable ViewPager with three child pages:
 * betting history, operations and withdrawal tickets. createUi inflates the layout, sets an inner
 * adapter that also acts as page-change listener, binds the tabs to the pager, and then observes
 * the injected IManualPagingUpdater, passing each value to the pager's manual-paging switch. The
 * observer has to be registered after viewPager is assigned, because it writes to that lateinit
 * field. The adapter reads appFeatures while building its tabs, so injection must be done before
 * createUi runs.
 */
package com.solrerix.betsoperationswithdrawal.impl.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewpager.widget.ViewPager
import com.solrerix.bets.api.ui.data.BettingHistoryPayload
import com.solrerix.bets.impl.ui.view.BettingHistoryFragment
import com.solrerix.betsoperationswithdrawal.api.ui.data.BetsOperationsWithdrawalPageType
import com.solrerix.betsoperationswithdrawal.api.ui.data.BetsOperationsWithdrawalPayload
import com.solrerix.betsoperationswithdrawal.api.ui.utils.IManualPagingUpdater
import com.solrerix.betsoperationswithdrawal.impl.R
import com.solrerix.betsoperationswithdrawal.impl.ui.viewmodel.BetsOperationsWithdrawalViewModel
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.ui.viewgroup.NonSwipebleViewPager
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.operations.api.ui.data.OperationsPayload
import com.meldalor.operations.impl.ui.view.OperationsFragment
import com.meldalor.withdrawaltickets.api.ui.data.WithdrawalTicketsPayload
import com.meldalor.withdrawaltickets.impl.fon.ui.view.WithdrawalTicketsFragment
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KClass

@AndroidEntryPoint
class BetsOperationsWithdrawalFragment : Hilt_BetsOperationsWithdrawalFragment() {

    companion object {

        /**
         * Stores the payload in the arguments under the "payload" key, the same key that the lazy
         * payload property reads back.
         */
        fun instantiate(
            payload: BetsOperationsWithdrawalPayload
        ): BetsOperationsWithdrawalFragment = BetsOperationsWithdrawalFragment()
            .apply { arguments = Bundle().apply { putParcelable("payload", payload) } }
    }

    /**
     * This is resolved on first access. It throws UninitializedPropertyAccessException when the
     * arguments are null or lack the payload, for example when the fragment was built without
     * instantiate.
     */
    private val payload: BetsOperationsWithdrawalPayload by lazy {
        arguments?.getParcelable<BetsOperationsWithdrawalPayload>("payload")
            ?: throw UninitializedPropertyAccessException(
                "${BetsOperationsWithdrawalPayload::class.java.canonicalName} missing"
            )
    }

    override val viewModelClass: KClass<out ViewModel>
        get() = BetsOperationsWithdrawalViewModel::class
    /**
     * Created at construction with a PickNew policy for the BetsOperationsWithdrawal drawer item.
     */
    override val drawerMenuItemPolicy = MutableLiveData<DrawerMenuItemPolicy>(DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.BetsOperationsWithdrawal))

    @Inject
    lateinit var appFeatures: IAppFeatures

    @Inject
    lateinit var manualPagingUpdater: IManualPagingUpdater

    /**
     * Both views are assigned in createUi, and reading either one earlier throws.
     */
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: NonSwipebleViewPager

    /**
     * The toolbar title comes from the section_finances string resource.
     */
    override fun toolbarParams() = ToolbarParams(IStringVO.Companion.Resource(R.string.section_finances))

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.f_bets_operations_withdrawal, container, false)
        viewPager = view.findViewById(R.id.view_pager)
        tabLayout = view.findViewById(R.id.tab_layout)

        // The same adapter object is registered as the page-change listener and set as the pager's
        // adapter.
        viewPager.run {
            val adapter = BetsOperationsWithdrawalPagerAdapter()
            addOnPageChangeListener(adapter)
            setAdapter(adapter)
        }

        tabLayout.run {
            // The adapter is already set at this point, so the tabs are created from its page
            // titles right away and tabCount below reflects them.
            setupWithViewPager(viewPager)

            // With the three pages built here, tabCount is 3 and the strip is shown. It becomes
            // GONE only if the adapter yields one page or none. Visibility is written only when
            // the extension check says the strip is not already in that state.
            if (tabCount > 1) {
                if (!isVisible) visibility = View.VISIBLE
            } else {
                if (!isGone) visibility = View.GONE
            }
        }

        with(manualPagingUpdater) {
            // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed
            // and a new one is added on each createUi. LiveData also delivers the current value
            // once the owner starts.
            isPagingEnabled().observe(viewLifecycleOwner) { isEnabled ->
                this@BetsOperationsWithdrawalFragment.setManualPagingEnabled(isEnabled)
            }
        }

        return view
    }

    /**
     * Called only from the paging observer and forwards to the pager's own switch.
     */
    private fun setManualPagingEnabled(isEnabled: Boolean) {
        viewPager.setManualPagingEnabled(isEnabled)
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page's fragment reach the
     * resumed state, while the other pages stay at started at most.
     */
    private inner class BetsOperationsWithdrawalPagerAdapter : FragmentStatePagerAdapter(
        childFragmentManager,
        FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ), ViewPager.OnPageChangeListener {

        /**
         * Built once when the adapter is created, so all three child fragments are instantiated up
         * front. The bets and withdrawals titles pick between two string resources based on
         * appFeatures.useBettingTermsV2.
         */
        val tabs =
            listOf(
                ViewPagerTab(
                    nameResId = if (appFeatures.useBettingTermsV2) R.string.profile_section_bets_2 else R.string.profile_section_bets,
                    fragment = BettingHistoryFragment.instantiate(BettingHistoryPayload()),
                    pageType = BetsOperationsWithdrawalPageType.BETS
                ),
                ViewPagerTab(
                    nameResId = R.string.profile_section_operations,
                    fragment = OperationsFragment.instantiate(OperationsPayload()),
                    pageType = BetsOperationsWithdrawalPageType.OPERATIONS
                ),
                ViewPagerTab(
                    nameResId = if (appFeatures.useBettingTermsV2) R.string.profile_section_withdrawals_2 else R.string.profile_section_withdrawals,
                    fragment = WithdrawalTicketsFragment.instantiate(WithdrawalTicketsPayload()),
                    pageType = BetsOperationsWithdrawalPageType.WITHDRAWAL
                )
            )

        override fun getCount(): Int = tabs.size

        /**
         * Returns the prebuilt instance for the position. The pager only asks for positions in the
         * range 0 until getCount.
         */
        override fun getItem(position: Int): Fragment = tabs[position].fragment

        /**
         * Uses the fragment's getString, which needs the fragment attached to a context. That
         * holds while TabLayout reads titles during createUi.
         */
        override fun getPageTitle(position: Int): String =
            getString(tabs[position].nameResId)

        override fun onPageScrollStateChanged(state: Int) {
            // do nothing
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // do nothing
        }

        override fun onPageSelected(position: Int) {
        }
    }

    /**
     * Ties a tab's title resource to its page fragment and its page type.
     */
    private class ViewPagerTab(
        @StringRes val nameResId: Int,
        val fragment: Fragment,
        val pageType: BetsOperationsWithdrawalPageType
    )
}
