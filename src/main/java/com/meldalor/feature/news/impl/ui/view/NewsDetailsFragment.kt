/*
 * Shows a news article as a list of view objects in an Epoxy recycler, driven by the view model's
 * detailsItems live data. createUi inflates the layout, sets up the recycler and builds the footer
 * delegate, and setupUi then observes the items. Each emission rebuilds all models through
 * NewsDetailsItemsBuilder, which gets this fragment. onUrlClicked and onButtonClicked send URLs
 * through the intent handler, and onUrlClicked falls back to an external web screen. The payload
 * is read lazily from the arguments, so they must be set before it is first read.
 */
package com.meldalor.feature.news.impl.ui.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.welmedor.markuprenderer.commons.ui.data.MarkupTextRendererConfig
import com.welmedor.markuprenderer.fon.ui.decoration.MarkupListDecoration
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ext.handleUriWithDefaultHandler
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.feature.news.api.ui.NewsDetailsPayload
import com.meldalor.feature.news.impl.R
import com.meldalor.feature.news.impl.ui.viewmodel.INewsDetailsViewModel
import com.meldalor.feature.news.impl.ui.viewmodel.NewsDetailsViewModel
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.navigation.api.domain.IIntentHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KClass

@AndroidEntryPoint
class NewsDetailsFragment : Hilt_NewsDetailsFragment() {

    // Payload stored in the arguments by instantiate()
    val payload: NewsDetailsPayload by lazy {
        // Missing arguments and a missing "payload" key both end in
        // UninitializedPropertyAccessException. Because of lazy, that happens on first access, not
        // at construction.
        arguments?.getParcelable<NewsDetailsPayload>("payload")
            ?: throw UninitializedPropertyAccessException("${NewsDetailsPayload::class.java.canonicalName} missing")
    }

    @Inject
    lateinit var appFeatures: IAppFeatures

    @Inject
    lateinit var intentHandler: IIntentHandler

    private lateinit var recycler: EpoxyRecyclerView

    lateinit var footerViewDelegate: IFooterViewDelegate

    /**
     * Lazy because requireContext() throws before the fragment is attached. The accent color is
     * resolved once, from the theme attribute, on first use.
     */
    val textRendererConfig: MarkupTextRendererConfig by lazy {
        MarkupTextRendererConfig(
            IColorVO.Attribute(R.attr.color_accent_key_100).get(requireContext()),
            false,
            MarkupTextRendererConfig.TextAppearances(
                R.style.ArticleText,
                R.style.ArticleHeading1,
                R.style.ArticleHeading2,
                R.style.ArticleHeading3,
                R.style.ArticleHeadingOther
            )
        )
    }

    override fun toolbarParams(): ToolbarParams {
        return ToolbarParams(IStringVO.Resource(R.string.news_title))
    }

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.f_news_details, container, false)
        recycler = view.findViewById(R.id.recycler)
        // Returning false makes the layout manager skip the pre-layout pass that predictive item
        // animations need.
        recycler.layoutManager = object : LinearLayoutManager(recycler.context) {
            override fun supportsPredictiveItemAnimations() = false
        }
        recycler.setHasFixedSize(true)
        recycler.addItemDecoration(MarkupListDecoration())
        // The cast throws ClassCastException if the view model does not also implement
        // IFooterVMDelegate.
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
        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        val viewModel = viewModel as INewsDetailsViewModel
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Each emitted
        // list replaces the previous content entirely.
        viewModel.detailsItems.observe(viewLifecycleOwner) { list ->
            updateItems(list)
        }
    }

    private fun updateItems(items: List<IViewObject>) {
        // withModels discards the previous model set and builds a new one from items, and Epoxy
        // diffs it against what is shown.
        recycler.withModels {
            NewsDetailsItemsBuilder(items, this@NewsDetailsFragment)(this)
        }
    }

    internal fun onUrlClicked(url: String) {
        // The branch depends on whether the handler accepts the parsed URI. A URI it accepts is
        // handled in-app. Anything else opens in an external web screen.
        val isInternalUrl = intentHandler.uriCanBeHandled(Uri.parse(url))
        if (isInternalUrl) {
            intentHandler.handleUriWithDefaultHandler(
                requireContext(),
                router,
                url,
                null,
                null
            ).subscribe()

        } else {
            router.openScreen(WebPayload.external(url))
        }
    }

    /**
     * Unlike onUrlClicked, this skips the uriCanBeHandled check and always passes the URL to the
     * default handler.
     */
    internal fun onButtonClicked(url: String) {
        intentHandler.handleUriWithDefaultHandler(
            requireContext(),
            router,
            url,
            null,
            null
        ).subscribe()
    }

    override val viewModelClass: KClass<NewsDetailsViewModel>
        get() = NewsDetailsViewModel::class

    companion object {
        fun instantiate(
            payload: NewsDetailsPayload
        ): NewsDetailsFragment {

            return NewsDetailsFragment().addPayload(payload)
        }
    }
}
