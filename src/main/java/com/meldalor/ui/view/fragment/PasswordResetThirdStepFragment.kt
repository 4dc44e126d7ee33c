/*
 * Second screen-like step of a password reset, with a password field and a confirmation field.
 * Each text change is sent to the view model, and the view model's error lists for each field come
 * back as messages shown on that field. The view lookups query the inflated view on every access,
 * so they only work after createUi has produced the view.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.meldalor.R
import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.ui.view.custom.view.input.FormEditText
import com.meldalor.core.ui.view.fragment.base.RxFragment
import com.meldalor.ui.viewmodel.contract.IPasswordResetThirdStepViewModel

class PasswordResetThirdStepFragment : BaseProcessInnerFragment<IPasswordResetThirdStepViewModel, IPasswordResetThirdStepViewModel.StepThreeBundle>() {

  companion object {

    fun instantiate(): PasswordResetThirdStepFragment {
      return PasswordResetThirdStepFragment()
    }
  }

  override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // With a null parent, the root element's XML layout parameters are not applied when inflating.
    return inflater.inflate(R.layout.f_password_reset_step_3, null)
  }

  /**
   * These getters look the view up again on each call and throw if the fragment has no view.
   */
  private val passwordEt get() = requireView().findViewById<FormEditText>(R.id.f_password_reset_step_3_pass)
  private val confirmationEt get() = requireView().findViewById<FormEditText>(R.id.f_password_reset_step_3_pass_confirmation)
  override val nextButton: Button get() = requireView().findViewById(R.id.f_password_reset_step_3_next)
  override val cancelButton: Button get() = requireView().findViewById(R.id.f_password_reset_step_3_cancel)

  override fun setupUi(view: View, savedInstanceState: Bundle?) = Unit

  override fun setupObservers() {
    super.setupObservers()

    passwordEt.textChanges.reactOnUi { viewModel.acceptPassword(it) }
    confirmationEt.textChanges.reactOnUi { viewModel.acceptPasswordConfirmation(it) }

    viewModel.passwordErrors.reactOnUi { errors ->
      passwordEt.apply {
        // Clearing first makes each emission replace the shown errors, so an empty list leaves the
        // field error-free.
        clearErrors()

        for (vo in errors) {
          // Inside apply, plain this is the field, so the label routes getErrorMessage to the
          // fragment.
          addError(this@PasswordResetThirdStepFragment.getErrorMessage(vo))
        }
      }
    }

    viewModel.passwordConfirmationErrors.reactOnUi { errors ->
      confirmationEt.apply {
        clearErrors()

        for (vo in errors) {
          addError(this@PasswordResetThirdStepFragment.getErrorMessage(vo))
        }
      }
    }
  }

}
