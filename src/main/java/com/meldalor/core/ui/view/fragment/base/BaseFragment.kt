/*
 * Base for the app's view-model–backed fragments: on attach it is injected and reads its screen
 * role and frame spec from the arguments, then builds its view from the subclass content, an
 * optional toolbar and a ceiling view. Forward navigation sets push animations and records the
 * covered screen's elevation so the new view is raised above it. Toolbar menus are inflated after
 * the view exists and their clicks come back through onMenuItemClick. Pause, stop and view
 * destruction are forwarded to the view model, and subclasses supply content through createUi,
 * setupUi, toolbarParams and the other open hooks.
 */
package com.meldalor.core.ui.view.fragment.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.meldalor.AppTheme
import com.meldalor.R
import com.meldalor.android.extension.ui.setBackgroundColorAttr
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.contract.IFragmentViewBuilder
import com.meldalor.android.ui.contract.VerticalLayoutFragmentViewBuilder
import com.meldalor.android.ui.screenappearrance.HasScreenAppearance
import com.meldalor.android.ui.screenappearrance.ScreenAppearance
import com.meldalor.core.tablet.navigation.bottomsheet.IBottomSheetNavigationView
import com.meldalor.core.ui.dialog.IDialogFactory
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.view.activity.BaseWorkerActivity
import com.meldalor.core.ui.view.helper.FragmentTransition
import com.meldalor.core.ui.view.helper.ToolbarUtils
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.TypefaceFactory
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC
import com.meldalor.navigation.android.HasFragmentTransitions
import com.meldalor.navigation.android.IRouter
import com.meldalor.navigation.android.TransitionOperation
import com.meldalor.navigation.android.screen.ScreenConstants
import com.meldalor.navigation.android.screen.config.ScreenChainConfig
import com.meldalor.navigation.android.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.android.screen.properties.ScreenRole
import com.meldalor.navigation.domain.IIntentHandler
import com.meldalor.navigation.domain.utils.handleUriWithDefaultHandler
import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy
import com.meldalor.navigation.ui.drawer.contract.HasDrawerItemDescription
import com.meldalor.tablet.event_bus.IEventBus
import com.meldalor.utils.BaseFragmentUtils
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class BaseFragment<VM : IViewModel> : RxFragment(),
    IBottomSheetNavigationView.MaybeChild,
    Toolbar.OnMenuItemClickListener,
    HasFragmentTransitions,
    HasDrawerItemDescription,
    HasScreenAppearance {

    @Inject
    lateinit var router: IRouter

    @Inject
    protected lateinit var dialogFactory: IDialogFactory

    @Inject
    lateinit var typefaceFactory: TypefaceFactory
        protected set

    @Inject
    lateinit var viewModel: VM

    @Inject
    protected lateinit var profileWatcher: IProfileController.Watcher

    @Inject
    protected lateinit var sessionWatcher: ISessionController.Watcher

    @Inject
    protected lateinit var inAppMessagingPopupsUC: IInAppMessagingPopupsUC

    @Inject
    protected lateinit var intentHandler: IIntentHandler

    /**
     * Lets subclasses check the lateinit viewModel without throwing, for example in a callback
     * that may run before injection.
     */
    protected val isViewModelInitialized: Boolean
        get() = ::viewModel.isInitialized

    protected val isTablet: Boolean
        get() = resources.getBoolean(R.bool.is_tablet)

    /**
     * Built from viewLifecycleOwner on every read, so it may only be used between onCreateView and
     * onDestroyView, or it throws.
     */
    val scopeProvider: AndroidLifecycleScopeProvider
        get() = AndroidLifecycleScopeProvider.from(viewLifecycleOwner)

    protected val activityScopeProvider: AndroidLifecycleScopeProvider
        get() = AndroidLifecycleScopeProvider.from(requireActivity())

    /**
     * Set in onAttach from the arguments, defaulting to a Primary role; it drives toolbar setup,
     * menu tinting, transitions and the in-app notification anchor.
     */
    lateinit var role: ScreenRole

    protected lateinit var frameSpec: ScreenFrameSpec

    /**
     * The event bus is the fragment's context, cast to IEventBus.
     */
    protected val eventBus: IEventBus
        get() {
            // Throws ClassCastException naming both types when the host context does not implement
            // IEventBus, instead of returning null.
            val context = requireContext()
            return context as? IEventBus
                ?: throw ClassCastException("${IEventBus::class.java.canonicalName} expected but was ${context.javaClass.canonicalName}")
        }

    private var toolbar: Toolbar? = null

    /**
     * Elevation of the screen being covered, captured in setupFragmentTransaction and applied plus
     * one in onViewCreated; it stays null when no forward transition set it.
     */
    private var underlyingTranslationZ: Float? = null

    private var ceilingView: View? = null

    private var toolbarParams: ToolbarParams? = null

    override val bottomSheetNavigationView: IBottomSheetNavigationView?
        get() = parentFragment as? IBottomSheetNavigationView

    /**
     * Starts as Retain, so a fragment keeps the current drawer item unless a subclass posts
     * another policy.
     */
    override val drawerMenuItemPolicy: MutableLiveData<out DrawerMenuItemPolicy> = MutableLiveData(DrawerMenuItemPolicy.Retain)

    /**
     * Left empty at construction and filled in onCreate, before onCreateView reads it to build the
     * ceiling view.
     */
    override val screenAppearance = MutableLiveData<ScreenAppearance>()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are ready for any code
        // reached from the super call or later callbacks.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        role = arguments?.getParcelable(ScreenConstants.ROLE) ?: ScreenRole.Primary()

        // Subclasses that pass no FRAME_SPEC fall back to defaultScreenFrameSpec, which is
        // ScreenFrameSpec(false, false) unless overridden.
        frameSpec = arguments?.getParcelable(ScreenConstants.FRAME_SPEC) ?: defaultScreenFrameSpec
    }

    private fun supportsOptionsMenu() = !(role is ScreenRole.Primary && (role as ScreenRole.Primary).spec is ScreenRole.Primary.Spec.Details) && toolbarParams != null
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        val view = view
        // When the superclass gives no animation but a resource id was requested, the animation is
        // loaded from that id; a nextAnim of 0 yields null and nothing below runs.
        var animation = super.onCreateAnimation(transit, enter, nextAnim)
        if (animation == null && nextAnim != 0) {
            animation = AnimationUtils.loadAnimation(requireContext(), nextAnim)
        }
        // Render the view in a hardware layer
        if (view != null && animation != null) {
            // The layer type is only changed when both a view and an animation exist; the listener
            // receives the view so it can act on it when the animation events fire.
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            animation.setAnimationListener(BaseFragmentOnCreateAnimationClosure(view))
        }
        return animation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenAppearance.value = getDefaultScreenAppearance()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = createUi(inflater, container, savedInstanceState)

        // toolbarParams() is called once here and cached; later steps such as menu inflation read
        // the cached value, not a fresh call.
        toolbarParams = toolbarParams()
        if (toolbarParams != null) {
            toolbar = createToolbar(toolbarParams!!)
        }
        // Reads the screen appearance set in onCreate, so that value must be in place before this
        // point.
        val ceilingView = BaseFragmentUtils.createCeilingView(requireContext(), frameSpec, screenAppearance.value)

        // The builder combines content, ceiling and a possibly null toolbar; the default builder
        // is a vertical layout, and subclasses can swap it through createViewBuilder.
        return createViewBuilder().build(view, ceilingView, toolbar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColorAttr(R.attr.color_150)

        // Place this view above the underlying screen
        underlyingTranslationZ?.let { ViewCompat.setTranslationZ(view, it + 1) }

        // Inner-navigation fragments re-adjust the toolbar navigation icon whenever their inner
        // back availability changes, for as long as the view lives.
        if (this is BaseInnerNavigationFragment) {
            (this as BaseInnerNavigationFragment).isInnerBackNavigationAvailable.observe(viewLifecycleOwner, Observer { isAvailable ->
                adjustToolbarNavigation(isAvailable, toolbarParams()?.shouldHideNavigationIcon ?: false)
            })
        }
    }

    fun getInAppNotificationsAnchor(): View {
        // Primary screens defer to a BaseWorkerActivity host's anchor; otherwise, and for modals,
        // the toolbar is used, or the root view when there is no toolbar.
        return when (val role = role) {
            is ScreenRole.Primary -> {
                val host = requireActivity()
                if (host is BaseWorkerActivity<*>) host.getInAppNotificationsAnchor() else toolbar ?: requireView()
            }
            is ScreenRole.Modal -> toolbar ?: requireView()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so setupUi always receives the built view and the toolbar, if
        // any, is already created.
        setupUi(requireView(), savedInstanceState)
        inflateOptionsMenu(toolbar, toolbarParams?.menuId, toolbarParams?.menuTintColor)
    }

    /**
     * These menu callbacks are final and only delegate, so subclasses handle menu items through
     * the toolbar listener instead of the options-menu path.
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

    override fun setupFragmentTransaction(
        operation: TransitionOperation,
        role: ScreenRole,
        isTablet: Boolean,
        fragmentFrom: Fragment?,
        fragmentTransaction: FragmentTransaction
    ) {
        // Applies only to forward moves, and on tablets only to modal roles: phone plus Primary
        // animates, tablet plus Primary does not, tablet plus Modal does.
        if (operation is TransitionOperation.Forward && !(isTablet && role !is ScreenRole.Modal)) {
            // Null when there is no previous fragment or it has no view, in which case
            // onViewCreated skips the elevation step.
            underlyingTranslationZ = fragmentFrom?.view?.let { ViewCompat.getTranslationZ(it) }
            fragmentTransaction.setCustomAnimations(
                FragmentTransition.PUSH_RIGHT_TO_LEFT.enter,
                FragmentTransition.PUSH_RIGHT_TO_LEFT.exit,
                FragmentTransition.PUSH_RIGHT_TO_LEFT.popEnter,
                FragmentTransition.PUSH_RIGHT_TO_LEFT.popExit
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so subscriptions made in setupObservers must be tied to a scope
        // that ends by stop, or they pile up after each restart.
        setupObservers()
    }

    /**
     * Called when user click system BACK button.
     * @return true, if event processed, otherwise false
     */
    open fun handleBackPressed(): Boolean {
        return false
    }

    /**
     * Called for all menu items
     * @return true, if event processed, otherwise false
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return false
    }

    /**
     * anchorId is passed on to the handler. The returned stream is subscribed with no result
     * handling.
     */
    protected fun handleUrl(url: String, anchorId: String? = null, chainConfig: ScreenChainConfig? = null) {
        // Resolved through the default handler with this fragment's context and router; no result
        // or error handling is attached to the subscription.
        intentHandler.handleUriWithDefaultHandler(
            requireContext(),
            router,
            url,
            anchorId,
            chainConfig
        ).subscribe()
    }

    protected abstract fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    protected open fun setupUi(view: View, savedInstanceState: Bundle?) {}

    /**
     * Called on every onStart.
     */
    @Deprecated("Subscribe in lifecycle callbacks using lifecycle scope")
    protected open fun setupObservers() {
    }

    /**
     * Called from onCreateView, after viewLifecycleOwner is available, which the toolbar helper is
     * given for its own observers.
     */
    protected open fun createToolbar(toolbarParams: ToolbarParams): Toolbar? {
        return ToolbarUtils.createToolbar(
            fragment = this,
            isTablet = isTablet,
            role = role,
            toolbarParams = toolbarParams,
            router = router,
            lifecycleOwner = viewLifecycleOwner
        )
    }

    protected fun inflateOptionsMenu(toolbar: Toolbar?, menuId: Int?, tintColorVO: ColorVO?) {
        // Fragments without a toolbar skip menu inflation and onOptionsMenuInflated is never
        // called for them.
        if (toolbar == null) {
            return
        }
        ToolbarUtils.inflateOptionsMenu(toolbar, menuId, listener = this)
        toolbar.menu?.let {
            // The tint colour is resolved against the current context, so an attribute colour
            // follows the active theme; a null ColorVO gives a null tint.
            val tintColor = tintColorVO?.get(requireContext())
            ToolbarUtils.tintOptionsMenu(
                menu = it,
                tintColor = tintColor,
                isTablet = isTablet,
                role = role
            )
        }
        // Called after inflation and tinting, so subclasses see the final menu items when they
        // change visibility or state.
        onOptionsMenuInflated(toolbar.menu)
    }

    protected open fun onOptionsMenuInflated(menu: Menu) {}

    private fun adjustToolbarNavigation(isInnerBackNavigationAvailable: Boolean = false, shouldHideNavigationIcon: Boolean = false) {
        // No toolbar means there is no navigation icon to change, so the call returns early.
        val toolbar = toolbar ?: return
        ToolbarUtils.adjustToolbarNavigation(isTablet, this, toolbar, router, role, isInnerBackNavigationAvailable, shouldHideNavigationIcon)
    }

    protected open val defaultScreenFrameSpec
        get() = ScreenFrameSpec(false, false)

    /**
     * Default arrangement for content, ceiling view and toolbar; override to lay them out
     * differently.
     */
    protected open fun createViewBuilder(): IFragmentViewBuilder {
        return VerticalLayoutFragmentViewBuilder()
    }

    /**
     * Returning null, the default, means the fragment gets no toolbar and no options menu.
     */
    open fun toolbarParams(): ToolbarParams? = null

    /**
     * Both the status bar and the navigation bar default to the opaque toolbar background colour
     * attribute.
     */
    protected open fun getDefaultScreenAppearance() = ScreenAppearance(
        statusBarAppearance = ScreenAppearance.StatusBarAppearance.Opaque(
            ColorVO.Attribute(R.attr.color_toolbar_bg)
        ),
        navBarAppearance = ScreenAppearance.NavBarAppearance.Opaque(
            ColorVO.Attribute(R.attr.color_toolbar_bg)
        ),
        lightModeResolver = AppTheme.DefaultLightModeResolver()
    )

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model's onDestroy is tied to the view's destruction, not the fragment's, so it
        // can run when the fragment goes to the back stack and later makes a new view.
        viewModel.onDestroy()
    }
}
