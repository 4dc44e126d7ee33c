/*
 * Shows a process page as a dialog obtained from the router over a blank layout, calling
 * onDialogCancel when the dialog is cancelled or dismissed. By default the dialog is created in
 * createUi and shown in onViewCreated. When withDeferredDialog is true, both steps wait until the
 * subclass calls showDialog, which creates the dialog on first use. The dialog is dismissed when
 * the view is destroyed.
 */
package com.meldalor.process.commons.fon.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.meldalor.dialog.android.api.IDialog
import com.meldalor.dialog.android.api.IDialogContentCreator
import com.meldalor.process.commons.R
import com.meldalor.process.commons.ui.viewmodel.IProcessPageViewModel

abstract class ProcessPageDialogFragment<VM : IProcessPageViewModel> : ProcessPageFragment<VM>() {

    abstract fun createDialogContentCreator(): IDialogContentCreator<*>
    abstract fun onDialogCancel()
    /**
     * Override to true to create and show the dialog only when the subclass calls showDialog.
     */
    open val withDeferredDialog = false

    private lateinit var dialog: IDialog

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_process_blank, container, false)
        if (!withDeferredDialog) {
            dialog = router.obtainDialog(dialogCreator = createDialogContentCreator(), dialogTag = DIALOG_TAG).apply {
                setOnCancelListener {
                    onDialogCancel()
                }
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!withDeferredDialog) showDialog()
    }

    override fun onDestroyView() {
        // Dismissed before super so the dialog does not outlive the page's view.
        dialog.dismiss()
        super.onDestroyView()
    }

    protected fun showDialog() {
        // Creates the dialog here only on the deferred path, because createUi already built it
        // otherwise.
        if (!::dialog.isInitialized) {
            dialog = router.obtainDialog(dialogCreator = createDialogContentCreator(), dialogTag = DIALOG_TAG).apply {
                setOnCancelListener {
                    onDialogCancel()
                }
            }
        }
        dialog.show()
    }

    protected fun dismissDialog() {
        dialog.dismiss()
        // A programmatic dismiss reports through the same onDialogCancel callback as a user
        // cancel.
        onDialogCancel()
    }

    companion object {
        /**
         * Every page dialog is requested under this one tag.
         */
        const val DIALOG_TAG = "ProcessPageDialog"
    }
}
