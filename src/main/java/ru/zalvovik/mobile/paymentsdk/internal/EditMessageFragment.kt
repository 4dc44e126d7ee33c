/*
 * Edits a transfer message: each text change goes to the options view model, whose state flow
 * writes the message and its length limit back into the field while the view is started.
 * Dependencies are built lazily from the fragment arguments and session, then used to create the
 * view model. Confirming returns the trimmed message through the router and exits; the close icon
 * only exits.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import ru.zalvovik.mobile.paymentsdk.R

internal class EditMessageFragment : BaseBindingFragment<EditMessageBinding>() {

    // Max length currently applied to the message filters, -1 until the first state arrives
    private var maxLength = -1

    private val viewModel by viewModelDelegate {
        val dependencies = dependenciesLazy.value
        OptionsViewModel(dependencies.key, dependencies.params.networkApi, dependencies.source.optionsRequest(), dependencies.options.analytics)
    }

    /**
     * Built on first access, which comes from the view model factory; a missing ARG_MESSAGE
     * argument becomes an empty initial message.
     */
    private val dependenciesLazy = lazy {
        Companion.create(
            paymentId = sessionId,
            initialMessage = requireArguments().getString("ARG_MESSAGE") ?: "",
        )
    }

    override fun createBinding(): (LayoutInflater) -> EditMessageBinding = { inflater ->
        val binding = EditMessageBinding.inflate(inflater)
        binding
    }

    private fun onCloseClick(view: View) {
        viewModel.router.exit()
    }

    private fun onConfirmClick(view: View) {
        // The result is sent before exit so the caller receives it; trimming means "  hi " comes
        // back as "hi".
        viewModel.router.sendResult(
            "EDIT_MESSAGE_REQUEST_KEY",
            bundleOf("RESULT_MESSAGE" to viewModel.getState().message.trim())
        )
        viewModel.router.exit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        appBar.appbar.setNavigationIcon(R.drawable.cp_ic_close)
        appBar.appbar.setNavigationOnClickListener(::onCloseClick)
        appBar.appbar.setTitle(R.string.cp_transfer_message)
        mainButton.setOnClickListener(::onConfirmClick)
        // Reset on every view creation so a recreated EditText, which starts without these
        // filters, gets them from the first state even if the limit is unchanged.
        maxLength = -1

        message.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateState(SubstringIndexFunction(s.toString()))
            }
        })
        message.post { message.requestFocusAndShowKeyboard(); message.moveCursorToEnd() }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getStateFlow()
                .onEach { state ->
                    binding.message.setTextIfChanged(state.message)
                    // Example: a first state with limit 200 sees -1, installs the filters and
                    // stores 200; later states with 200 skip this block.
                    if (maxLength != state.messageMaxLength) {
                        // Assigning the array replaces all existing filters, so the length and
                        // Cyrillic filters are always set together.
                        binding.message.filters = arrayOf(
                            InputFilter.LengthFilter(state.messageMaxLength),
                            CyrillicInputFilter()
                        )
                        maxLength = state.messageMaxLength
                    }
                }
                .collect()
        }
    }

    companion object {

        private fun create(
            paymentId: String,
            initialMessage: String,
        ) = RequestHolder(
            initialMessage,
            ServiceLocator2.createLocator(),
            PaymentComponentRegistry.getOrCreate(paymentId, NetworkServiceProvider::class.java) { NetworkServiceProvider(NetworkModule.getInstance()) },
            PaymentComponent4.createComponent(),
        )
    }


}
