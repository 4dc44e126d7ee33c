package ru.zalvovik.mobile.paymentsdk.internal

private class PhoneNumberStateUpdater(
    private val phone: String,
    private val formatter: PaymentInfoFormatter,
    private val validationResult: PhoneValidator.PhoneValidationResult
) : (PhoneNumberState) -> PhoneNumberState {
    /**
     * The error text and the button state come from the same validation result, so they always
     * agree.
     */
    override fun invoke(it: PhoneNumberState): PhoneNumberState {
        return it.copy(
            phoneNumber = phone,
            phoneNumberErrorResId = formatter.getPhoneErrorTextRes(validationResult),
            isNextButtonEnabled = validationResult.isValid()
        )
    }
}
