/*
 * Shows a scrolling list of markup content, a loading row and an error row, driven by the item
 * list the view model publishes. createUi inflates the layout and keeps the recycler, and
 * onViewCreated then observes viewModel.items. Each emission rebuilds every row from scratch. Taps
 * on links, retries and spoiler toggles are handed back out: links go to a web screen through the
 * router, and the other two go to the view model. The payload travels in the arguments bundle
 * under the key "payload", which instantiate writes and the lazy payload property reads.
 */
package com.meldalor.promo.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.airbnb.epoxy.EpoxyRecyclerView
import com.welmedor.markuprenderer.android.api.data.MarkupEntitySpoilerData
import com.welmedor.markuprenderer.android.api.data.MarkupEntityVO
import com.welmedor.markuprenderer.android.api.data.MarkupTextRendererConfig
import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.holder.LoadingEpoxyModel_
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel_
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy
import com.meldalor.promo.ui.data.PromoPayload
import com.meldalor.promo.ui.decoration.MarkupListDecoration
import com.meldalor.promo.ui.holder.FonMarkupImageEpoxyModel_
import com.meldalor.promo.ui.holder.FonMarkupSpoilerHeaderEpoxyModel_
import com.meldalor.promo.ui.holder.FonMarkupTextEpoxyModel_
import com.meldalor.promo.ui.holder.FonMarkupThematicBreakEpoxyModel_
import com.meldalor.promo.ui.viewmodel.IPromoViewModel
import com.meldalor.web.ui.data.WebPayload
import javax.inject.Inject

class PromoFragment : BaseFragment<IPromoViewModel>() {
  /**
   * Assigned only in createUi, so updateItems must not run before the layout is inflated;
   * otherwise the lateinit access throws.
   */
  private lateinit var itemsRcv: EpoxyRecyclerView

  @Inject lateinit var appFeatures:AppFeatures
  
  /**
   * Read on first access. It throws if the fragment was created without instantiate, because the
   * arguments then lack the "payload" key.
   */
  val payload: PromoPayload by lazy {
    arguments?.getParcelable<PromoPayload>("payload")
      ?: throw UninitializedPropertyAccessException("${PromoPayload::class.java.canonicalName} missing")
  }

  /**
   * Lazy because requireContext throws before the fragment is attached. It is built once and
   * shared by every text and spoiler-header row.
   */
  private val textRendererConfig: MarkupTextRendererConfig by lazy {
    // Resolves the color attribute against the current context's theme.
    val textColor = ColorVO.Attribute(com.meldalor.R.attr.color_blue).get(requireContext())
    val textAppearances = MarkupTextRendererConfig.TextAppearances(
      R.style.ArticleText,
      R.style.ArticleHeading1,
      R.style.ArticleHeading2,
      R.style.ArticleHeading3,
      R.style.ArticleHeadingOther
    )
    MarkupTextRendererConfig(
      textColor,
      false,
      textAppearances
    )
  }

  override val drawerMenuItemPolicy = MutableLiveData(DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.Promo))

  override fun createUi(inflater:LayoutInflater, container:ViewGroup?, savedInstanceState:Bundle?):View {
    // attachToRoot is false because the fragment framework attaches the returned view itself.
    return inflater.inflate(R.layout.f_promo, container, false).apply { 
      itemsRcv = findViewById(R.id.promo_list)
      itemsRcv.addItemDecoration(MarkupListDecoration())
    }
  }

  override fun toolbarParams():ToolbarParams = ToolbarParams(getString(R.string.section_quests))

  override fun onViewCreated(view:View, savedInstanceState:Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Binding to viewLifecycleOwner stops updates once the view is destroyed and subscribes again
    // when the view is recreated.
    viewModel.items.observe(viewLifecycleOwner) { items -> updateItems(items) }
  }

  /**
   * withModels replaces the whole model set on each call, and Epoxy matches rows by id, so ids
   * must stay unique and stable. Loading and error use the fixed ids "loading" and "error", so two
   * of either in one list would clash. An item of any type not matched below adds no row.
   */
  private fun updateItems(items: List<IViewObject>) {
    itemsRcv.withModels {
      items.forEach { item ->
        when (item) {

          is LoadingVO -> {
            LoadingEpoxyModel_()
              .id("loading")
              .addTo(this)
          }

          is MarkupEntityVO -> {
            // Only Text, Image and ThematicBreak produce rows here; any other kind adds nothing.
            when (item) {
              is MarkupEntityVO.Text -> {
                // Text carrying a spoiler header referent is rendered as a collapsible spoiler header.
                val headerReferent = item.spoilerData as? MarkupEntitySpoilerData.HeaderReferent
                // A Text whose spoilerData is null or another spoiler kind renders as plain text;
                // only a HeaderReferent gets the spoiler header.
                if (headerReferent == null) {
                  FonMarkupTextEpoxyModel_()
                    .id(item.id)
                    .viewObject(item)
                    .domainBaseUrl(appFeatures.siteBaseUrl)
                    .originBaseUrl(appFeatures.staticUrl)
                    .onUrlClickListener(::onUrlClicked)
                    .markupTextRendererConfig(textRendererConfig)
                    .addTo(this)
                } else {
                  // Toggling is passed to the view model rather than kept in the row.
                  FonMarkupSpoilerHeaderEpoxyModel_()
                    .id(item.id)
                    .viewObject(item)
                    .spoilerHeaderReferent(headerReferent)
                    .onSpoilerToggled(viewModel::toggleSpoiler)
                    .domainBaseUrl(appFeatures.siteBaseUrl)
                    .originBaseUrl(appFeatures.staticUrl)
                    .onUrlClickListener(::onUrlClicked)
                    .markupTextRendererConfig(textRendererConfig)
                    .addTo(this)
                }
              }

              is MarkupEntityVO.Image -> {
                // Images get link handling but no text renderer config.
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

          is ProblemStateVO -> {
            // The retry button calls back into the view model.
            ProblemStateEpoxyModel_()
              .id("error")
              .viewObject(item)
              .onRetryCallback(viewModel::retry)
              .addTo(this)
          }

        }
      }
    }
  }

  /**
   * Every link opens in a web screen; the other WebPayload arguments are the same for all links.
   */
  private fun onUrlClicked(url:String) {
    val payload = WebPayload(url, "", null, false)
    router.openScreen(payload)
  }

  companion object {

    /**
     * Storing the payload in arguments lets it survive fragment recreation, since the framework
     * restores the arguments bundle.
     */
    fun instantiate(payload:PromoPayload):PromoFragment = PromoFragment().apply {
      arguments = Bundle().apply { putParcelable("payload", payload) }
    }

  }

}
