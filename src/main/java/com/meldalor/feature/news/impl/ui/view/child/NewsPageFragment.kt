/*
 * Shows one page of news as an Epoxy list whose contents come from the view model's newsItems
 * LiveData. createUi inflates the layout, keeps the recycler and builds a footer delegate from the
 * view model and the fragment's navigation and lifecycle objects. setupUi then observes the items,
 * and each emission rebuilds every list model through updateItems. A news click goes straight to
 * the router, while footer clicks are passed to the footer delegate.
 */
package com.meldalor.feature.news.impl.ui.view.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.ext.addPayload
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget_
import com.meldalor.feature.news.api.domain.NewsDetails
import com.meldalor.feature.news.api.ui.NewsDetailsPayload
import com.meldalor.feature.news.commons.ui.vo.NewsVO
import com.meldalor.feature.news.impl.R
import com.meldalor.feature.news.impl.ui.data.NewsPage
import com.meldalor.feature.news.impl.ui.viewmodel.child.INewsPageViewModel
import com.meldalor.feature.news.impl.ui.viewmodel.child.NewsPageViewModel
import com.meldalor.feature.news.impl.ui.widget.NewsWidgetModel_
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.navigation.api.domain.IIntentHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class NewsPageFragment :
    Hilt_NewsPageFragment()
{
    @Inject
    lateinit var intentHandler: IIntentHandler

    @Inject
    lateinit var appFeatures: IAppFeatures

    /**
     * Both fields are set in createUi, and updateItems reads them, so an update that arrives
     * before createUi runs would throw UninitializedPropertyAccessException.
     */
    private lateinit var recycler: EpoxyRecyclerView
    private lateinit var footerViewDelegate: IFooterViewDelegate

    companion object
    {
        // Creates a new fragment and attaches the given page to it through addPayload.
        fun instantiate(page: NewsPage) = NewsPageFragment().addPayload(page)
    }

    /**
     * The view model is cast to IFooterVMDelegate and INewsPageViewModel below, so
     * NewsPageViewModel must implement both or the casts throw ClassCastException.
     */
    override val viewModelClass = NewsPageViewModel::class

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        // Passing false for attachToRoot returns the inflated view without adding it to the
        // container.
        return inflater.inflate(R.layout.f_news_page, container, false).apply {

            recycler = findViewById(R.id.recycler)

            // A new delegate is made for each created view and is tied to viewLifecycleOwner
            // rather than to the fragment itself.
            footerViewDelegate = FooterViewDelegate(
                viewModel as IFooterVMDelegate,
                null,
                router,
                rxScopeProvider,
                intentHandler,
                requireContext(),
                role,
                viewLifecycleOwner
            )
        }
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?)
    {
        (viewModel as INewsPageViewModel).newsItems.observe(viewLifecycleOwner, ::updateItems)
    }

    private fun updateItems(items: List<IViewObject>) =
        recycler.withModels {
            items.forEach {
                // Only these three types produce a model, so any other IViewObject in the list is
                // left out.
                when (it) {
                    is NewsVO -> NewsWidgetModel_()
                        .id(it.news.id)
                        .acceptState(it)
                        .onItemClickListener(::onNewsClicked)
                        .addTo(this)
                    is DividerVO -> DividerWidget_()
                        .id(it.id)
                        .acceptState(it)
                        .addTo(this)
                    is FooterVO -> FooterWidget_()
                        .id(it.id)
                        .viewObject(it)
                        .onFooterRollClickListener(footerViewDelegate::onFooterRollClick)
                        .onPhoneButtonClickListener(footerViewDelegate::onPhoneOrEmailButtonClick)
                        .onEmailButtonClickListener(footerViewDelegate::onPhoneOrEmailButtonClick)
                        .onLinkClickListener(footerViewDelegate::onLinkClickListener)
                        .addTo(this)
                }
            }
        }


    private fun onNewsClicked(item: NewsVO) =
        router.openScreen(NewsDetailsPayload(NewsDetails.ByNews(item.news)))


}
