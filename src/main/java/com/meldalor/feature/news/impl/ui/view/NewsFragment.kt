/*
 * Shows the news section as a tabbed pager, a loader, or an error/empty widget, depending on the
 * state the view model emits. onCreate passes the payload's category to the view model. createUi
 * inflates the layout and binds the views, and setupUi subscribes to state. Each state then goes
 * through handleState to one of four show methods, which set which views are visible. A loaded
 * state builds a new pager adapter with one child fragment per page and attaches a new tab
 * mediator to it.
 */
package com.meldalor.feature.news.impl.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.impl.fon.ui.widget.ErrorWidget
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.feature.news.api.ui.NewsPayload
import com.meldalor.feature.news.impl.R
import com.meldalor.feature.news.impl.ui.data.NewsPage
import com.meldalor.feature.news.impl.ui.data.NewsState
import com.meldalor.feature.news.impl.ui.view.child.NewsPageFragment
import com.meldalor.feature.news.impl.ui.viewmodel.INewsViewModel
import com.meldalor.feature.news.impl.ui.viewmodel.NewsViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KClass

@AndroidEntryPoint
class NewsFragment : Hilt_NewsFragment() {
    /**
     * These lateinit views are assigned only in createUi, so touching them before the view exists
     * throws.
     */
    private lateinit var error: ErrorWidget
    private lateinit var loader: View
    private lateinit var newsPager: ViewPager2
    private lateinit var tabContainer: View
    private lateinit var tabLayout: TabLayout
    /**
     * Stays null until the first loaded state; it is kept so the old mediator can be detached when
     * the adapter is replaced.
     */
    private var tabMediator: TabLayoutMediator? = null

    /**
     * Although the type is nullable, the value is never null: if the arguments are missing, or
     * have no "payload" entry, the first access throws, and that first access happens in onCreate.
     */
    val payload: NewsPayload? by lazy {
        arguments?.getParcelable<NewsPayload>("payload")
            ?: throw UninitializedPropertyAccessException(NewsPayload::class.java.canonicalName + " missing")
    }

    /**
     * Asks the drawer to pick the News item while this screen is shown.
     */
    override val drawerMenuItemPolicy: MutableLiveData<DrawerMenuItemPolicy> =
        MutableLiveData(DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.News))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate rather than on view creation, so it runs once per fragment instance,
        // even when the view is destroyed and rebuilt.
        viewModel.init(payload?.category)
    }

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.f_news, container, false)
        newsPager = view.findViewById(R.id.f_news_pager)
        tabLayout = view.findViewById(R.id.f_news_tab_layout)
        tabContainer = view.findViewById(R.id.f_news_tab_container)
        error = view.findViewById(R.id.error)
        loader = view.findViewById(R.id.loader)
        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed, and a rebuilt
        // view receives the latest state again.
        viewModel.state.observe(viewLifecycleOwner) { state -> handleState(state) }
    }

    /**
     * A state that matches none of these branches leaves the views as they are.
     */
    private fun handleState(state: NewsState) {
        if (state is NewsState.Loaded) {
            showNews(state)
        } else if (state is NewsState.Loading) {
            showLoading()
        } else if (state is NewsState.Empty) {
            showEmptyState()
        } else if (state is NewsState.Error) {
            showError(state.message)
        }
    }

    private fun showNews(state: NewsState.Loaded) {
        val pages = state.pages
        if (!newsPager.isVisible) newsPager.visibility = View.VISIBLE

        // The tab strip appears only with two or more pages; with one page it is gone.
        if (pages.size > 1) {
            if (!tabContainer.isVisible) tabContainer.visibility = View.VISIBLE
        } else {
            if (!tabContainer.isGone) tabContainer.visibility = View.GONE
        }

        if (!loader.isGone) loader.visibility = View.GONE
        if (!error.isGone) error.visibility = View.GONE

        // Each loaded state creates a new adapter and a new set of page fragments.
        val adapter = FragmentAdapter(this@NewsFragment, pages)
        newsPager.adapter = adapter

        // The mediator must be attached after the adapter is set; it reads titles from this
        // adapter, so the previous mediator is detached and a new one attached for each new adapter.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(tabLayout, newsPager) { tab, position ->
            tab.text = adapter.getTitleByPosition(position)
        }.also { it.attach() }

        // The page is found by equality. For pages [A, B, C] with C preselected, the index is 2
        // and the pager jumps there without animation; a page not in the list gives -1 and the
        // current item stays.
        if (state.preselectedPage != null) {
            val index = pages.indexOf(state.preselectedPage)
            if (index >= 0) {
                newsPager.setCurrentItem(index, false)
            }
        }
    }

    private fun showLoading() {
        if (!newsPager.isGone) newsPager.visibility = View.GONE
        if (!tabContainer.isGone) tabContainer.visibility = View.GONE
        if (!error.isGone) error.visibility = View.GONE
        if (!loader.isVisible) loader.visibility = View.VISIBLE
    }

    private fun showEmptyState() {
        if (!error.isVisible) error.visibility = View.VISIBLE
        if (!newsPager.isGone) newsPager.visibility = View.GONE
        if (!tabContainer.isGone) tabContainer.visibility = View.GONE
        if (!loader.isGone) loader.visibility = View.GONE

        // No retry callback is passed here, unlike the error case.
        error.acceptState(viewModel.buildEmptyVOWithRetryButton())
    }

    private fun showError(message: IStringVO) {
        if (!error.isVisible) error.visibility = View.VISIBLE
        if (!loader.isGone) loader.visibility = View.GONE
        if (!newsPager.isGone) newsPager.visibility = View.GONE
        if (!tabContainer.isGone) tabContainer.visibility = View.GONE

        // The lambda handed to the widget asks the view model to load the news again.
        error.acceptState(viewModel.buildErrorVO(message)) { viewModel.loadNews() }
    }

    override fun toolbarParams(): ToolbarParams =
        ToolbarParams(title = IStringVO.Resource(R.string.section_news))

    override val viewModelClass: KClass<NewsViewModel>
        get() = NewsViewModel::class

    private inner class FragmentAdapter(
        fragment: Fragment,
        pages: List<NewsPage>,
    ) : FragmentStateAdapter(fragment) {
        /**
         * All page fragments are created up front when the adapter is built, and createFragment
         * returns these same instances by position.
         */
        val tabs = pages.map { ViewPagerTab(NewsPageFragment.instantiate(it), it) }

        override fun getItemCount(): Int = tabs.size

        override fun createFragment(position: Int): Fragment = tabs[position].fragment

        /**
         * Called from the mediator's tab callback; it resolves the title with this fragment's
         * context, so it throws if the fragment is detached.
         */
        fun getTitleByPosition(position: Int): String =
            tabs[position].config.title.get(requireContext())
    }

    private class ViewPagerTab(
        val fragment: Fragment,
        val config: NewsPage,
    )

    companion object {
        /**
         * The way to create this screen, because the payload property requires the argument to be
         * present.
         */
        fun instantiate(payload: NewsPayload): NewsFragment = NewsFragment().addPayload(payload)
    }
}
