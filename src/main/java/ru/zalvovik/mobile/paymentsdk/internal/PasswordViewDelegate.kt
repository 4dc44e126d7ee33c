package ru.zalvovik.mobile.paymentsdk.internal

import android.view.View
import androidx.core.view.isVisible

internal class PasswordViewDelegate(
    binding: () -> NewPasswordLayoutBinding
) : BaseMviView2<NewPasswordLayoutBinding, PasswordChangeStore.State>(binding), ResultView {

    /**
     * Listeners are attached once at construction. bindView only pushes state and never
     * re-registers them.
     */
    init {
        binding().apply {
            appbarInclude.appbar.let { toolbar ->
                setBackNavigation(toolbar) {
                    dispatch(PasswordChangeStore.Intent.OnBackClick)
                }
            }
            password.addTextListener {
                dispatch(PasswordChangeStore.Intent.OnPasswordChanged(it))
            }
            // Added after the text listener, so the filter governs what the user can type while
            // the listener reports changes.
            password.addInputFilter()
            buttonProgress.button.setOnClickListener {
                dispatch(PasswordChangeStore.Intent.OnProcessClick)
            }
        }
    }

    override fun bindView(binding: NewPasswordLayoutBinding, model: PasswordChangeStore.State) {
        binding.apply {
            appbarInclude.appbar.let {
                it.title = model.title
                it.navigationIcon = model.navIcon
            }
            // Writing only when the text differs avoids resetting the cursor and re-triggering the
            // text listener in a loop.
            password.setTextIfChanged(model.password)
            passwordRules.apply {
                minEightSymbols.setCheckIcon(model.minEightSymbolsChecked)
                oneLatinCapitalLetter.setCheckIcon(model.oneLatinCapitalLetterChecked)
                oneSmallLatinLetter.setCheckIcon(model.oneSmallLatinLetterChecked)
                oneDigit.setCheckIcon(model.onDigitChecked)
            }
            // This is overwritten in both branches below. The loading branch decides the final
            // enabled state.
            buttonProgress.button.isEnabled = model.processEnabled
            buttonProgress.button.text = model.processText
            passwordBlockingContainer.isVisible = model.loading
            // While loading, the button is disabled whatever processEnabled says, and the blocking
            // container covers the form.
            if (model.loading) {
                buttonProgress.button.isEnabled = false
                buttonProgress.buttonProgress.visibility = View.VISIBLE
            } else {
                buttonProgress.button.isEnabled = model.processEnabled
                buttonProgress.buttonProgress.visibility = View.GONE
            }
        }
    }

    /**
     * Showing a result closes the screen through the store rather than rendering anything.
     */
    override fun showResult() {
        dispatch(PasswordChangeStore.Intent.OnCloseClick)
    }
}
