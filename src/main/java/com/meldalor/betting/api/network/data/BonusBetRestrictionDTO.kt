/*
 * Gson-mapped description of one bonus-bet restriction, with identity defined by its id and
 * accepted flag only.
 */
package com.meldalor.betting.api.network.data

import com.google.gson.annotations.SerializedName
import java.util.Arrays

class BonusBetRestrictionDTO(
    val id: Int,
    @SerializedName("accepted")
    val isAccepted: Boolean,
    val description: String?,
    val action: String?,
    val actionText: String?
) {

    /**
     * Compares only id and isAccepted, so two restrictions differing just in description or action
     * texts are equal, e.g. inside a HashSet.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        // Exact class match rather than "is", so a subclass instance never equals a base instance.
        if (javaClass != other?.javaClass) return false

        other as BonusBetRestrictionDTO

        if (id != other.id) return false
        if (isAccepted != other.isAccepted) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same two fields equals compares, so equal objects always share a hash.
        return Arrays.hashCode(arrayOf<Any>(id, isAccepted))
    }

    companion object {

        /**
         * action is a plain String, so values other than these constants are not rejected.
         */
        const val ACTION_DEPOSIT = "ActionDeposit"
        const val ACTION_IDENT = "ActionIdentification"

    }

}
