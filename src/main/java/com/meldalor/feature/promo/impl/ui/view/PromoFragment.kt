/*
 * Shows promo content as a list in an Epoxy RecyclerView, driven by the view model's items
 * LiveData. The static instantiate stores a PromoPayload in the arguments, and the lazy payload
 * property reads it back under the same key. createUi inflates the layout, decorates the list and
 * builds the footer delegate; onViewCreated then observes items and rebuilds the list models
 * through PromoItemsUpdater on each emission. onUrlClicked sends a URL either to the intent
 * handler or to an internal web screen.
 */
package com.meldalor.feature.promo.impl.ui.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.vo.IColorVO
import com.welmedor.markuprenderer.commons.ui.data.MarkupTextRendererConfig
import com.welmedor.markuprenderer.fon.ui.decoration.MarkupListDecoration
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ext.handleUriWithDefaultHandler
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.feature.promo.impl.R
import com.meldalor.feature.promo.impl.ui.viewmodel.IPromoViewModel
import com.meldalor.feature.promo.impl.ui.viewmodel.PromoViewModel
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.promo.api.ui.data.PromoPayload
import dagger.hilt.android.AndroidEntryPoint
import kotlin.UninitializedPropertyAccessException
import kotlin.reflect.KClass
import javax.inject.Inject

@AndroidEntryPoint
class PromoFragment : Hilt_PromoFragment() {

    companion object {

        /**
         * Stores the payload under the "payload" key, which the lazy payload property reads; a
         * fragment created without this leaves that key absent.
         */
        fun instantiate(payload: PromoPayload) = PromoFragment()
            .apply {
                arguments = bundleOf("payload" to payload)
            }
    }

    @Inject
    lateinit var appFeatures: IAppFeatures

    @Inject
    lateinit var intentHandler: IIntentHandler

    lateinit var footerViewDelegate: IFooterViewDelegate

    /**
     * Evaluated on first access and then cached; if arguments or the "payload" entry is missing,
     * access throws UninitializedPropertyAccessException naming the PromoPayload class.
     */
    val payload: PromoPayload by lazy {
        arguments?.getParcelable("payload")
            ?: throw UninitializedPropertyAccessException(PromoPayload::class.java.canonicalName + " missing")
    }

    /**
     * Lazy because requireContext only succeeds while the fragment is attached; the link colour is
     * resolved from a theme attribute, and links are drawn without underline.
     */
    val textRendererConfig: MarkupTextRendererConfig by lazy {
        MarkupTextRendererConfig(
            linkColor = IColorVO.Attribute(R.attr.color_accent_key_100).get(requireContext()),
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
     * Starts with a PickNew policy for the Promo drawer item.
     */
    override val drawerMenuItemPolicy: MutableLiveData<DrawerMenuItemPolicy> =
        MutableLiveData<DrawerMenuItemPolicy>(DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.Promo))

    private lateinit var itemsRcv: EpoxyRecyclerView

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.f_promo, container, false).also { root ->
            itemsRcv = root.findViewById(R.id.promo_list)
            itemsRcv.addItemDecoration(MarkupListDecoration())

            // The cast requires the view model to also implement IFooterVMDelegate, otherwise it
            // throws ClassCastException when the view is created.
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

    override fun toolbarParams(): ToolbarParams =
        ToolbarParams(getString(R.string.section_quests))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // updateItems does not touch itemsRcv after that.
        with(viewModel as IPromoViewModel) {
            items.observe(this@PromoFragment.viewLifecycleOwner) { items ->
                updateItems(items)
            }
        }
    }

    override val viewModelClass: KClass<PromoViewModel> get() =
        PromoViewModel::class

    private fun updateItems(items: List<IViewObject>) {
        // The updater receives both the current list and this fragment.
        itemsRcv.withModels(PromoItemsUpdater(items, this))
    }

    internal fun onUrlClicked(url: String) {
        // A URL accepted by the intent handler goes to the default handler, and subscribe() starts
        // the returned Rx work.
        if (intentHandler.uriCanBeHandled(Uri.parse(url))) {
            intentHandler.handleUriWithDefaultHandler(
                requireContext(),
                router,
                url,
                null,
                null
            ).subscribe()
        } else {
            // URLs the handler rejects open in an internal web screen instead.
            router.openScreen(WebPayload.internal(url))
        }
    }
}
