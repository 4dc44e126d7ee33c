/*
 * Connects a WebView file-input request to either a camera capture or a system file picker, then
 * reports the chosen file URIs back through the WebView callback. showFileChooser picks the route:
 * a capture request goes straight to the camera, and any other request shows a dialog offering
 * camera or gallery. The camera route asks for the CAMERA permission, stores the callback and
 * output URI, and opens a photo screen whose result is read in onActivityResult. The gallery route
 * stores the callback and starts the picker, whose result arrives through the registered launcher.
 * Both result paths read the shared filePathCallback field, so it must be set before either result
 * arrives.
 */
package com.meldalor.core.impl.fon.web.ui.view

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import com.solrerix.ui.core.common.ext.getUriCompat
import com.solrerix.ui.core.common.ext.pickFile
import com.solrerix.ui.core.common.ext.resolveFiles
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.utils.subscribeInScope
import com.meldalor.core.impl.fon.R
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment
import com.meldalor.navigation.api.IRouter
import com.meldalor.photo.api.data.PhotoCapturePayload
import com.tbruyelle.rxpermissions2.RxPermissions
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import java.io.File
import java.util.UUID

class WebViewFileChooserDelegate(
    private val router: IRouter,
    private val fragment: BaseFragment<*>,
    private val logTag: String
) {
    /**
     * The callback most recently stored by the camera or gallery route; the launcher and
     * onActivityResult answer whichever one is stored here.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var outputUri: Uri? = null
    private val getFilesActivityResultLauncher =
        fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            val files = fragment.requireActivity().resolveFiles(result)

            Timber.d("$logTag onShowFileChooser onFilePicked files=${files.size}")
            files.forEach { file ->
                Timber.d("$logTag onShowFileChooser onFilePicked file=$file")
            }

            filePathCallback?.onReceiveValue(files.map { Uri.fromFile(it) }.toTypedArray())
        }

    /**
     * The host must forward results here for the camera route to finish. Only request code 5 is
     * handled: non-null data reports the stored outputUri as a one-element array, and null data or
     * a missing outputUri reports null.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 5) {
            if (data != null) {
                filePathCallback?.onReceiveValue(outputUri?.let { arrayOf(it) })
            } else {
                filePathCallback?.onReceiveValue(null)
            }
        }
    }

    /**
     * Always returns true, which tells the WebView that the callback will be answered later.
     */
    fun showFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        Timber.d(
            "$logTag onShowFileChooser " +
                    "title=${fileChooserParams.title} " +
                    "mode=${fileChooserParams.mode} " +
                    "filenameHint=${fileChooserParams.filenameHint} " +
                    "isCaptureEnabled=${fileChooserParams.isCaptureEnabled} " +
                    "acceptTypes=${fileChooserParams.acceptTypes}"
        )
        // When the page asks for capture, the choice dialog is skipped.
        if (fileChooserParams.isCaptureEnabled) {
            showCameraCapture(filePathCallback)
        } else {
            router.obtainDialog(
                SimpleMessageContentCreator(
                    message = null,
                    config = DialogContentConfig.Builder()
                        .addSecondaryButton(
                            IStringVO.Resource(R.string.process_web_dialog_action_camera)
                        ) { showCameraCapture(filePathCallback) }
                        .addSecondaryButton(
                            IStringVO.Resource(R.string.process_web_dialog_action_gallery)
                        ) { showFileChooserInternal(filePathCallback, fileChooserParams) }
                        .build()
                )
            ).apply {
                // Dismissing the dialog without choosing answers with an empty array, so the
                // WebView request is not left open.
                setOnCancelListener {
                    filePathCallback.onReceiveValue(arrayOf())
                }
            }.show()
        }
        return true
    }

    private fun showCameraCapture(filePathCallback: ValueCallback<Array<Uri>>) {
        // requestEach emits one Permission for CAMERA. After the rationale filter, toList gathers
        // what remains, and the any() filter ends the chain before map when nothing is left, so a
        // rationale answer is not followed by a second one. The subscription is disposed on the
        // view lifecycle's ON_DESTROY.
        RxPermissions(fragment.requireActivity())
            .requestEach(Manifest.permission.CAMERA)
            .doOnNext { permission ->
                if (permission.shouldShowRequestPermissionRationale) {
                    // When the rationale flag is set, the web request is answered with null right
                    // away. That emission is filtered out below so it does not reach the map.
                    showNoCameraPermissionError()
                    Timber.d("$logTag onShowRationale")
                    filePathCallback.onReceiveValue(null)
                }
            }
            .filter { !it.shouldShowRequestPermissionRationale }
            .toList()
            .filter { it.any() }
            .map { permissions ->
                val permission = permissions.firstOrNull()
                // Only CAMERA is requested, so the list holds a single entry whose granted flag
                // picks the branch.
                if (permission?.granted == true) {
                    val file = createNextFile("jpg")
                    // The photo screen gets this compat URI, built with the application id,
                    // together with the file's absolute path.
                    val photoFileUri = file.getUriCompat(
                        fragment.requireContext(),
                        fragment.appMetaInfo.applicationId
                    )

                    // The callback and outputUri are stored only when permission is granted,
                    // because the answer comes later, from onActivityResult.
                    this.filePathCallback = filePathCallback
                    this.outputUri = Uri.fromFile(file)

                    router.openScreen(PhotoCapturePayload(photoFileUri, file.absolutePath))
                } else if (permission?.granted == false) {
                    showNoCameraPermissionError()
                    filePathCallback.onReceiveValue(null)
                } else {
                    showNoCameraPermissionError()
                    filePathCallback.onReceiveValue(null)
                }
                // map has to emit a value, so every branch ends in Unit.
                Unit
            }
            .subscribeInScope(
                AndroidLifecycleScopeProvider
                    .from(fragment.viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            )
    }

    /**
     * On the gallery route, every failure callback answers the page with null, and a successful
     * pick reaches the page only through getFilesActivityResultLauncher.
     */
    private fun showFileChooserInternal(
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ) {
        // Stored in the field because the launcher result reads the field, not this parameter.
        this.filePathCallback = filePathCallback

        // A single blank accept type means any file type is accepted
        val acceptTypes = fileChooserParams.acceptTypes
            ?.takeIf { it.size == 1 && it.firstOrNull()?.isBlank() == true }
            ?.let { arrayOf("*/*") }
            ?: fileChooserParams.acceptTypes

        fragment.requireActivity()
            .pickFile(
                getFilesActivityResultLauncher,
                onError = { error ->
                    Timber.e("$logTag onShowFileChooser onError ${error.message}")
                    Timber.e(error)
                    filePathCallback.onReceiveValue(null)
                },
                onNothingPicked = {
                    Timber.d("$logTag onShowFileChooser onNothingPicked")
                    filePathCallback.onReceiveValue(null)
                },
                onShowRationale = {
                    showNoFilesPermissionError()
                    Timber.e("$logTag onShowRationale")
                    filePathCallback.onReceiveValue(null)
                },
                onFilePickerUnavailable = {
                    Timber.e("$logTag onShowFileChooser onFilePickerUnavailable")
                    filePathCallback.onReceiveValue(null)
                },
                isMultipickEnabled = false,
                mimetypes = acceptTypes
            )
            .addTo(fragment.rxScopeProvider.onDestroyDisposable)
    }

    /**
     * Draws random names until one does not exist in the cache dir. For example, fragment id 7
     * gives a name like 7_<random UUID>.jpg. Only the name is chosen here; no file is created.
     */
    private fun createNextFile(fileExtension: String): File {
        var photoFile: File
        do {
            photoFile = File(
                fragment.requireContext().cacheDir,
                "${fragment.id}_${UUID.randomUUID()}.$fileExtension"
            )
        } while (photoFile.exists())
        photoFile.deleteOnExit()
        return photoFile
    }

    /**
     * Shown when the file permission rationale is needed; it offers only a dismiss button.
     */
    private fun showNoFilesPermissionError() {
        router.obtainDialog(
            SimpleMessageContentCreator(
                IStringVO.Resource(R.string.err_file_upload_permission_error_desc),
                false,
                DialogContentConfig.Builder()
                    .setTitle(IStringVO.Resource(R.string.err_file_upload_unknown_error_title))
                    .addSimpleDismissButton(IStringVO.Resource(R.string.general_ok))
                    .build()
            )
        ).show()
    }

    /**
     * The camera counterpart, shared by the rationale case and every non-granted outcome in
     * showCameraCapture, with the same title and a single OK button.
     */
    private fun showNoCameraPermissionError() {
        router.obtainDialog(
            SimpleMessageContentCreator(
                IStringVO.Resource(R.string.err_capture_photo_permission_error_desc),
                false,
                DialogContentConfig.Builder()
                    .setTitle(IStringVO.Resource(R.string.err_file_upload_unknown_error_title))
                    .addSimpleDismissButton(IStringVO.Resource(R.string.general_ok))
                    .build()
            )
        ).show()
    }
}
