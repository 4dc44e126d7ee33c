/*
 * Holds one betting quote deserialized by Gson, with several JSON keys mapped to renamed
 * properties. The cart-name accessors build display text by putting the quote's parameter in place
 * of %P in the Uf templates, and fall back to the plain names when there is no template or
 * parameter. Equality and hashing depend only on subcategoryId and id.
 */
package com.meldalor.core.sportbook.api.subcategory.network.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class QuoteDTO(
    @SerializedName("factorId") val id: Int,
    val name: String?,
    val nameParametered: String?,
    @SerializedName("subtitle") val isSubtitle: Boolean,
    val quote: String?,
    val subcategoryId: Int,
    val value: Double,
    @SerializedName("blocked") val isBlocked: Boolean,
    @SerializedName("variant") val isVariant: Boolean,
    @SerializedName("paramUpdated") val isParamUpdated: Boolean,
    val subName: String?,
    @SerializedName("cartQuoteName")
    private val _cartQuoteName: String?,
    val cartQuoteNameUf: String?,
    private val cartEventName: String?,
    val cartEventNameUf: String?,
    val cartEventNameParametered: String?,
    val cartQuoteNameParametered: String?,
    @SerializedName("p")
    val param: String?,
    @SerializedName("pValue")
    val paramValue: Int?,
    /**
     * Lower bound of a near value range of a param.
     */
    @SerializedName("lo")
    val lowParamValue: Int?,
    /**
     * Upper bound of a near value range of a param.
     */
    @SerializedName("hi")
    val highParamValue: Int?,
    @SerializedName("flexParam")
    val isFlexParam: Boolean?
) : Serializable {

    /**
     * Uses the cartQuoteNameUf template with %P replaced by the text param, or else by paramValue
     * divided by 100. For example, "Total %P" with paramValue 250 gives "Total 2.5". Without a
     * template or any parameter it falls back to the serialized cartQuoteName, and the result is
     * always trimmed.
     */
    val cartQuoteName: String?
        get() = if (!cartQuoteNameUf.isNullOrEmpty()) {
            when {
                param.isNullOrEmpty().not() -> cartQuoteNameUf.replace("%P", param!!)
                paramValue != null -> cartQuoteNameUf.replace("%P", (paramValue / 100.0).toString())
                else -> _cartQuoteName
            }
        } else {
            _cartQuoteName
        }?.trim()

    /**
     * With raw set, returns the serialized cartEventName unchanged; otherwise it applies the same
     * %P substitution as cartQuoteName to cartEventNameUf.
     */
    fun getCartEventName(raw: Boolean): String? =
        if (raw) {
            cartEventName
        } else {
            if (!cartEventNameUf.isNullOrEmpty()) {
                when {
                    param.isNullOrEmpty().not() -> cartEventNameUf.replace("%P", param!!.trim())
                    paramValue != null ->
                        cartEventNameUf.replace("%P", (paramValue / 100.0).toString()).trim()
                    else -> cartEventName?.trim()
                }
            } else {
                cartEventName?.trim()
            }
        }

    override fun equals(other: Any?): Boolean {
        if (other == null || this.javaClass != other.javaClass) {
            return false
        }
        if (this === other) {
            return true
        }

        return hashCode() == other.hashCode()
    }

    /**
     * Pairs the two ids: subcategoryId 3 and id 2 give x = 5, then 5 * 6 / 2 = 15, plus 3 = 18; a
     * result of 0 falls back to the identity hash.
     */
    override fun hashCode(): Int {
        val x = subcategoryId + id
        val hash = x * (x + 1) / 2 + subcategoryId
        return if (hash != 0) hash else super.hashCode()
    }

    companion object {
        const val QUOTE_NAME_1 = "1"
        const val QUOTE_NAME_2 = "2"
        const val QUOTE_NAME_X = "X"
        const val QUOTE_NAME_1X = "1X"
        const val QUOTE_NAME_12 = "12"
        const val QUOTE_NAME_X2 = "X2"

        const val ID_PARENT = 0
    }
}
