/*
 * Base class for one step of a multi-step form, driven by a view model that exposes submit state,
 * a bundle of entered data and validation errors per tag. In setupObservers, throttled clicks on
 * the next and cancel buttons are pushed into relays. Cancel hides the keyboard and runs
 * onCancelHandle. Next hides the keyboard, pairs the click with the latest bundle and hands the
 * result to onNextHandle. The onSetup, onLoaded and onReady callbacks are set by the host, and
 * onSetup fires only while the page is visible to the user.
 */
package com.meldalor.ui.view.fragment

import android.content.Context
import android.os.Bundle
import androidx.annotation.CallSuper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import com.meldalor.R
import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.custom.view.input.FormEditText
import com.meldalor.ui.viewmodel.contract.IProcessStatableViewModel
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxrelay2.PublishRelay

import timber.log.Timber

import java.util.concurrent.TimeUnit

abstract class BaseProcessInnerFragment<VM : IProcessStatableViewModel<T>, T> : BaseFragment<VM>(), INavigatorView.Child {
  open var onSetup: (() -> (Unit))? = null
  open var onLoaded: (() -> (Unit))? = null
  open var onReady: (((BaseProcessInnerFragment<VM, T>) -> (Unit)))? = null

  protected open val cancelButton: TextView? = null
  abstract protected val nextButton: TextView

  private val nextButtonRelay = PublishRelay.create<Any>()
  private val cancelButtonRelay = PublishRelay.create<Any>()

  /**
   * Throws NullPointerException when the fragment has no activity, and ClassCastException when the
   * activity does not implement INavigatorView.
   */
  public override val navigatorView: INavigatorView get() {
    val activity = baseActivity
        ?: throw NullPointerException("\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")
    return activity as? INavigatorView
        ?: throw ClassCastException("${INavigatorView::class.java.canonicalName} expected but was ${activity.javaClass.canonicalName}")
  }

  /**
   * Each emission replaces the field's errors, so an empty list clears them; returns the receiver
   * for chaining.
   */
  protected fun FormEditText.listenForErrors(tag: String): FormEditText {
    viewModel.errorsForTag(tag).reactOnUi(
        {
          clearErrors()
          it.forEach { addError(getErrorMessage(it)) }
        },
        { Timber.e(it) }
    )
    return this
  }

  var onNextHandle: (T) -> Unit = { _ ->
    // No handler
  }

  var onCancelHandle: () -> Unit = {
    // No handler
  }

  @CallSuper
  override fun onStart() {
    super.onStart()
  }

  public fun hideCancelButton() {
    cancelButton?.gone()
  }

  public fun showCancelButton() {
    cancelButton?.visible()
  }

  /**
   * A fragment returning from the back stack runs onSetup here too; onReady runs on every setup.
   */
  override fun setupUi(view: View, savedInstanceState: Bundle?) {
    if (restoredFromBackstack) {
      onSetup?.invoke()
    }
    onReady?.invoke(this@BaseProcessInnerFragment)
  }

  /**
   * A page that becomes visible while already resumed gets onResume again, so its onSetup runs
   * when it is shown.
   */
  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)

    if (isVisibleToUser && isResumed) {
      onResume()
    }
  }

  override fun onResume() {
    super.onResume()

    // Resumed pages that the user cannot see skip onSetup.
    if (!userVisibleHint) {
      return
    }

    onSetup?.invoke()
  }

  /**
   * Subclasses must call super; nextButton must already exist, because its clicks are bound here.
   */
  @CallSuper
  override fun setupObservers() {
    // throttleFirst passes the first click and drops the rest for 300 ms: clicks at 0, 100 and 350
    // ms give two events, at 0 and 350.
    val nextButtonClicks = RxView
        .clicks(nextButton)
        .throttleFirst(300, TimeUnit.MILLISECONDS)

    nextButtonClicks.reactOnUi(nextButtonRelay::accept)

    // Without a cancel button nothing feeds cancelButtonRelay, so the handler below never fires.
    cancelButton?.let {
      val cancelButtonClicks = RxView
          .clicks(it)
          .throttleFirst(300, TimeUnit.MILLISECONDS)

      cancelButtonClicks.reactOnUi(BaseProcessInnerFragmentSetupObserversClosure2x1(cancelButtonRelay))
    }

    cancelButtonRelay.reactOnUi {
      hideKeyboard()
      onCancelHandle.invoke()
    }


    nextButtonRelay.reactOnUi {
      hideKeyboard()
    }


    // withLatestFrom drops any click made before viewModel.bundle has emitted; the combined value
    // is cast to T without a check.
    nextButtonRelay
        .withLatestFrom(viewModel.bundle, BaseProcessInnerFragmentSetupObserversClosure5)
        .reactOnUi { onNextHandle(it as T) }

    // Only the view model's state decides whether next is enabled.
    viewModel.state.reactOnUi {
      when (it) {
        is IProcessStatableViewModel.State.CanSubmit ->
          nextButton.isEnabled = true
        is IProcessStatableViewModel.State.CanNotSubmit ->
          nextButton.isEnabled = false
      }
    }
  }

  private fun hideKeyboard() {
    val imm = baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Nothing to hide when no view holds focus
    val view = baseActivity.currentFocus ?: return
    // HIDE_NOT_ALWAYS leaves a keyboard open if the user opened it explicitly.
    imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
  }

  protected val ViewErrorVO.errorMessage: String @JvmName("errorMessageOf") get() = getErrorMessage(this)

  /**
   * The when is an expression over every ErrorReason, so each reason needs its own string resource
   * branch.
   */
  protected fun getErrorMessage(error: ViewErrorVO): String =
      when (error.code) {
        ViewErrorVO.ErrorReason.ENGLISH_LETTERS -> baseActivity.getString(R.string.validation_ensure_cyrillic_only)
        ViewErrorVO.ErrorReason.RUSSIAN_LETTERS -> baseActivity.getString(R.string.validation_ensure_latin_only)
        ViewErrorVO.ErrorReason.HAS_NUMBERS -> baseActivity.getString(R.string.validation_ensure_no_digits)
        ViewErrorVO.ErrorReason.HAS_SPECIAL_SYMBOLS -> baseActivity.getString(R.string.validation_ensure_no_letters)
        ViewErrorVO.ErrorReason.INVALID_INN -> baseActivity.getString(R.string.sign_up_validation_inn)
        ViewErrorVO.ErrorReason.INVALID_PASSPORT -> baseActivity.getString(R.string.sign_up_validation_passport)
        ViewErrorVO.ErrorReason.INVALID_PASSPORT_ISSUER -> baseActivity.getString(R.string.sign_up_validation_passport_department)
        ViewErrorVO.ErrorReason.INVALID_PHONE -> baseActivity.getString(R.string.sign_up_validation_phone_number)
        ViewErrorVO.ErrorReason.INVALID_EMAIL -> baseActivity.getString(R.string.sign_up_validation_email)
        ViewErrorVO.ErrorReason.PASSWORDS_DONT_MATCH -> baseActivity.getString(R.string.sign_up_warning_passwords_do_not_match)
        ViewErrorVO.ErrorReason.INVALID_FON_CARD -> baseActivity.getString(R.string.sign_up_validation_card)
        ViewErrorVO.ErrorReason.INVALID_PASSWORD -> baseActivity.getString(R.string.sign_up_validation_insecure_password)
        ViewErrorVO.ErrorReason.INVALID_ZIP -> baseActivity.getString(R.string.sign_up_validation_zip_code)
        ViewErrorVO.ErrorReason.AGE_RESTRICTION -> baseActivity.getString(R.string.sign_up_validation_age_restriction)
      }

  public fun setNextButtonText(title: String) {
    nextButton.text = title
  }

  /**
   * Each lambda is applied only when given, and the cancel one only when a cancel button exists;
   * their return values are ignored.
   */
  public fun editButtons(affectCancel: ((TextView) -> (TextView))? = null,
                         affectNext: ((TextView) -> (TextView))? = null) {
    affectCancel?.let {
      cancelButton?.let(it)
    }

    affectNext?.invoke(nextButton)
  }
}
