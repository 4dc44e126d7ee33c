/*
 * Builds the INN confirmation step, where the user types an INN and ticks an agreement checkbox,
 * both tied to view model fields through bindings. The submit button's enabled state follows
 * onIsFormValidChanged, and cancel asks for confirmation before the view model cancels the
 * process. The view model's shouldShowPostSignUpWidgets value shows or hides the sign-up
 * completion widget: it is read once while the UI is created and then observed. The widget's
 * visibility listener in turn attaches or removes a listener on its inner content, and that
 * listener sets the content container's top padding.
 */
package com.meldalor.process.ident.identprocess.simple.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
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
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.ISimpleIdentConfirmInnViewModel
import com.meldalor.process.ident.ui.helper.RedIdentProcessDialogUtils
import com.google.android.material.textfield.TextInputLayout
import org.jetbrains.anko.dip

class SimpleIdentConfirmInnFragment :
    BaseSimpleIdentPageFragment<ISimpleIdentConfirmInnViewModel, SimpleIdentViewState.ConfirmInnViewState>() {

    private lateinit var contentContainer: ViewGroup
    private lateinit var signUpCompleteWidget: SignUpCompleteWidget
    private lateinit var innEt: EditText
    private lateinit var innIl: TextInputLayout
    private lateinit var agreementCb: CustomCheckboxWidget
    private lateinit var buttonsContainer: ViewGroup
    private lateinit var submitBtn: Button
    private lateinit var cancelBtn: View

    override val tagIsUsedForAnalytics: Boolean = true

    /**
     * initViews must run before setupViews, because setupViews reads the lateinit fields and would
     * throw UninitializedPropertyAccessException if they were not assigned yet.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_simple_ident_confirm_inn, container, false)
        initViews(view)
        setupViews()
        return view
    }

    private fun initViews(view: View) {
        contentContainer = view.findViewById(R.id.content_container)
        signUpCompleteWidget = view.findViewById(R.id.sign_up_complete_widget)
        innEt = view.findViewById(R.id.inn_et)
        innIl = view.findViewById(R.id.inn_il)
        agreementCb = view.findViewById(R.id.checkbox_widget)
        buttonsContainer = view.findViewById(R.id.buttons_container)
        submitBtn = view.findViewById(R.id.submit_btn)
        cancelBtn = view.findViewById(R.id.cancel_btn)
    }

    private fun setupViews() {
        // Registered before the initial shouldShowPostSignUpWidgets call at the end of this
        // method, so a visibility change made by that call can already reach this listener.
        signUpCompleteWidget.setOnVisibilityChangedListener(object : OnVisibilityChangedListener {
            override fun onVisibilityChanged(view: View, visibility: Int) {
                onPostSignUpWidgetsVisibilityChanged(visibility == View.VISIBLE)
            }
        })
        innIl.setEndIconOnClickListener {
            viewModel.showHowToKnowInnHelp()
        }
        agreementCb.setActionCallback {
            viewModel.showScreenByType(it)
        }
        buttonsContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // dip converts 16 dp to pixels with the activity's display density, for example 32 px
            // at density 2.
            topMargin = requireActivity().dip(16)
        }
        submitBtn.text = getString(R.string.ident_inn_confirm_action)
        submitBtn.setOnClickListener {
            viewModel.submit()
        }
        cancelBtn.setOnClickListener {
            RedIdentProcessDialogUtils.showCancelProcessDialog(router) {
                viewModel.cancelProcess()
            }
        }
        // A null LiveData value counts as false, so the widget stays hidden until the observer in
        // setupUi delivers a real value.
        shouldShowPostSignUpWidgets(viewModel.shouldShowPostSignUpWidgets.value ?: false)
    }

    override fun updateState(state: SimpleIdentViewState.ConfirmInnViewState) {
        viewModel.updateState(state)
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed. The current
        // value may arrive again on start, but the guards in shouldShowPostSignUpWidgets make a
        // repeated value a no-op.
        viewModel.shouldShowPostSignUpWidgets.observe(viewLifecycleOwner, Observer {
            shouldShowPostSignUpWidgets(it)
        })
    }

    /**
     * Pairs innEt with innField and agreementCb with agreementField; the view model's form
     * validity, which drives onIsFormValidChanged, depends on these fields.
     */
    override fun createBindings(): List<IViewBinding> = viewModel.let {
        listOf(
            TextViewBinding(innEt, it.innField),
            CompoundButtonBinding(agreementCb, it.agreementField)
        )
    }

    override fun onIsFormValidChanged(isValidForm: Boolean) {
        submitBtn.isEnabled = isValidForm
    }

    /**
     * Visibility is assigned only when it differs from the target state, so repeated calls with
     * the same flag leave the widget untouched.
     */
    private fun shouldShowPostSignUpWidgets(show: Boolean) {
        if (show) {
            if (!signUpCompleteWidget.isVisible) {
                signUpCompleteWidget.visibility = View.VISIBLE
            }
        } else {
            if (!signUpCompleteWidget.isGone) {
                signUpCompleteWidget.visibility = View.GONE
            }
        }
    }

    /**
     * While the widget is visible, the top padding follows its inner content: 0 when that content
     * is VISIBLE, and process_container_top_padding when it is INVISIBLE or GONE. While the widget
     * is hidden, the padding is always the default value.
     */
    private fun onPostSignUpWidgetsVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            // The top padding is dropped while the inner sign-up content is shown
            signUpCompleteWidget.setOnInnerVisibilityChangedListener({ _, visibility ->
                val paddingTop = when (visibility) {
                    View.VISIBLE -> 0
                    else -> resources.getDimensionPixelSize(R.dimen.process_container_top_padding)
                }
                contentContainer.setPadding(
                    contentContainer.paddingLeft,
                    paddingTop,
                    contentContainer.paddingRight,
                    contentContainer.paddingBottom
                )
            })
        } else {
            // Removing the inner listener stops inner visibility changes from overriding the
            // restored padding while the outer widget is gone.
            signUpCompleteWidget.setOnInnerVisibilityChangedListener(null)
            contentContainer.setPadding(
                contentContainer.paddingLeft,
                resources.getDimensionPixelSize(R.dimen.process_container_top_padding),
                contentContainer.paddingRight,
                contentContainer.paddingBottom
            )
        }
    }

    override fun requiresToolbarDivider(): Boolean = true

    companion object {
        /**
         * Creates the fragment with no arguments; all of its state comes from the view model.
         */
        fun instantiate(): SimpleIdentConfirmInnFragment = SimpleIdentConfirmInnFragment()
    }
}
