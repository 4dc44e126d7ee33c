/*
 * Shows a news article as a scrolling Epoxy list built from the view objects the view model emits.
 * createUi inflates the layout and configures the recycler, then setupUi observes the view model's
 * detail items, and each emission rebuilds the whole model list in updateItems by mapping each
 * view-object type to its widget. Link taps inside markup open a web screen through the router,
 * and footer button taps go to handleUrl. Retry and spoiler toggles call back into the view model.
 * The article to show arrives as a NewsDetailsPayload in the arguments Bundle that instantiate
 * fills.
 */
package com.meldalor.news.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.welmedor.markuprenderer.android.api.data.MarkupEntitySpoilerData
import com.welmedor.markuprenderer.android.api.data.MarkupEntityVO
import com.welmedor.markuprenderer.android.api.data.MarkupTextRendererConfig
import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.DividerWidget_
import com.meldalor.core.ui.holder.LoadingEpoxyModel_
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel_
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.vo.StringVO
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.news.ui.data.NewsDetailsPayload
import com.meldalor.news.ui.viewmodel.INewsDetailsViewModel
import com.meldalor.news.ui.widget.NewsFooterVO
import com.meldalor.news.ui.widget.NewsFooterWidget_
import com.meldalor.news.ui.widget.NewsHeaderVO
import com.meldalor.news.ui.widget.NewsHeaderWidget_
import com.meldalor.promo.ui.decoration.MarkupListDecoration
import com.meldalor.promo.ui.holder.FonMarkupImageEpoxyModel_
import com.meldalor.promo.ui.holder.FonMarkupSpoilerHeaderEpoxyModel_
import com.meldalor.promo.ui.holder.FonMarkupTextEpoxyModel_
import com.meldalor.promo.ui.holder.FonMarkupThematicBreakEpoxyModel_
import com.meldalor.web.ui.data.WebPayload
import javax.inject.Inject

class NewsDetailsFragment : BaseFragment<INewsDetailsViewModel>() {
    @Inject
    lateinit var appFeatures: AppFeatures

    /**
     * Read lazily from the arguments under the key "payload" on first access, so the arguments
     * must be set before then; if the key is missing, the lookup throws
     * UninitializedPropertyAccessException naming the payload class.
     */
    val payload by lazy {
        arguments?.getParcelable<NewsDetailsPayload>("payload")
            ?: throw UninitializedPropertyAccessException("${NewsDetailsPayload::class.java.canonicalName} missing")
    }

    /**
     * Built lazily because requireContext only works once the fragment is attached; its first use
     * is inside withModels, after the view exists. The theme attribute is resolved to a concrete
     * color for this context, and the styles are given for body text, heading levels one to three
     * and all deeper headings.
     */
    private val textRendererConfig by lazy {
        MarkupTextRendererConfig(
            ColorVO.Attribute(R.attr.color_blue).get(requireContext()),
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

    /**
     * Assigned in createUi; updateItems uses it, so items must not be observed before createUi has
     * run.
     */
    private lateinit var recycler: EpoxyRecyclerView

    override fun toolbarParams() = ToolbarParams(StringVO.Resource(R.string.news_title))

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layout = inflater.inflate(R.layout.f_news_details, container, false)
        recycler = layout.findViewById(R.id.recycler)
        // A plain vertical linear layout, with predictive item animations switched off for this
        // list.
        recycler.layoutManager = object : LinearLayoutManager(recycler.context) {
            override fun supportsPredictiveItemAnimations() = false
        }
        // Tells RecyclerView that adapter content changes do not change the recycler's own size.
        recycler.setHasFixedSize(true)
        recycler.addItemDecoration(MarkupListDecoration())
        return layout
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed and
        // never touches a recycler from an earlier view.
        viewModel.getDetailsItems().observe(viewLifecycleOwner, Observer { updateItems(it) })
    }

    private fun updateItems(items: List<IViewObject>) {
        // Each call replaces every model, and Epoxy diffs the new list against the old one by id,
        // so ids need to stay stable across emissions. Item types whose view objects carry no id
        // get a fixed string id.
        recycler.withModels {
            // Models are added in item order, so the list order is the screen order; an item
            // matching no branch adds nothing.
            items.forEach { item ->
                when (item) {
                    is NewsHeaderVO -> {
                        NewsHeaderWidget_()
                            .id(item.news.id)
                            .acceptState(item)
                            .addTo(this)
                    }
                    is MarkupEntityVO -> {
                        // Only text, image and thematic-break entities are mapped here; any other
                        // markup entity kind is skipped.
                        when (item) {
                            is MarkupEntityVO.Text -> {
                                val spoilerData = item.spoilerData
                                // Only a HeaderReferent spoiler becomes a collapsible header whose
                                // toggle goes to viewModel.toggleSpoiler; text with any other
                                // spoiler data, or none, is rendered as plain markup text.
                                if (spoilerData is MarkupEntitySpoilerData.HeaderReferent) {
                                    FonMarkupSpoilerHeaderEpoxyModel_()
                                        .id(item.id)
                                        .viewObject(item)
                                        .spoilerHeaderReferent(spoilerData)
                                        .onSpoilerToggled(viewModel::toggleSpoiler)
                                        .domainBaseUrl(appFeatures.siteBaseUrl)
                                        .originBaseUrl(appFeatures.staticUrl)
                                        .onUrlClickListener(::onUrlClicked)
                                        .markupTextRendererConfig(textRendererConfig)
                                        .addTo(this)
                                } else {
                                    FonMarkupTextEpoxyModel_()
                                        .id(item.id)
                                        .viewObject(item)
                                        .domainBaseUrl(appFeatures.siteBaseUrl)
                                        .originBaseUrl(appFeatures.staticUrl)
                                        .onUrlClickListener(::onUrlClicked)
                                        .markupTextRendererConfig(textRendererConfig)
                                        .addTo(this)
                                }
                            }
                            is MarkupEntityVO.Image -> {
                                // Like the text models, images get the site base URL and the
                                // static URL from appFeatures as their two bases, but no text
                                // renderer config.
                                FonMarkupImageEpoxyModel_()
                                    .id(item.id)
                                    .viewObject(item)
                                    .domainBaseUrl(appFeatures.siteBaseUrl)
                                    .originBaseUrl(appFeatures.staticUrl)
                                    .onUrlClickListener(::onUrlClicked)
                                    .addTo(this)
                            }
                            is MarkupEntityVO.ThematicBreak -> {
                                FonMarkupThematicBreakEpoxyModel_()
                                    .id(item.id)
                                    .viewObject(item)
                                    .addTo(this)
                            }
                        }
                    }
                    is NewsFooterVO -> {
                        NewsFooterWidget_()
                            .id(item.id)
                            .acceptState(item)
                            .onButtonClickListener(::onButtonClicked)
                            .addTo(this)
                    }
                    is ProblemStateVO -> {
                        // Retry re-runs viewModel.fetchNews.
                        ProblemStateEpoxyModel_()
                            .viewObject(item)
                            .id("ProblemStateVO")
                            .onRetryCallback(viewModel::fetchNews)
                            .addTo(this)
                    }
                    is LoadingVO -> {
                        LoadingEpoxyModel_()
                            .id("LoadingVO")
                            .addTo(this)
                    }
                    is DividerVO -> {
                        DividerWidget_()
                            .acceptState(item)
                            .id("DividerVO")
                            .addTo(this)
                    }
                }
            }
        }
    }

    /**
     * Opens an in-app web screen for the tapped URL, passing fixed values for the other WebPayload
     * arguments.
     */
    private fun onUrlClicked(url: String) {
        router.openScreen(
            WebPayload(url, "", null, false)
        )
    }

    /**
     * Footer buttons go through BaseFragment's handleUrl instead of always opening the web screen.
     */
    private fun onButtonClicked(url: String) {
        handleUrl(url)
    }

    companion object {
        /**
         * Stores the payload under the same "payload" key that the payload property reads, so
         * fragments made this way never hit its exception.
         */
        fun instantiate(payload: NewsDetailsPayload): NewsDetailsFragment {
            val fragment = NewsDetailsFragment()
            val arguments = Bundle()
            arguments.putParcelable("payload", payload)
            fragment.arguments = arguments
            return fragment
        }
    }
}
