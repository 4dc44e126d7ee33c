/*
 * Shows a searchable list of clubs. A toolbar search view filters the cached clubs by address as
 * the user types, and the screen switches between the list and an empty-result panel. listAdapter
 * is lateinit, so initList (run from setupUi) must finish before setupObservers subscribes to the
 * adapter's click streams. Phone taps open the dialer, and item taps hand the club to the host
 * activity through navigatorView. Each query change subscribes to a freshly filtered result from
 * the view model, or to the full cached list when the query is cleared.
 */
package com.meldalor.ui.view.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.SearchView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import com.meldalor.R
import com.meldalor.data.util.TypefaceFactory
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.adapter.ClubsListAdapter
import com.meldalor.ui.view.adapter.decor.HorizontalDividerDecoration
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.viewmodel.contract.IClubsSearchViewModel
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import org.jetbrains.anko.dip

class ClubsSearchFragment: BaseFragment<IClubsSearchViewModel>(), INavigatorView.Child {

    companion object {
        fun instantiate(): ClubsSearchFragment {
            return ClubsSearchFragment()
        }
    }

    /**
     * Assigned only in initList; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var listAdapter: ClubsListAdapter

    /**
     * Resolved on every access. It throws NullPointerException when no activity is attached and
     * ClassCastException when the activity does not implement INavigatorView.
     */
    override val navigatorView: INavigatorView get() {
        val activity = baseActivity
                ?: throw NullPointerException("\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")
        return activity as? INavigatorView
                ?: throw ClassCastException("${INavigatorView::class.java.canonicalName} expected but was ${activity.javaClass.canonicalName}")
    }

    /**
     * Empty title; the search action from this menu is configured in onCreateOptionsMenu.
     */
    override fun toolbarParams(): ToolbarParams? = ToolbarParams("", menuId = R.menu.m_clubs_search)

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
            = inflater.inflate(R.layout.f_clubs_search, container, false)

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        initList()
    }

    override fun setupObservers() {
        // Only refreshes the adapter; unlike the cached-clubs handler, it never switches to the
        // not-found panel.
        viewModel.search.react({
            listAdapter.update(it)
        })

        viewModel.cachedClubs.react({
            // An empty list shows the not-found panel; otherwise the list is made visible and
            // filled.
            if (it.isEmpty()) showNotFound() else {
                showList()
                listAdapter.update(it)
            }
        })

        listAdapter.phoneClicks.react({
            // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but does not
            // place the call.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$it")
            startActivity(intent)
        })
        listAdapter.itemClicks.react({ navigatorView.showClubsResult(it) })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        val menuItem = menu.findItem(R.id.action_search)
        val searchView = menuItem.actionView.findViewById<SearchView>(R.id.search_view)
        // The internal query field may not be found, hence the null check before styling it.
        val query = searchView.findViewById<EditText>(R.id.search_src_text)
        if (query != null) {
            // dip converts 2 dp to pixels for the screen density, e.g. 6 px at density 3.0.
            query.setPadding(0, activity!!.dip(2), 0, activity!!.dip(2))
            query.textSize = 20f
            query.typeface = typefaceFactory.getTypeface(TypefaceFactory.Typefaces.MEDIUM)
        }
        // Both calls keep the field expanded instead of collapsed to an icon.
        searchView.setIconifiedByDefault(false)
        searchView.isIconified = false
        searchView.isSubmitButtonEnabled = false
        searchView.queryHint = getString(R.string.action_find)

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // Matches are case-insensitive substrings of the address, so "park" matches "Park
                // Avenue 5".
                if (newText.isNotEmpty()) {
                    // The lambda receives the cached list and returns the subset to display.
                    viewModel.getFilteredCachedClubs {
                        it.filter { it.address.contains(newText, ignoreCase = true) }
                    }.react({
                        if (it.isEmpty()) showNotFound() else {
                            showList()
                            listAdapter.update(it)
                        }
                    })
                } else {
                    // Clearing the query restores the full cached list with the same empty/list
                    // switching.
                    viewModel.cachedClubs.react({
                        if (it.isEmpty()) showNotFound() else {
                            showList()
                            listAdapter.update(it)
                        }
                    })
                }
                return true
            }

            // Submit is consumed without action because filtering already runs on every text
            // change.
            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }
        })

        val searchPlate = searchView.findViewById<View>(R.id.search_plate)
        // Paints the SearchView's query plate transparent.
        searchPlate.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.transparent))
    }

    private fun initList() {
        listAdapter = ClubsListAdapter(baseActivity!!)

        view!!.findViewById<RecyclerView>(R.id.clubsSearchRecyclerView).adapter = listAdapter
        view!!.findViewById<RecyclerView>(R.id.clubsSearchRecyclerView).layoutManager = LinearLayoutManager(baseActivity)
        view!!.findViewById<RecyclerView>(R.id.clubsSearchRecyclerView)
                .addItemDecoration(HorizontalDividerDecoration(baseActivity!!, R.drawable.divider_line_tournaments))
    }

    /**
     * Shows the list and hides the not-found panel, so only one of the two is visible at a time.
     */
    private fun showList() {
        view!!.findViewById<RecyclerView>(R.id.clubsSearchRecyclerView).visible()
        view!!.findViewById<LinearLayout>(R.id.clubsEmptySearchResult).gone()
    }

    private fun showNotFound() {
        view!!.findViewById<RecyclerView>(R.id.clubsSearchRecyclerView).gone()
        view!!.findViewById<LinearLayout>(R.id.clubsEmptySearchResult).visible()
    }
}
