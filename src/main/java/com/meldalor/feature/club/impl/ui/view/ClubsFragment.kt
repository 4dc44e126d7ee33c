/*
 * Hosts the clubs screen: a two-page pager with a map tab and a list tab, plus a search action in
 * the toolbar, or an error widget in their place when Google Play services are not available. The
 * view model drives the screen through observed events: screen events switch the page, error data
 * and GPS-off events open dialogs, and a picked result closes the screen. createUi builds the
 * views and the pager first, then setupUi requests location permissions and registers the
 * observers. The search menu sends expand, collapse and every query change back to the view model,
 * and instantiate is the way the payload reaches the arguments.
 */
package com.meldalor.feature.club.impl.ui.view

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.solrerix.ui.core.common.ext.hideKeyboard
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isGooglePlayServicesAvailable
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.payload.ClubsPayload
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleErrorWithContactsContentCreator
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.impl.fon.ui.widget.ErrorWidget
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.feature.club.commons.ui.domain.Screen
import com.meldalor.feature.club.impl.R
import com.meldalor.feature.club.impl.ui.view.child.ClubsListFragment
import com.meldalor.feature.club.impl.ui.view.child.ClubsMapFragment
import com.meldalor.feature.club.impl.ui.viewmodel.ClubsViewModel
import com.meldalor.feature.club.impl.ui.viewmodel.IClubsViewModel
import com.meldalor.feature.club.impl.ui.widget.SearchWidget
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import io.reactivex.rxkotlin.addTo

@AndroidEntryPoint
class ClubsFragment : Hilt_ClubsFragment() {

    /**
     * Asks the drawer to pick the clubs item as its new selection, held in LiveData so the policy
     * can be observed.
     */
    override val drawerMenuItemPolicy =
        MutableLiveData<DrawerMenuItemPolicy>(DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.Clubs))

    /**
     * Resolved on first access only, from the argument that instantiate stores; if the fragment
     * was built without it, reading this throws UninitializedPropertyAccessException.
     */
    val payload: ClubsPayload by lazy {
        arguments?.getParcelable<ClubsPayload>(ARGUMENT_PAYLOAD)
            ?: throw UninitializedPropertyAccessException("${ClubsPayload::class.java.canonicalName} missing")
    }

    /**
     * Assigned in intiViews during createUi, so any access before the view exists throws.
     */
    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout
    private lateinit var mainContainer: View
    private lateinit var errorViewContainer: View
    private lateinit var errorWidget: ErrorWidget

    /**
     * Names the class the base fragment requests its view model by.
     */
    override val viewModelClass = ClubsViewModel::class

    /**
     * The view model as ClubsModule makes it from the payload, the clubs' data source and the location (ClubsViewModel
     * has no Hilt binding): injected on attach, it is stored for this fragment before BaseFragment's ViewModelProvider
     * asks for it in onCreate, and the list and map children get the same instance as their parent.
     */
    @Inject
    lateinit var clubsViewModel: IClubsViewModel

    /**
     * With a null menu id, when Play services are missing, the toolbar gets no menu and so no
     * search action.
     */
    override fun toolbarParams() = ToolbarParams(
        title = IStringVO.Resource(R.string.clubs_title),
        menuId = getMenuId()
    )

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_clubs, container, false)
        // Lets the fragment take part in options menu callbacks, which is how
        // onOptionsMenuInflated gets to wire the search item.
        setHasOptionsMenu(true)
        intiViews(view)
        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        requestPermissions()
        // Each observer is tied to viewLifecycleOwner, so it is removed with the view and
        // registered again when the view is recreated.
        viewModel.openScreenEvent.observe(viewLifecycleOwner) { screen: Screen -> handleScreenEvent(screen) }
        viewModel.errorData.observe(viewLifecycleOwner) { data: ErrorData -> showError(data) }
        viewModel.gpsIsNotEnabledEvent.observe(viewLifecycleOwner) { showGpsProviderDialog() }
        viewModel.onResultPicked.observe(viewLifecycleOwner) {
            // Go back on the next main looper cycle
            Handler(Looper.getMainLooper()).post { router.back(role) }
        }
    }

    override fun onOptionsMenuInflated(menu: Menu) {
        super.onOptionsMenuInflated(menu)
        // If the menu has no search item, findItem gives null and nothing is wired.
        menu.findItem(R.id.action_search)?.let { menuItem ->
            val searchWidget = menuItem.actionView as SearchWidget

            // Both callbacks return true so that the expand or collapse goes ahead.
            menuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    viewModel.startSearching()
                    searchWidget.requestKeyboard()
                    return true
                }

                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    viewModel.finishSearching()
                    activity?.hideKeyboard()
                    return true
                }
            })

            searchWidget.apply {
                // Every query change is passed to the view model as it is typed, with no filtering
                // here.
                setOnQueryChangeListener { query -> viewModel.search(query) }
                // Let the action view take all available width
                minimumWidth = Integer.MAX_VALUE
            }
        }
    }

    private fun intiViews(view: View) {
        viewPager = view.findViewById(R.id.pager)
        tabLayout = view.findViewById(R.id.tab_layout)
        mainContainer = view.findViewById(R.id.main_container)
        errorViewContainer = view.findViewById(R.id.error_container)
        errorWidget = view.findViewById(R.id.error)

        // The same availability check decides getMenuId, so the pager and the search menu appear
        // or are missing together.
        if (isGoogleApisAvailable()) {
            val pageAdapter = FragmentAdapter(this)
            viewPager.adapter = pageAdapter
            // Swiping is off, so the page changes only through tab taps or handleScreenEvent.
            viewPager.isUserInputEnabled = false
            // Set tab names with a mediator
            TabLayoutMediator(tabLayout, viewPager) { tab, position -> tab.text = pageAdapter.getTitleByPosition(position) }.attach()
        } else {
            // Visibility is written only when it differs from the target state.
            if (!mainContainer.isGone) mainContainer.visibility = View.GONE
            if (!errorViewContainer.isVisible) errorViewContainer.visibility = View.VISIBLE

            errorWidget.acceptState(ProblemStateVO(
                IStringVO.Resource(R.string.clubs_google_api_is_not_available_title),
                IStringVO.Resource(R.string.clubs_google_api_is_not_available_description)
            ))
        }
    }

    /**
     * Returns the menu id, or null when Google APIs are not available.
     */
    @MenuRes
    private fun getMenuId(): Int? {
        return if (isGoogleApisAvailable()) {
            R.menu.m_clubs
        } else {
            null
        }
    }

    private fun requestPermissions() {
        // The view model decides whether to ask. The combined grant result goes back to it and the
        // subscription is disposed with the view's disposables.
        if (viewModel.needToRequestPermissions()) {
            val permissions = RxPermissions(this)
            permissions.request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ).subscribe { isGranted -> viewModel.onPermissionGranted(isGranted) }
                .addTo(rxScopeProvider.onDestroyDisposable)
        }
    }

    private fun handleScreenEvent(screen: Screen) {
        // Map is index 0 and list is index 1, matching the order of tabs in FragmentAdapter;
        // reordering those tabs means changing these indexes as well.
        when (screen) {
            is Screen.Map -> {
                viewPager.currentItem = 0
            }
            is Screen.List -> {
                viewPager.currentItem = 1
            }
        }
    }

    private fun isGoogleApisAvailable(): Boolean {
        // Uses requireContext, so it throws if the fragment is not attached; both callers run
        // while it is attached.
        return requireContext().isGooglePlayServicesAvailable()
    }

    private fun showGpsProviderDialog() {
        // Opens a message dialog whose single primary button leads to the system location
        // settings.
        router.obtainDialog(
            dialogCreator = SimpleMessageContentCreator(
                IStringVO.Resource(R.string.clubs_geo_dialog_description),
                config = DialogContentConfig.Builder().apply {
                    title = IStringVO.Resource(R.string.clubs_geo_dialog_title)
                    addPrimaryButton(IStringVO.Resource(R.string.section_settings)) { openSettings() }
                }.build()
            ),
        ).show()
    }

    private fun openSettings() {
        // Starts the system location settings screen; no result comes back here, so the GPS state
        // is not rechecked from this point.
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    private fun showError(errorData: ErrorData) {
        // The description is resolved into text with the context now and handed on as a plain
        // string under a generic error title.
        router.obtainDialog(
            dialogCreator = SimpleErrorWithContactsContentCreator(
                context = requireContext(),
                message = IStringVO.Plain(errorData.getUiDescription(requireContext())),
                config = DialogContentConfig.Builder().apply { title = IStringVO.Resource(R.string.err) }.build()
            )
        ).show()
    }

    /**
     * Inner so that getTitleByPosition can call the outer fragment's getString.
     */
    private inner class FragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        /**
         * Both child fragments are created once, when the adapter is built, and createFragment
         * hands back these same instances.
         */
        val tabs = listOf(
            ViewPagerTab(R.string.clubs_pager_title_map, ClubsMapFragment.instantiate()),
            ViewPagerTab(R.string.clubs_pager_title_list, ClubsListFragment.instantiate())
        )

        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun createFragment(position: Int): Fragment {
            // Position comes from the pager, in the range 0 until getItemCount; any other index
            // would throw from the list.
            return tabs[position].fragment
        }

        fun getTitleByPosition(position: Int): String {
            return getString(tabs[position].nameResId)
        }
    }

    /**
     * Pairs a tab title resource with the fragment shown on that page.
     */
    private class ViewPagerTab(@StringRes val nameResId: Int, val fragment: Fragment)

    companion object {
        /**
         * Stores the payload under ARGUMENT_PAYLOAD, the key the lazy payload property reads back.
         */
        fun instantiate(payload: ClubsPayload): ClubsFragment = ClubsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARGUMENT_PAYLOAD, payload)
            }
        }

        private const val ARGUMENT_PAYLOAD = "payload"
    }
}
