/*
 * Pairs a tokenization type string with its DirectTokenizationParameters, serializable by
 * kotlinx.serialization and compared by value over both fields.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.googlepay.request

import kotlinx.serialization.Serializable
import ru.zalvovik.mobile.paymentsdk.internal.StringBuilderFactory

@Serializable
internal class TokenizationSpecification(
    val type: String,
    val parameters: DirectTokenizationParameters,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenizationSpecification) return false

        if (type != other.type) return false
        // When the types match, the outcome depends on how DirectTokenizationParameters defines
        // equals.
        if (parameters != other.parameters) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + parameters.hashCode()
        return result
    }

    override fun toString(): String {
        // The text lists both fields in declaration order, with parameters rendered by its own
        // toString.
        return StringBuilderFactory.newBuilder("TokenizationSpecification(type=").append(type)
            .append(", parameters=").append(parameters)
            .append(')')
            .toString()
    }
}
