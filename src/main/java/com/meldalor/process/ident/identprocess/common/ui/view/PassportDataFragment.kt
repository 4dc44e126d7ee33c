/*
 * Lets the user edit a passport issuing department code and name, prefilled from a parcelable
 * payload, and return the edited values when leaving the screen. createUi inflates the layout,
 * binds the lateinit view fields and fills them from the payload. setupUi then links both fields
 * to the view model and observes its LiveData for button state, keyboard hiding and department
 * suggestions. The submit button sets a flag and asks the view model to save and exit.
 * composeBackstackMessage returns the field texts only when that flag is set.
 */
package com.meldalor.process.ident.identprocess.common.ui.view

import android.os.Bundle
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.view.custom.MaskWatcher
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.commons.ui.widget.itemdecorator.SimpleDrawableItemDecoration
import com.meldalor.process.core.ui.binding.core.frontend.IViewBinding
import com.meldalor.process.core.ui.binding.text.frontend.TextViewBinding
import com.meldalor.process.ident.identprocess.common.ui.holder.FmsUnitEpoxyModel_
import com.meldalor.process.ident.identprocess.common.ui.holder.FmsUnitVO
import com.meldalor.process.ident.identprocess.common.ui.view.data.PassportDataPayload
import com.meldalor.process.ident.identprocess.common.ui.viewmodel.IPassportDataViewModel
import com.meldalor.utils.KeyboardHelper
import com.meldalor.utils.getDrawableCompat
import com.google.android.material.textfield.TextInputLayout

class PassportDataFragment : BaseFragment<IPassportDataViewModel>() {

    companion object {

        /**
         * Stores the payload in the fragment arguments under "payload", the same key the lazy
         * payload property reads back.
         */
        fun instantiate(payload: PassportDataPayload): PassportDataFragment {
            return PassportDataFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("payload", payload)
                }
            }
        }
    }

    /**
     * Resolved once, on first access; throws if the fragment was created without a payload
     * argument.
     */
    val payload: PassportDataPayload by lazy {
        arguments?.getParcelable<PassportDataPayload>("payload")
            ?: throw UninitializedPropertyAccessException("${PassportDataPayload::class.java.canonicalName} missing")
    }

    /**
     * Stays false until the submit button is pressed, so leaving by any other route yields a null
     * back-stack message.
     */
    private var shouldSaveData: Boolean = false
    private lateinit var passportDptCodeEt: EditText
    private lateinit var passportDptCodeIl: TextInputLayout
    private lateinit var passportDptNameEt: EditText
    private lateinit var passportDptNameIl: TextInputLayout
    private lateinit var recyclerView: EpoxyRecyclerView
    private lateinit var submitBtn: Button

    /**
     * initViews must run before setupViews, because setupViews reads the lateinit fields that
     * initViews assigns.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_ident_method_passport_data, container, false)
        initViews(view)
        setupViews()
        return view
    }

    private fun initViews(view: View) {
        passportDptCodeEt = view.findViewById(R.id.passport_issued_dpt_code_et)
        passportDptCodeIl = view.findViewById(R.id.passport_issued_dpt_code_il)
        passportDptNameEt = view.findViewById(R.id.passport_issued_dpt_name_et)
        passportDptNameIl = view.findViewById(R.id.passport_issued_dpt_name_il)
        recyclerView = view.findViewById(R.id.facilities_rcv)
        submitBtn = view.findViewById(R.id.submit_btn)
    }

    private fun setupViews() {
        passportDptCodeEt.setText(payload.dptCode)

        // Places the cursor after the prefilled text so typing continues at the end.
        passportDptCodeEt.setSelection(passportDptCodeEt.text.length)
        passportDptCodeEt.addTextChangedListener(MaskWatcher("###-###"))
        // Allows only digits and the hyphen used by the "###-###" mask.
        passportDptCodeEt.keyListener = DigitsKeyListener.getInstance("0123456789-")

        passportDptNameEt.setText(payload.dptName)
        passportDptNameEt.setSelection(passportDptNameEt.text.length)

        when (payload.initialFocus) {
            // Focus and keyboard are posted so they run after the current layout pass rather than
            // during view creation.
            PassportDataPayload.InitialFocus.DPT_CODE -> passportDptCodeEt.post {
                passportDptCodeEt.requestFocus()
                KeyboardHelper.showKeyboard(passportDptCodeEt)
            }
            PassportDataPayload.InitialFocus.DPT_NAME -> passportDptNameEt.post {
                passportDptNameEt.requestFocus()
                KeyboardHelper.showKeyboard(passportDptNameEt)
            }
            else -> Unit
        }

        // Predictive item animations are disabled for this list.
        recyclerView.layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun supportsPredictiveItemAnimations() = false
        }

        // The !! throws at setup if the divider drawable cannot be resolved.
        val dividerDrawable =
            requireContext().getDrawableCompat(R.drawable.divider_passport_dpts)!!
        val drawableProvider =
            SimpleDrawableItemDecoration.SimpleDrawableProvider(dividerDrawable, true, true)
        val decoration =
            SimpleDrawableItemDecoration(DividerItemDecoration.VERTICAL, drawableProvider)
        recyclerView.addItemDecoration(decoration)

        submitBtn.text = getString(R.string.action_save)
        submitBtn.isEnabled = true
        submitBtn.setOnClickListener {
            // The flag is set before saveAndExit so that a back-stack message composed during exit
            // already contains the field values.
            shouldSaveData = true
            viewModel.saveAndExit()
        }
    }

    /**
     * Runs after createUi, so the lateinit views are already assigned when bindings and observers
     * use them.
     */
    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)

        createBindings().forEach { binding ->
            binding.init()
            binding.subscribe(scopeProvider)
        }

        viewModel.isSubmitButtonVisible().observe(viewLifecycleOwner, Observer { isVisible ->
            if (isVisible) {
                // Visibility is written only when it differs from the requested state, e.g. a
                // button that is already GONE is not set to GONE again.
                if(!submitBtn.isVisible()) submitBtn.visibility = View.VISIBLE
            } else if(!submitBtn.isGone()) submitBtn.visibility = View.GONE
        })

        viewModel.isSubmittable().observe(viewLifecycleOwner, Observer { isSubmittable ->
            submitBtn.isEnabled = isSubmittable
        })

        // The event value is ignored; any emission hides the keyboard through the code field.
        viewModel.getShouldHideKeyboardEvent().observe(viewLifecycleOwner, Observer {
            KeyboardHelper.hideKeyboard(passportDptCodeEt)
        })

        viewModel.getSuggestions().observe(viewLifecycleOwner, Observer { suggestions ->
            updateSuggestions(suggestions)
        })
    }

    /**
     * The code binding removes every non-digit, so the displayed "123-456" reaches the backend
     * field as "123456"; the name binding gets no transform.
     */
    private fun createBindings(): List<IViewBinding> {
        return listOf(
            TextViewBinding(
                field = passportDptCodeEt,
                backend = viewModel.getPassportDptCodeField(),
                // Keep only the digits of the masked department code
                { it.replace("[^0-9]".toRegex(), "") },
                passportDptCodeIl
            ),
            TextViewBinding(
                field = passportDptNameEt,
                backend = viewModel.getPassportDptNameField(),
                textInputLayout = passportDptNameIl
            )
        )
    }

    private fun updateSuggestions(suggestions: List<IViewObject>) {
        // Rebuilds the whole suggestion list on each emission; only FmsUnitVO items get a row, and
        // any other IViewObject type is skipped.
        recyclerView.withModels {
            suggestions.forEach { suggestion ->
                when (suggestion) {
                    is FmsUnitVO -> FmsUnitEpoxyModel_()
                        .id(suggestion.id)
                        .viewObject(suggestion)
                        .onClickListener(PassportDataFragmentUpdateSuggestionsClosure1x1x1(viewModel))
                        .addTo(this)
                }
            }
        }
    }

    /**
     * Sends the displayed texts under "dpt_code" and "dpt_name", so the code keeps its mask, e.g.
     * "123-456", unlike the digits-only backend value.
     */
    override fun composeBackstackMessage(): Bundle? {
        return if (shouldSaveData) {
            Bundle().apply {
                putString("dpt_code", passportDptCodeEt.text.toString())
                putString("dpt_name", passportDptNameEt.text.toString())
            }
        } else null
    }
}
