/*
 * Shows help center content in one of three layouts picked by the view model's state: tabbed pages
 * in a ViewPager2, plain content, or an article in a single recycler view. View state flows from
 * the view model's LiveData into handleViewState, which switches view visibility and hands items
 * either to the Epoxy controller behind the pager or to HelpCenterViewUtil.populateContent for the
 * single list. UI events coming back from either list pass through handleUiEvent, which opens
 * screens through the router, starts external intents or forwards to the footer delegate. The
 * inner pager's view hierarchy state is saved into the view model in onDestroyView and popped back
 * after the next controller build, while isRestoringTabs keeps tab selections from reaching the
 * view model until that build is done. Views and the text renderer config are set in createUi, and
 * every later step reads them.
 */
package com.meldalor.feature.helpcenter.impl.view

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.ext.getPayload
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.doOnNextBuild
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.welmedor.rtparser.base.api.data.RTEntity
import com.welmedor.rtrenderer.android.api.data.RTTextRendererConfig
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.utils.FontUtils
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ext.handleUriWithDefaultHandler
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.feature.helpcenter.commons.ui.viewstates.HelpCenterViewState
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterPageVO
import com.meldalor.feature.helpcenter.impl.R
import com.meldalor.feature.helpcenter.impl.data.HelpCenterArticleFeedbackPayload
import com.meldalor.feature.helpcenter.impl.data.HelpCenterSearchPayload
import com.meldalor.feature.helpcenter.impl.dialog.RTContentDialogCreator
import com.meldalor.feature.helpcenter.impl.epoxycontroller.HelpCenterEpoxyController
import com.meldalor.feature.helpcenter.impl.event.HelpCenterUiEvent
import com.meldalor.feature.helpcenter.impl.view.util.HelpCenterViewUtil
import com.meldalor.feature.helpcenter.impl.viewmodel.HelpCenterViewModel
import com.meldalor.feature.helpcenter.impl.viewmodel.IHelpCenterViewModel
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.helpcenter.api.ui.data.HelpCenterPayload
import com.meldalor.navigation.api.HasUpdatablePayload
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.navigation.api.screen.config.ScreenChainConfig
import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlin.reflect.KClass
import timber.log.Timber

@AndroidEntryPoint
class HelpCenterFragment : Hilt_HelpCenterFragment(), HasUpdatablePayload {

    /**
     * Read from the fragment arguments; instantiate stores it there under the key "payload".
     */
    val payload: HelpCenterPayload by getPayload()

    private lateinit var toolbarDivider: View
    private lateinit var tabLayoutContainer: View
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var contentRcv: EpoxyRecyclerView
    /**
     * Scroll position LiveData returned by HelpCenterViewUtil.setupRecyclerView for contentRcv,
     * and passed on to every populateContent call.
     */
    private lateinit var contentRcvScrollPosition: LiveData<Int>
    private lateinit var textRendererConfig: RTTextRendererConfig
    private lateinit var footerViewDelegate: IFooterViewDelegate

    private val disposables = CompositeDisposable()
    /**
     * Only the most recently shown rich-text dialog is kept, so onDestroyView can dismiss it along
     * with the view.
     */
    private var dialog: IDialog? = null
    /**
     * True from setupTabs when saved state exists, until the first controller build in the Pages
     * state finishes. While true, tab selections are not reported to the view model.
     */
    private var isRestoringTabs = false

    @Inject
    lateinit var intentHandler: IIntentHandler

    @Inject
    protected lateinit var appFeatures: IAppFeatures

    /**
     * Pixel value of 16 dp, set in setupTextRendererConfig and passed to populateContent for
     * article rows.
     */
    private var articleHorizontalMargin: Int = 0

    /**
     * Serves as the ViewPager2 adapter and as the source of tab captions and aliases, looked up by
     * tab position.
     */
    internal val controller = HelpCenterEpoxyController()

    override val viewModelClass: KClass<HelpCenterViewModel> get() = HelpCenterViewModel::class

    /**
     * The search menu is inflated only when the payload asks for it; its item is handled in
     * onMenuItemClick.
     */
    override fun toolbarParams(): ToolbarParams =
        when (payload.shouldShowSearchMenuItem) {
            true -> ToolbarParams(
                title = (viewModel as IHelpCenterViewModel).toolbarTitle,
                menuId = R.menu.m_help_center_container,
            )
            false -> ToolbarParams(
                title = (viewModel as IHelpCenterViewModel).toolbarTitle,
            )
        }

    override val drawerMenuItemPolicy = MutableLiveData<DrawerMenuItemPolicy>(
        DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.HelpCenter)
    )

    /**
     * A new payload for this fragment may only change the anchor: a different targetRoute makes
     * require throw IllegalArgumentException. With the same route, the article is scrolled to the
     * new anchor.
     */
    override fun handleNewPayload(newPayload: BaseScreenPayload) {
        val payload = newPayload as HelpCenterPayload
        require(this.payload.targetRoute == payload.targetRoute) { "Target route cannot change within the same fragment" }
        scrollArticleToTargetAnchor(payload.targetAnchorId)
    }

    companion object {
        /**
         * Stores the payload in the arguments under the key "payload", which is where the payload
         * property reads it from.
         */
        fun instantiate(payload: HelpCenterPayload) = HelpCenterFragment().apply {
            arguments = Bundle().also {
                it.putParcelable("payload", payload)
            }
        }
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_help_center, container, false)
        toolbarDivider = view.findViewById(R.id.toolbar_divider)
        tabLayoutContainer = view.findViewById(R.id.tab_layout_container)
        tabLayout = tabLayoutContainer.findViewById(R.id.tab_layout)
        viewPager = view.findViewById(R.id.view_pager)
        contentRcv = view.findViewById(R.id.content_rcv)
        // Also keeps the scroll position LiveData that setupRecyclerView returns, so content
        // rebuilds can use it.
        contentRcvScrollPosition = HelpCenterViewUtil.setupRecyclerView(contentRcv)
        setupTabs(savedInstanceState)
        setupTextRendererConfig()
        return view
    }

    private fun setupTabs(savedInstanceState: Bundle?) {
        controller.uiEventCallback = {
            handleUiEvent(it)
        }
        viewPager.adapter = controller.adapter
        // A non-null saved state means the pager is being recreated, so tab events are held back
        // until the pages are rebuilt.
        isRestoringTabs = savedInstanceState != null
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            val item = controller.items.getOrNull(position)
            // Positions outside controller.items, or items that are not pages, leave the tab text
            // unset.
            if (item is HelpCenterPageVO) tab.text = item.caption.get(requireContext())
        }.attach()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // While the fragment is being restored from saved state, tab selection events are not
                // sent to the view model, and so are selections the pager already shows. Only a
                // user switching to a different tab reaches the view model.
                if (isRestoringTabs || tab == null || viewPager.currentItem == tab.position) return
                val item = controller.items.getOrNull(tab.position)
                // The page alias tells the view model which root category was picked.
                if (item is HelpCenterPageVO) (viewModel as IHelpCenterViewModel).notifyOnRootCategorySelected(item.alias)
            }
        })
    }

    private fun setupTextRendererConfig() {
        // 16 dp converted to pixels by dip, used as the article's horizontal margin.
        articleHorizontalMargin = requireContext().dip(16)

        val russianTextAppearances: RTTextRendererConfig.TextAppearances =
            RTTextRendererConfig.TextAppearances(
                normalTextAppearance = R.style.ArticleText,
                heading1TextAppearance = R.style.ArticleHeading1,
                heading2TextAppearance = R.style.ArticleHeading2,
                heading3TextAppearance = R.style.ArticleHeading3,
                headingOtherTextAppearance = R.style.ArticleHeadingOther,
                termTextAppearance = R.style.ArticleTerm,
                quoteTextAppearance = R.style.ArticleQuote,
                captionTextAppearance = R.style.ArticleCaption,
                smallTextAppearance = R.style.ArticleSmallText,
                listItem1TextAppearance = R.style.ArticleList1Caption,
                listItemOtherTextAppearance = R.style.ArticleListOtherCaption,
                spoiler1TextAppearance = R.style.ArticleSpoiler1,
                spoiler2TextAppearance = R.style.ArticleSpoiler2,
                spoilerOtherTextAppearance = R.style.ArticleSpoilerOther,
                tableHeaderCellTextAppearance = R.style.ArticleTableHeaderCell,
                tableNormalCellTextAppearance = R.style.ArticleTableNormalCell,
            )
        // Links use the theme's color_accent_key_100 attribute and the bold font.
        val linkAppearance = RTTextRendererConfig.LinkAppearance(
            color = IColorVO.Attribute(R.attr.color_accent_key_100).get(requireContext()),
            typeface = FontUtils.getFont(requireContext(), FontUtils.Font.BOLD)
        )

        textRendererConfig = RTTextRendererConfig(
            textAppearances = russianTextAppearances,
            linkAppearance = linkAppearance
        )
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // The footer delegate handles footer roll, phone or email and link events forwarded from
        // handleUiEvent.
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

        (viewModel as IHelpCenterViewModel).viewState.observe(viewLifecycleOwner) {
            // Every view state emitted while the view lifecycle is active goes to handleViewState.
            handleViewState(it)
        }
    }

    /**
     * Returns without scrolling when there is no anchor, when the view model knows no position for
     * it, or when the list has no layout manager yet.
     */
    private fun scrollArticleToTargetAnchor(targetAnchorId: String?) {
        if (targetAnchorId == null) return
        val position = (viewModel as IHelpCenterViewModel).getScrollPositionByAnchorId(targetAnchorId) ?: return
        val manager = contentRcv.layoutManager ?: return
        // Scrolls so that the anchored item ends up at the top of the list
        val scroller = object : LinearSmoothScroller(contentRcv.context) {
            override fun getVerticalSnapPreference(): Int = LinearSmoothScroller.SNAP_TO_START
        }
        scroller.targetPosition = position
        // Smooth scroll, so the list animates to the anchor and does not jump.
        manager.startSmoothScroll(scroller)
    }

    /**
     * Each branch only changes a view's visibility when it differs from the target, then fills
     * either the pager or the single list.
     */
    private fun handleViewState(viewState: HelpCenterViewState) {
        when (viewState) {
            is HelpCenterViewState.Pages -> {
                if (!toolbarDivider.isGone) toolbarDivider.visibility = View.GONE
                if (!tabLayoutContainer.isVisible) tabLayoutContainer.visibility = View.VISIBLE
                if (!viewPager.isVisible) viewPager.visibility = View.VISIBLE
                if (!contentRcv.isGone) contentRcv.visibility = View.GONE
                // The items are set and the callback is registered before requestModelBuild, so
                // the callback runs once the pages exist in the adapter.
                controller.items = viewState.pages
                controller.doOnNextBuild {
                    (viewModel as IHelpCenterViewModel).popState()?.let {
                        innerPagerView?.restoreHierarchyState(it)
                    }
                    viewState.selectedPageIndex?.let {
                        // The page switch has no animation and happens while isRestoringTabs is
                        // still true, so the resulting tab selection is not reported back to the
                        // view model.
                        if (viewPager.currentItem != it) viewPager.setCurrentItem(it, false)
                    }
                    // From here on, tab selections count as user choices and reach the view model.
                    isRestoringTabs = false
                }
                controller.requestModelBuild()
            }
            is HelpCenterViewState.PlainContent -> {
                if (!toolbarDivider.isVisible) toolbarDivider.visibility = View.VISIBLE
                if (!tabLayoutContainer.isGone) tabLayoutContainer.visibility = View.GONE
                if (!viewPager.isGone) viewPager.visibility = View.GONE
                if (!contentRcv.isVisible) contentRcv.visibility = View.VISIBLE
                // Plain content needs no callback after the build.
                populateContent(contentRcv, viewState.content, null)
            }
            is HelpCenterViewState.Article -> {
                if (!toolbarDivider.isVisible) toolbarDivider.visibility = View.VISIBLE
                if (!tabLayoutContainer.isGone) tabLayoutContainer.visibility = View.GONE
                if (!viewPager.isGone) viewPager.visibility = View.GONE
                if (!contentRcv.isVisible) contentRcv.visibility = View.VISIBLE
                // The anchor scroll waits for the build, so the target row exists when the
                // scroller looks for its position.
                populateContent(contentRcv, viewState.content) {
                    scrollArticleToTargetAnchor(viewState.targetAnchorId)
                }
            }
        }
    }

    /**
     * Shared by the main content list and the rich-text dialog list. Both get the same renderer
     * config, margin, listeners and scroll position LiveData.
     */
    internal fun populateContent(recyclerView: EpoxyRecyclerView, items: List<IViewObject>, doOnNextBuild: (() -> Unit)?) {
        HelpCenterViewUtil.populateContent(
            recyclerView = recyclerView,
            items = items,
            textRendererConfig = textRendererConfig,
            articleHorizontalMargin = articleHorizontalMargin,
            urlClickListener = ::onUrlClicked,
            showRtContentListener = ::showRTContent,
            uiEventCallback = ::handleUiEvent,
            doOnNextBuild = doOnNextBuild,
            scrollPosition = contentRcvScrollPosition,
            appFeatures = appFeatures
        )
    }

    internal fun handleUiEvent(event: HelpCenterUiEvent) {
        when (event) {
            is HelpCenterUiEvent.CategoryClicked -> {
                // Opens another help center screen for the category's route from the root.
                router.openScreen(HelpCenterPayload(targetRoute = event.routeFromRoot))
            }
            is HelpCenterUiEvent.PostClicked -> {
                // Articles also carry a toolbar title hint, shown in the new screen's toolbar.
                router.openScreen(
                    HelpCenterPayload(
                        targetRoute = event.routeFromRoot,
                        toolbarTitleHint = IStringVO.Resource(R.string.help_center_article_title)
                    )
                )
            }
            is HelpCenterUiEvent.ImageClicked -> {
                openImage(event.url)
            }
            is HelpCenterUiEvent.VideoThumbnailClicked -> {
                playVideo(event.url)
            }
            is HelpCenterUiEvent.ShareArticle -> {
                shareArticle(event.routeFromRoot)
            }
            is HelpCenterUiEvent.RateArticle -> {
                // A useful rating goes straight to the view model. A not-useful rating opens the
                // feedback screen instead, as a modal when this screen is modal, and its result
                // returns through handleBackstackMessage.
                if (event.isUseful) {
                    (viewModel as IHelpCenterViewModel).rateArticle(event.articleHelper, event.isUseful)
                } else {
                    router.openScreen(HelpCenterArticleFeedbackPayload(event.id)) {
                        when (role) {
                            is ScreenRole.Modal -> ScreenConfig.modal
                            else -> ScreenConfig.primaryForward
                        }
                    }
                }
            }
            is HelpCenterUiEvent.FooterRollClicked -> {
                footerViewDelegate.onFooterRollClick(event.isExpanded)
            }
            is HelpCenterUiEvent.PhoneOrEmailClicked -> {
                footerViewDelegate.onPhoneOrEmailButtonClick(event.url)
            }
            is HelpCenterUiEvent.LinkClicked -> {
                footerViewDelegate.onLinkClickListener(event.url)
            }
            // Reload has no effect in this fragment.
            HelpCenterUiEvent.Reload -> Unit
        }
    }

    private fun rateArticle(value: String, isUseful: Boolean) {

    }

    /**
     * A blank URL is treated as a link inside the current article, so only the anchor scroll
     * happens. Any other URL goes to the intent handler with a forward chain matching this
     * screen's role, and any exception thrown while starting it is logged.
     */
    internal fun onUrlClicked(url: String, targetAnchorId: String?) {
        if (url.isBlank()) {
            scrollArticleToTargetAnchor(targetAnchorId)
        } else {
            try {
                val config = when (role) {
                    is ScreenRole.Modal -> ScreenChainConfig.ForwardModal()
                    else -> ScreenChainConfig.Forward()
                }
                intentHandler
                    .handleUriWithDefaultHandler(
                        requireContext(),
                        router,
                        url,
                        null,
                        config,
                        payload.initialScreenAnchor
                    )
                    .subscribe()
                    .addTo(disposables)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    internal fun showRTContent(content: List<RTEntity>) {
        // Returns without a dialog when the view model cannot build a helper for this content.
        val articleHelper = (viewModel as IHelpCenterViewModel).createArticleHelper(content) ?: return
        var dialogRecyclerView: EpoxyRecyclerView? = null
        var disposable: Disposable? = null
        val dialog = router.obtainDialog(
            RTContentDialogCreator { recyclerView ->
                dialogRecyclerView = recyclerView
                // Each view state the helper emits repopulates the dialog's recycler view with the
                // same settings as the main list.
                disposable = articleHelper.rxViewState.subscribe { populateContent(recyclerView, it.content, null) }
            }
        )
        // Dismissing stops the helper subscription and clears the dialog list, so no updates reach
        // a closed dialog.
        dialog.setOnDismissListener {
            disposable?.dispose()
            dialogRecyclerView?.clear()
        }
        dialog.show()
        this.dialog = dialog
    }

    /**
     * Opens the image in any app that can view image MIME types. If no app resolves the intent,
     * nothing happens, and any exception thrown is only logged.
     */
    private fun openImage(url: String) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.setDataAndType(url.toUri(), "image/*")

            if (intent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(intent)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Same as openImage, but with a video MIME type.
     */
    private fun playVideo(url: String) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.setDataAndType(url.toUri(), "video/*")

            if (intent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(intent)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Builds the share link from the host string, then "help-center", then each route segment in
     * order. For example, the route ["a", "b"] gives host/help-center/a/b. The segments are
     * appended as already encoded.
     */
    private fun shareArticle(routeFromRoot: List<String>) {
        val url = getString(R.string.host).toUri()
            .buildUpon().apply {
                appendEncodedPath("help-center")
                routeFromRoot.forEach {
                    appendEncodedPath(it)
                }
            }
            .toString()

        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
        }

        // The chooser lets the user pick the app that receives the plain-text link.
        val shareIntent = Intent.createChooser(sendIntent, getString(R.string.action_share))
        startActivity(shareIntent)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.m_help_center_search -> {
                router.openScreen(HelpCenterSearchPayload())
                true
            }
            else -> false
        }
    }

    /**
     * The feedback screen reports a sent review through the "review_sent" flag, which tells the
     * view model that the review was sent.
     */
    override fun handleBackstackMessage(bundle: Bundle) {
        if (bundle.getBoolean("review_sent")) {
            (viewModel as IHelpCenterViewModel).notifyOnReviewSent()
        }
    }

    override fun onDestroyView() {
        // The pager hierarchy is saved before super.onDestroyView, while its views still exist.
        // The Pages branch of handleViewState restores it after the next build.
        val state = SparseArray<Parcelable>()
        innerPagerView?.saveHierarchyState(state)
        (viewModel as IHelpCenterViewModel).putState(state)
        dialog?.dismiss()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Cleared here rather than in onDestroyView, so URL handling started before a view
        // recreation keeps running until the fragment itself is destroyed.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * The first child of the pager's own first child, which in ViewPager2 is its internal
     * RecyclerView. It is null while no page is attached.
     */
    private val innerPagerView: View?
        get() = (viewPager.getChildAt(0) as? ViewGroup)?.getChildAt(0)
}
