/*
 * Base fragment that hooks an injected view model into the fragment lifecycle, builds each screen
 * from subclass content plus an optional toolbar, a ceiling view and a theme background, and
 * passes bundles between fragments when one closes and another comes back from the back stack.
 * onAttach reads the role and frame spec from the arguments, and onCreate sets the default
 * appearance. onCreateView then asks the subclass for content and gives all the pieces to a view
 * builder, and onActivityCreated runs setupUi and inflates the toolbar menu. The
 * restoredFromBackstack flag is set in onDestroyView and read in onStart. underlyingTranslationZ
 * is captured in onTransactionFrom and applied in onViewCreated.
 */
package com.meldalor.core.fragment.base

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
import android.widget.FrameLayout.LayoutParams
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.solrerix.ui.core.common.ext.setBackgroundColorAttr
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.android.R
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

/**
 * Base class for mvvm-like fragments
 *
 * @param VM fragment view model type
 */
@Deprecated(
    message = "Must use another BaseFragment with hilt view model injection",
    replaceWith = ReplaceWith("BaseFragment", "com.meldalor.core.impl.fon.ui.fragment.BaseFragment")
)
abstract class BaseFragment<VM : IViewModel> : Fragment(), Toolbar.OnMenuItemClickListener,
    FragmentTransactionObserver,
    HasDrawerItemDescription, HasScreenAppearance, OnBackPressedHandler, IBackstackMessageReceiver,
    IBackstackMessageTransmitter {

    /**
     * Cleared in onStop, so anything added here lives only until the fragment stops. A
     * CompositeDisposable stays usable after clear, so the container can be refilled on the next
     * start.
     */
    val disposables = CompositeDisposable()

    /**
     * Cleared only in onDestroy, so subscriptions kept here survive stop and start cycles but not
     * the fragment instance.
     */
    val destroyDisposables = CompositeDisposable()

    @Inject
    lateinit var appMetaInfo: IAppMetaInfo
        protected set

    /**
     * Each read builds a new provider from viewLifecycleOwner, which throws if read while the
     * fragment has no view (before onCreateView or after onDestroyView).
     */
    protected val scopeProvider: AndroidLifecycleScopeProvider
        get() = AndroidLifecycleScopeProvider.from(viewLifecycleOwner)

    /**
     * requireActivity throws if the fragment is not attached, so read this only between attach and
     * detach.
     */
    protected val activityScopeProvider: AndroidLifecycleScopeProvider
        get() = AndroidLifecycleScopeProvider.from(requireActivity())

    @Inject
    lateinit var router: IRouter

    /**
     * Lets code check for injection before reading viewModel, since reading an unset lateinit
     * throws UninitializedPropertyAccessException.
     */
    protected val isViewModelInitialized
        get() = ::viewModel.isInitialized

    @Inject
    lateinit var viewModel: VM

    /**
     * False from onCreate and set true in onDestroyView. A fragment instance whose view is torn
     * down and rebuilt therefore sees true at its next onStart, which triggers
     * onRestoreFromBackstack.
     */
    protected var restoredFromBackstack = false
        private set

    /**
     * Set true on the first onPause and never reset here, so it stays true for the rest of the
     * instance.
     */
    protected var restoredFromBackground: Boolean = false
        private set

    /**
     * Quick hack to know am I's running under a tablet device
     */
    protected val isTablet: Boolean
        get() = resources.getBoolean(R.bool.is_tablet)

    @Inject
    lateinit var themeManager: IThemeManager
        protected set

    /**
     * Built in onCreateView only when toolbarParams() returns non-null; otherwise stays null and
     * the menu and navigation steps skip it.
     */
    private var toolbar: Toolbar? = null
    private var toolbarParams: ToolbarParams? = null

    /**
     * Holds a bundle delivered while this fragment was not started, until onRestoreFromBackstack
     * consumes it.
     */
    private var backstackMessage: Bundle? = null

    /**
     * Called once per onCreateView; subclasses override it to arrange content, background, ceiling
     * and toolbar differently.
     */
    protected open fun createViewBuilder(): IFragmentViewBuilder {
        return VerticalLayoutFragmentViewBuilder()
    }

    /**
     * Assigned in onAttach and read by onCreateView when building the ceiling view; reading it
     * before attach throws.
     */
    protected lateinit var frameSpec: ScreenFrameSpec

    override val drawerMenuItemPolicy: MutableLiveData<out DrawerMenuItemPolicy> =
        MutableLiveData(DrawerMenuItemPolicy.Retain)

    /**
     * Represents what screen role in tablet UI arch can be ([ScreenRole.Primary] or [ScreenRole.Modal]).
     */
    lateinit var role: ScreenRole

    /**
     * Empty until onCreate puts the default appearance in it; onCreateView passes its current
     * value to the ceiling view.
     */
    override val screenAppearance = MutableLiveData<ScreenAppearance>()

    /**
     * Translation Z of the fragment being covered, captured during an animated forward
     * transaction. onViewCreated places this view one unit higher, so the incoming screen draws
     * above the outgoing one during the push animation.
     */
    private var underlyingTranslationZ: Float? = null
    private var ceilingView: View? = null

    /**
     * Called from another fragment's onDestroy when this fragment is below STARTED; the bundle
     * waits here until the next restore from the back stack.
     */
    override fun receiveBackstackMessage(bundle: Bundle) {
        backstackMessage = bundle
    }

    /**
     * Runs from onStart only when the view was rebuilt. The message is handled once and then
     * cleared, so later starts do not deliver it again.
     */
    protected open fun onRestoreFromBackstack() {
        backstackMessage?.let(::handleBackstackMessage)
        backstackMessage = null
    }

    /**
     * Used when the arguments carry no frame spec: the screen may change neither the status bar
     * nor the navigation bar.
     */
    protected open fun getDefaultScreenFrameSpec(): ScreenFrameSpec {
        return ScreenFrameSpec(canAffectStatusBar = false, canAffectNavBar = false)
    }

    /**
     * Reads the injected appMetaInfo, so it must run after injection; onCreate calls it. The
     * navigation bar colour attribute depends on the app variant, and the status bar always uses
     * the nav background attribute.
     */
    protected open fun getDefaultScreenAppearance(): ScreenAppearance {
        return ScreenAppearance(
            statusBarAppearance = ScreenAppearance.StatusBarAppearance.Opaque(
                color = IColorVO.Attribute(R.attr.color_nav_bg)
            ),
            navBarAppearance = ScreenAppearance.NavBarAppearance.Opaque(
                color = if (appMetaInfo.appVariant == AppVariant.PARIBET_RU) {
                    IColorVO.Attribute(R.attr.color_black_100)
                } else {
                    IColorVO.Attribute(R.attr.color_nav_bg_tabbar)
                }
            ),
            lightModeResolver = DefaultLightModeResolver(),
        )
    }

    /**
     * Fills the two lateinit fields from the arguments, falling back to a Primary role and
     * getDefaultScreenFrameSpec(). The lifecycle runs this before onCreateView, which needs both.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        role = arguments?.getParcelable<ScreenRole>(ScreenConstants.ROLE) ?: ScreenRole.Primary()
        frameSpec = arguments?.getParcelable<ScreenFrameSpec>(ScreenConstants.FRAME_SPEC) ?: getDefaultScreenFrameSpec()
    }

    private fun supportsOptionsMenu(): Boolean {
        return toolbarParams != null
    }

    /**
     * Subclasses return non-null to get a toolbar. It is called in onCreateView and again in
     * onViewCreated for shouldHideNavigationIcon, so it should return the same values each time.
     */
    open fun toolbarParams(): ToolbarParams? {
        return null
    }

    /**
     * Prefers the superclass animation. Otherwise it loads the nextAnim resource when it is
     * nonzero, and a nextAnim of 0 with no superclass animation returns null, meaning no
     * animation.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        val view: View? = getView()
        val animation: Animation? =
            super.onCreateAnimation(transit, enter, nextAnim) ?: if (nextAnim != 0) {
                AnimationUtils.loadAnimation(
                    requireContext(),
                    nextAnim
                )
            } else null
        // A fragment with no view or no animation gets no layer change.
        if (view != null && animation != null) {
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // Hardware layer is kept only while the animation runs
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    view.setLayerType(View.LAYER_TYPE_NONE, null)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }
        return animation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the flag false until the first onDestroyView of this instance.
        restoredFromBackstack = false
        // Set before onCreateView reads it for the ceiling view.
        screenAppearance.value = getDefaultScreenAppearance()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Subclass content comes first. The params are stored in the field before the toolbar is
        // built, so decorateToolbar and later menu inflation see the same object.
        val view = createUi(inflater, container, savedInstanceState)
        toolbarParams = toolbarParams()
        toolbarParams?.let { toolbarParams ->
            toolbar = createToolbar(toolbarParams)
            toolbar?.let { toolbar ->
                decorateToolbar(toolbar, this.toolbarParams)
            }
        }

        // The appearance value is nullable here; it is normally the default set in onCreate unless
        // a subclass has replaced it.
        val ceilingView = BaseFragmentUtils.createCeilingView(
            requireContext(),
            frameSpec,
            screenAppearance.value
        )

        // Looks the current theme id up among the themes of this app variant. No match gives null,
        // and getBackgroundView then returns null.
        val theme = AppTheme.getAllThemes(appMetaInfo.appVariant).firstOrNull { it.id == themeManager.themeId }
        val backgroundView = getBackgroundView(theme)

        // The builder's result, not the createUi view, becomes the fragment's root, so
        // requireView() returns the assembled layout.
        return createViewBuilder().build(view, backgroundView, ceilingView, toolbar)
    }

    /**
     * Four themes get a FrameLayout with a fill colour, a header image at the top of a screen-tall
     * frame offset by getHeaderTopMargin(), and in three of them a tab bar image pinned to the
     * bottom. Any other theme, or null, gives no background view.
     */
    protected open fun getBackgroundView(theme: AppTheme?): View? {
        return when (theme) {
            AppTheme.FonLoko -> FrameLayout(requireContext()).also {
                it.setBackgroundColorAttr(R.attr.color_grey_700_100)

                val header = FrameLayout(requireContext())

                val image = ImageView(requireContext()).also {
                    it.setImageResource(com.meldalor.core.impl.fon.R.drawable.loko_header)
                    it.scaleType = ImageView.ScaleType.CENTER_CROP
                }

                header.addView(
                    image,
                    LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    ).also {
                        it.setMargins(0, getHeaderTopMargin(), 0, 0)
                        it.gravity = Gravity.TOP
                    }
                )

                // The header frame is as tall as the display, for example 2400 px on a display
                // 2400 pixels high, so the header image sits at its top over the full screen
                // height.
                it.addView(
                    header,
                    LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        it.resources.displayMetrics.heightPixels
                    ).also {
                        it.gravity = Gravity.TOP
                    }
                )

                val tabbar = ImageView(requireContext()).also {
                    it.setImageResource(R.drawable.loko_tabbar)
                    it.scaleType = ImageView.ScaleType.CENTER_CROP
                }

                it.addView(
                    tabbar,
                    LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    ).also {
                        it.gravity = Gravity.BOTTOM
                    }
                )
            }
            AppTheme.FonCska -> FrameLayout(requireContext()).also {
                it.setBackgroundColorAttr(R.attr.color_grey_700_100)

                val header = FrameLayout(requireContext())

                val image = ImageView(requireContext()).also {
                    it.setImageResource(R.drawable.cska_header)
                    it.scaleType = ImageView.ScaleType.CENTER_CROP
                    it.adjustViewBounds = true
                }

                header.addView(
                    image,
                    LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    ).also {
                        it.setMargins(0, getHeaderTopMargin(), 0, 0)
                        it.gravity = Gravity.TOP
                    }
                )

                it.addView(
                    header,
                    LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        it.resources.displayMetrics.heightPixels
                    ).also {
                        it.gravity = Gravity.TOP
                    }
                )

                val tabbar = ImageView(requireContext()).also {
                    it.setImageResource(com.meldalor.core.impl.fon.R.drawable.cska_tabbar)
                    it.scaleType = ImageView.ScaleType.CENTER_CROP
                    it.adjustViewBounds = true
                }

                it.addView(
                    tabbar,
                    LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    ).also {
                        it.gravity = Gravity.BOTTOM
                    }
                )
            }
            // This branch adds only the header and has no bottom tab bar image.
            AppTheme.Fon2DROTS -> FrameLayout(requireContext()).also {
                it.setBackgroundColorAttr(com.meldalor.core.impl.fon.R.attr.color_grey_700_100)

                val header = FrameLayout(requireContext())

                val image = ImageView(requireContext()).also {
                    it.setImageResource(com.meldalor.core.impl.fon.R.drawable.drots_header)
                    it.scaleType = ImageView.ScaleType.CENTER_CROP
                }

                header.addView(
                    image,
                    LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    ).also {
                        it.setMargins(0, getHeaderTopMargin(), 0, 0)
                        it.gravity = Gravity.TOP
                    }
                )

                it.addView(
                    header,
                    LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        it.resources.displayMetrics.heightPixels
                    ).also {
                        it.gravity = Gravity.TOP
                    }
                )
            }
            AppTheme.ParibetDefault -> FrameLayout(requireContext()).also {
                it.setBackgroundColorAttr(R.attr.color_black_100)

                val header = FrameLayout(requireContext())

                val image = ImageView(requireContext()).also {
                    it.setImageResource(R.drawable.pari_header)
                    it.scaleType = ImageView.ScaleType.CENTER_CROP
                    it.adjustViewBounds = true
                }

                header.addView(
                    image,
                    LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    ).also {
                        it.setMargins(0, getHeaderTopMargin(), 0, 0)
                        it.gravity = Gravity.TOP
                    }
                )

                it.addView(
                    header,
                    LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        it.resources.displayMetrics.heightPixels
                    ).also {
                        it.gravity = Gravity.TOP
                    }
                )

                val tabbar = ImageView(requireContext()).also {
                    it.setImageResource(R.drawable.pari_tabbar)
                    it.scaleType = ImageView.ScaleType.CENTER_CROP
                    it.adjustViewBounds = true
                }

                it.addView(
                    tabbar,
                    LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    ).also {
                        it.gravity = Gravity.BOTTOM
                    }
                )
            }
            else -> null
        }
    }

    /**
     * Top margin in pixels for the header image in every themed background; returning 100 moves
     * the image 100 px down.
     */
    protected open fun getHeaderTopMargin(): Int {
        return 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, an underlying view at Z 4f puts this view at 5f. The value stays null when
        // no animated forward transaction recorded one.
        underlyingTranslationZ?.let { translationZ ->
            ViewCompat.setTranslationZ(view, translationZ + 1)
        }

        // Only for inner navigation fragments. The toolbar navigation is adjusted again each time
        // inner back availability changes, and the observer is bound to the view lifecycle, so it
        // ends with the view.
        if (this is BaseInnerNavigationFragment) {
            isInnerBackNavigationAvailable.observe(viewLifecycleOwner) {
                adjustToolbarNavigation(it, shouldHideNavigationIcon = toolbarParams()?.shouldHideNavigationIcon ?: false)
            }
        }
    }

    /**
     * Where in-app notifications attach. A primary screen uses the activity's anchor when the
     * activity is an InAppNotificationsAnchorHost, and a modal screen never does. Without an
     * anchor the toolbar is used, else the root view, and requireView throws if there is no view.
     */
    fun getInAppNotificationsAnchor(): View {
        return when (role) {
            is ScreenRole.Primary -> {
                val activity = requireActivity()
                if (activity is InAppNotificationsAnchorHost) {
                    activity.getInAppNotificationsAnchor()
                } else {
                    toolbar ?: requireView()
                }
            }

            is ScreenRole.Modal -> {
                toolbar ?: requireView()
            }
        }
    }

    /**
     * Runs after onViewCreated, so setupUi sees the full built view. The menu step returns early
     * when there is no toolbar.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val view = requireView()
        setupUi(view, savedInstanceState)
        inflateOptionsMenu(toolbar, toolbarParams?.menuId, toolbarParams?.menuTintColor)
    }

    protected abstract fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View

    protected open fun setupUi(view: View, savedInstanceState: Bundle?) {}

    @Deprecated("Subscribe in lifecycle callbacks using lifecycle scope")
    protected open fun setupObservers() {
    }

    /**
     * A pending back-stack message is handled before viewModel.onStart. setupObservers runs on
     * every start while disposables is cleared in each onStop, so subscriptions added there do not
     * pile up.
     */
    override fun onStart() {
        super.onStart()
        if (restoredFromBackstack) {
            onRestoreFromBackstack()
        }
        viewModel.onStart()
        setupObservers()
    }

    override fun onTransactionTo(
        operation: TransitionOperation,
        isTablet: Boolean,
        fragmentTo: Fragment
    ) {
    }

    override fun onTransactionFrom(
        operation: TransitionOperation,
        role: ScreenRole,
        isTablet: Boolean,
        fragmentFrom: Fragment?,
        fragmentTransaction: FragmentTransaction
    ) {
        // Animation is used for a phone-sized primary details screen or any modal. A primary
        // details screen on a tablet gets none, and a modal on a tablet still animates.
        val isForwardTransition = operation is TransitionOperation.Forward
        val shouldUseAnimation: Boolean =
            (!isTablet && role is ScreenRole.Primary && role.spec is ScreenRole.Primary.Spec.Details) ||
                    (role is ScreenRole.Modal)

        if (isForwardTransition && shouldUseAnimation) {
            // Null when there is no previous fragment or it has no view; onViewCreated then leaves
            // Z unchanged.
            underlyingTranslationZ = fragmentFrom?.view?.let {
                ViewCompat.getTranslationZ(it)
            }
            fragmentTransaction.setCustomAnimations(
                FragmentTransitions.PUSH_RIGHT_TO_LEFT.enter,
                FragmentTransitions.PUSH_RIGHT_TO_LEFT.exit,
                FragmentTransitions.PUSH_RIGHT_TO_LEFT.popEnter,
                FragmentTransitions.PUSH_RIGHT_TO_LEFT.popExit
            )
        }
    }

    /**
     * These three overrides are final and only call super, so subclasses handle menu items through
     * onMenuItemClick on the toolbar instead.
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
     * Returning false reports the item as not handled; subclasses override it to act on toolbar
     * menu clicks.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return false
    }

    /**
     * Called after the menu is inflated and tinted, so changes here are not overwritten by the
     * tint.
     */
    protected open fun onOptionsMenuInflated(menu: Menu) {
    }

    protected open fun createToolbar(toolbarParams: ToolbarParams): Toolbar? {
        return ToolbarUtils.createToolbar(
            this,
            isTablet,
            role,
            toolbarParams,
            router,
            viewLifecycleOwner
        )
    }

    /**
     * Does nothing when the params are null.
     */
    protected open fun decorateToolbar(toolbar: Toolbar, toolbarParams: ToolbarParams?) {
        toolbarParams?.let {
            ToolbarUtils.decorateToolbar(
                requireContext(),
                isTablet,
                toolbar = toolbar,
                toolbarParams = it,
                lifecycleOwner = viewLifecycleOwner
            )
        }
    }

    /**
     * The tint colour is resolved against the current context; a null menuTintColor passes a null
     * tint.
     */
    protected fun inflateOptionsMenu(
        toolbar: Toolbar?,
        menuId: Int?,
        menuTintColor: IColorVO?
    ) {
        if (toolbar == null) return
        ToolbarUtils.inflateOptionsMenu(toolbar = toolbar, menuId = menuId, listener = this)
        toolbar.menu?.let {
            ToolbarUtils.tintOptionsMenu(
                menu = it,
                tintColor = menuTintColor?.get(requireContext()),
                isTablet = isTablet,
                role = role
            )
        }
        onOptionsMenuInflated(toolbar.menu)
    }

    /**
     * Does nothing when this fragment has no toolbar.
     */
    private fun adjustToolbarNavigation(
        isInnerBackNavigationAvailable: Boolean = false,
        shouldHideNavigationIcon: Boolean = false,
    ) {
        toolbar?.let {
            ToolbarUtils.adjustToolbarNavigation(
                isTablet,
                this,
                it,
                router,
                role,
                isInnerBackNavigationAvailable,
                shouldHideNavigationIcon,
            )
        }
    }

    override fun onPause() {
        super.onPause()
        restoredFromBackground = true
    }

    /**
     * Subscriptions end before the view model is told to stop.
     */
    override fun onStop() {
        super.onStop()
        disposables.clear()
        viewModel.onStop()
    }

    /**
     * The flag makes the next onStart, after the view is rebuilt, run onRestoreFromBackstack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        restoredFromBackstack = true
        viewModel.onDestroyView()
    }

    override fun onDestroy() {
        // Skipped during a configuration change, so recreating the activity sends no message. A
        // target at least STARTED handles the bundle at once. A target below that only stores it,
        // and a target built on this class handles it at its next start after its view is rebuilt.
        if (activity?.isChangingConfigurations != true) {
            targetFragment?.let { targetFragment ->
                if (targetFragment is IBackstackMessageReceiver) {
                    composeBackstackMessage()?.let { bundle ->
                        if (targetFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            targetFragment.handleBackstackMessage(bundle)
                        } else {
                            targetFragment.receiveBackstackMessage(bundle)
                        }
                    }
                }
            }
        }
        // Cleared before super.onDestroy, ending subscriptions meant to last the whole fragment
        // instance.
        destroyDisposables.clear()

        super.onDestroy()
    }

    /**
     * Null means no message is sent to the target fragment from onDestroy.
     */
    override fun composeBackstackMessage(): Bundle? {
        return null
    }

    override fun handleBackstackMessage(bundle: Bundle) {
    }

    /**
     * False means the back press is not consumed, so the caller's default back handling goes on.
     */
    override fun handleBackPressed(): Boolean {
        return false
    }

}
