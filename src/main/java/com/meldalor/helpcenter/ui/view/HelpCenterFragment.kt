/*
 * Shows help-center content in one of three layouts picked by the view model's state: a tabbed
 * pager of root category pages, a plain content list, or an article that can scroll to an anchor.
 * createUi binds the views and sets up tabs and text rendering, then setupUi observes viewState,
 * and handleViewState switches visibility and feeds either the Epoxy controller behind the
 * ViewPager2 or the content recycler. Clicks from both surfaces come back as HelpCenterUiEvent to
 * handleUiEvent, which opens screens through the router, starts external intents or rates
 * articles. The pager's inner view hierarchy state is handed to the view model in onDestroyView
 * and restored after the next model build of the recreated view.
 */
package com.meldalor.helpcenter.ui.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.EpoxyRecyclerView
import com.welmedor.rtparser.base.api.data.RTEntity
import com.welmedor.rtrenderer.android.api.data.RTTextRendererConfig
import com.meldalor.R
import com.meldalor.android.extension.dip
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.util.extensions.doOnNextBuild
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.FontUtils
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.helpcenter.ui.data.HelpCenterArticleFeedbackPayload
import com.meldalor.helpcenter.ui.data.HelpCenterPayload
import com.meldalor.helpcenter.ui.data.HelpCenterSearchPayload
import com.meldalor.helpcenter.ui.dialog.RTContentDialogCreator
import com.meldalor.helpcenter.ui.epoxycontroller.HelpCenterEpoxyController
import com.meldalor.helpcenter.ui.event.HelpCenterUiEvent
import com.meldalor.helpcenter.ui.view.util.HelpCenterViewUtil
import com.meldalor.helpcenter.ui.viewmodel.IHelpCenterViewModel
import com.meldalor.helpcenter.ui.vo.HelpCenterViewState
import com.meldalor.helpcenter.ui.widget.HelpCenterPageVO
import com.meldalor.navigation.android.HasUpdatablePayload
import com.meldalor.navigation.android.screen.BaseScreenPayload
import com.meldalor.navigation.android.screen.config.ScreenChainConfig
import com.meldalor.navigation.android.screen.properties.ScreenRole
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements HasUpdatablePayload so an existing instance can take a new payload for the same
 * route, which only moves the article to another anchor.
 */
class HelpCenterFragment : BaseFragment<IHelpCenterViewModel>(),
    HasUpdatablePayload {

    @Inject
    protected lateinit var appFeatures: AppFeatures

    /**
     * Computed once on first access and then reused; handleNewPayload compares incoming payloads
     * against this first value, never replacing it.
     */
    val payload: HelpCenterPayload by lazy(HelpCenterFragmentSpecialInlinedGetPayloadClosure(this))

    /**
     * Created with the fragment rather than the view, it backs the ViewPager2 adapter, and the tab
     * callbacks read its items by the same position as the pager.
     */
    private val controller = HelpCenterEpoxyController()
    /**
     * Holds the last dialog opened by showRTContent so onDestroyView can dismiss it together with
     * the view.
     */
    private var dialog: IDialog? = null
    /**
     * Assigned in createUi and handed to every populateContent call, so content must not be
     * populated before createUi has run.
     */
    private lateinit var contentRcvScrollPosition: LiveData<Int>
    private var articleHorizontalMargin: Int = 0

    private lateinit var textRendererConfig: RTTextRendererConfig

    private lateinit var toolbarDivider: View
    private lateinit var tabLayoutContainer: View
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var contentRcv: EpoxyRecyclerView

    override val drawerMenuItemPolicy = MutableLiveData(
        DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.HelpCenter)
    )

    override fun toolbarParams(): ToolbarParams = ToolbarParams(
        title = viewModel.toolbarTitle,
        menuId = R.menu.m_help_center_container
    )

    /**
     * A payload of another type fails the cast with ClassCastException, and a different
     * targetRoute fails require with IllegalArgumentException; with the same route only the anchor
     * is applied.
     */
    override fun handleNewPayload(payload: BaseScreenPayload) {
        payload as HelpCenterPayload
        require(this.payload.targetRoute == payload.targetRoute) {
            "Target route cannot change within the same fragment"
        }
        scrollArticleToTargetAnchor(payload.targetAnchorId)
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.f_help_center, container, false).apply {
            toolbarDivider = findViewById(R.id.toolbar_divider)
            tabLayoutContainer = findViewById(R.id.tab_layout_container)
            tabLayout = tabLayoutContainer.findViewById(R.id.tab_layout)
            viewPager = findViewById(R.id.view_pager)
            contentRcv = findViewById(R.id.content_rcv)
            // The returned LiveData of the list's scroll position is kept for populateContent.
            contentRcvScrollPosition = HelpCenterViewUtil.setupRecyclerView(contentRcv)

            // Both setups run inside createUi, before setupUi starts observing state, so
            // textRendererConfig is initialized before any populateContent call reads it.
            setupTabs(savedInstanceState)
            setupTextRendererConfig()
        }

    private fun setupTabs(savedInstanceState: Bundle?) {
        // Page items report clicks to the same handler as the plain content list, so events are
        // treated alike on both surfaces.
        controller.setUiEventCallback(::handleUiEvent)
        viewPager.adapter = controller.adapter
        // Each tab's title is the caption of the HelpCenterPageVO at that position; a position
        // with no item or an item of another type leaves the tab without text.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            (controller.items.getOrNull(position) as? HelpCenterPageVO)?.let {
                tab.text = it.caption.get(requireContext())
            }
        }.attach()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The tab selected while restoring saved state is not reported to the view model
            private var shouldNotifyOnTabSelection = savedInstanceState == null

            // After a restore the first selection is swallowed and the flag turns true, so later
            // selections notify. Example: on recreation the restored tab 0 is ignored, and a later
            // tap on tab 2 sends that page's alias.
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (shouldNotifyOnTabSelection) {
                    (controller.items.getOrNull(tab.position) as? HelpCenterPageVO)?.let {
                        viewModel.notifyOnRootCategorySelected(it.alias)
                    }
                }
                shouldNotifyOnTabSelection = true
            }

            override fun onTabReselected(tab: TabLayout.Tab) = Unit

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
        })
    }

    /**
     * Builds the article styling once per view: every text kind maps to its own style resource,
     * and links get a theme color and a bold font.
     */
    private fun setupTextRendererConfig() {
        // This margin is passed to the content renderer with each populateContent call.
        articleHorizontalMargin = requireContext().dip(16)

        val textAppearances = RTTextRendererConfig.TextAppearances(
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
            tableNormalCellTextAppearance = R.style.ArticleTableNormalCell
        )

        // The color attribute and font are resolved against the current context here, so they stay
        // fixed for the life of this view.
        val linkAppearance = RTTextRendererConfig.LinkAppearance(
            color = ColorVO.Attribute(
                attrResId = R.attr.color_blue
            ).get(requireContext()),
            typeface = FontUtils.getFont(requireContext(), FontUtils.Font.BOLD)
        )

        textRendererConfig = RTTextRendererConfig(
            textAppearances = textAppearances,
            linkAppearance = linkAppearance
        )
    }

    /**
     * Observing with viewLifecycleOwner ties delivery to the view, so handleViewState never runs
     * against views from a destroyed view.
     */
    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        viewModel.viewState.observe(
            viewLifecycleOwner,
            HelpCenterFragmentSamAndroidxLifecycleObserverClosure0(::handleViewState)
        )
    }

    /**
     * Each nullable step ends the call silently: no anchor, no position known to the view model
     * for that anchor, or no layout manager means no scroll.
     */
    private fun scrollArticleToTargetAnchor(targetAnchorId: String?) {
        targetAnchorId?.let { anchorId ->
            viewModel.getScrollPositionByAnchorId(anchorId)?.let { position ->
                contentRcv.layoutManager?.let { layoutManager ->
                    val smoothScroller = object : LinearSmoothScroller(contentRcv.context) {

                        // SNAP_TO_START puts the anchored item at the top of the list instead of
                        // scrolling only as far as needed to make it visible.
                        override fun getVerticalSnapPreference(): Int {
                            return SNAP_TO_START
                        }
                    }
                    smoothScroller.targetPosition = position
                    layoutManager.startSmoothScroll(smoothScroller)
                }
            }
        }
    }

    private fun handleViewState(viewState: HelpCenterViewState) {
        when (viewState) {
            is HelpCenterViewState.Pages -> {
                // Each visibility is written only when it differs, so repeated states leave
                // already correct views alone.
                if (!toolbarDivider.isGone) {
                    toolbarDivider.visibility = View.GONE
                }
                if (!tabLayoutContainer.isVisible) {
                    tabLayoutContainer.visibility = View.VISIBLE
                }
                if (!viewPager.isVisible) {
                    viewPager.visibility = View.VISIBLE
                }
                if (!contentRcv.isGone) {
                    contentRcv.visibility = View.GONE
                }
                // The callback is registered before the build is requested, so it runs after these
                // pages exist; restoring pager state or the page index earlier would find no pages
                // to apply it to.
                controller.setItems(viewState.pages)
                controller.doOnNextBuild {
                    // Asks for the state put in onDestroyView; a null result skips the restore.
                    viewModel.popState()?.let { viewPagerState ->
                        getInnerPagerView()?.restoreHierarchyState(viewPagerState)
                    }
                    // A null index keeps the current page, an equal index is skipped, and any
                    // other index jumps there without animation.
                    viewState.selectedPageIndex?.let { selectedPageIndex ->
                        if (viewPager.currentItem != selectedPageIndex) {
                            viewPager.setCurrentItem(selectedPageIndex, false)
                        }
                    }
                }
                controller.requestModelBuild()
            }
            is HelpCenterViewState.PlainContent -> {
                if (!toolbarDivider.isVisible) {
                    toolbarDivider.visibility = View.VISIBLE
                }
                if (!tabLayoutContainer.isGone) {
                    tabLayoutContainer.visibility = View.GONE
                }
                if (!viewPager.isGone) {
                    viewPager.visibility = View.GONE
                }
                if (!contentRcv.isVisible) {
                    contentRcv.visibility = View.VISIBLE
                }
                // Plain content needs no follow-up once the list is built, so no callback is
                // passed.
                populateContent(contentRcv, viewState.content, null)
            }
            is HelpCenterViewState.Article -> {
                if (!toolbarDivider.isVisible) {
                    toolbarDivider.visibility = View.VISIBLE
                }
                if (!tabLayoutContainer.isGone) {
                    tabLayoutContainer.visibility = View.GONE
                }
                if (!viewPager.isGone) {
                    viewPager.visibility = View.GONE
                }
                if (!contentRcv.isVisible) {
                    contentRcv.visibility = View.VISIBLE
                }
                // Scrolling waits for the build so the anchored item's position exists in the list
                // when the scroller targets it.
                populateContent(contentRcv, viewState.content) {
                    scrollArticleToTargetAnchor(viewState.targetAnchorId)
                }
            }
        }
    }

    /**
     * Wires the shared renderer config, margin, scroll-position LiveData and this fragment's click
     * handlers into the content list; the callback, if given, runs after the next build.
     */
    protected fun populateContent(recyclerView: EpoxyRecyclerView, items: List<IViewObject>, doOnNextBuild: (() -> Unit)?) {
        HelpCenterViewUtil.populateContent(
            recyclerView,
            items,
            textRendererConfig,
            articleHorizontalMargin,
            ::onUrlClicked,
            ::showRTContent,
            ::handleUiEvent,
            doOnNextBuild,
            contentRcvScrollPosition,
            appFeatures
        )
    }

    private fun handleUiEvent(event: HelpCenterUiEvent) {
        when (event) {
            is HelpCenterUiEvent.CategoryClicked -> {
                router.openScreen(
                    screenPayload = HelpCenterPayload(
                        targetRoute = event.routeFromRoot
                    )
                )
            }
            is HelpCenterUiEvent.PostClicked -> {
                // Opening a post differs from opening a category only by the fixed article title.
                router.openScreen(
                    screenPayload = HelpCenterPayload(
                        targetRoute = event.routeFromRoot,
                        title = StringVO.Resource(R.string.help_center_article_title)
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
                // Only a useful rating is sent straight to the view model; a negative one opens
                // the feedback screen for this post, whose result returns through
                // onBackstackMessageReceived.
                if (event.isUseful) {
                    viewModel.rateArticle(event.articleHelper, event.isUseful)
                } else {
                    router.openScreen(
                        screenPayload = HelpCenterArticleFeedbackPayload(
                            postId = event.id,
                        )
                    )
                }
            }
        }
    }

    /**
     * A blank URL is treated as an in-page link and only scrolls to the anchor; any other URL is
     * routed onward with the anchor.
     */
    private fun onUrlClicked(url: String, targetAnchorId: String?) {
        if (url.isBlank()) {
            scrollArticleToTargetAnchor(targetAnchorId)
        } else {
            try {
                handleUrl(
                    url = url,
                    anchorId = targetAnchorId,
                    chainConfig = if (role is ScreenRole.Modal) {
                        ScreenChainConfig.ForwardModal()
                    } else {
                        ScreenChainConfig.Forward()
                    }
                )
            } catch (ex: Exception) {
                // A failing URL is logged instead of crashing the screen.
                Timber.e(ex)
            }
        }
    }

    /**
     * A null article helper means no dialog opens.
     */
    private fun showRTContent(content: List<RTEntity>) {
        viewModel.createArticleHelper(content)?.let { articleHelper ->
            // Shared with the dialog callbacks so the subscription can be disposed on dismiss
            val disposableRef = AtomicReference<Disposable?>(null)
            dialog = router.obtainDialog(
                RTContentDialogCreator(HelpCenterFragmentShowRTContentClosure(this, disposableRef, articleHelper))
            ).also {
                it.setOnDismissListener(HelpCenterFragmentShowRTContentInlinedAlsoLambda1(disposableRef))
                // The shown dialog is also stored in the dialog field, replacing any earlier one.
                it.show()
            }
        }
    }

    private fun openImage(url: String) {
        try {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                setDataAndType(Uri.parse(url), "image/*")
            }
            // Checking resolveActivity first avoids ActivityNotFoundException when nothing can
            // handle the intent.
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(intent)
            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    private fun playVideo(url: String) {
        try {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                setDataAndType(Uri.parse(url), "video/*")
            }
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(intent)
            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    /**
     * Builds a share link from the host string plus a help-center segment and each route part.
     * Example: route a, b gives host/help-center/a/b.
     */
    private fun shareArticle(routeFromRoot: List<String>) {
        val deepLinkUri = Uri.parse(getString(R.string.host))
            .buildUpon()
            .apply {
                appendEncodedPath("help-center")
                // appendEncodedPath does not escape its input, so route parts must already be
                // valid encoded path segments.
                routeFromRoot.forEach { route ->
                    appendEncodedPath(route)
                }
            }
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, deepLinkUri.toString())
            type = "text/plain"
        }
        // The chooser lets the user pick the target app for the plain-text link.
        startActivity(Intent.createChooser(intent, getString(R.string.action_share)))
    }

    /**
     * Only the search item is handled here; false lets other handlers process the remaining items.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean = when (item.itemId) {
        R.id.m_help_center_search -> {
            router.openScreen(HelpCenterSearchPayload())
            true
        }
        else -> false
    }

    /**
     * The feedback screen reports a sent review through this flag; a missing key reads as false
     * and is ignored.
     */
    override fun onBackstackMessageReceived(bundle: Bundle) {
        if (bundle.getBoolean("review_sent")) {
            viewModel.notifyOnReviewSent()
        }
    }

    /**
     * Pager state is saved before super.onDestroyView while the pager still has its children, then
     * any open dialog is dismissed with the view.
     */
    override fun onDestroyView() {
        val viewPagerState = SparseArray<Parcelable>()
        getInnerPagerView()?.saveHierarchyState(viewPagerState)
        viewModel.putState(viewPagerState)

        dialog?.dismiss()
        super.onDestroyView()
    }

    // ViewPager2 hosts its pages inside an internal RecyclerView
    private fun getInnerPagerView() =
        (viewPager.getChildAt(0) as? ViewGroup)?.getChildAt(0)

    /**
     * INVISIBLE counts as neither gone nor visible, so handleViewState will still switch such a
     * view.
     */
    private val View.isGone: Boolean
        get() = visibility == View.GONE

    private val View.isVisible: Boolean
        get() = visibility == View.VISIBLE

    private fun rateArticle(id: String, isUseful: Boolean) {
    }

    companion object {
        /**
         * Stores the payload under the payload key in arguments, where the fragment can read it
         * again after recreation.
         */
        fun instantiate(payload: HelpCenterPayload) = HelpCenterFragment().apply {
            arguments = Bundle().apply {
                putParcelable("payload", payload)
            }
        }
    }
}
