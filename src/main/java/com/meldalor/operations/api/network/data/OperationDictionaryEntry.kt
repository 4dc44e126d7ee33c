/*
 * Holds one operation dictionary entry read from JSON, exposing its embedded fields and a display
 * name that an optional replacement name can override. applyRename copies that replacement in from
 * another entry or resets it.
 */
package com.meldalor.operations.api.network.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OperationDictionaryEntry(
    val id: String,
    @SerializedName("deleted")
    val deleted: Boolean? = null,
    @SerializedName("object")
    private val embeddedObject: EmbeddedObject
) : Serializable {
    val code: String
        get() = embeddedObject.code

    /**
     * A non-empty replaceName wins, while an empty or null one falls back to name; for example,
     * replaceName "" with name "Deposit" gives "Deposit".
     */
    val name: String?
        get() {
            var replaceName = embeddedObject.replaceName
            if (replaceName != null) {
                if (replaceName.isEmpty()) {
                    replaceName = embeddedObject.name
                }
                if (replaceName != null) {
                    return replaceName
                }
            }
            replaceName = embeddedObject.name
            return replaceName
        }

    val options: Int
        get() = embeddedObject.options

    val group: String
        get() = embeddedObject.group

    val operationKind: String
        get() = embeddedObject.operationKind

    /**
     * Changes replaceName in place; because both nested classes are data classes that include it,
     * equals and hashCode of this entry change too.
     */
    fun applyRename(renameEntry: OperationDictionaryEntry?) {
        if (renameEntry == null) {
            embeddedObject.replaceName = embeddedObject.name
        } else {
            embeddedObject.replaceName = renameEntry.embeddedObject.replaceName
        }
    }

    data class EmbeddedObject(
        val code: String,
        val name: String,
        val options: Int,
        val group: String,
        val operationKind: String,
        var replaceName: String?,
        val scopeMarket: String
    )
}
