/*
 * Shows a tabbed news screen driven by the view model's NewsState. createUi binds the views,
 * setupUi subscribes handleState to viewModel.state, and each state switches which of pager, tab
 * container, error widget and loader are shown. On Loaded, a new adapter is built from the
 * NewsPage list, one NewsPageFragment per page, and a TabLayoutMediator labels the tabs with page
 * titles. The fragment also hands Dagger injection for its child fragments to
 * childFragmentInjector, and instantiate supplies the NewsPayload argument that payload reads.
 */
package com.meldalor.news.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.ui.widget.ErrorWidget
import com.meldalor.core.vo.StringVO
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy
import com.meldalor.news.domain.NewsPage
import com.meldalor.news.domain.NewsState
import com.meldalor.news.ui.data.NewsPayload
import com.meldalor.news.ui.util.NewsUtils
import com.meldalor.news.ui.view.child.NewsPageFragment
import com.meldalor.news.ui.viewmodel.INewsViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class NewsFragment : BaseFragment<INewsViewModel>(), HasAndroidInjector {

    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>

    /**
     * Resolved on first access and then cached; it throws if the fragment was created without a
     * "payload" argument, for example through the plain constructor instead of instantiate.
     */
    val payload by lazy {
        arguments?.getParcelable<NewsPayload>("payload")
                ?: throw UninitializedPropertyAccessException("${NewsPayload::class.java.canonicalName} missing")
    }

    override val drawerMenuItemPolicy: MutableLiveData<out DrawerMenuItemPolicy> =
        MutableLiveData(DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.News))

    /**
     * These views are assigned in createUi, so any state handled before that would throw on
     * access.
     */
    private lateinit var newsPager: ViewPager2
    private lateinit var tabLayout: TabLayout
    private lateinit var tabContainer: View
    private lateinit var error: ErrorWidget
    private lateinit var loader: View
    /**
     * Null until the first Loaded state; kept so a later Loaded state can detach it.
     */
    private var tabMediator: TabLayoutMediator? = null

    override fun toolbarParams() = ToolbarParams(StringVO.Resource(R.string.section_news))

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        val view = inflater.inflate(R.layout.f_news, container, false)

        newsPager = view.findViewById(R.id.f_news_pager)
        tabLayout = view.findViewById(R.id.f_news_tab_layout)
        tabContainer = view.findViewById(R.id.f_news_tab_container)
        error = view.findViewById(R.id.error)
        loader = view.findViewById(R.id.loader)

        return view
    }

    override fun setupUi(view: View, bundle: Bundle?) {
        // Observing with viewLifecycleOwner ties updates to the view's lifecycle, so the observer
        // is removed when the view is destroyed and registered again on the next setupUi.
        viewModel.state.observe(viewLifecycleOwner, ::handleState)
    }

    /**
     * Dagger injection requested by child fragments is dispatched through this injector.
     */
    override fun androidInjector(): AndroidInjector<Any> = childFragmentInjector

    private fun handleState(state: NewsState) {
        when(state) {
            is NewsState.Loaded -> showNews(state.pages)
            is NewsState.Loading -> showLoading()
            is NewsState.Empty -> showEmptyState()
            is NewsState.Error -> showError(state.message)
        }
    }

    private fun showNews(newsPages: List<NewsPage>) {
        // Each visibility write is guarded so a view is only changed when its current state
        // differs.
        if (!newsPager.isVisible) newsPager.visibility = View.VISIBLE
        if (!tabContainer.isVisible) tabContainer.visibility = View.VISIBLE

        if (!loader.isGone) loader.visibility = View.GONE

        // A fresh adapter is created on every Loaded state; with three pages the item count is 3
        // and tabs 0 to 2 take the titles of pages 0 to 2.
        val adapter = FragmentAdapter(this, newsPages)
        newsPager.adapter = adapter

        // The mediator is attached after the adapter is set, because tabs are built from the
        // adapter's item count. Each Loaded state detaches the previous mediator before attaching
        // a new one to the same TabLayout and pager.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(tabLayout, newsPager) { tab, position ->
            tab.text = adapter.getTitleByPosition(position)
        }.also { it.attach() }
    }

    private fun showLoading() {
        // Loading hides everything except the loader.
        if (!newsPager.isGone) newsPager.visibility = View.GONE
        if (!tabContainer.isGone) tabContainer.visibility = View.GONE
        if (!error.isGone) error.visibility = View.GONE

        if (!loader.isVisible) loader.visibility = View.VISIBLE
    }

    /**
     * Pager and tabs are hidden here, so pages from a previous Loaded state do not stay
     * visible under the error widget.
     */
    private fun showEmptyState() {
        if (!newsPager.isGone) newsPager.visibility = View.GONE
        if (!tabContainer.isGone) tabContainer.visibility = View.GONE
        if (!error.isVisible) error.visibility = View.VISIBLE
        if (!loader.isGone) loader.visibility = View.GONE

        // The empty state gets NewsUtils' empty content and, unlike showError, no retry action.
        error.acceptState(NewsUtils.buildEmptyVO())
    }

    private fun showError(message: StringVO) {
        if (!newsPager.isGone) newsPager.visibility = View.GONE
        if (!tabContainer.isGone) tabContainer.visibility = View.GONE
        if (!error.isVisible) error.visibility = View.VISIBLE
        if (!loader.isGone) loader.visibility = View.GONE

        // viewModel::loadNews is passed as the error widget's action, so triggering it asks the
        // view model to load news again.
        error.acceptState(NewsUtils.buildErrorVO(message), viewModel::loadNews)
    }

    private inner class FragmentAdapter(fragment: Fragment, pages: List<NewsPage>) : FragmentStateAdapter(fragment) {
        /**
         * All page fragments are built up front, one per NewsPage in list order; createFragment
         * hands back these instances rather than creating new ones.
         */
        val tabs = pages.map { ViewPagerTab(NewsPageFragment.instantiate(it), it) }
        override fun getItemCount() = tabs.size
        override fun createFragment(position: Int) = tabs[position].fragment
        /**
         * Declared inner so it can call the outer fragment's requireContext, which throws if the
         * fragment is not attached.
         */
        fun getTitleByPosition(position: Int) = tabs[position].config.title.get(requireContext())
    }

    /**
     * Pairs a page's fragment with the NewsPage it was built from.
     */
    private class ViewPagerTab(val fragment: Fragment, val config: NewsPage)

    companion object {
        fun instantiate(payload: NewsPayload) =
                NewsFragment().apply {
                    arguments = Bundle().apply {
                        // Uses the same "payload" key that the payload property reads.
                        putParcelable("payload", payload)
                    }
                }
    }

}
