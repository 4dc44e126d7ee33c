/*
 * A base fragment for process pages. Each time its view state is restored, it hands capture
 * requests from the photo widgets to a listener that asks for camera permission and then opens the
 * capture screen. It also starts and subscribes the bindings a subclass supplies, and passes form
 * validity to a hook. Capture results come back through onActivityResult, and the widget id in the
 * result selects which PhotoAttachmentWidget commits or rolls back. Option pickers can register
 * autoscroll so the anchor is scrolled into view before the popup shows.
 */
package com.meldalor.process.core.ui.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.widget.inputlayout.OptionPickerTextInputLayout
import com.meldalor.photo.api.ui.callback.OnPhotoCaptureRequestedListener
import com.meldalor.photo.ui.data.PhotoCapturePayload
import com.meldalor.photo.ui.data.PhotoType
import com.meldalor.photo.api.ui.widget.PhotoAttachmentWidget
import com.meldalor.process.core.ui.binding.core.frontend.IViewBinding
import com.meldalor.process.core.ui.viewmodel.IProcessPageViewModel
import com.solrerix.ui.core.common.ext.getUriCompat
import com.meldalor.utils.subscribeInScope
import com.tbruyelle.rxpermissions2.RxPermissions
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import java.io.File
import timber.log.Timber

abstract class ProcessPageFragment<VM : IProcessPageViewModel> : BaseFragment<VM>() {

    abstract val tagIsUsedForAnalytics: Boolean

    open val photoAttachmentWidgets: List<PhotoAttachmentWidget> = listOf()

    /**
     * This runs on each view (re)creation, so the listeners, bindings and observer are attached
     * again for every view. Observing with viewLifecycleOwner drops the old observer when the view
     * is destroyed.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (photoAttachmentWidgets.isNotEmpty()) {
            // All widgets share one listener, which tells them apart by the widget view passed to
            // each request.
            val listener = createOnDocPhotoCaptureRequestedListener()
            photoAttachmentWidgets.forEach {
                it.setOnPhotoCaptureRequestedListener(listener)
            }
        }
        // Each binding is initialised before it subscribes with scopeProvider.
        createBindings().forEach { binding ->
            binding.init()
            binding.subscribe(scopeProvider)
        }
        // The validation subscription starts before isValidForm is observed, and every emitted
        // value is passed to onIsFormValidChanged.
        viewModel.subscribeToFieldsValidation()
        viewModel.isValidForm.observe(viewLifecycleOwner, Observer {
            onIsFormValidChanged(it)
        })
    }

    open fun createBindings(): List<IViewBinding> {
        return listOf()
    }

    open fun onIsFormValidChanged(isValidForm: Boolean) = Unit

    /**
     * @return true if a toolbar divider is needed
     */
    open fun requiresToolbarDivider() = false

    open fun createOnDocPhotoCaptureRequestedListener(): OnPhotoCaptureRequestedListener = OnDocPhotoCaptureRequestedListener()

    open fun onBackstackMessageDispatched(bundle: Bundle) = Unit

    /**
     * Each call creates a new scroller bound to this picker and the given scroll view.
     */
    protected fun OptionPickerTextInputLayout<*>.registerAutoscroll(scrollView: NestedScrollView) {
        setOnPopupWindowReadyToShowListener(OptionPickerScroller(scrollView, this)::onPopupWindowReadyToShow)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request code 3 is handled as a photo result. A result with null data is ignored, so
            // the widget neither commits nor rolls back.
            3 -> {
                if (data != null) {
                    val sourceWidgetId = data.getIntExtra("source_widget_id", View.NO_ID)
                    // A missing widget id extra throws instead of leaving the target widget to be
                    // guessed.
                    if (sourceWidgetId == View.NO_ID) {
                        throw IllegalArgumentException("Widget id not provided")
                    }
                    // Any result code other than RESULT_OK, including a cancel, counts as failure
                    // and leads to a rollback.
                    onPhotoTaken(sourceWidgetId, resultCode == Activity.RESULT_OK)
                }
            }
        }
    }

    open fun onPhotoTaken(widgetId: Int, isSuccess: Boolean) {
        // findViewById returns null when no view has this id; the warning then names no class.
        val taker = requireView().findViewById<View>(widgetId)
        // Only a PhotoAttachmentWidget can commit or roll back; any other view is only logged.
        if (taker is PhotoAttachmentWidget) {
            if (isSuccess) {
                taker.commitTransaction()
            } else {
                taker.rollbackTransaction()
            }
        } else {
            Timber.w("Unable to handle taken photo with ${taker?.javaClass?.canonicalName}")
        }
    }

    private inner class OnDocPhotoCaptureRequestedListener : OnPhotoCaptureRequestedListener {

        override fun onPhotoCaptureRequested(widget: View, outputFile: File, photoType: com.meldalor.photo.api.data.PhotoType) {
            // The request is disposed at the view's ON_DESTROY, so a late result is dropped. If
            // permission is denied, nothing happens.
            RxPermissions(requireActivity()).request(Manifest.permission.CAMERA)
                .subscribeInScope(
                    AndroidLifecycleScopeProvider.from(
                        viewLifecycleOwner, Lifecycle.Event.ON_DESTROY
                    ), { granted ->
                    if (granted) {
                        // The payload carries the file's uri, its absolute path and the requesting
                        // widget's id.
                        router.openScreen(
                            PhotoCapturePayload(
                                outputFile.getUriCompat(requireContext(), requireContext().packageName),
                                outputFile.absolutePath,
                                widget.id,
                                PhotoType.UNSPECIFIED
                            )
                        ) {
                            it.copy(role = role)
                        }
                    }
                })
        }

    }

    /**
     * Each instance serves one picker and scrolls its own scroll view.
     */
    private class OptionPickerScroller(
        private val scrollView: NestedScrollView,
        private val anchor: View
    ) {

        // scrolls the anchor into view and shows the popup once the scroll has had time to run
        fun onPopupWindowReadyToShow(popupWindow: ListPopupWindow) {
            val rect = Rect()
            anchor.getDrawingRect(rect)
            // The anchor's rectangle is converted into the scroll view's coordinates, so its top
            // can be used directly as a scroll target. For example, an anchor 850 px down the
            // content scrolls to y = 850.
            scrollView.offsetDescendantRectToMyCoords(anchor, rect)
            scrollView.smoothScrollTo(0, rect.top)
            // The delay is a fixed 200 ms and is not tied to the scroll actually finishing.
            scrollView.postDelayed({
                popupWindow.show()
            }, 200)
        }
    }
}
