/*
 * Shows a list of view objects from the view model in an Epoxy recycler, configured by a
 * parcelable MarkupPayload passed through the fragment arguments. The companion's instantiate
 * stores the payload, which the lazy payload property later reads for the toolbar title. The list
 * view is created in createUi and filled in onViewCreated, where each emitted item list rebuilds
 * the recycler's models. setupUi builds the footer delegate on the view model, and tapped links go
 * to the router as external web screens.
 */
package com.meldalor.markup.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.vo.IColorVO
import com.welmedor.markuprenderer.commons.ui.data.MarkupTextRendererConfig
import com.welmedor.markuprenderer.fon.ui.decoration.MarkupListDecoration
import com.meldalor.R
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.markup.api.ui.data.MarkupPayload
import com.meldalor.markup.ui.viewmodel.IMarkupViewModel
import com.meldalor.markup.ui.viewmodel.MarkupViewModel
import com.meldalor.navigation.api.domain.IIntentHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KClass

@AndroidEntryPoint
class MarkupFragment : Hilt_MarkupFragment() {
  
  @Inject lateinit var appFeatures: IAppFeatures

  companion object {
    
    /**
     * Stores the payload under payloadKey, so a fragment created any other way throws on its first
     * payload access.
     */
    fun instantiate(payload: MarkupPayload): MarkupFragment {
      val fragment = MarkupFragment()
      val args = Bundle()
      args.putParcelable(payloadKey, payload)
      fragment.arguments = args
      return fragment
    }

    private const val payloadKey = "payload"
  }

  @Inject lateinit var intentHandler: IIntentHandler

  override val viewModelClass: KClass<MarkupViewModel> get() = MarkupViewModel::class

  /**
   * Read once, on first access; if the arguments or the entry are missing it throws
   * UninitializedPropertyAccessException with the payload class name.
   */
  val payload: MarkupPayload by lazy {
    arguments?.getParcelable(payloadKey)
      ?: throw UninitializedPropertyAccessException(MarkupPayload::class.java.canonicalName + " missing")
  }

  override val drawerMenuItemPolicy: MutableLiveData<DrawerMenuItemPolicy> = MutableLiveData()

  override fun toolbarParams(): ToolbarParams {
    // A null title becomes an empty toolbar title.
    return ToolbarParams(payload.title.orEmpty())
  }

  /**
   * Lazy because requireContext throws until the fragment is attached; the accent colour is then
   * resolved once and reused.
   */
  internal val textRendererConfig by lazy {
    MarkupTextRendererConfig(
      IColorVO.Attribute(R.attr.color_accent_key_100).get(requireContext()),
      shouldUnderlineLinks = false,
      textAppearances = MarkupTextRendererConfig.TextAppearances(
        normalTextAppearance = R.style.ArticleText,
        heading1TextAppearance = R.style.ArticleHeading1,
        heading2TextAppearance = R.style.ArticleHeading2,
        heading3TextAppearance = R.style.ArticleHeading3,
        headingOtherTextAppearance = R.style.ArticleHeadingOther
      )
    )
  }
  /**
   * Set in createUi; updateItems reads it, so items must not arrive before createUi has run.
   */
  private lateinit var itemsRcv: EpoxyRecyclerView

  override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.f_markup, container, false)
    itemsRcv = view.findViewById(R.id.promo_list)
    itemsRcv.addItemDecoration(MarkupListDecoration())
    return view
  }

  override fun setupUi(view: View, savedInstanceState: Bundle?) {
    super.setupUi(view, savedInstanceState)
    // The view model must implement IFooterVMDelegate, or this cast throws ClassCastException.
    footerViewDelegate = FooterViewDelegate(
        viewModel as IFooterVMDelegate,
        null,
        router = router,
        rxScopeProvider = rxScopeProvider,
        intentHandler = intentHandler,
        context = requireContext(),
        role = role,
        lifecycleOwner = viewLifecycleOwner
    )
  }

  internal lateinit var footerViewDelegate: IFooterViewDelegate

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (viewModel as IMarkupViewModel).items.observe(viewLifecycleOwner, Observer(::updateItems))
  }

  private fun updateItems(items: List<IViewObject>) {
    itemsRcv.withModels(UpdateItemsLambda(items, this))
  }

  internal fun onUrlClicked(url: String) {
    // Every tapped link is opened as an external web screen through the router.
    val payload = WebPayload.external(url)
    router.openScreen(payload)
  }
}
