/*
 * Carries whether a phone number is required and which country codes are allowed, as a
 * kotlinx.serialization class compared by value over both fields.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.googlepay.request

import kotlinx.serialization.Serializable
import ru.zalvovik.mobile.paymentsdk.internal.StringBuilderFactory

@Serializable
internal class ShippingAddressParameters(
    val phoneNumberRequired: Boolean,
    val allowedCountryCodes: List<String>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShippingAddressParameters) return false

        if (phoneNumberRequired != other.phoneNumberRequired) return false
        // List equality is element by element in order, so the same codes in a different order
        // make the objects unequal.
        if (allowedCountryCodes != other.allowedCountryCodes) return false

        return true
    }

    override fun hashCode(): Int {
        // The flag contributes 1 or 0, not Boolean.hashCode()
        var result = if (phoneNumberRequired) 1 else 0
        // Folding with 31 keeps hashCode consistent with equals; for true and an empty list the
        // result is 31 * 1 + 1 = 32, since an empty list hashes to 1.
        result = 31 * result + allowedCountryCodes.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilderFactory.newBuilder("ShippingAddressParameters(phoneNumberRequired=").append(phoneNumberRequired)
            .append(", allowedCountryCodes=").append(allowedCountryCodes)
            .append(')')
            .toString()
    }
}
