/*
 * A page shows its content in a dialog over a blank layout. By default the dialog is obtained in
 * createUi and shown in onViewCreated. With withDeferredDialog set, it is obtained and shown only
 * when the subclass calls showDialog. A cancel and dismissDialog both end in onDialogCancel, and
 * the dialog is dismissed when the view is destroyed.
 */
package com.meldalor.process.core.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.meldalor.R
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.process.core.ui.viewmodel.IProcessPageViewModel

abstract class ProcessPageDialogFragment<VM : IProcessPageViewModel> : ProcessPageFragment<VM>() {

    internal lateinit var dialog: IDialog
    /**
     * When true, createUi and onViewCreated skip the dialog entirely.
     */
    open val withDeferredDialog: Boolean = false

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.f_process_blank, container, false)
        if (withDeferredDialog.not()) {
            dialog = router.obtainDialog(createDialogContentCreator(), dialogTag = DIALOG_TAG)
            dialog.setOnCancelListener { onDialogCancel() }
        }
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (withDeferredDialog.not()) showDialog()
    }

    override fun onDestroyView() {
        dialog.dismiss()
        super.onDestroyView()
    }

    protected fun showDialog() {
        // The check lets showDialog be called repeatedly while reusing one dialog instead of
        // obtaining another.
        if (this::dialog.isInitialized.not()) {
            dialog = router.obtainDialog(createDialogContentCreator(), dialogTag = DIALOG_TAG)
            dialog.setOnCancelListener { onDialogCancel() }
        }
        dialog.show()
    }

    /**
     * Закрывает диалог и вызывает [onDialogCancel]
     */
    protected fun dismissDialog() {
        // Dismissing and then notifying means a programmatic close runs the same handler as a user
        // cancel.
        dialog.dismiss()
        onDialogCancel()
    }

    /**
     * Создаёт контент диалога
     */
    abstract fun createDialogContentCreator(): DialogContentHolder.ContentCreator<*>

    abstract fun onDialogCancel()

    companion object {
        const val DIALOG_TAG = "ProcessPageDialog"
    }
}
