/*
 * Base bottom sheet fragment: it creates its view model in onCreate and builds a custom dialog in
 * onCreateDialog. Once the view exists, it collects the view model's error and router flows while
 * the view is started. Router events go to the injected IRouter, and errors go to a hook that does
 * nothing by default. The nested dialog opens fully expanded with rounded top corners, and it
 * cancels itself when the sheet collapses or hides.
 */
package com.solrerix.ui.core.mvvm

import com.solrerix.ui.core.mvvm.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.solrerix.core.common.dispatchers.IDispatchersProvider
import com.solrerix.core.common.ext.ensureExhaustive
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.routing.model.RouterEvent
import com.meldalor.navigation.api.IRouter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

abstract class BaseBottomSheetDialogFragmentV2<VM : IViewModel> : BottomSheetDialogFragment() {

    protected lateinit var viewModel: VM
    protected lateinit var bottomSheetDialog: BaseBottomSheetDialog

    @Inject
    lateinit var router: IRouter

    @Inject
    lateinit var dispatchersProvider: IDispatchersProvider

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getViewModelClass must return a class assignable to VM, since this cast to the type
        // parameter is unchecked; the instance is scoped to this fragment's ViewModelStore.
        viewModel = ViewModelProvider(this).get(getViewModelClass()) as VM
    }

    @CallSuper
    override fun onCreateDialog(savedInstanceState: Bundle?): BaseBottomSheetDialog {
        // The dialog is stored so subclasses can later call setupCustomHeight on it; theme comes
        // from getTheme below.
        return BaseBottomSheetDialog(requireContext(), theme).also { bottomSheetDialog = it }
    }

    @SuppressLint("MissingSuperCall")
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindTo reads viewLifecycleOwner, which exists only once a view is created, so these
        // bindings belong here rather than in onCreate.
        viewModel.errorEvent.bindTo { onError(it) }
        viewModel.routerEvent.bindTo { onRoutingEvent(it) }
        onBindViewModel(viewModel)
    }

    @CallSuper
    protected open fun onRoutingEvent(event: RouterEvent) {
        // Each branch maps one RouterEvent type to the IRouter call of the same name, passing the
        // role, payload and config the event carries.
        when (event) {
            is RouterEvent.OpenScreen -> router.openScreen(event.payload, event.config)
            is RouterEvent.Exit -> router.exit(event.role)
            is RouterEvent.BackTo -> router.backTo(
                event.payload,
                event.role,
                event.config
            )
            is RouterEvent.Back -> router.back(event.role)
        }.ensureExhaustive()
    }

    protected open fun onError(errorEvent: ErrorEvent) {}

    abstract fun onBindViewModel(viewModel: VM)
    abstract fun getViewModelClass(): Class<out BaseViewModelV2>

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    class BaseBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {

        /**
         * Only the top corners are set, each 8 dp converted to pixels by dip, so the bottom edge
         * stays square.
         */
        val roundedDrawable = MaterialShapeDrawable().apply {
            shapeAppearanceModel = ShapeAppearanceModel.Builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, context.dip(8).toFloat())
                .setTopRightCorner(CornerFamily.ROUNDED, context.dip(8).toFloat())
                .build()
        }

        private fun findDialogContainer(): View? {
            // The material sheet container wrapping the content; callers use safe calls because
            // the lookup can return null.
            return findViewById(com.google.android.material.R.id.design_bottom_sheet)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Runs after the superclass has set up the dialog, so window is available to
            // configure.
            setupWindow()
            setupBackground()
        }

        override fun setContentView(contentView: View) {
            super.setContentView(contentView)
            // Behavior is configured whenever content is set, so new content always opens
            // expanded.
            setupBehavior()
        }

        /**
         * Height is in pixels; nothing happens if the container cannot be found.
         */
        fun setupCustomHeight(newHeight: Int) {
            findDialogContainer()?.also { outerContainer ->
                outerContainer.updateLayoutParams {
                    height = newHeight
                }
                behavior.state = STATE_EXPANDED
            }
        }

        private fun setupWindow() {
            window?.apply {
                setGravity(Gravity.BOTTOM)
                // Resizing keeps sheet inputs above the keyboard; the transparent window
                // background lets the rounded corners show.
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

        private fun setupBackground() {
            // The drawable replaces the container background just before its next draw; the
            // callback below repeats this on every expansion.
            findDialogContainer()?.doOnPreDraw { container ->
                container.background = roundedDrawable
            }
        }

        private fun setupBehavior() {
            behavior.apply {
                // With collapsed skipped and zero peek height, the sheet has no collapsed resting
                // position between expanded and hidden.
                skipCollapsed = true
                peekHeight = 0
                state = STATE_EXPANDED

                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            // Collapsing or hiding cancels the dialog, so an emptied sheet is
                            // dismissed rather than left on screen.
                            STATE_COLLAPSED, STATE_HIDDEN -> cancel()
                            STATE_EXPANDED -> setupBackground()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }
        }
    }

    /**
     * Collection restarts each time the view reaches STARTED and stops below it; a throwing block
     * is only logged, and later values are still delivered.
     */
    fun <T> Flow<T>.bindTo(block: (T) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collect {
                    try {
                        block(it)
                    } catch (ex: Throwable) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    }
}
