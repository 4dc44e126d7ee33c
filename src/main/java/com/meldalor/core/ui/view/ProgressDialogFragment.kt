/*
 * Shows a blocking progress dialog that cannot be cancelled. It inflates a fixed layout into a
 * full-screen, transparent window that dims the screen behind it by half. A payload travels in the
 * arguments under the same key that instantiate writes.
 */
package com.meldalor.core.ui.view

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.meldalor.R
import com.meldalor.core.ui.view.data.BlockingProgressPayload
import kotlin.UninitializedPropertyAccessException

class ProgressDialogFragment : DialogFragment() {

    /**
     * Throws if the arguments or the "payload" entry are missing, and is cached after the first
     * read.
     */
    val payload: BlockingProgressPayload by lazy {
        val bundle = arguments
                ?: throw UninitializedPropertyAccessException("${BlockingProgressPayload::class.java.canonicalName} missing")
        bundle.getParcelable<BlockingProgressPayload>("payload")
                ?: throw UninitializedPropertyAccessException("${BlockingProgressPayload::class.java.canonicalName} missing")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.f_progress_dialog, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            // transparent background
            setBackgroundDrawable(ColorDrawable(0))
            // The mask equals the flag, so only FLAG_FULLSCREEN is set and other window flags are
            // left unchanged.
            setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

            // dim screen background
            val params = attributes
            params.dimAmount = 0.5f
            // Assigning the edited attributes back pushes the dim amount to the window.
            attributes = params
        }

        return dialog
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Set here, while the dialog is being prepared and before it is shown, so neither the back
        // key nor an outside touch dismisses it.
        isCancelable = false

        return inflater
    }


    companion object {

        /**
         * Stores the payload under the key that the payload property reads.
         */
        fun instantiate(payload: BlockingProgressPayload) = ProgressDialogFragment().apply {
            arguments = bundleOf("payload" to payload)
        }
    }

}
