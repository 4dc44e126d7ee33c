/*
 * Shows the first page of the email change: it sends each edit of the new-email field to the view
 * model, shows the validation errors the model emits on that field, and fills in the old-email
 * field when the model supplies one. The host fragment passes the current email in through
 * acceptOldEmail and sets onLoaded, which runs once this page's UI is set up.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.meldalor.R
import com.meldalor.ui.view.custom.view.input.FormEditText
import com.meldalor.ui.viewmodel.contract.IEmailChangeStepOneViewModel
import com.meldalor.android.extension.ui.visible

import timber.log.Timber

class EmailChangeStepOneFragment :
        BaseProcessInnerFragment<IEmailChangeStepOneViewModel, IEmailChangeStepOneViewModel.Bundle>() {

    companion object {

        fun instantiate(): EmailChangeStepOneFragment =
                EmailChangeStepOneFragment().apply { arguments = Bundle() }
    }

    /**
     * Looked up on every access through requireView, so reading it before the view exists or after
     * it is destroyed throws IllegalStateException; Button is a TextView subclass, so the cast
     * holds.
     */
    override val nextButton: TextView get() = requireView().findViewById<Button>(R.id.f_email_change_next)

    private val oldEmail: FormEditText
        get() = requireView().findViewById(R.id.f_email_change_old_email)

    private val newEmail: FormEditText
        get() = requireView().findViewById(R.id.f_email_change_new_email)

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.f_email_change, null)

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)
        // A null onLoaded means no host listener was set, and nothing runs.
        onLoaded?.invoke()
    }

    override fun setupObservers() {
        super.setupObservers()
        // Every text change goes to the view model, and errors on the stream are logged and are
        // not passed on.
        newEmail.textChanges.reactOnUi(
                {
                    viewModel.acceptNewEmail(it)
                },
                { t: Throwable ->
                    Timber.e(t)
                }
        )
        viewModel.newEmailErrors.reactOnUi({ errors ->
            newEmail.apply {
                // Clearing first makes each emission replace the previous errors, so an empty list
                // removes all of them.
                clearErrors()
                errors.forEach {
                    addError(getErrorMessage(it))
                }
            }
        })
        viewModel.oldEmail.reactOnUi({
            oldEmail.apply {
                // The old-email field becomes visible only once the view model emits a value.
                visible()
                setText(it)
            }
        })
    }

    fun acceptOldEmail(oldUserEmail: String) {
        // The value comes back through viewModel.oldEmail, which the observer in setupObservers
        // shows in the field.
        viewModel.acceptOldEmail(oldUserEmail)
    }

}
