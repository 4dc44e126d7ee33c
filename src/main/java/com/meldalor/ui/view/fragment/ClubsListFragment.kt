/*
 * Shows cached clubs in a vertical list with dividers, with an empty-state panel until the first
 * non-empty update arrives. Clicking a phone number opens the dialer prefilled with it, clicking a
 * club opens its result through the navigator, and the empty panel's button asks the parent pager
 * fragment to move to the map. The parent is found in onAttach and the adapter is built in
 * setupUi; both are lateinit fields that the later callbacks rely on.
 */
package com.meldalor.ui.view.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import com.meldalor.R
import com.meldalor.ui.view.adapter.ClubsListAdapter
import com.meldalor.ui.view.adapter.decor.HorizontalDividerDecoration
import com.meldalor.ui.view.contract.IClubViewPagerNavigation
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.viewmodel.contract.IClubsListViewModel
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible

class ClubsListFragment : BaseFragment<IClubsListViewModel>(), INavigatorView.Child {
    override val navigatorView: INavigatorView
        get() = baseActivity as INavigatorView

    private lateinit var listAdapter: ClubsListAdapter
    private lateinit var viewPagerNavigation: IClubViewPagerNavigation

    companion object {
        fun instantiate(): ClubsListFragment {
            return ClubsListFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The enclosing fragment must implement IClubViewPagerNavigation; a different parent, or
        // none, makes this cast throw.
        viewPagerNavigation = parentFragment as IClubViewPagerNavigation
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_clubs_list, container, false)

        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // The empty panel is shown first and is only swapped out once cachedClubs delivers a
        // non-empty list.
        showEmpty()
        initList()

        requireView().findViewById<Button>(R.id.clubsEmptyFindMeButton).setOnClickListener {
            viewPagerNavigation.moveToMap()
        }
    }

    override fun setupObservers() {
        viewModel.cachedClubs.react({
            // Visibility only changes toward the list: a later empty update still reaches the
            // adapter but leaves the list shown with no rows.
            if (it.isNotEmpty()) showList()
            listAdapter.update(it)
        })

        listAdapter.phoneClicks.react({
            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL with a tel: URI opens the dialer with the number filled in and does not
            // place the call itself.
            intent.data = Uri.parse("tel:$it")
            startActivity(intent)
        })

        listAdapter.itemClicks.react({
            navigatorView.showClubsResult(it)
        })
    }

    private fun initList() {
        listAdapter = ClubsListAdapter(baseActivity as Context)
        requireView().findViewById<RecyclerView>(R.id.clubsRecyclerView).adapter = listAdapter
        requireView().findViewById<RecyclerView>(R.id.clubsRecyclerView).layoutManager = LinearLayoutManager(baseActivity as Context)
        requireView().findViewById<RecyclerView>(R.id.clubsRecyclerView).addItemDecoration(HorizontalDividerDecoration(baseActivity as Context, R.drawable.divider_line_tournaments))
    }

    private fun showList() {
        requireView().findViewById<RecyclerView>(R.id.clubsRecyclerView).visible()
        requireView().findViewById<LinearLayout>(R.id.clubsEmptyList).gone()
    }

    private fun showEmpty() {
        requireView().findViewById<RecyclerView>(R.id.clubsRecyclerView).gone()
        requireView().findViewById<LinearLayout>(R.id.clubsEmptyList).visible()
    }
}
