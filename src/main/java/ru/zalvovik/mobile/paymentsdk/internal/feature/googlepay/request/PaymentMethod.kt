/*
 * Holds one payment method as a type string, card parameters and a tokenization specification, and
 * kotlinx.serialization generates its serializer from these three properties. Equality, hashing
 * and text form are written by hand over exactly these fields, so two separately built instances
 * with equal parts compare equal.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.googlepay.request

import kotlinx.serialization.Serializable
import ru.zalvovik.mobile.paymentsdk.internal.StringBuilderFactory

@Serializable
internal class PaymentMethod(
    val type: String,
    val parameters: CardPaymentMethodParameters,
    val tokenizationSpecification: TokenizationSpecification,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentMethod) return false

        // The nested checks rely on the equals of CardPaymentMethodParameters and
        // TokenizationSpecification, so a field added here must go into equals, hashCode and
        // toString together.
        if (type != other.type) return false
        if (parameters != other.parameters) return false
        if (tokenizationSpecification != other.tokenizationSpecification) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + parameters.hashCode()
        result = 31 * result + tokenizationSpecification.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilderFactory.newBuilder("PaymentMethod(type=").append(type)
            .append(", parameters=").append(parameters)
            .append(", tokenizationSpecification=").append(tokenizationSpecification)
            .append(')')
            .toString()
    }
}
