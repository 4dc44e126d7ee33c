/*
 * Base fragment for process pages that connects photo attachment widgets to camera capture and PDF
 * picking, sets up view bindings and form validation when view state is restored, and can show a
 * confirm-to-cancel dialog. A photo request checks the camera permission, then opens the capture
 * screen through the router with the widget's id. The result comes back in onActivityResult and is
 * committed or rolled back on that widget. A PDF request first stores the widget id and target
 * file in fragment fields, then launches the picker. The picker's result callback reads those
 * fields and hands the resolved file to onPdfAttached.
 */
package com.meldalor.process.commons.fon.ui.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import com.solrerix.ui.core.common.ext.getUriCompat
import com.solrerix.ui.core.common.ext.pickFile
import com.solrerix.ui.core.common.ext.resolveFiles
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.utils.subscribeInScope
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.impl.fon.ui.fragment.deprecated.BaseFragment
import com.meldalor.core.impl.fon.ui.widget.inputlayout.optionpicker.OptionPickerTextInputLayout
import com.meldalor.photo.api.data.PhotoCapturePayload
import com.meldalor.photo.api.data.PhotoType
import com.meldalor.photo.api.ui.callback.OnPdfRequestedListener
import com.meldalor.photo.api.ui.callback.OnPhotoCaptureRequestedListener
import com.meldalor.photo.api.ui.widget.PhotoAttachmentWidget
import com.meldalor.process.commons.fon.R
import com.meldalor.process.commons.fon.ui.data.CancelProcessDialogConfig
import com.meldalor.process.commons.ui.binding.base.frontend.IViewBinding
import com.meldalor.process.commons.ui.viewmodel.IProcessPageViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import java.io.File

abstract class ProcessPageFragment<VM : IProcessPageViewModel> : BaseFragment<VM>() {

    /**
     * Widgets that receive the capture and PDF listeners in onViewStateRestored; the default is
     * empty, so nothing is wired.
     */
    open val photoAttachmentWidgets: List<PhotoAttachmentWidget> = emptyList()

    /**
     * A subclass must supply a non-null value before calling showCancelProcessDialog, or that
     * method throws.
     */
    open val cancelProcessDialogConfig: CancelProcessDialogConfig? = null

    /**
     * View id of the widget that last asked for a PDF; while it is null, picker results are
     * dropped.
     */
    private var widgetId: Int? = null

    /**
     * Target file for the picked PDF, passed to resolveFiles together with the picker result.
     */
    private var destinationFile: File? = null

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts.
     */
    private val getFilesContract: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only the first resolved file is used; when nothing resolves, null is passed on to
            // onPdfAttached.
            val file = requireActivity().resolveFiles(it, destinationFile).firstOrNull()
            widgetId?.let { id -> onPdfAttached(id, file) }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    /**
     * Extension for option pickers: when the popup is ready, the field is scrolled into view
     * first, then the popup is shown.
     */
    protected fun OptionPickerTextInputLayout<*>.registerAutoscroll(scrollView: NestedScrollView) {
        setOnPopupWindowReadyToShowListener(OptionPickerScroller(scrollView, this)::onPopupWindowReadyToShow)
    }

    protected fun showCancelProcessDialog(onConfirmed: () -> Unit) {
        // require throws IllegalArgumentException when no config is set; the let below only
        // unwraps the value.
        require(cancelProcessDialogConfig != null) {
            "val cancelProcessDialogConfig: CancelProcessDialogConfig is not initialized"
        }
        cancelProcessDialogConfig?.let { config ->
            router
                .obtainDialog(
                    dialogCreator = SimpleMessageContentCreator(
                        message = config.message,
                        config = DialogContentConfig.Builder()
                            .apply {
                                title = config.title
                                // Confirming runs onConfirmed; the second button only dismisses
                                // the dialog.
                                addPrimaryButton(
                                    text = config.confirmBtnText,
                                    onClick = { onConfirmed() }
                                )
                                addSimpleDismissButton()
                            }
                            .build()
                    )
                ).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 5 is handled as the photo capture result; results with null data are
        // ignored.
        if (requestCode == 5 && data != null) {
            // A missing widget id reads as the default -1 and throws. isSuccess is true only for
            // RESULT_OK.
            onPhotoTaken(
                data.getIntExtra("source_widget_id", -1)
                    .takeUnless { it == -1 }
                    ?: throw IllegalArgumentException("Widget id not provided"),
                resultCode == Activity.RESULT_OK
            )
        }
    }

    /**
     * Looks up the widget by view id; success commits the pending photo, and any other result
     * rolls it back. If the view is missing or is not a PhotoAttachmentWidget, only a warning is
     * logged.
     */
    open fun onPhotoTaken(widgetId: Int, isSuccess: Boolean) {
        (requireView().findViewById<View>(widgetId) as? PhotoAttachmentWidget)
            ?.apply {
                if (isSuccess) {
                    commitTransaction()
                } else {
                    rollbackTransaction()
                }
            }
            ?: Timber.w("Unable to handle taken photo with ${requireView().findViewById<View>(widgetId)?.let { it::class.java.canonicalName }}")
    }

    /**
     * Any pending transaction is rolled back before the file is set. The file is null after an
     * error or an empty pick.
     */
    open fun onPdfAttached(widgetId: Int, file: File?) {
        (requireView().findViewById<View>(widgetId) as? PhotoAttachmentWidget)
            ?.apply {
                rollbackTransaction()
                setPhoto(file)
            }
            ?: Timber.w("Unable to handle PDF attachment with ${requireView().findViewById<View>(widgetId)?.let { it::class.java.canonicalName }}")
    }

    open fun createOnDocPhotoCaptureRequestedListener(): OnPhotoCaptureRequestedListener =
        OnDocPhotoCaptureRequestedListener()

    open fun createOnDocPdfRequestedListener(): OnPdfRequestedListener = OnDocPdfRequestedListener()

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // One listener instance of each kind is shared by all widgets; with an empty list, neither
        // listener is created.
        photoAttachmentWidgets.apply {
            if (isNotEmpty()) {
                val onPhotoCaptureRequestedListener = createOnDocPhotoCaptureRequestedListener()
                val onPdfRequestedListener = createOnDocPdfRequestedListener()
                forEach {
                    it.setOnPhotoCaptureRequestedListener(onPhotoCaptureRequestedListener)
                    it.setOnPdfRequestedListener(onPdfRequestedListener)
                }
            }
        }
        // Each binding is initialised before it subscribes with scopeProvider.
        createBindings().forEach {
            it.init()
            it.subscribe(scopeProvider)
        }
        viewModel.subscribeToFieldsValidation()
        // Observing with viewLifecycleOwner ties validity updates to the view's lifecycle.
        viewModel.isValidForm.observe(viewLifecycleOwner, ::onIsFormValidChanged)
    }

    open fun createBindings(): List<IViewBinding> = emptyList()

    open fun onIsFormValidChanged(isValidForm: Boolean) = Unit

    open fun onBackstackMessageDispatched(bundle: Bundle) = Unit

    open fun requiresToolbarDivider(): Boolean = false

    /**
     * Abstract, so every subclass has to declare it.
     */
    abstract val tagIsUsedForAnalytics: Boolean

    /**
     * Scrolls the scroll view so that the anchor field is visible before its popup opens.
     */
    private class OptionPickerScroller(
        private val scrollView: NestedScrollView,
        private val anchor: View
    ) {
        fun onPopupWindowReadyToShow(popupWindow: ListPopupWindow) {
            val rect = Rect()
            // The anchor's drawing rect is converted into scroll view coordinates, so rect.top
            // becomes the anchor's offset inside the scrollable content.
            anchor.getDrawingRect(rect)
            scrollView.offsetDescendantRectToMyCoords(anchor, rect)
            scrollView.smoothScrollTo(0, rect.top)
            // The popup opens 200 ms later, which gives the smooth scroll time to move.
            scrollView.postDelayed({
                popupWindow.show()
            }, 200)
        }
    }

    private inner class OnDocPhotoCaptureRequestedListener : OnPhotoCaptureRequestedListener {

        /**
         * Requests CAMERA; the subscription ends at the view's ON_DESTROY. The capture screen
         * opens only when permission is granted; a denial does nothing. sourceWidgetId carries the
         * widget's view id, the same kind of id onPhotoTaken uses to find the widget.
         */
        override fun onPhotoCaptureRequested(widget: View, outputFile: File, photoType: PhotoType) {
            RxPermissions(requireActivity())
                .request(Manifest.permission.CAMERA)
                .subscribeInScope(
                    AndroidLifecycleScopeProvider.from(
                        viewLifecycleOwner,
                        Lifecycle.Event.ON_DESTROY
                    ),
                    { isGranted ->
                        if (isGranted) {
                            router.openScreen(
                                payload = PhotoCapturePayload(
                                    pictureUri = outputFile.getUriCompat(
                                        context = requireContext(),
                                        authority = appMetaInfo.applicationId
                                    ),
                                    absolutePicturePath = outputFile.absolutePath,
                                    sourceWidgetId = widget.id,
                                    photoType = photoType
                                )
                            ) { config -> config.copy(role) }
                        }
                    }
                )
        }
    }

    private inner class OnDocPdfRequestedListener : OnPdfRequestedListener {

        /**
         * Both fields must be set before launching, because the getFilesContract callback reads
         * them rather than the widget passed in here.
         */
        override fun onPdfRequested(widget: View, outputFile: File) {
            widgetId = widget.id
            destinationFile = outputFile

            // Picks a single PDF. Errors and empty picks both call onPdfAttached with null, so any
            // pending transaction is rolled back. The rationale case shows a permission dialog,
            // and the returned disposable is tied to destroyDisposables.
            requireActivity().pickFile(
                getFilesContract = getFilesContract,
                onError = {
                    Timber.e(it)
                    onPdfAttached(widget.id, null)
                },
                onShowRationale = ::showNoFilesPermissionError,
                onNothingPicked = { onPdfAttached(widget.id, null) },
                isMultipickEnabled = false,
                fileType = "application/pdf"
            )
                .addTo(destroyDisposables)
        }

        /**
         * Explains that file access permission is missing, with a single OK button that dismisses
         * the dialog.
         */
        fun showNoFilesPermissionError() {
            router
                .obtainDialog(
                    dialogCreator = SimpleMessageContentCreator(
                        message = IStringVO.Resource(R.string.err_file_upload_permission_error_desc),
                        false,
                        config = DialogContentConfig.Builder()
                            .apply {
                                title = IStringVO.Resource(R.string.err_file_upload_unknown_error_title)
                                addSimpleDismissButton(text = IStringVO.Resource(R.string.general_ok))
                            }
                            .build()
                    )
                ).show()
        }
    }
}
