/*
 * Shows a screen offering identification methods and forwards the user's choice to the view model.
 * createUi inflates the layout, binds the views and wires their click handlers. setupUi then
 * observes the view model's post-sign-up flag to switch which notice, divider and button are
 * visible. The Gosuslugi option goes through a confirmation dialog kept in visibleDialog, which is
 * dismissed when either dialog callback fires or the view is destroyed. The payload arrives
 * through fragment arguments set by instantiate.
 */
package com.meldalor.process.ident.identmethodpartial.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.meldalor.R
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.process.ident.identmethodpartial.ui.data.IdentMethodPartialPayload
import com.meldalor.process.ident.identmethodpartial.ui.dialog.GosuslugiConfirmationCreator
import com.meldalor.process.ident.identmethodpartial.ui.viewmodel.IIdentMethodPartialViewModel
import com.meldalor.process.ident.identmethodpartial.ui.widget.IdentMethodPartialWidget
import com.meldalor.process.ident.identprocess.common.ui.widget.SignUpCompleteWidget

class IdentMethodPartialFragment : BaseFragment<IIdentMethodPartialViewModel>() {
  /**
   * Holds the dialog currently on screen so its callbacks and onDestroyView can dismiss it; each
   * click on the Gosuslugi widget replaces it.
   */
  private var visibleDialog: IDialog? = null

  private lateinit var toolbarDivider: View
  private lateinit var signUpCompleteWidget: SignUpCompleteWidget
  private lateinit var gosuslugiIdentWidget: IdentMethodPartialWidget
  private lateinit var simpleIdentWidget: IdentMethodPartialWidget
  private lateinit var notRussianCitizenBtn: View
  private lateinit var legalNoticeTopTv: TextView
  private lateinit var legalNoticeBottomTv: TextView
  private lateinit var devValueEt: EditText

  /**
   * Read lazily from the arguments on first access. If the arguments or the key are absent, access
   * throws UninitializedPropertyAccessException naming the payload class.
   */
  val payload: IdentMethodPartialPayload by lazy {
    arguments?.getParcelable<IdentMethodPartialPayload>(KEY_PAYLOAD)
      ?: throw UninitializedPropertyAccessException(
        IdentMethodPartialPayload::class.java.canonicalName + " missing"
      )
  }

  override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val rootView = inflater.inflate(R.layout.f_ident_method_partial, container, false)
    // initViews must run before setupViews, because setupViews reads the lateinit fields and would
    // throw if they were still unassigned.
    initViews(rootView)
    setupViews()
    return rootView
  }

  private fun initViews(rootView: View) {
    toolbarDivider = rootView.findViewById(R.id.toolbar_divider)
    signUpCompleteWidget = rootView.findViewById(R.id.sign_up_complete_widget)
    gosuslugiIdentWidget = rootView.findViewById(R.id.gosuslugi_ident_widget)
    simpleIdentWidget = rootView.findViewById(R.id.simple_ident_widget)
    notRussianCitizenBtn = rootView.findViewById(R.id.not_russian_citizen_btn)
    legalNoticeTopTv = rootView.findViewById(R.id.ident_notice_top_tv)
    legalNoticeBottomTv = rootView.findViewById(R.id.ident_notice_bottom_tv)
    devValueEt = rootView.findViewById(R.id.dev_value_et)
  }

  private fun setupViews() {
    // The top notice text from the layout is reused as the sign-up widget's text, so both show the
    // same legal notice.
    val legalNoticeText = legalNoticeTopTv.text
    signUpCompleteWidget.setSignUpNotifText(legalNoticeText)
    gosuslugiIdentWidget.setOnClickListener {
      visibleDialog = router.obtainDialog(
        GosuslugiConfirmationCreator(
          {
            visibleDialog?.dismiss()
            viewModel.proceedToGosuslugiIdent(readDevPrototypeValue())
          },
          { type ->
            visibleDialog?.dismiss()
            viewModel.showScreenByType(type)
          },
        ),
      ).apply { show() }
    }

    simpleIdentWidget.setOnClickListener {
      viewModel.proceedToSimpleIdent(readDevPrototypeValue())
    }

    notRussianCitizenBtn.setOnClickListener {
      viewModel.proceedToNonRussianCitizenIdent()
    }

    // The dev prototype input is always hidden
    devValueEt.isVisible = false
  }

  override fun setupUi(view: View, savedInstanceState: Bundle?) {
    super.setupUi(view, savedInstanceState)

    // Observing with viewLifecycleOwner ties the updates to the view's lifetime, so they stop once
    // the view is destroyed.
    viewModel.shouldShowPostSignUpWidgets.observe(viewLifecycleOwner) { shouldShowPostSignUpWidgets ->
      updatePostSignUpWidgetsVisibility(shouldShowPostSignUpWidgets)
    }
  }

  private fun updatePostSignUpWidgetsVisibility(shouldShowPostSignUpWidgets: Boolean) {
    toolbarDivider.isVisible = !shouldShowPostSignUpWidgets
    signUpCompleteWidget.isVisible = shouldShowPostSignUpWidgets

    // With true, the top notice is hidden and the bottom notice and non-citizen button are shown;
    // false does the reverse, so exactly one notice is visible at a time.
    if (shouldShowPostSignUpWidgets) {
      legalNoticeTopTv.isVisible = false
      legalNoticeBottomTv.isVisible = true
      notRussianCitizenBtn.isVisible = true
    } else {
      legalNoticeTopTv.isVisible = true
      legalNoticeBottomTv.isVisible = false
      notRussianCitizenBtn.isVisible = false
    }
  }

  override fun onDestroyView() {
    // Dismissing here keeps the dialog from outliving the view whose click created it.
    visibleDialog?.dismiss()
    super.onDestroyView()
  }

  private fun readDevPrototypeValue(): Int? {
    return null
  }

  companion object {

    private const val KEY_PAYLOAD = "payload"

    /**
     * Stores the payload under KEY_PAYLOAD, so the lazy payload property can read it back, also
     * after the system recreates the fragment from its arguments.
     */
    fun instantiate(payload: IdentMethodPartialPayload): IdentMethodPartialFragment {
      val fragment = IdentMethodPartialFragment()
      val bundle = Bundle().apply {
        putParcelable(KEY_PAYLOAD, payload)
      }
      fragment.arguments = bundle
      return fragment
    }
  }
}
