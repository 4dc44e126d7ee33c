package com.meldalor.process.core.ui.binding.datetime.frontend.renderer

import com.meldalor.core.ui.view.custom.view.input.FormDatePicker
import com.meldalor.process.core.ui.binding.datetime.common.DateTimeTextViewValidationData
import com.meldalor.process.core.ui.binding.text.common.TextViewInfo

/**
 * Shows validation errors on a FormDatePicker, suppressed until the field has been focused at
 * least once.
 */
class FormDatePickerRenderer(private val field: FormDatePicker) {

    private var pendingInvalidRenderer: Runnable? = null

    fun render(focusInfo: TextViewInfo.FocusInfo, validationData: DateTimeTextViewValidationData) {
        pendingInvalidRenderer?.let { field.removeCallbacks(it) }
        pendingInvalidRenderer = null
        if (!focusInfo.hasEverBeenInFocus) {
            // ничего не делаем, чтобы ошибки валидации и красная рамка появились только в случае, если пользователь раньше хоть раз выбрал дату или хотя бы навел фокус на поле ввода даты
            return
        }
        when (validationData) {
            is DateTimeTextViewValidationData.IsValid -> {
                field.post(object : java.lang.Runnable {
                    override fun run() {
                        renderValid()
                    }
                })
            }
            is DateTimeTextViewValidationData.IsInvalid -> {
                // While the field is focused, the error is delayed by
                // INVALID_VALUE_RENDER_DELAY_MS (1000 ms); a new render within that second cancels
                // it, so a quick pick-and-close never flashes an error.
                if (focusInfo.isInFocus) {
                    // если поле еще в фокусе, значит пользователь только еще вводит значение, добавим задержку в рендере, чтобы ошибки валидации и красная рамка появились
                    // или не успели появиться, если пользователь как выбрал дату, так и сразу закрыл поле с датой, в этом случае ошибка не появится
                    val task = object : java.lang.Runnable {
                        override fun run() {
                            // Cleared first so a later render does not try to remove a callback
                            // that has already run.
                            pendingInvalidRenderer = null
                            renderInvalid(validationData, focusInfo)
                        }
                    }
                    field.postDelayed(task, INVALID_VALUE_RENDER_DELAY_MS)
                    // Stored after posting so the next render call can cancel this task.
                    pendingInvalidRenderer = task
                } else {
                    field.post(object : java.lang.Runnable {
                        override fun run() {
                            renderInvalid(validationData, focusInfo)
                        }
                    })
                }
            }
        }
    }

    private fun renderValid() {
        field.clearErrors()
    }

    private fun renderInvalid(result: DateTimeTextViewValidationData.IsInvalid, focusInfo: TextViewInfo.FocusInfo) {
        val errorMessage = result.errorText.get(field.context)
        // If the same message is already shown, nothing changes; this avoids clearing and
        // re-adding an identical error.
        if (field.errors.contains(errorMessage)) {
            return
        }
        field.clearErrors()
        when (result.errorMode) {
            DateTimeTextViewValidationData.IsInvalid.ErrorMode.ALWAYS -> field.addError(errorMessage)
            DateTimeTextViewValidationData.IsInvalid.ErrorMode.ALWAYS_AFTER_INITIAL_PICK -> {
                // With ALWAYS_AFTER_INITIAL_PICK the error is only added once focus has left;
                // existing errors were already cleared above, so a focused field shows none.
                if (!focusInfo.isInFocus) field.addError(errorMessage)
            }
            else -> return
        }
    }

    companion object {
        private const val INVALID_VALUE_RENDER_DELAY_MS: Long = 1000
        private const val VALID_AFTER_INPUT_MS: Long = 3000
    }

}
