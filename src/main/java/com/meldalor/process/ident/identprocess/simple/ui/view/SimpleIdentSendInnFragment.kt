/*
 * Shows a form page where the user enters a value in the inn field, ticks an agreement checkbox
 * and then submits or cancels the process through the view model. createUi inflates the layout,
 * looks up the views and wires their listeners. createBindings links the text field and checkbox
 * to view-model fields, and onIsFormValidChanged enables the submit button from the form's
 * validity. The view model's shouldShowPostSignUpWidgets value shows or hides the sign-up-complete
 * widget. That widget's visibility in turn sets the content container's top padding.
 */
package com.meldalor.process.ident.identprocess.simple.ui.view

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.widget.callback.OnVisibilityChangedListener
import com.meldalor.process.core.ui.binding.compoundbutton.frontend.CompoundButtonBinding
import com.meldalor.process.core.ui.binding.core.frontend.IViewBinding
import com.meldalor.process.core.ui.binding.text.frontend.TextViewBinding
import com.meldalor.process.core.ui.widget.CustomCheckboxWidget
import com.meldalor.process.ident.identprocess.common.ui.widget.SignUpCompleteWidget
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.ISimpleIdentSendInnViewModel
import com.meldalor.process.ident.ui.helper.RedIdentProcessDialogUtils
import com.google.android.material.textfield.TextInputLayout

class SimpleIdentSendInnFragment : BaseSimpleIdentPageFragment<ISimpleIdentSendInnViewModel, SimpleIdentViewState.SendInnViewState>() {

    private lateinit var contentContainer: ViewGroup
    private lateinit var signUpCompleteWidget: SignUpCompleteWidget
    private lateinit var innIl: TextInputLayout
    private lateinit var innEt: EditText
    private lateinit var agreementCb: CustomCheckboxWidget
    private lateinit var submitBtn: Button
    private lateinit var cancelBtn: View


    override val tagIsUsedForAnalytics: Boolean = true


    /**
     * initViews must run before setupViews, because setupViews reads the lateinit view fields and
     * would throw if they were still unassigned.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_simple_ident_send_inn, container, false).apply {
            initViews(this)
            setupViews()
        }
    }

    private fun initViews(root: View) {
        contentContainer = root.findViewById(R.id.content_container)

        signUpCompleteWidget = root.findViewById(R.id.sign_up_complete_widget)

        innIl = root.findViewById(R.id.inn_il)
        innEt = root.findViewById(R.id.inn_et)
        agreementCb = root.findViewById(R.id.checkbox_widget)
        submitBtn = root.findViewById(R.id.submit_btn)
        cancelBtn = root.findViewById(R.id.cancel_btn)
    }

    private fun setupViews() {
        signUpCompleteWidget.setOnVisibilityChangedListener(
                object : OnVisibilityChangedListener {
                    override fun onVisibilityChanged(view: View, visibility: Int) {
                        onPostSignUpWidgetsVisibilityChanged(visibility == View.VISIBLE)
                    }
                }
        )

        innIl.setEndIconOnClickListener { viewModel.showHowToKnowInnHelp() }

        // Caps input at 12 characters; longer pasted text is cut to fit rather than rejected.
        innEt.filters = arrayOf(InputFilter.LengthFilter(12))

        agreementCb.setActionCallback(viewModel::showScreenByType)

        submitBtn.setOnClickListener { viewModel.submit() }

        cancelBtn.setOnClickListener { RedIdentProcessDialogUtils.showCancelProcessDialog(router, viewModel::cancelProcess) }

        // Applies the current value at once so the widget starts in the right state; a null value
        // is treated as hidden.
        shouldShowPostSignUpWidgets(viewModel.shouldShowPostSignUpWidgets.value ?: false)
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // lateinit views are not touched after teardown.
        viewModel.shouldShowPostSignUpWidgets.observe(viewLifecycleOwner) { shouldShowPostSignUpWidgets(it) }
    }

    /**
     * Restored page state is handed straight to the view model, which owns the form fields.
     */
    override fun updateState(state: SimpleIdentViewState.SendInnViewState) {
        viewModel.updateState(state)
    }

    /**
     * Each binding pairs a view with a view-model field, and the text binding also receives the
     * TextInputLayout that wraps the field.
     */
    override fun createBindings(): List<IViewBinding> {
        return listOf(
                TextViewBinding(innEt, viewModel.innField, textInputLayout = innIl),
                CompoundButtonBinding(agreementCb, viewModel.agreementField)
        )
    }

    override fun onIsFormValidChanged(isValidForm: Boolean) {
        submitBtn.isEnabled = isValidForm
    }

    /**
     * Visibility is assigned only when it differs from the current state. A real change reaches
     * the listener set in setupViews, which then recalculates the container padding.
     */
    private fun shouldShowPostSignUpWidgets(show: Boolean) {
        with(signUpCompleteWidget) {
            if (show) {
                if (!isVisible()) {
                    visibility = View.VISIBLE
                }
            } else {
                if (!isGone()) {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * While the widget is visible, the top padding follows its inner visibility: 0 when the inner
     * part shows, otherwise the process_container_top_padding dimension. When the widget is
     * hidden, the inner listener is cleared so stale callbacks cannot change the padding, and the
     * dimension padding is restored.
     */
    private fun onPostSignUpWidgetsVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            signUpCompleteWidget.setOnInnerVisibilityChangedListener(
                    { _, visibility ->
                        val topPadding = if (visibility == View.VISIBLE) 0 else resources.getDimensionPixelSize(R.dimen.process_container_top_padding)

                        with(contentContainer) {
                            setPadding(paddingLeft, topPadding, paddingRight, paddingBottom)
                        }
                    }
            )
        } else {
            signUpCompleteWidget.setOnInnerVisibilityChangedListener(null)

            with(contentContainer) {
                setPadding(
                    paddingLeft,
                    this@SimpleIdentSendInnFragment.resources.getDimensionPixelSize(R.dimen.process_container_top_padding),
                    paddingRight,
                    paddingBottom)
            }
        }
    }

    override fun requiresToolbarDivider() = true

    companion object {
        fun instantiate() = SimpleIdentSendInnFragment()
    }
}
