/*
 * Base fragment that reads its screen role from its arguments, creates its view model, sets the
 * toolbar navigation icon, and passes lifecycle callbacks on to the view model. onAttach sets
 * role, onCreate sets viewModel, and onViewCreated binds the view model's error and router event
 * flows before handing the view model to the subclass. Router events become IRouter calls. Flows
 * are collected only while the view is at least STARTED.
 */
package com.solrerix.ui.core.mvvm

import com.solrerix.ui.core.mvvm.R
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.solrerix.core.common.ext.ensureExhaustive
import com.solrerix.ui.core.mvvm.contract.OnBackPressedHandler
import com.solrerix.ui.core.routing.model.RouterEvent
import com.solrerix.ui.core.theme.BaseThemedFragment
import com.solrerix.ui.core.theme.FragmentToolbarBurgerClickListener
import com.meldalor.navigation.api.IRouter
import com.meldalor.navigation.api.screen.ScreenConstants
import com.meldalor.navigation.api.screen.properties.ScreenRole
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

abstract class BaseMVVMFragment<VM : IViewModel> : BaseThemedFragment(), OnBackPressedHandler {
    @Inject
    lateinit var router: IRouter

    lateinit var viewModel: VM
        protected set

    lateinit var role: ScreenRole

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With no arguments or no stored role, this falls back to a new Primary role, so role is
        // always set once the fragment is attached.
        role = arguments?.getParcelable<ScreenRole>(ScreenConstants.ROLE) ?: ScreenRole.Primary()
    }

    override fun onToolbarCreated(toolbar: Toolbar) {
        super.onToolbarCreated(toolbar)
        // A menu-icon click is forwarded only if the hosting activity implements
        // FragmentToolbarBurgerClickListener; otherwise it does nothing.
        if (router.isBackNavigationAvailable()) {
            with(toolbar) {
                setNavigationIcon(R.drawable.ic_toolbar_back)
                setNavigationOnClickListener { router.back() }
            }
        } else {
            with(toolbar) {
                setNavigationIcon(R.drawable.ic_toolbar_menu)
                setNavigationOnClickListener {
                    (activity as? FragmentToolbarBurgerClickListener)?.onFragmentToolbarBurgerClick()
                }
            }
        }
    }

    override fun handleBackPressed(): Boolean {
        return false
    }

    /**
     * Resolved through a ViewModelProvider owned by this fragment, so the same instance is
     * returned across configuration changes.
     */
    abstract val viewModelClass: Class<out BaseViewModelV2>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast is unchecked. viewModelClass must be a class assignable to VM, or
        // later uses of viewModel will throw ClassCastException.
        viewModel = ViewModelProvider(this)[viewModelClass] as VM
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These bindings use viewLifecycleOwner, so bindTo may only be called while a view exists.
        // They run before onBindViewModel, so routing and error events are handled from the view's
        // first start.
        viewModel.errorEvent.bindTo(::onError)
        viewModel.routerEvent.bindTo(::onRoutingEvent)
        onBindViewModel(viewModel)
    }

    protected open fun onRoutingEvent(event: RouterEvent) {
        // Each RouterEvent variant maps to exactly one IRouter call. OpenScreen passes no role.
        when (event) {
            is RouterEvent.Back -> router.back(event.role)
            is RouterEvent.BackTo -> router.backTo(event.payload, event.role, event.config)
            is RouterEvent.Exit -> router.exit(event.role)
            is RouterEvent.OpenScreen -> router.openScreen(event.payload, event.config)
        }.ensureExhaustive()
    }

    /**
     * Errors are ignored unless a subclass overrides this.
     */
    protected open fun onError(errorEvent: ErrorEvent) {

    }

    abstract fun onBindViewModel(viewModel: VM)

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        // This passes the runtime subclass name; for example, a subclass named LoginFragment
        // passes "LoginFragment".
        viewModel.onResume(javaClass.simpleName)
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.onDestroyView()
    }

    fun <T> Flow<T>.bindTo(block: (T) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts from scratch
            // on the next start, so a cold flow is collected again after each stop and start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collect {
                    // Errors thrown by the consumer are logged and do not stop collection
                    try {
                        block(it)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * The JvmName keeps this from clashing on the JVM with the extension above, which has the same
     * erased signature.
     */
    @JvmName("bindFlowTo")
    fun <T> bindTo(flow: Flow<T>, block: (T) -> Unit) = flow.bindTo(block)
}
