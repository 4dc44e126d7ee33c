/*
 * Provides the base for full-screen fragments. It assembles each screen's view from subclass
 * content, an optional toolbar, a ceiling view and a theme-dependent background, and drives the
 * view model and subscription scopes through the lifecycle. The order of work is: onAttach reads
 * the role and frame spec, onCreate obtains the view model, onCreateView builds the view,
 * onActivityCreated runs setupUi and inflates the toolbar menu, and onStart delivers any pending
 * backstack message before starting the view model. onStop, onDestroyView and onDestroy each clear
 * their own group of rxScopeProvider disposables, and a final onDestroy also sends
 * composeBackstackMessage's bundle to the target fragment.
 */
package com.meldalor.core.impl.fon.ui.fragment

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

import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.setBackgroundColorAttr
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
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

import javax.inject.Inject
import javax.inject.Named

import kotlin.reflect.KClass

abstract class BaseFragment<VM : IViewModel> : Fragment(),
        Toolbar.OnMenuItemClickListener,
        FragmentTransactionObserver,
        HasDrawerItemDescription,
        HasScreenAppearance,
        OnBackPressedHandler,
        IBackstackMessageReceiver,
        IBackstackMessageTransmitter {
    /**
     * Holds three disposable groups, cleared at onStop, at onDestroyView, and at onDestroy when no
     * configuration change is under way.
     */
    @Inject
    @Named("fragment_scopes_provider")
    lateinit var rxScopeProvider: IScopesProvider

    @Inject
    lateinit var router: IRouter

    @Inject
    lateinit var themeManager: IThemeManager

    @Inject
    lateinit var appMetaInfo: IAppMetaInfo

    /**
     * Bundle received while this screen was not started; onRestoreFromBackstack consumes it once
     * and then clears it.
     */
    private var backstackMessage: Bundle? = null

    /**
     * Null unless toolbarParams() returned params and createToolbar returned a toolbar; it serves
     * as the menu host and as a notification anchor.
     */
    private var toolbar: Toolbar? = null

    /**
     * Cached in onCreateView; onActivityCreated and supportsOptionsMenu read this copy instead of
     * calling toolbarParams() again.
     */
    private var toolbarParams: ToolbarParams? = null

    /**
     * Built in onCreateView from frameSpec and the current screen appearance, then passed to the
     * view builder.
     */
    protected var ceilingView: View? = null

    lateinit var viewModel: VM

    /**
     * Starts as Retain; subclasses may post other policies for observers.
     */
    override val drawerMenuItemPolicy: MutableLiveData<DrawerMenuItemPolicy> = MutableLiveData(DrawerMenuItemPolicy.Retain)

    /**
     * Empty until onCreateView sets the default appearance.
     */
    override val screenAppearance: MutableLiveData<ScreenAppearance> = MutableLiveData<ScreenAppearance>()

    /**
     * Translation Z of the previous screen's view, recorded only when a push animation is chosen.
     * onViewCreated places this view one unit above it; for example, a recorded 4f gives this view
     * 5f.
     */
    private var underlyingTranslationZ: Float? = null

    /**
     * Set in onAttach and defaults to Primary when the arguments carry no role.
     */
    lateinit var role: ScreenRole

    protected lateinit var frameSpec: ScreenFrameSpec

    /**
     * Set true at every onPause and never set back, so it means the screen has been paused at
     * least once.
     */
    protected var restoredFromBackground = false
        private set

    /**
     * False after onCreate and true once the view has been destroyed. If it is still true at the
     * next onStart, the view was rebuilt after a back stack return and the pending message is
     * delivered.
     */
    protected var restoredFromBackstack = false
        private set

    /**
     * Returns this screen android lifecycle scope provider for schedule life-aware rx subscriptions
     */
    protected val scopeProvider: AndroidLifecycleScopeProvider
        get() = AndroidLifecycleScopeProvider.from(viewLifecycleOwner)

    /**
     * Returns this screen android lifecycle scope by activity for schedule life-aware and backstack-independent rx subscriptions
     */
    protected val activityScopeProvider: AndroidLifecycleScopeProvider
        get() = AndroidLifecycleScopeProvider.from(requireActivity())

    /**
     * Read from a boolean resource on every access, so it follows the current configuration.
     */
    protected val isTablet
        get() = resources.getBoolean(R.bool.is_tablet)

    protected open val isCanShowUnauthorizedControls = false

    /**
     * Handed to ViewModelProvider in onCreate; the result is cast to VM unchecked, so this class
     * must implement VM.
     */
    abstract val viewModelClass: KClass<out ViewModel>

    /**
     * Override to change how content, background, ceiling and toolbar are combined; the default is
     * VerticalLayoutFragmentViewBuilder.
     */
    protected open fun createViewBuilder(): IFragmentViewBuilder = VerticalLayoutFragmentViewBuilder()

    /**
     * Only stores the bundle, and a later call before the restore replaces an earlier one.
     * Handling waits until onStart finds restoredFromBackstack set.
     */
    override fun receiveBackstackMessage(bundle: Bundle) {
        backstackMessage = bundle
    }

    /**
     * Called from onStart only after the view was destroyed and rebuilt. Clearing the field
     * afterwards means each message is handled at most once.
     */
    protected open fun onRestoreFromBackstack() {
        backstackMessage?.let { handleBackstackMessage(it) }
        backstackMessage = null
    }

    /**
     * Null means onDestroy sends nothing to the target fragment.
     */
    override fun composeBackstackMessage(): Bundle? = null

    override fun handleBackstackMessage(bundle: Bundle) {
    }

    /**
     * Used when the arguments carry no frame spec.
     */
    protected open fun getDefaultScreenFrameSpec(): ScreenFrameSpec = ScreenFrameSpec(false, false)

    protected open fun getDefaultScreenAppearance(): ScreenAppearance {
        val statusBarAppearance = ScreenAppearance.StatusBarAppearance.Opaque(
                color = IColorVO.Attribute(R.attr.color_nav_bg))
        val navBarAppearance = ScreenAppearance.NavBarAppearance.Opaque(
                color = if(appMetaInfo.appVariant == AppVariant.PARIBET_RU) {
                    IColorVO.Attribute(R.attr.color_black_100)
                } else {
                    IColorVO.Attribute(R.attr.color_nav_bg_tabbar)
                }
        )
        return ScreenAppearance(
                statusBarAppearance = statusBarAppearance,
                navBarAppearance = navBarAppearance,
                lightModeResolver = DefaultLightModeResolver()
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Arguments may be null or lack either key, so each value has a fallback: a new Primary
        // role and getDefaultScreenFrameSpec() respectively.
        role = arguments?.getParcelable<ScreenRole>(ScreenConstants.ROLE) ?: ScreenRole.Primary()
        frameSpec = arguments?.getParcelable<ScreenFrameSpec>(ScreenConstants.FRAME_SPEC) ?: getDefaultScreenFrameSpec()
    }

    private fun supportsOptionsMenu(): Boolean {
        // True only when onCreateView captured non-null toolbar params.
        return toolbarParams != null
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // A local copy allows the null check and smart cast below; it is also the exact view that
        // the end listener resets.
        val view = view
        return super.onCreateAnimation(transit, enter, nextAnim).let {
            // When the superclass gives no animation but a resource id was supplied, the animation
            // is loaded from nextAnim. An id of 0 means no animation, and null is returned.
            if (it == null && nextAnim != 0) {
                AnimationUtils.loadAnimation(requireContext(), nextAnim)
            } else {
                it
            }
        }.apply {
            // No layer change happens without both a view and an animation; otherwise the view
            // uses a hardware layer until the animation ends.
            if (view != null && this != null) {
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    // hardware layer is only needed while the animation runs
                    override fun onAnimationEnd(animation: Animation?) {
                        view.setLayerType(View.LAYER_TYPE_NONE, null)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unchecked cast to VM. restoredFromBackstack starts false for every creation, so the
        // first onStart does not try to restore.
        viewModel = ViewModelProvider(this).get(viewModelClass.java) as VM
        restoredFromBackstack = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set first because createCeilingView below reads screenAppearance.value.
        screenAppearance.value = getDefaultScreenAppearance()
        val contentView = createUi(inflater, container, savedInstanceState)
        // Subclass params are read once. A toolbar is created only when they are non-null, and
        // decoration is skipped when createToolbar returns null.
        toolbarParams = toolbarParams()
        toolbarParams?.let { params ->
            toolbar = createToolbar(params)
            toolbar?.let { this.decorateToolbar(it, toolbarParams) }
        }
        ceilingView = BaseFragmentUtils.createCeilingView(
                context = requireContext(),
                screenFrameSpec = frameSpec,
                screenAppearance = screenAppearance.value
        )
        // Picks the theme whose id equals the current theme id among this variant's themes. No
        // match gives null, and with it no background view.
        val createdTheme = AppTheme.getAllThemes(appMetaInfo.appVariant).find { it.id == themeManager.getThemeId() }
        val backgroundView = getBackgroundView(createdTheme)
        return createViewBuilder().build(contentView, backgroundView, ceilingView, toolbar)
    }

    /**
     * Builds a themed backdrop for four themes. Each is a colored FrameLayout holding a
     * top-aligned container one display height tall, with a header image pushed down by
     * getHeaderTopMargin(); three of the themes also add a bottom-aligned tab bar image. Any other
     * theme, or null, yields null.
     */
    protected open fun getBackgroundView(createdTheme:AppTheme?): View? {
        when (createdTheme) {
            AppTheme.FonLoko -> {
                val container = FrameLayout(requireContext()).apply {
                    setBackgroundColorAttr(R.attr.color_grey_700_100)
                }
                val backgroundContainer = FrameLayout(requireContext())
                val header = ImageView(requireContext()).apply {
                    setImageResource(R.drawable.loko_header)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
                backgroundContainer.addView(
                        header,
                        FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(0, getHeaderTopMargin(), 0, 0)
                            gravity = Gravity.TOP
                        }
                )
                container.addView(
                        backgroundContainer,
                        FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                                container.resources.displayMetrics.heightPixels
                        ).apply {
                            gravity = Gravity.TOP
                        }
                )
                val tabBarPanel = ImageView(requireContext()).apply {
                    setImageResource(R.drawable.loko_tabbar)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
                container.addView(tabBarPanel, FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.BOTTOM
                })
                return container
            }
            AppTheme.FonCska -> {
                val container = FrameLayout(requireContext()).apply {
                    setBackgroundColorAttr(R.attr.color_grey_700_100)
                }
                val backgroundContainer = FrameLayout(requireContext())
                val header = ImageView(requireContext()).apply {
                    setImageResource(R.drawable.cska_header)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    adjustViewBounds = true
                }
                backgroundContainer.addView(
                        header,
                        FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(0, getHeaderTopMargin(), 0, 0)
                            gravity = Gravity.TOP
                        }
                )
                container.addView(
                        backgroundContainer,
                        FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                container.resources.displayMetrics.heightPixels
                        ).apply {
                            gravity = Gravity.TOP
                        }
                )
                val tabBarPanel = ImageView(requireContext()).apply {
                    setImageResource(R.drawable.cska_tabbar)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    // Moves the tab bar image down by dip(56), so part of it sits below the
                    // container's bottom edge.
                    translationY += this.dip(56)
                }
                container.addView(tabBarPanel, FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.BOTTOM
                })
                return container
            }
            // This theme has a header but no tab bar image.
            AppTheme.Fon2DROTS -> {
                val container = FrameLayout(requireContext()).apply {
                    setBackgroundColorAttr(R.attr.color_grey_700_100)
                }
                val backgroundContainer = FrameLayout(requireContext())
                val header = ImageView(requireContext()).apply {
                    setImageResource(R.drawable.drots_header)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
                backgroundContainer.addView(
                        header,
                        FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(0, getHeaderTopMargin(), 0, 0)
                            gravity = Gravity.TOP
                        }
                )
                container.addView(
                        backgroundContainer,
                        FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                container.resources.displayMetrics.heightPixels
                        ).apply {
                            gravity = Gravity.TOP
                        }
                )

                return container
            }
            AppTheme.ParibetDefault -> {
                val container = FrameLayout(requireContext()).apply {
                    setBackgroundColorAttr(R.attr.color_black_100)
                }
                val backgroundContainer = FrameLayout(requireContext())
                val header = ImageView(requireContext()).apply {
                    setImageResource(R.drawable.pari_header)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    adjustViewBounds = true
                }
                backgroundContainer.addView(
                        header,
                        FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(0, getHeaderTopMargin(), 0, 0)
                            gravity = Gravity.TOP
                        }
                )
                container.addView(
                        backgroundContainer,
                        FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                container.resources.displayMetrics.heightPixels
                        ).apply {
                            gravity = Gravity.TOP
                        }
                )
                val tabBarPanel = ImageView(requireContext()).apply {
                    setImageResource(R.drawable.pari_tabbar)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    adjustViewBounds = true
                }
                container.addView(tabBarPanel, FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.BOTTOM
                })
                return container
            }
            else -> return null
        }
    }

    /**
     * Top margin in pixels applied to the header image in every themed background; 0 by default.
     */
    protected open fun getHeaderTopMargin() = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped when no push animation recorded an elevation.
        underlyingTranslationZ?.let { ViewCompat.setTranslationZ(view, it + 1) }
        // Inner-navigation screens refresh the toolbar navigation whenever child back stack
        // availability changes. toolbarParams() is called again here, and a null result means the
        // icon is not hidden.
        if (this is BaseInnerNavigationFragment) {
            isInnerBackNavigationAvailable.observe(viewLifecycleOwner) { isAvailable ->
                adjustToolbarNavigation(isAvailable, shouldHideNavigationIcon = toolbarParams()?.shouldHideNavigationIcon ?: false)
            }
        }
    }

    /**
     * Primary screens prefer the host activity's anchor, then the toolbar, then the root view.
     * Modal screens never ask the activity.
     */
    fun getInAppNotificationsAnchor(): View =
            when (role) {
                is ScreenRole.Primary -> {
                    (requireActivity() as? InAppNotificationsAnchorHost)?.getInAppNotificationsAnchor() ?: toolbar ?: requireView()
                }
                is ScreenRole.Modal -> {
                    toolbar ?: requireView()
                }
            }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setupUi gets the view created in onCreateView. The menu is inflated only here, from the
        // cached params, and nothing is inflated without a toolbar.
        setupUi(requireView(), savedInstanceState)
        inflateOptionsMenu(
                toolbar = toolbar,
                menuId = toolbarParams?.menuId,
                menuTintColorColor = toolbarParams?.menuTintColor
        )
    }

    override fun onStart() {
        super.onStart()
        // A pending backstack message is delivered before the view model starts and before
        // observers are registered.
        if (restoredFromBackstack) {
            onRestoreFromBackstack()
        }
        viewModel.onStart()
        // Runs at every onStart, so anything registered in setupObservers is registered again
        // after each stop.
        setupObservers()
    }

    override fun onTransactionTo(operation: TransitionOperation, isTablet: Boolean, fragmentTo: Fragment) {}

    override fun onTransactionFrom(
            operation: TransitionOperation,
            role: ScreenRole,
            isTablet: Boolean,
            fragmentFrom: Fragment?,
            fragmentTransaction: FragmentTransaction
    ) {
        // A push animation is used only for Forward operations. It applies on phones when the new
        // role is a Primary details screen, and on any device for a Modal role; here role is the
        // parameter, not this screen's field. For example, a Forward to a Primary details screen
        // on a tablet gets no custom animation.
        val hasPushAnimation = operation is TransitionOperation.Forward && (
                !isTablet && role is ScreenRole.Primary && role.spec is ScreenRole.Primary.Spec.Details
                        || role is ScreenRole.Modal
                )
        if (hasPushAnimation) {
            // Null when there is no previous fragment or view, which leaves elevation unchanged in
            // onViewCreated.
            underlyingTranslationZ = fragmentFrom?.view?.let { ViewCompat.getTranslationZ(it) }
            fragmentTransaction.setCustomAnimations(
                    FragmentTransitions.PUSH_RIGHT_TO_LEFT.enter,
                    FragmentTransitions.PUSH_RIGHT_TO_LEFT.exit,
                    FragmentTransitions.PUSH_RIGHT_TO_LEFT.popEnter,
                    FragmentTransitions.PUSH_RIGHT_TO_LEFT.popExit
            )
        }
    }

    protected open fun setupUi(view: View, savedInstanceState: Bundle?) {
    }

    @Deprecated("Subscribe in lifecycle callbacks using lifecycle scope")
    protected open fun setupObservers() {
        // Override and subscribe on LiveData in lifecycle callbacks using protected lifecycle scope provider
    }

    /**
     * The three options-menu callbacks are final and only delegate, so subclasses cannot override
     * them.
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
     * Subclasses are allowed to modify default params
     * including toolbar
     */
    open fun toolbarParams(): ToolbarParams? = null

    open protected fun createToolbar(toolbarParams: ToolbarParams): Toolbar? = ToolbarUtils.createToolbar(
            this,
            isTablet, role, toolbarParams, router, viewLifecycleOwner
    )

    open protected fun decorateToolbar(
            toolbar: Toolbar,
            toolbarParams: ToolbarParams?
    ) {
        toolbarParams?.let { ToolbarUtils.decorateToolbar(requireContext(), isTablet, toolbar, it, viewLifecycleOwner) }
    }

    /**
     * Does nothing without a toolbar. Otherwise it passes menuId to ToolbarUtils and tints the
     * menu with the resolved color, which is null when no tint is given. onOptionsMenuInflated is
     * called last with the toolbar's menu.
     */
    protected fun inflateOptionsMenu(
            toolbar: Toolbar?,
            menuId: Int?,
            menuTintColorColor: IColorVO?
    ) {
        if (toolbar == null) {
            return
        }
        ToolbarUtils.inflateOptionsMenu(toolbar, menuId, this)
        toolbar.menu?.let {
            val tintColor = menuTintColorColor?.get(requireContext())
            ToolbarUtils.tintOptionsMenu(it, tintColor, isTablet, role)
        }
        onOptionsMenuInflated(toolbar.menu)
    }

    /**
     * @param shouldHideNavigationIcon is used to hide navigation icon [on the left of the toolbar] explicitly.
     */
    protected fun adjustToolbarNavigation(
            isInnerBackNavigationAvailable: Boolean = false,
            shouldHideNavigationIcon: Boolean = false
    ) {
        // Nothing happens when there is no toolbar.
        if (toolbar != null) {
            ToolbarUtils.adjustToolbarNavigation(
                    isTablet, this, toolbar ?: return,
                    router, role, isInnerBackNavigationAvailable, shouldHideNavigationIcon
            )
        }
    }

    protected open fun onOptionsMenuInflated(menu: Menu) {
        //override when you need
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Returns false, so clicks are reported as not consumed unless a subclass overrides this.
        return false
    }

    /**
     * False means this screen does not consume back presses by default.
     */
    override fun handleBackPressed(): Boolean = false

    override fun onPause() {
        super.onPause()
        restoredFromBackground = true
    }

    override fun onStop() {
        super.onStop()
        // The view model is stopped before the stop-scoped disposables are cleared.
        viewModel.onStop()
        rxScopeProvider.onStopDisposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Marks the view as gone, so the next onStart treats the screen as restored from the back
        // stack.
        restoredFromBackstack = true
        rxScopeProvider.onDestroyDisposable.clear()
        viewModel.onDestroyView()
    }

    override fun onDestroy() {
        // Skipped during configuration changes. A null activity makes the check true, so the
        // cleanup still runs.
        if (activity?.isChangingConfigurations != true) {
            rxScopeProvider.onClearDisposables.clear()
            val target = targetFragment
            if (target is IBackstackMessageReceiver) {
                // pass info to the target fragment: handled now if it is started, otherwise kept until its restore
                composeBackstackMessage()?.let { backstackMessage ->
                    if (target.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        target.handleBackstackMessage(backstackMessage)
                    } else {
                        target.receiveBackstackMessage(backstackMessage)
                    }
                }
            }
        }
        super.onDestroy()
    }

    protected abstract fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
}

/**
 * Detaches and then reattaches this fragment in two immediate transactions, so its view is
 * destroyed and rebuilt while the same instance stays. commitNow runs each transaction
 * synchronously.
 */
internal fun Fragment.recreate() {
    parentFragmentManager.beginTransaction()
        .detach(this)
        .commitNow()
    parentFragmentManager.beginTransaction()
        .attach(this)
        .commitNow()
}
