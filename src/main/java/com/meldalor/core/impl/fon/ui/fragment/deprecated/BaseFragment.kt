/*
 * A base screen fragment that wraps a subclass's content in one layout with an optional toolbar, a
 * themed background and a ceiling view, and passes lifecycle events to an injected view model.
 * onAttach reads the screen role and frame spec from the arguments. onCreate sets the default
 * screen appearance, which onCreateView then reads when it builds the content, toolbar, ceiling
 * and background and hands them to the view builder. onActivityCreated runs setupUi and inflates
 * the toolbar menu. Forward navigation transactions can mark the screen as an overlay and record
 * the Z of the screen below. Backstack messages go to the target fragment on final destroy and are
 * replayed through onRestoreFromBackstack on a later start.
 */
package com.meldalor.core.impl.fon.ui.fragment.deprecated

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.CallSuper
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.solrerix.ui.core.common.ext.setBackgroundColorAttr
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.commons.ui.contract.IFragmentViewBuilder
import com.meldalor.core.commons.ui.contract.OnBackPressedHandler
import com.meldalor.core.commons.ui.contract.VerticalLayoutFragmentViewBuilder
import com.meldalor.core.commons.ui.screenappearrance.HasScreenAppearance
import com.meldalor.core.commons.ui.screenappearrance.ScreenAppearance
import com.meldalor.core.commons.ui.view.fragment.BaseFragmentUtils
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.core.impl.fon.R
import com.meldalor.core.impl.fon.inappnotifications.InAppNotificationsAnchorHost
import com.meldalor.core.impl.fon.ui.fragment.helper.FragmentTransitions
import com.meldalor.core.impl.fon.ui.screenappearrance.DefaultLightModeResolver
import com.meldalor.core.impl.fon.ui.theme.AppTheme
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarUtils
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.drawer.api.HasDrawerItemDescription
import com.meldalor.navigation.api.FragmentTransactionObserver
import com.meldalor.navigation.api.IBackstackMessageReceiver
import com.meldalor.navigation.api.IBackstackMessageTransmitter
import com.meldalor.navigation.api.IRouter
import com.meldalor.navigation.api.TransitionOperation
import com.meldalor.navigation.api.screen.ScreenConstants
import com.meldalor.navigation.api.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@Deprecated(
    message = "Must use another BaseFragment with hilt view model injection",
    replaceWith = ReplaceWith(
        "BaseFragment", "com.meldalor.core.impl.fon.ui.fragment.BaseFragment"
    )
)
/**
 * Subclasses must implement createUi. appMetaInfo must be injected before onCreate, because
 * getDefaultScreenAppearance reads it there. viewModel must be injected before onStart.
 */
abstract class BaseFragment<VM : IViewModel> :
    Fragment(),
    Toolbar.OnMenuItemClickListener,
    FragmentTransactionObserver,
    HasDrawerItemDescription,
    HasScreenAppearance,
    OnBackPressedHandler,
    IBackstackMessageReceiver,
    IBackstackMessageTransmitter {

    /**
     * Lets subclasses check for injection before touching viewModel, since reading an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    protected val isViewModelInitialized get() = ::viewModel.isInitialized

    @Inject
    lateinit var appMetaInfo: IAppMetaInfo
        protected set

    @Inject
    lateinit var router: IRouter

    @Inject
    lateinit var viewModel: VM

    @Inject
    lateinit var themeManager: IThemeManager
        protected set

    /**
     * Assigned in onAttach, so reading it before attach throws.
     */
    lateinit var role: ScreenRole
    protected lateinit var frameSpec: ScreenFrameSpec

    /**
     * Looked up from resources on every access, so it needs an attached fragment.
     */
    protected val isTablet: Boolean get() = resources.getBoolean(R.bool.is_tablet)

    /**
     * Cleared in onStop, so anything added here lives only until the screen stops. clear() leaves
     * the composite usable, so each start can add again. destroyDisposables is cleared only in
     * onDestroy.
     */
    val disposables = CompositeDisposable()
    val destroyDisposables = CompositeDisposable()

    /**
     * Non-null only when onCreateView got non-null params and createToolbar returned a toolbar.
     * The anchor lookup, menu inflation and navigation adjustment all skip or fall back when it is
     * null.
     */
    private var toolbar: Toolbar? = null
    private var toolbarParams: ToolbarParams? = null

    override val drawerMenuItemPolicy: MutableLiveData<out DrawerMenuItemPolicy> = MutableLiveData<DrawerMenuItemPolicy>(DrawerMenuItemPolicy.Retain)
    /**
     * Set in onCreate. onCreateView reads its current value once for the ceiling view, so later
     * changes do not rebuild that view.
     */
    override val screenAppearance = MutableLiveData<ScreenAppearance>()

    /**
     * Set on the first onPause and never reset, so it stays true for the rest of this instance's
     * life.
     */
    protected var restoredFromBackground = false
        private set
    /**
     * True from onDestroyView until the next onCreate. It makes onStart call
     * onRestoreFromBackstack on every start after the view was recreated, not only the first one.
     */
    protected var restoredFromBackstack = false
        private set
    /**
     * Only the latest bundle is kept: a second receive before restore replaces the first.
     */
    private var backstackMessage: Bundle? = null
    private var ceilingView: View? = null
    /**
     * Z of the view this screen was pushed over, recorded in onTransactionFrom. Null when the
     * transition was not an overlay or the previous screen had no view.
     */
    private var underlyingTranslationZ: Float? = null

    /**
     * Builds a new provider on each access, bound to the view lifecycle owner, which throws while
     * no view exists.
     */
    protected val scopeProvider get() = AndroidLifecycleScopeProvider.from(viewLifecycleOwner)
    protected val activityScopeProvider get() = AndroidLifecycleScopeProvider.from(requireActivity())

    override fun receiveBackstackMessage(bundle: Bundle) {
        backstackMessage = bundle
    }

    /**
     * Returning a non-null bundle here makes onDestroy deliver it to the target fragment.
     */
    override fun composeBackstackMessage(): Bundle? = null

    override fun handleBackstackMessage(bundle: Bundle) {}

    /**
     * Handles the stored message and then clears it, so a message is processed at most once. With
     * no message it does nothing.
     */
    protected open fun onRestoreFromBackstack() {
        backstackMessage?.let(::handleBackstackMessage)
        backstackMessage = null
    }

    protected open fun getDefaultScreenFrameSpec() = ScreenFrameSpec(
        canAffectStatusBar = false,
        canAffectNavBar = false,
    )

    /**
     * The nav bar color depends on the variant. The one matching variant gets black, and every
     * other variant gets the tab-bar nav color. The status bar always uses the nav background
     * attribute.
     */
    protected open fun getDefaultScreenAppearance(): ScreenAppearance = ScreenAppearance(
        statusBarAppearance = ScreenAppearance.StatusBarAppearance.Opaque(IColorVO.Attribute(R.attr.color_nav_bg)),
        navBarAppearance = ScreenAppearance.NavBarAppearance.Opaque(
            if (appMetaInfo.appVariant == AppVariant.PARIBET_RU) {
                IColorVO.Attribute(R.attr.color_black_100)
            } else {
                IColorVO.Attribute(R.attr.color_nav_bg_tabbar)
            }
        ),
        lightModeResolver = DefaultLightModeResolver(),
    )

    /**
     * Missing arguments or keys fall back to a Primary role and to getDefaultScreenFrameSpec,
     * where both bar flags are false by default.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        role = arguments?.getParcelable(ScreenConstants.ROLE) ?: ScreenRole.Primary()
        frameSpec = arguments?.getParcelable(ScreenConstants.FRAME_SPEC) ?: getDefaultScreenFrameSpec()
    }

    protected abstract fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    open fun toolbarParams(): ToolbarParams? = null

    private fun supportsOptionsMenu() = toolbarParams != null

    protected open fun createViewBuilder(): IFragmentViewBuilder = VerticalLayoutFragmentViewBuilder()

    /**
     * Uses the animation from super if there is one. Otherwise it loads nextAnim, where 0 means
     * none and returns null. While the animation runs, an existing view is put on a hardware
     * layer.
     */
    open override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        val restoredView = view
        return (super.onCreateAnimation(transit, enter, nextAnim) ?: nextAnim
        .takeIf { it != 0 }
        ?.let { AnimationUtils.loadAnimation(requireContext(), it) })
        ?.also { animation ->
            restoredView?.let { view -> view.setLayerType(View.LAYER_TYPE_HARDWARE, null) }
            // The end listener resets the layer type only when a view existed at creation time. It
            // replaces any listener already set on the animation.
            restoredView?.let { view ->
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}

                    override fun onAnimationEnd(animation: Animation?) {
                        view.setLayerType(View.LAYER_TYPE_NONE, null)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }
        }
    }

    /**
     * Starts each creation with no backstack restore pending. Setting the appearance here makes it
     * available to onCreateView's ceiling view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoredFromBackstack = false
        screenAppearance.value = getDefaultScreenAppearance()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val ui = createUi(inflater, container, savedInstanceState)

        // Params are fetched once per view creation and stored. onActivityCreated later uses the
        // stored menu id and tint.
        this.toolbarParams = this.toolbarParams()
        toolbarParams?.let { paramsNotNull ->
            toolbar = (createToolbar(paramsNotNull)
                )?.also { toolbarCreatedNotNull ->
                decorateToolbar(toolbarCreatedNotNull, toolbarParams)
            }
        }

        val ceilingView =
            BaseFragmentUtils.createCeilingView(
                context = requireContext(),
                screenFrameSpec = frameSpec,
                screenAppearance = screenAppearance.value,
            )

        // Picks the theme whose id matches the current theme id among this variant's themes. No
        // match gives null, and getBackgroundView then returns no background.
        val theme = AppTheme.getAllThemes(appMetaInfo.appVariant)
            .firstOrNull { it.id == themeManager.themeId }

        val backgroundView = getBackgroundView(theme = theme)

        // The builder receives the createUi content plus the optional parts. Its result, not the
        // raw content, becomes the fragment's view that setupUi receives.
        return createViewBuilder().build(
            content = ui,
            backgroundView = backgroundView,
            ceilingView = ceilingView,
            toolbar = toolbar,
        )
    }

    /**
     * Top margin of the header image inside its container. The default of 0 puts it flush with the
     * top.
     */
    protected open fun getHeaderTopMargin(): Int {
        return 0
    }

    /**
     * Each handled theme builds a colored root with a header container pinned to the top. The
     * container's height is the display height in pixels, so on a 2000 px tall display it is 2000
     * px tall whatever the parent's size. Most themes also pin a tab-bar image to the bottom. Any
     * other theme, or null, returns null.
     */
    protected open fun getBackgroundView(theme: AppTheme?): View? {
        when (theme) {
            AppTheme.FonCska -> {
                val root = FrameLayout(requireContext()).apply {
                    setBackgroundColorAttr(R.attr.color_grey_700_100)
                }

                val headerContainer = FrameLayout(requireContext())
                val headerImage = ImageView(requireContext()).apply {
                    setImageResource(R.drawable.cska_header)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    adjustViewBounds = true
                }
                val headerParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, getHeaderTopMargin(), 0, 0)
                    gravity = Gravity.TOP
                }
                headerContainer.addView(headerImage, headerParams)

                val containerParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    root.resources.displayMetrics.heightPixels
                ).apply {
                    gravity = Gravity.TOP
                }
                root.addView(headerContainer, containerParams)

                val tabbarImage = ImageView(requireContext()).apply {
                    setImageResource(R.drawable.cska_tabbar)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    adjustViewBounds = true
                }
                val tabbarParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.BOTTOM
                }
                root.addView(tabbarImage, tabbarParams)

                return root
            }
            // Same structure as the branch above with its own drawables. Its images leave
            // adjustViewBounds unset.
            AppTheme.FonLoko -> {
                val root = FrameLayout(requireContext()).apply {
                    setBackgroundColorAttr(R.attr.color_grey_700_100)
                }

                val headerContainer = FrameLayout(requireContext())
                val headerImage = ImageView(requireContext()).apply {
                    setImageResource(R.drawable.loko_header)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
                val headerParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, getHeaderTopMargin(), 0, 0)
                    gravity = Gravity.TOP
                }
                headerContainer.addView(headerImage, headerParams)

                val containerParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    root.resources.displayMetrics.heightPixels
                ).apply {
                    gravity = Gravity.TOP
                }
                root.addView(headerContainer, containerParams)

                val tabbarImage = ImageView(requireContext()).apply {
                    setImageResource(R.drawable.loko_tabbar)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
                val tabbarParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.BOTTOM
                }
                root.addView(tabbarImage, tabbarParams)

                return root
            }
            // Header only: no bottom tab-bar image is added for this theme.
            AppTheme.Fon2DROTS -> {
                val root = FrameLayout(requireContext()).apply {
                    setBackgroundColorAttr(R.attr.color_grey_700_100)
                }

                val headerContainer = FrameLayout(requireContext())
                val headerImage = ImageView(requireContext()).apply {
                    setImageResource(R.drawable.drots_header)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    adjustViewBounds = true
                }
                val headerParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, getHeaderTopMargin(), 0, 0)
                    gravity = Gravity.TOP
                }
                headerContainer.addView(headerImage, headerParams)

                val containerParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    root.resources.displayMetrics.heightPixels
                ).apply {
                    gravity = Gravity.TOP
                }
                root.addView(headerContainer, containerParams)

                return root
            }
            // Uses a black root background instead of the grey used by the other themes.
            AppTheme.ParibetDefault -> {
                val root = FrameLayout(requireContext()).apply {
                    setBackgroundColorAttr(R.attr.color_black_100)
                }

                val headerContainer = FrameLayout(requireContext())
                val headerImage = ImageView(requireContext()).apply {
                    setImageResource(R.drawable.pari_header)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    adjustViewBounds = true
                }
                val headerParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, getHeaderTopMargin(), 0, 0)
                    gravity = Gravity.TOP
                }
                headerContainer.addView(headerImage, headerParams)

                val containerParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    root.resources.displayMetrics.heightPixels
                ).apply {
                    gravity = Gravity.TOP
                }
                root.addView(headerContainer, containerParams)

                val tabbarImage = ImageView(requireContext()).apply {
                    setImageResource(R.drawable.pari_tabbar)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    adjustViewBounds = true
                }
                val tabbarParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.BOTTOM
                }
                root.addView(tabbarImage, tabbarParams)

                return root
            }
            else -> {
                return null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keep this screen above the one it was opened over
        underlyingTranslationZ?.let { ViewCompat.setTranslationZ(view, it + 1) }

        // Only inner-navigation subclasses observe this. Each change re-adjusts the toolbar
        // navigation icon, and the hide flag comes from a fresh toolbarParams() call rather than
        // the stored params.
        if (this is BaseInnerNavigationFragment) {
            isInnerBackNavigationAvailable.observe(viewLifecycleOwner) {
                val shouldHideNavigationIcon = toolbarParams()?.shouldHideNavigationIcon ?: false
                adjustToolbarNavigation(it, shouldHideNavigationIcon)
            }
        }
    }

    /**
     * For a primary screen it tries the activity's anchor, if the activity is a host and returns
     * one, then the toolbar, then the root view. A modal skips the activity. requireView throws if
     * there is no view.
     */
    fun getInAppNotificationsAnchor(): View {
        return when (role) {
            is ScreenRole.Primary -> (requireActivity() as? InAppNotificationsAnchorHost)?.getInAppNotificationsAnchor()
                ?: toolbar
                ?: requireView()
            is ScreenRole.Modal -> toolbar ?: requireView()
        }
    }

    protected open fun setupUi(view: View, savedInstanceState: Bundle?) {}

    /**
     * setupUi gets the root built by the view builder. The menu is inflated only after setupUi has
     * run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUi(requireView(), savedInstanceState)
        inflateOptionsMenu(toolbar, toolbarParams?.menuId, toolbarParams?.menuTintColor)
    }

    /**
     * The backstack restore runs before viewModel.onStart and setupObservers, so a pending message
     * is handled before new subscriptions. setupObservers runs on every start and pairs with
     * disposables.clear() in onStop.
     */
    override fun onStart() {
        super.onStart()
        if (restoredFromBackstack) {
            onRestoreFromBackstack()
        }
        viewModel.onStart()
        setupObservers()
    }

    @Deprecated("Subscribe in lifecycle callbacks using lifecycle scope")
    @SuppressLint("CheckResult")
    protected open fun setupObservers() {}

    override fun onTransactionTo(operation: TransitionOperation, isTablet: Boolean, fragmentTo: Fragment) {
    }

    /**
     * On a phone, a forward move to a primary details screen is an overlay, but the same move on a
     * tablet is not. A forward move to a modal is an overlay on any device. Non-forward operations
     * never are.
     */
    override fun onTransactionFrom(
        operation: TransitionOperation,
        role: ScreenRole,
        isTablet: Boolean,
        fragmentFrom: Fragment?,
        fragmentTransaction: FragmentTransaction,
    ) {
        val overlay = when (operation) {
            is TransitionOperation.Forward -> {
                when {
                    !isTablet && role is ScreenRole.Primary && role.spec is ScreenRole.Primary.Spec.Details -> true
                    role is ScreenRole.Modal -> true
                    else -> false
                }
            }
            else -> {
                false
            }
        }

        if (overlay) {
            // Overwritten even when fragmentFrom has no view, which leaves null, so onViewCreated
            // then skips raising the Z.
            underlyingTranslationZ = fragmentFrom?.view?.let { view -> ViewCompat.getTranslationZ(view) }
            fragmentTransaction.setCustomAnimations(
                FragmentTransitions.PUSH_RIGHT_TO_LEFT.enter,
                FragmentTransitions.PUSH_RIGHT_TO_LEFT.exit,
                FragmentTransitions.PUSH_RIGHT_TO_LEFT.popEnter,
                FragmentTransitions.PUSH_RIGHT_TO_LEFT.popExit,
            )
        }
    }

    /**
     * The default handles no toolbar menu item.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return false
    }

    /**
     * These three are final, so subclasses cannot override them. Menus here go through the toolbar
     * via inflateOptionsMenu.
     */
    final override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
    }

    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    /**
     * False reports the back press as not consumed.
     */
    override fun handleBackPressed(): Boolean {
        return false
    }

    /**
     * An override may return null, which leaves the screen without a toolbar even when params
     * exist.
     */
    protected open fun createToolbar(toolbarParams: ToolbarParams): Toolbar? {
        return ToolbarUtils.createToolbar(
            fragment = this,
            isTablet = isTablet,
            role = role,
            toolbarParams = toolbarParams,
            router = router,
            lifecycleOwner = viewLifecycleOwner,
        )
    }

    /**
     * Does nothing when params are null.
     */
    protected open fun decorateToolbar(toolbar: Toolbar, toolbarParams: ToolbarParams?) {
        if (toolbarParams != null) {
            ToolbarUtils.decorateToolbar(
                context = requireContext(),
                isTablet = isTablet,
                toolbar = toolbar,
                toolbarParams = toolbarParams,
                lifecycleOwner = viewLifecycleOwner,
            )
        }
    }

    /**
     * With no toolbar it returns early and the onOptionsMenuInflated hook is not called. A null
     * tint color is passed to the tinting step as null.
     */
    protected fun inflateOptionsMenu(toolbar: Toolbar?, menuId: Int?, tintIColorVO: IColorVO?) {
        toolbar ?: return
        ToolbarUtils.inflateOptionsMenu(toolbar, menuId, this)
        toolbar.menu?.let { menu ->
            val tint = tintIColorVO?.get(requireContext())
            ToolbarUtils.tintOptionsMenu(menu, tint, isTablet, role)
        }
        onOptionsMenuInflated(toolbar.menu)
    }

    /**
     * Overrides must call super.
     */
    @CallSuper
    protected open fun onOptionsMenuInflated(menu: Menu) {
    }

    /**
     * Does nothing while there is no toolbar.
     */
    private fun adjustToolbarNavigation(
        isInnerBackNavigationAvailable: Boolean = false,
        shouldHideNavigationIcon: Boolean = false,
    ) {
        toolbar?.let { toolbarNotNull ->
            ToolbarUtils.adjustToolbarNavigation(
                isTablet = isTablet,
                fragment = this,
                toolbar = toolbarNotNull,
                router = router,
                screenRole = role,
                isInnerBackNavigationAvailable = isInnerBackNavigationAvailable,
                shouldHideNavigationIcon = shouldHideNavigationIcon,
            )
        }
    }

    override fun onPause() {
        super.onPause()
        restoredFromBackground = true
    }

    /**
     * Subscriptions are dropped before the view model is told the screen stopped.
     */
    override fun onStop() {
        super.onStop()
        disposables.clear()
        viewModel.onStop()
    }

    /**
     * Marks this instance so the next onStart runs onRestoreFromBackstack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        restoredFromBackstack = true
        viewModel.onDestroyView()
    }

    /**
     * The message is sent only on a real destroy, with no activity or an activity not changing
     * configurations, so a rotation sends nothing. A target that is at least started handles it
     * now. Otherwise the target stores it until its own onRestoreFromBackstack.
     */
    override fun onDestroy() {
        if (activity == null || activity?.isChangingConfigurations == false) {
            val backstackMessageReceiver = targetFragment
            if (backstackMessageReceiver is IBackstackMessageReceiver) {
                composeBackstackMessage()?.also { data ->
                    if (backstackMessageReceiver.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        backstackMessageReceiver.handleBackstackMessage(data)
                    } else {
                        backstackMessageReceiver.receiveBackstackMessage(data)
                    }
                }
            }
        }
        // Cleared before super.onDestroy, so subscriptions end while the fragment is still in its
        // destroy step.
        destroyDisposables.clear()
        super.onDestroy()
    }

}
