/*
 * Shows a search screen whose query field lives in the toolbar menu, sends queries of three or
 * more characters to the view model, and shows the results in a stateful recycler container. The
 * results arrive as DiffWrapper values that carry both the list and its diff result, and the
 * adapter applies both together. Clicks on result items go to the hosting activity, which must
 * implement INavigatorView. setupUi has to run before the query listener fires, because the
 * listener uses the lateinit searchHint. The typed text is kept in currentQuery and written back
 * each time the menu is rebuilt.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.appcompat.widget.SearchView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import com.meldalor.R
import com.meldalor.data.util.TypefaceFactory
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.data.vo.SearchVO
import com.meldalor.data.wrapper.DiffWrapper
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.adapter.SearchAdapter
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer
import com.meldalor.ui.viewmodel.contract.ISearchViewModel
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible

import javax.inject.Inject

import org.jetbrains.anko.dip

class SearchFragment : BaseFragment<ISearchViewModel>(), INavigatorView.Child {

    @Inject
    lateinit var adapter: SearchAdapter
    /**
     * Holds the last text seen by the listener, so a rebuilt menu can restore it. It is null until
     * the first text change.
     */
    private var currentQuery: String? = null
    /**
     * Nullable so that query and result callbacks arriving before setupUi do nothing to the list.
     */
    private var rcvContainer: RecyclerViewStatefulContainer<DiffWrapper<SearchVO>>? = null
    private lateinit var searchHint: TextView

    override fun toolbarParams(): ToolbarParams? {
        // Empty title, because the m_search menu supplies the search field.
        return ToolbarParams("", menuId = R.menu.m_search)
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflating with a null parent means the root's layout_ attributes are not applied against
        // the container.
        return inflater.inflate(R.layout.f_search, null)
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        val rcvContainer =
                view.findViewById<RecyclerViewStatefulContainer<DiffWrapper<SearchVO>>>(R.id.f_search_recycler_view_container)
        rcvContainer.onSuccess = {
            adapter.update(it.data, it.diffResult)
        }
        // The container treats a result with an empty data list as the empty state.
        rcvContainer.empty = { it.data.isEmpty() }
        rcvContainer.emptyStateOvershadowsLoading = false
        rcvContainer.recyclerView.adapter = adapter
        rcvContainer.recyclerView.layoutManager = object : LinearLayoutManager(activity) {
            override fun supportsPredictiveItemAnimations(): Boolean {
                return false
            }
        }
        this.rcvContainer = rcvContainer
        searchHint = view.findViewById(R.id.f_search_hint)

        // Relies on the navigatorView getter, so an unattached or wrongly typed host fails here.
        navigatorView.item = NavigatorItemVO(INavigatorView.Item.SEARCH)
    }

    override val navigatorView: INavigatorView
        get() {
            // Throws NullPointerException when there is no activity, and ClassCastException naming
            // both classes when the activity is not an INavigatorView.
            val activity = baseActivity
                    ?: throw NullPointerException("\"" + INavigatorView::class.java.canonicalName + " expected but was \"null\"")
            return activity as? INavigatorView
                    ?: throw ClassCastException(INavigatorView::class.java.canonicalName + " expected but was "
                            + activity.javaClass.canonicalName)
        }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val menuItem = menu.findItem(R.id.m_search)
        val v = menuItem.actionView
        val searchView = v.findViewById<SearchView>(R.id.search_view)
        val searchViewTextView = searchView.findViewById<EditText?>(R.id.search_src_text)
        // dip(2) converts 2 dp to pixels for the activity's density, so at density 3 the top and
        // bottom padding is 6 px each.
        searchViewTextView?.setPadding(0, activity!!.dip(2), 0, activity!!.dip(2))
        searchViewTextView?.textSize = 20f
        searchViewTextView?.typeface = typefaceFactory.getTypeface(TypefaceFactory.Typefaces.MEDIUM)
        // Both calls keep the field expanded, so the text box shows at once instead of a search
        // icon.
        searchView.setIconifiedByDefault(false)
        searchView.isIconified = false
        searchView.isSubmitButtonEnabled = false
        searchView.queryHint = getString(R.string.action_find)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submit is consumed with no action, because searching already happens as the text
                // changes.
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                currentQuery = newText
                // For example, "ab" hides the list and shows the hint, while "abc" calls
                // searchEvents("abc", null) and shows the list. Null text changes nothing.
                newText?.let {
                    // Searching starts from three characters, shorter queries show the hint
                    if (it.length >= 3) {
                        viewModel.searchEvents(it, null)
                        rcvContainer?.let { it.visible() }
                        searchHint.gone()
                    } else {
                        rcvContainer?.let { it.gone() }
                        searchHint.visible()
                    }

                }
                return true
            }

        })

        // Writes the saved query back into the freshly inflated view without submitting it.
        searchView.setQuery(currentQuery, false)

        val plate = searchView.findViewById<View>(R.id.search_plate)
        // Clears the plate's own background so the toolbar shows through behind the text.
        plate.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.transparent))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Selecting the search item is consumed here and not passed on to super.
        if (id == R.id.m_search) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setupObservers() {
        // Each resource goes to the container, whose onSuccess from setupUi passes the data and
        // diff to the adapter.
        viewModel.events.reactOnUi({ rcvContainer?.setResource(it) })
        adapter.events.reactOnUi({
            when (it) {
                is SearchAdapter.SearchEvents.ItemClicked -> {
                    // Forwards the clicked item's lineType and event to the host navigator.
                    navigatorView.showEvent(it.lineType, it.event)
                }
            }
        })
    }

    companion object {
        fun instantiate(): SearchFragment {
            return SearchFragment()
        }
    }
}
