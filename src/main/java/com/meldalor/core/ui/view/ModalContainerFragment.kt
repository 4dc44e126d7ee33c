/*
 * Shows a bottom-anchored dialog whose content is a child navigation stack, driven by an injected
 * router and navigable. onAttach injects dependencies, onCreateView builds a
 * SimpleCiceroneNavigator over the child fragment manager and inner container, and onViewCreated
 * adds inset padding and defers window sizing until the decor view has a measured frame. The
 * navigator is bound and unbound with the view, and set and removed with onResume and onPause. A
 * back key release goes first to the shown child BaseFragment and otherwise to router.back(). On
 * tablets the window is a fixed 360dp column; on phones it fills the screen.
 */
package com.meldalor.core.ui.view

import android.app.Dialog
import android.content.Context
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
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.meldalor.R
import com.meldalor.core.ui.view.data.ModalContainerPayload
import com.meldalor.core.util.extensions.statusBarHeight
import com.meldalor.navigation.INavigable
import com.meldalor.navigation.IRouter
import com.meldalor.navigation.NavigatorTransactionListener
import com.meldalor.navigation.ui.cicerone.SimpleCiceroneNavigator
import com.meldalor.navigation.android.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.android.screen.properties.ScreenRole
import com.meldalor.navigation.ui.view.INavigationHost
import com.meldalor.ui.view.fragment.BaseFragment
import com.meldalor.utils.screenDimensions
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlin.UninitializedPropertyAccessException
import org.jetbrains.anko.dip

class ModalContainerFragment : DialogFragment(), INavigationHost {
    @Inject
    override lateinit var navigable: INavigable
    override lateinit var navigator: SimpleCiceroneNavigator
    override var transactionListener: NavigatorTransactionListener? = null
        private set
    @Inject
    protected lateinit var router: IRouter

    /**
     * Set in onPause when the fragment pauses without being removed; onStart reads and clears it.
     */
    private var wasStopped: Boolean = false
    /**
     * Lazy and built from payload.level, so the first read throws if the arguments carry no
     * payload.
     */
    override val navigationRole: ScreenRole by lazy {
        ScreenRole.Modal(ScreenRole.Modal.Spec.InContainer(payload.level))
    }

    /**
     * Read from the "payload" key that instantiate writes; throws if the arguments or that entry
     * are missing, and is cached after the first successful read.
     */
    val payload: ModalContainerPayload by lazy {
        val bundle = arguments
                ?: throw UninitializedPropertyAccessException("${ModalContainerPayload::class.java.canonicalName} missing")
        bundle.getParcelable<ModalContainerPayload>("payload")
                ?: throw UninitializedPropertyAccessException("${ModalContainerPayload::class.java.canonicalName} missing")
    }
    /**
     * Assigned in onCreateView; handleBackClicked and the insets listener depend on it, so they
     * must not run before the view exists.
     */
    private lateinit var dialogContainer: ViewGroup

    private val isTablet: Boolean
        get() = resources.getBoolean(R.bool.is_tablet)

    /**
     * Recomputed on every read from the host activity's window. Example: a phone with a
     * translucent status bar gives ScreenFrameSpec(true, true), and any tablet gives
     * ScreenFrameSpec(false, false).
     */
    override val screenFrameSpec: ScreenFrameSpec
        get() {
            val window = requireActivity().window
            val isTranslucentStatus = (window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0
            return ScreenFrameSpec(!isTablet && isTranslucentStatus, !isTablet)
        }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so navigable and router are set before any later
        // callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, for the theme to
        // take effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ModalContainerTheme)
        isCancelable = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Returning true for the release keeps the dialog's default back handling from running, so
        // closing goes only through handleBackClicked; every other key event returns false.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                handleBackClicked()
                true
            } else false
        }

        // FLAG_DIM_BEHIND is added to the existing flags rather than replacing them.
        dialog.window?.let { window ->
            window.attributes.flags = window.attributes.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window.setWindowAnimations(R.style.ModalContainerAnimation)
        }

        return dialog
    }

    private fun handleBackClicked() {
        // if currently shown fragment is using back button on its own
        // do not close the dialog, otherwise navigate back

        val currentFragment = childFragmentManager.findFragmentById(dialogContainer.id)
        // No child fragment, or one that is not a BaseFragment, counts as not consumed.
        val consumed = ((currentFragment as? BaseFragment)?.handleBackPressed()) ?: false
        if (!consumed) {
            router.back()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.f_modal_container, container, false).apply {
            dialogContainer = requireViewById(R.id.modal_fragment_container)
            // The navigator swaps fragments in the inner container through the child fragment
            // manager and is given dismiss as a callback.
            navigator = SimpleCiceroneNavigator(requireActivity(), childFragmentManager, dialogContainer.id, this@ModalContainerFragment::dismiss)
            bindNavigator()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addWindowInsetsListener()

        prepareWindow(getDialog()?.window)
    }

    private fun addWindowInsetsListener() {
        // Captured once, so each inset dispatch adds to the original padding instead of stacking.
        // Example: with a base of 16px and a 48px inset, the bottom padding is 64px on every pass.
        val initialContainerPadding = dialogContainer.paddingBottom
        dialogContainer.setOnApplyWindowInsetsListener { _, insets ->
            // Bottom padding follows the bottom system window inset
            dialogContainer.setPadding(
                    dialogContainer.paddingLeft,
                    dialogContainer.paddingTop,
                    dialogContainer.paddingRight,
                    initialContainerPadding + insets.systemWindowInsetBottom
            )
            // System insets are consumed here so they are not applied again further up
            insets.consumeSystemWindowInsets()
        }
    }

    override fun onStart() {
        // After a pause that did not remove the fragment, the window switches to the exit
        // animation style before it becomes visible again.
        if (wasStopped) {
            (dialog?.window)?.setWindowAnimations(R.style.ModalContainerAnimation_Exit)
            wasStopped = false
        }
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Pairs with removeNavigator in onPause.
        setNavigator()

    }

    override fun onPause() {
        // Animations are cleared only when the fragment is paused without being removed, and
        // wasStopped records this for onStart.
        if (!isRemoving) {
            (dialog?.window)?.setWindowAnimations(0)
            wasStopped = true
        }
        removeNavigator()
        super.onPause()
    }

    override fun onDestroyView() {
        // Pairs with bindNavigator in onCreateView.
        unbindNavigator()
        super.onDestroyView()
    }

    private val expectedWindowWidth: Int
        get() = if (isTablet) requireActivity().dip(360) else ViewGroup.LayoutParams.MATCH_PARENT

    private val expectedWindowHeight: Int
        get() = if (isTablet) {
            val activity = requireActivity()
            (activity.screenDimensions.heightPixels + activity.statusBarHeight) - activity.dip(24)
        } else ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Resizes dialog window according to screen size and status bar height
     */
    private fun resize(window: Window,
                       width: Int = expectedWindowWidth,
                       height: Int = expectedWindowHeight) {
        window.setLayout(width, height)
    }

    private fun prepareWindow(window: Window?) {
        if (window == null) return
        // Anchors the window to the bottom edge.
        window.attributes.gravity = Gravity.BOTTOM
        val decorView = window.decorView

        // Resize only after the decor view has been laid out
        decorView.viewTreeObserver.let { vto ->
            vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val rect = Rect()
                    decorView.getWindowVisibleDisplayFrame(rect)
                    // A zero-height frame means layout has not happened yet; returning true lets
                    // this draw proceed, and the check repeats on the next pre-draw.
                    if (rect.height() > 0) {
                        // The captured observer can die when the view tree replaces it, so the
                        // listener is removed from the current observer in that case.
                        if (vto.isAlive) {
                            vto.removeOnPreDrawListener(this)
                        } else {
                            decorView.viewTreeObserver.removeOnPreDrawListener(this)
                        }

                        resize(window)
                        // Returning false cancels this draw pass, so the next pass uses the new
                        // window size.
                        return false
                    }
                    return true
                }
            })
        }
    }

    companion object {

        private const val TRANSITION_DURATION_MS = 300L

        /**
         * Stores the payload under the key that the payload property reads.
         */
        fun instantiate(payload: ModalContainerPayload) = ModalContainerFragment().apply {
            arguments = bundleOf("payload" to payload)
        }
    }


}
