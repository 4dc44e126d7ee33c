/*
 * Shows one page of news as an Epoxy list. The page travels in the fragment arguments, and the
 * view model's newsItems LiveData drives the list. createUi inflates the layout and stores the
 * recycler with an overlay frame decoration. setupUi then subscribes, and updateItems rebuilds
 * each emitted list into widget models, with taps opening the details screen.
 */
package com.meldalor.news.ui.view.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.R
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.DividerWidget_
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.commons.ui.widget.itemdecorator.OverlayingItemDecorator
import com.meldalor.core.ui.widget.itemdecorator.SimpleFrameDrawableProvider
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.news.domain.NewsDetails
import com.meldalor.news.domain.NewsPage
import com.meldalor.news.ui.data.NewsDetailsPayload
import com.meldalor.news.ui.viewmodel.child.INewsPageViewModel
import com.meldalor.news.ui.widget.NewsVO
import com.meldalor.news.ui.widget.NewsWidget_

import javax.inject.Inject

class NewsPageFragment: BaseFragment<INewsPageViewModel>() {

    companion object {
        private const val NEWS_PAGE_KEY = "news_page"

        /**
         * Stores the page as a Serializable under NEWS_PAGE_KEY, so page can read it back from the
         * arguments.
         */
        fun instantiate(page: NewsPage): NewsPageFragment {
            return NewsPageFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(NEWS_PAGE_KEY, page)
                }
            }
        }
    }

    private lateinit var recycler: EpoxyRecyclerView

    /**
     * Read from the arguments on every access, so the fragment must be built through instantiate:
     * a missing argument fails the non-null cast.
     */
    val page: NewsPage
        get() = arguments?.getSerializable(NEWS_PAGE_KEY) as NewsPage

    @Inject
    lateinit var appFeatures: AppFeatures

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_news_page, container, false)
        // recycler is only assigned here, so setupUi and updateItems rely on createUi having run
        // first.
        recycler = view.findViewById(R.id.recycler)
        recycler.addItemDecoration(OverlayingItemDecorator(
            SimpleFrameDrawableProvider(4, requireContext(), NewsWidget_::class.java)
        ))
        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        viewModel.newsItems.observe(viewLifecycleOwner) { updateItems(it) }
    }

    private fun updateItems(items: List<IViewObject>) {
        // withModels replaces the whole model set on each emission. NewsVO and DividerVO items get
        // widgets keyed by their ids, and any other item type is skipped.
        recycler.withModels {
            items.forEach {
                when (it) {
                    is NewsVO -> NewsWidget_().id(it.news.id).acceptState(it)
                        .onItemClickListener { newsVO -> onNewsClicked(newsVO) }
                        .addTo(this)
                    is DividerVO -> DividerWidget_().id(it.id).acceptState(it).addTo(this)
                }
            }
        }
    }

    /**
     * Passes the news already in hand as NewsDetails.ByNews, so NewsDetailsViewModel shows it
     * without loading it again by id.
     */
    internal fun onNewsClicked(newsVO: NewsVO) {
        router.openScreen(
            NewsDetailsPayload(NewsDetails.ByNews(newsVO.news)),
        )
    }
}
