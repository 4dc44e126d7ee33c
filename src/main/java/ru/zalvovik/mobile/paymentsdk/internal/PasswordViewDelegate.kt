/*
 * Binds the new-password screen to its store. User actions become intents, and each state is drawn
 * back onto the views. Listeners are attached once at construction. bindView runs for every state
 * and redraws the title, the navigation icon, the password text, the four requirement checks and
 * the main button.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.View
import androidx.core.view.isVisible

internal class PasswordViewDelegate(
    binding: () -> CpFragmentNewPasswordBinding
) : BaseMviView2<CpFragmentNewPasswordBinding, PasswordChangeStore.State, PasswordChangeStore.Intent>(binding), ResultView {

    /**
     * Wiring happens in init, so every listener exists before the first state arrives. Each
     * listener only dispatches an intent and leaves the state change to the store.
     */
    init {
        binding().apply {
            appbarInclude.appbar.let { toolbar ->
                toolbar.setBackNavigation {
                    dispatch(PasswordChangeStore.Intent.OnBackClick)
                }
            }
            password.addTextListener {
                dispatch(PasswordChangeStore.Intent.OnPasswordChanged(it))
            }
            password.addInputFilter()
            mainButtonInclude.button.setOnClickListener {
                dispatch(PasswordChangeStore.Intent.OnProcessClick)
            }
        }
    }

    override fun bindView(binding: CpFragmentNewPasswordBinding, model: PasswordChangeStore.State) {
        binding.apply {
            appbarInclude.appbar.let {
                it.setTitle(model.title)
                it.setNavigationIcon(model.navIcon)
            }
            password.setTextIfChanged(model.password)
            passwordRequirementsInclude.apply {
                minEightSymbols.setCheckIcon(model.minEightSymbolsChecked)
                oneLatinCapitalLetter.setCheckIcon(model.oneLatinCapitalLetterChecked)
                oneSmallLatinLetter.setCheckIcon(model.oneSmallLatinLetterChecked)
                oneDigit.setCheckIcon(model.onDigitChecked)
            }
            mainButtonInclude.button.isEnabled = model.processEnabled
            mainButtonInclude.button.setText(model.processText)
            passwordBlockingContainer.isVisible = model.loading
            // Loading overrides processEnabled. With loading true and processEnabled true, the
            // button is still disabled and the progress bar shows, together with the blocking
            // container.
            if (model.loading) {
                mainButtonInclude.button.isEnabled = false
                mainButtonInclude.progressBar.visibility = View.VISIBLE
            } else {
                mainButtonInclude.button.isEnabled = model.processEnabled
                mainButtonInclude.progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Showing the result is answered by asking the store to close the screen.
     */
    override fun showResult() {
        dispatch(PasswordChangeStore.Intent.OnCloseClick)
    }
}
