/*
 * Builds the clubs screen, a two-tab pager with a map and a list, but only when Google Play
 * services report success; otherwise an error state replaces the tabs and the toolbar gets no
 * menu. createUi inflates the layout and sets up either the pager or the error state, then setupUi
 * requests location permissions and subscribes to view-model events for tab switching, errors and
 * a disabled-GPS dialog. The search action in the options menu forwards expand, collapse and query
 * changes to the view model. Child fragments are injected through the injector returned by
 * androidInjector.
 */
package com.meldalor.club.ui.view

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.club.ui.data.ClubsPayload
import com.meldalor.club.ui.domain.Screen
import com.meldalor.club.ui.view.child.ClubsListFragment
import com.meldalor.club.ui.view.child.ClubsMapFragment
import com.meldalor.club.ui.viewmodel.IClubsViewModel
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.ui.dialog.content.creator.SimpleErrorWithContactsContentCreator
import com.meldalor.core.ui.dialog.content.creator.SimpleMessageContentCreator
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.ui.widget.ErrorWidget
import com.meldalor.core.ui.widget.SearchWidget
import com.meldalor.core.vo.StringVO
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy
import com.meldalor.utils.KeyboardHelper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tbruyelle.rxpermissions2.RxPermissions

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

class ClubsFragment : BaseFragment<IClubsViewModel>(), HasAndroidInjector {

    /**
     * Created already holding a PickNew policy for the Clubs drawer entry, so observers receive it
     * without any later update.
     */
    override val drawerMenuItemPolicy: MutableLiveData<DrawerMenuItemPolicy.PickNew> =
            MutableLiveData(DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.Clubs))

    companion object {
        // Stores the payload under the "payload" key, the same key the lazy payload property reads
        // back, so the two must stay in step.
        fun instantiate(payload: ClubsPayload): ClubsFragment {
            return ClubsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("payload", payload)
                }
            }
        }
    }

    /**
     * Returned from androidInjector, which lets Dagger's fragment injection find this fragment as
     * the injector for its map and list children.
     */
    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>
    /**
     * These views are assigned in intiViews during createUi; reading any of them earlier throws.
     */
    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout
    private lateinit var mainContainer: View
    private lateinit var errorViewContainer: View
    private lateinit var errorWidget: ErrorWidget

    /**
     * Read once on first access; throws if the fragment was built without a payload argument, for
     * example not through instantiate.
     */
    val payload: ClubsPayload by lazy {
        arguments?.getParcelable<ClubsPayload>("payload")
                ?: throw UninitializedPropertyAccessException("${ClubsPayload::class.java.canonicalName} missing")
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return childFragmentInjector
    }

    /**
     * The menu id is null when Play services are unavailable, so the search menu only appears
     * alongside the pager.
     */
    override fun toolbarParams(): ToolbarParams {
        return ToolbarParams(
                title = StringVO.Resource(R.string.clubs_title),
                menuId = getMenuId()
        )
    }

    override fun createUi(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.f_clubs, container, false)
        // Opts this fragment into options-menu callbacks, which onOptionsMenuInflated relies on.
        setHasOptionsMenu(true)
        intiViews(rootView)
        return rootView
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Runs on every setupUi, but asks for permissions only when the view model says they are
        // still needed.
        requestPermissions()

        // Observing with viewLifecycleOwner removes the observers when the view is destroyed, so a
        // recreated view does not collect duplicates.
        viewModel.openScreenEvent.observe(viewLifecycleOwner, ::handleScreenEvent)
        viewModel.errorData.observe(viewLifecycleOwner, ::showError)
        // The emitted value is ignored; any emission shows the dialog.
        viewModel.gpsIsNotEnabledEvent.observe(viewLifecycleOwner, Observer { showGpsProviderDialog() })
    }

    override fun onOptionsMenuInflated(menu: Menu) {
        super.onOptionsMenuInflated(menu)

        // Safe-call skips the wiring when the menu has no search item.
        menu.findItem(R.id.action_search)?.let { menuItem ->
            val searchWidget = menuItem.actionView as SearchWidget

            // Returning true from both callbacks lets the expand or collapse go ahead.
            menuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
                    viewModel.startSearching()
                    searchWidget.requestKeyboard()
                    return true
                }

                override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
                    viewModel.finishSearching()
                    KeyboardHelper.hideKeyboard(activity)
                    return true
                }
            })

            searchWidget.setOnQueryChangeListener {
                viewModel.search(it)
            }

            // A huge minimum width makes the expanded widget take all the toolbar width it is
            // offered.
            searchWidget.minimumWidth = Integer.MAX_VALUE
        }
    }

    private fun intiViews(rootView: View) {
        viewPager = rootView.findViewById(R.id.pager)
        tabLayout = rootView.findViewById(R.id.tab_layout)
        mainContainer = rootView.findViewById(R.id.main_container)
        errorViewContainer = rootView.findViewById(R.id.error_container)
        errorWidget = rootView.findViewById(R.id.error)

        // The same availability check also decides getMenuId, so the pager and the search menu are
        // set up together or not at all.
        if (isGoogleApisAvailable()) {
            val fragmentAdapter = FragmentAdapter(this)
            viewPager.apply {
                adapter = fragmentAdapter
                // Swiping is disabled, so pages change only through tab taps or handleScreenEvent.
                isUserInputEnabled = false
            }
            // The mediator keeps tab selection and pager position in sync, taking each tab title
            // from the adapter for that position.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = fragmentAdapter.getTitleByPosition(position)
            }.attach()

        } else {
            // Without Google Play services the tabs are replaced by an error state
            mainContainer.takeIf { !it.isGone }?.visibility = View.GONE
            // takeIf skips the assignment when the view is already in the wanted state.
            errorViewContainer.takeIf { !it.isVisible }?.visibility = View.VISIBLE

            errorWidget.acceptState(
                    ProblemStateVO(
                            ImageVO.Attribute(R.attr.empty_state_road),
                            StringVO.Resource(R.string.clubs_google_api_is_not_available),
                            false
                    )
            )
        }
    }

    private fun getMenuId(): Int? {
        return if (isGoogleApisAvailable()) {
            R.menu.m_clubs
        } else {
            null
        }
    }

    /**
     * RxPermissions emits one boolean for the combined request, true only when both location
     * permissions are granted; the subscription is added to destroyDisposables.
     */
    private fun requestPermissions() {
        if (viewModel.needToRequestPermissions()) {
            RxPermissions(this)
                .request(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                )
                .subscribe {
                    viewModel.onPermissionGranted(it)
                }
                .addTo(destroyDisposables)
        }
    }

    /**
     * Positions follow the order of FragmentAdapter.tabs: map at 0, list at 1.
     */
    private fun handleScreenEvent(screen: Screen) {
        when (screen) {
            is Screen.Map -> viewPager.currentItem = 0
            is Screen.List -> viewPager.currentItem = 1
        }
    }

    /**
     * The tab list is built once per adapter, when it is constructed, and createFragment hands
     * back the instance stored at the requested position; reordering tabs also changes the
     * positions used by handleScreenEvent.
     */
    private inner class FragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        val tabs = listOf(
                ViewPagerTab(
                        nameResId = R.string.clubs_pager_title_map,
                        fragment = ClubsMapFragment.instantiate()
                ),
                ViewPagerTab(
                        nameResId = R.string.clubs_pager_title_list,
                        fragment = ClubsListFragment.instantiate()
                )
        )

        override fun getItemCount() = tabs.size

        override fun createFragment(position: Int): Fragment = tabs[position].fragment

        /**
         * As an inner class, it resolves the title with the outer fragment's getString.
         */
        fun getTitleByPosition(position: Int) = getString(tabs[position].nameResId)
    }

    private class ViewPagerTab(
            @StringRes val nameResId: Int,
            val fragment: Fragment
    )

    /**
     * Only ConnectionResult.SUCCESS counts as available; any other result, including one the user
     * could resolve, leads to the error state.
     */
    private fun isGoogleApisAvailable(): Boolean {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    /**
     * Shown for every gpsIsNotEnabledEvent; the single primary button sends the user to the system
     * location settings.
     */
    private fun showGpsProviderDialog() {
        router.obtainDialog(
                dialogCreator = SimpleMessageContentCreator(
                        message = StringVO.Resource(R.string.clubs_geo_dialog_description),
                        config = DialogContentConfig.Builder().apply {
                            setTitle(StringVO.Resource(R.string.clubs_geo_dialog_title))
                            addPrimaryButton(
                                    text = StringVO.Resource(R.string.section_settings),
                                    onClick = {
                                        openSettings()
                                    }
                            )
                        }.build()
                )
        ).show()
    }

    private fun openSettings() {
        // Opens the system screen where location sources such as GPS are switched on.
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /**
     * Turns the error into user-facing text with the current context and shows it as plain text in
     * an error dialog with a contacts option.
     */
    private fun showError(errorData: ErrorData) {
        val errorText = errorData.getUiDescription(requireContext())
        router.obtainDialog(
                dialogCreator = SimpleErrorWithContactsContentCreator(
                        context = requireContext(),
                        message = StringVO.Plain(errorText),
                        config = DialogContentConfig.Builder().apply {
                            setTitle(StringVO.Resource(R.string.err))
                        }.build()
                )
        ).show()
    }
}
