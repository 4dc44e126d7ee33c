/*
 * Lets the user pick a bank and one of its offices by typing into two text fields, each with a
 * suggestion list below it, and hands the chosen selection back to the previous screen. createUi
 * inflates the layout and finds every view, and setupUi then uses those views for the footer
 * delegate, the two-way text bindings to the view model's fields and the LiveData observers. The
 * view model's selection stream turns the save button on and off and can submit by itself. A
 * result bundle is built only after submit or a back press has set shouldSaveData while a
 * selection is held.
 */
package com.meldalor.payments.impl.fon.ui.view.child

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.hideKeyboard
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.emptyStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.widget.itemdecorator.SimpleDrawableItemDecoration
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.uikit.widgets.footer.FooterWidget
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.payments.api.ui.data.BankSearchPayload
import com.meldalor.payments.commons.domain.dto.BankSelectionDTO
import com.meldalor.payments.impl.fon.R
import com.meldalor.payments.impl.fon.ui.viewmodel.child.BankSearchViewModel
import com.meldalor.process.commons.ui.binding.base.frontend.IViewBinding
import com.meldalor.process.commons.ui.binding.text.frontend.TextViewBinding
import com.gojuno.koptional.Some
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KClass

@AndroidEntryPoint
class BankSearchFragment : Hilt_BankSearchFragment() {
    /**
     * Read lazily from the "payload" argument, so the first access, in setupViews, throws
     * UninitializedPropertyAccessException if the argument is absent.
     */
    val payload: BankSearchPayload by lazy {
        arguments?.getParcelable<BankSearchPayload>("payload")
            ?: throw UninitializedPropertyAccessException(
                BankSearchPayload::class.java.canonicalName + " missing"
            )
    }

    override fun toolbarParams(): ToolbarParams {
        return ToolbarParams(emptyStringVO())
    }

    @Inject
    lateinit var intentHandler: IIntentHandler

    private var footerViewDelegate: IFooterViewDelegate? = null

    /**
     * Holds the last value pushed by the view model's selection, or the default selection on back
     * press; composeBackstackMessage returns nothing while it is null.
     */
    private var selection: BankSelectionDTO? = null
    /**
     * Stays false until submit or a back press with a default selection, so leaving the screen any
     * other way returns no result.
     */
    private var shouldSaveData = false

    private lateinit var bankNameEt: EditText
    private lateinit var bankNameIl: TextInputLayout
    private lateinit var bankNameRcv: EpoxyRecyclerView

    private lateinit var bankFacilityEt: EditText
    private lateinit var bankFacilityIl: TextInputLayout
    private lateinit var bankFacilityRcv: EpoxyRecyclerView

    private lateinit var submitBtn: Button
    private lateinit var footerWidget: FooterWidget

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lateinit view fields are assigned here, before setupUi runs, because the bindings
        // and observers set up there read them.
        val view = inflater.inflate(R.layout.f_bank_search, container, false)
        initViews(view)
        setupViews()
        return view
    }

    private fun initViews(view: View) {
        bankNameEt = view.findViewById(R.id.bank_name_et)
        bankNameIl = view.findViewById(R.id.bank_name_il)
        bankNameRcv = view.findViewById(R.id.bank_name_rcv)

        bankFacilityEt = view.findViewById(R.id.bank_facility_et)
        bankFacilityIl = view.findViewById(R.id.bank_facility_il)
        bankFacilityRcv = view.findViewById(R.id.bank_facility_rcv)

        submitBtn = view.findViewById(R.id.submit_btn)
        footerWidget = view.findViewById(R.id.footer_widget)
    }

    private fun setupViews() {
        bankNameEt.hint = payload.bankCaption
        bankFacilityEt.hint = payload.bankOfficeCaption

        setupRcv(bankNameRcv)
        setupRcv(bankFacilityRcv)
        // Focus starts on the bank name field, since offices are chosen after a bank.
        bankNameEt.requestFocus()
        submitBtn.text = getString(R.string.action_save)
        submitBtn.setOnClickListener {
            submit()
        }
    }

    private fun submit() {
        // Set before router.back so that the saved selection is already marked for return when the
        // screen goes away.
        shouldSaveData = true
        router.back()
    }

    private fun setupRcv(recyclerView: RecyclerView) {
        // Predictive item animations are switched off for both suggestion lists.
        recyclerView.layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun supportsPredictiveItemAnimations(): Boolean {
                return false
            }
        }

        // Dividers are drawn before the first and after the last row as well as between rows; the
        // non-null assertion throws if the drawable cannot be loaded.
        recyclerView.addItemDecoration(
            SimpleDrawableItemDecoration(
                orientation = RecyclerView.VERTICAL,
                drawableProvider = SimpleDrawableItemDecoration.SimpleDrawableProvider(
                    drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_passport_dpts)!!,
                    drawAfterLast = true,
                    drawBeforeFirst = true
                )
            )
        )
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)

        // The cast throws ClassCastException unless the view model also implements
        // IFooterVMDelegate.
        footerViewDelegate = FooterViewDelegate(
            vmDelegate = viewModel as IFooterVMDelegate,
            footerWidget = footerWidget,
            router = router,
            rxScopeProvider = rxScopeProvider,
            intentHandler = intentHandler,
            context = requireContext(),
            role = role,
            viewLifecycleOwner
        )

        // Each binding is initialised before it subscribes, so the field and its backend are
        // linked before updates start flowing.
        createBindings().forEach {
            it.init()
            it.subscribe(scopeProvider)
        }

        setUpClearTextButton(bankNameIl)
        setUpClearTextButton(bankFacilityIl)

        // An empty optional clears the selection and disables save; a present one enables save,
        // and if it has autoConfirm set it is returned at once without a tap.
        viewModel.selection.observe(viewLifecycleOwner) { opt ->
            selection = opt.toNullable() as BankSelectionDTO?
            submitBtn.isEnabled = opt is Some<*>
            if (opt is Some) {
                if (opt.value.autoConfirm) {
                    submit()
                }
            }
        }

        // Only bankNameEt is used to dismiss the keyboard, whichever field is focused.
        viewModel.shouldHideKeyboardEvent.observe(viewLifecycleOwner) {
            bankNameEt.hideKeyboard()
        }

        viewModel.banksSuggestions.observe(viewLifecycleOwner) { list ->
            updateSuggestions(bankNameRcv, list)
        }

        viewModel.officesSuggestions.observe(viewLifecycleOwner) { list ->
            updateSuggestions(bankFacilityRcv, list)
        }
    }

    private fun createBindings(): List<IViewBinding> {
        val bankNameBinding = TextViewBinding(
            field = bankNameEt,
            backend = viewModel.bankField,
            textInputLayout = bankNameIl
        )
        val bankFacilityBinding = TextViewBinding(
            field = bankFacilityEt,
            backend = viewModel.officeField,
            textInputLayout = bankFacilityIl
        )
        return listOf(bankNameBinding, bankFacilityBinding)
    }

    /**
     * An empty list only hides the view and leaves its old models; a list of, say, three banks
     * rebuilds the models through BankSearchFragmentUpdateSuggestions1 and then makes the list
     * visible.
     */
    private fun updateSuggestions(recyclerView: EpoxyRecyclerView, items: List<IViewObject>) {
        if (items.isEmpty()) {
            // Visibility is written only when it changes.
            if (!recyclerView.isGone) recyclerView.visibility = View.GONE
        } else {
            recyclerView.withModels(BankSearchFragmentUpdateSuggestions1(items, this))
            if (!recyclerView.isVisible) recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * A default selection from the view model replaces whatever the user picked and is marked for
     * return; false is returned in every case.
     */
    override fun handleBackPressed(): Boolean {
        viewModel.defaultSelection?.let {
            selection = it
            shouldSaveData = true
        }
        return false
    }

    /**
     * Example: save pressed with a bank selected yields a bundle with that DTO under "selection";
     * a back press with no default selection yields null.
     */
    override fun composeBackstackMessage(): Bundle? {
        if (shouldSaveData && selection != null) {
            val bundle = Bundle()
            // requireNotNull cannot fail here because the condition above already checked
            // selection.
            bundle.putParcelable("selection", requireNotNull(selection))
            return bundle
        }
        return null
    }

    /**
     * The end icon works as a clear button: tapping it empties the field and puts focus back on
     * it.
     */
    private fun setUpClearTextButton(textInputLayout: TextInputLayout) {
        textInputLayout.setEndIconOnClickListener {
            textInputLayout.editText?.text?.clear()
            textInputLayout.editText?.requestFocus()
        }

        textInputLayout.editText?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) =
                Unit

            override fun afterTextChanged(s: Editable?) {
                // The close icon, tinted grey, shows only while the field has text, so an empty
                // field shows no end icon at all.
                if (!s.isNullOrEmpty()) {
                    textInputLayout.setEndIconDrawable(R.drawable.ic_close_circle)
                    textInputLayout.setEndIconTintList(ColorStateList.valueOf(
                        requireContext().getColorAttr(R.attr.color_grey_500_100)
                    ))
                } else {
                    textInputLayout.setEndIconDrawable(null)
                }
            }
        })
    }

    /**
     * The base class uses this to get a BankSearchViewModel, which the casts and fields above
     * depend on.
     */
    override val viewModelClass: KClass<out ViewModel> get() = BankSearchViewModel::class

    companion object {
        /**
         * The payload attached here is what the lazy payload property later reads.
         */
        fun instantiate(payload: BankSearchPayload): BankSearchFragment =
            BankSearchFragment()
                .addPayload(payload)
    }
}
