/*
 * Shows a finances screen with three swipeable child pages: bets, operations and withdrawal
 * tickets. Each page has a tab in a TabLayout. createUi inflates the layout, builds a
 * ProfilePagerAdapter over the child fragment manager and links the pager to the tabs. That
 * adapter also listens for page changes and posts a TabChangedEvent to eventBus when a page with a
 * ProfileType is selected. The payload comes lazily from the arguments that instantiate writes.
 */
package com.meldalor.operations.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import com.meldalor.R
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy
import com.meldalor.operations.domain.ProfileType
import com.meldalor.operations.tablet.transferevent.TabChangedEvent
import com.meldalor.operations.ui.data.ProfilePayload
import com.meldalor.operations.ui.view.child.ProfileBetsFragment
import com.meldalor.operations.ui.view.child.ProfileOperationsFragment
import com.meldalor.operations.ui.viewmodel.IProfileViewModel
import com.meldalor.tickets.ui.data.WithdrawalTicketsPayload
import com.meldalor.tickets.ui.view.WithdrawalTicketsFragment
import com.google.android.material.tabs.TabLayout
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class ProfileFragment : BaseFragment<IProfileViewModel>(), HasAndroidInjector {

    companion object {
        /**
         * Stores the payload under the "payload" key, which the lazy payload property reads back,
         * so both keys must stay equal.
         */
        fun instantiate(payload: ProfilePayload): ProfileFragment {
            return ProfileFragment().apply {
                arguments = Bundle().apply { putParcelable("payload", payload) }
            }
        }
    }

    /**
     * Returned from androidInjector() so child pages can be injected through this fragment.
     */
    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>

    /**
     * Starts with the Profile feature item, so this policy holds a value from the moment the
     * fragment exists.
     */
    override val drawerMenuItemPolicy =
        MutableLiveData<DrawerMenuItemPolicy.PickNew>(
            DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.Profile)
        )

    private lateinit var profilePager: ViewPager
    private lateinit var tabLayout: TabLayout

    /**
     * Resolved on first access only; throws UninitializedPropertyAccessException if the fragment
     * was built without instantiate or the argument is absent.
     */
    val payload: ProfilePayload by lazy {
        arguments?.getParcelable<ProfilePayload>("payload")
            ?: throw UninitializedPropertyAccessException(
                "${ProfilePayload::class.java.canonicalName} missing"
            )
    }

    override fun toolbarParams() =
        ToolbarParams(
            getString(R.string.section_finances)
        )

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val contentView = inflater.inflate(
            R.layout.f_profile,
            container,
            false
        )

        profilePager = contentView.findViewById(R.id.f_profile_pager)
        tabLayout = contentView.findViewById(R.id.f_profile_tab_layout)
        val adapter = ProfilePagerAdapter()
        // The adapter doubles as the page listener, so page selections reach onPageSelected below.
        profilePager.addOnPageChangeListener(adapter)
        profilePager.adapter = adapter
        // Tab labels come from the adapter's getPageTitle, so the adapter must be set before this
        // call.
        tabLayout.setupWithViewPager(profilePager)

        return contentView
    }

    override fun androidInjector(): AndroidInjector<Any> = childFragmentInjector

    private inner class ProfilePagerAdapter : FragmentStatePagerAdapter(
        childFragmentManager,
        FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ), ViewPager.OnPageChangeListener {

        /**
         * The child fragments are built once per adapter, and a new adapter is made on every
         * createUi call; list order fixes tab order and positions.
         */
        val tabs = listOf(
            ViewPagerTab(
                R.string.profile_section_bets,
                ProfileBetsFragment.instantiate(),
                ProfileType.BETS
            ),
            ViewPagerTab(
                R.string.profile_section_operations,
                ProfileOperationsFragment.instantiate(),
                ProfileType.OPERATIONS
            ),
            ViewPagerTab(
                R.string.profile_section_withdrawals,
                WithdrawalTicketsFragment.instantiate(WithdrawalTicketsPayload()),
                null
            )
        )

        override fun getCount() = tabs.size

        /**
         * Hands back the prebuilt instance instead of creating a fresh one.
         */
        override fun getItem(position: Int) = tabs[position].fragment

        override fun getPageTitle(position: Int): String {
            return getString(tabs[position].nameResId)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        /**
         * Only tabs with a non-null profileType post an event: selecting position 2 (withdrawals,
         * null type) sends nothing, while position 0 sends BETS.
         */
        override fun onPageSelected(position: Int) {
            tabs[position].profileType?.let {
                eventBus.consumer.accept(TabChangedEvent(it))
            }
        }
    }

    /**
     * Holds the title resource, the page fragment and an optional type for tab-change events.
     */
    private class ViewPagerTab(
        @StringRes val nameResId: Int,
        val fragment: Fragment,
        val profileType: ProfileType?
    )
}
