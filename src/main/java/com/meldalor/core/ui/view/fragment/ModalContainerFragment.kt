/*
 * Hosts a child navigation stack inside a bottom-anchored dialog, with its own Cicerone navigator
 * that targets an inner container. The navigator is created and bound in onCreateView, set in
 * onResume, removed in onPause and unbound in onDestroyView, so it only receives commands while
 * the fragment is resumed. The back key goes to the child fragment first; if that fragment does
 * not consume it, the router goes back. The window is sized once its visible frame is measured: a
 * fixed width on tablets and full screen on phones. After a stop, the window animation is switched
 * to the exit style.
 */
package com.meldalor.core.ui.view.fragment

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.screenDimensions
import com.solrerix.ui.core.mvvm.BaseMVVMFragment
import com.meldalor.R
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment
import com.meldalor.core.util.extensions.getStatusBarHeight
import com.meldalor.navigation.api.INavigable
import com.meldalor.navigation.api.INavigationHost
import com.meldalor.navigation.api.IRouter
import com.meldalor.navigation.api.NavigatorTransactionListener
import com.meldalor.navigation.api.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.navigation.commons.cicerone.SimpleCiceroneNavigator
import com.meldalor.navigation.commons.payload.ModalContainerPayload
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ModalContainerFragment : Hilt_ModalContainerFragment(), INavigationHost {
    private lateinit var dialogContainer: ViewGroup

    override lateinit var navigator: SimpleCiceroneNavigator

    @Inject
    override lateinit var navigable: INavigable

    @Inject
    protected lateinit var router: IRouter

    override val transactionListener: NavigatorTransactionListener? = null

    /**
     * Read lazily from the arguments that instantiate stores; it throws if they lack the payload,
     * including on the first read of navigationRole.
     */
    val payload: ModalContainerPayload by lazy {
        arguments?.getParcelable<ModalContainerPayload>(PAYLOAD)
            ?: throw UninitializedPropertyAccessException(ModalContainerPayload::class.java.canonicalName + " missing")
    }

    override val navigationRole: ScreenRole by lazy {
        ScreenRole.Modal(
            ScreenRole.Modal.Spec.InContainer(
                payload.level
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style has to be set here, before onCreateDialog builds the dialog.
        setStyle(STYLE_NO_FRAME, R.style.ModalContainerTheme)
        setCancelable(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The listener runs before the dialog's own key handling, so returning true on the up
        // event stops the default cancel-on-back. Down events return false.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                handleBackClicked()
                true
            } else {
                false
            }
        }
        dialog.window?.apply {
            attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            setWindowAnimations(R.style.ModalContainerAnimation)
        }
        return dialog
    }

    /**
     * A child's handleBackPressed returning true means it consumed the press, so the result is
     * negated into "go back". For example, false from the child becomes true, and router.back()
     * runs. No child or an unknown type also goes back.
     */
    private fun handleBackClicked() {
        childFragmentManager.findFragmentById(dialogContainer.id)
            .let {
                when (it) {
                    is BaseFragment<*> -> !it.handleBackPressed()
                    is com.meldalor.core.fragment.base.BaseFragment<*> -> !it.handleBackPressed()
                    is com.meldalor.core.impl.fon.ui.fragment.deprecated.BaseFragment<*> -> !it.handleBackPressed()
                    is BaseMVVMFragment<*> -> !it.handleBackPressed()
                    else -> true
                }
            }
            .also { if (it) router.back() }
    }

    private val isTablet: Boolean
        get() = resources.getBoolean(R.bool.is_tablet)

    /**
     * Recomputed on every read. The first flag is true only on phones whose activity window has
     * FLAG_TRANSLUCENT_STATUS; the second is true on every phone.
     */
    override val screenFrameSpec: ScreenFrameSpec
        get() = ScreenFrameSpec(
            run {
                val translucentStatus = requireActivity().window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS != 0
                !isTablet && translucentStatus
            },
            !isTablet,
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.f_modal_container, container, false)

        dialogContainer = view.requireViewById(R.id.modal_fragment_container)

        // dismiss is passed as a callback so the navigator can close this dialog.
        navigator = SimpleCiceroneNavigator(
            requireActivity(),
            childFragmentManager,
            dialogContainer.id,
            ::dismiss,
            resources.getBoolean(R.bool.is_tablet)
        )
        bindNavigator()

        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        addWindowInsetsListener()
        prepareWindow(dialog?.window)
    }

    private fun addWindowInsetsListener() {
        // Captured once so that repeated inset dispatches add to the original padding instead of
        // piling up. For example, 16 px padding and a 48 px inset give 64 px each time, never 112.
        val bottomPadding = dialogContainer.paddingBottom
        dialogContainer.setOnApplyWindowInsetsListener { _, insets ->
            dialogContainer.updatePadding(
                bottom = bottomPadding + insets.systemWindowInsetBottom
            )
            // Consumed so that views below do not apply the same bottom inset again.
            insets.consumeSystemWindowInsets()
        }
    }

    /**
     * Set in onPause when the fragment is paused without being removed, and cleared in onStart.
     */
    private var wasStopped = false

    override fun onStart() {
        // Animations were zeroed on pause so the window did not animate away; restoring the exit
        // style lets the later dismissal animate.
        if (wasStopped) {
            dialog?.window?.setWindowAnimations(R.style.ModalContainerAnimation_Exit)
            wasStopped = false
        }
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        setNavigator()
    }

    override fun onPause() {
        if (!isRemoving) {
            dialog?.window?.setWindowAnimations(0)
            wasStopped = true
        }
        // Detached while not resumed; onResume sets it again.
        removeNavigator()
        super.onPause()
    }

    override fun onDestroyView() {
        unbindNavigator()
        super.onDestroyView()
    }

    private fun getExpectedWindowWidth() =
        if (isTablet) {
            requireContext().dip(360)
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }

    /**
     * On tablets this is the screen height plus the status bar minus 24 dp. For example, 1600 + 48
     * − 48 px at density 2 gives 1600 px.
     */
    private fun getExpectedWindowHeight() =
        if (isTablet) {
            val activity = requireActivity()
            val height = activity.screenDimensions.heightPixels + activity.getStatusBarHeight()
            height - requireContext().dip(24)
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }

    /**
     * Default arguments are evaluated at call time, so the tablet flag and screen size are read
     * fresh on each resize.
     */
    private fun resize(
        window: Window,
        width: Int = getExpectedWindowWidth(),
        height: Int = getExpectedWindowHeight()
    ) {
        window.setLayout(width, height)
    }

    private fun prepareWindow(window: Window?) {
        window ?: return
        window.attributes.gravity = Gravity.BOTTOM
        val decorView = window.decorView
        val viewTreeObserver = decorView.viewTreeObserver
        // Resize once the window has a measured visible frame
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val visibleFrame = Rect().apply(decorView::getWindowVisibleDisplayFrame)
                // A zero height means the window has not been laid out yet; returning true lets
                // this frame draw, and the check repeats on the next pre-draw.
                if (visibleFrame.height() > 0) {
                    // The captured observer can die when the decor view is reattached, so the
                    // listener is removed from the current one instead.
                    if (viewTreeObserver.isAlive) {
                        viewTreeObserver.removeOnPreDrawListener(this)
                    } else {
                        decorView.viewTreeObserver.removeOnPreDrawListener(this)
                    }
                    resize(window)
                    // Returning false skips this frame so that the next draw uses the new size.
                    return false
                }
                return true
            }
        })
    }

    companion object {
        private const val TRANSITION_DURATION_MS = 300L
        private const val PAYLOAD = "payload"

        /**
         * Stores the payload in the arguments so the lazy payload property can read it back after
         * recreation.
         */
        fun instantiate(payload: ModalContainerPayload) = ModalContainerFragment().apply {
            arguments = Bundle().apply {
                putParcelable(
                    PAYLOAD,
                    payload
                )
            }
        }
    }
}
