/*
 * Holds one history operation as its raw record plus a name, an optional bet type and operation
 * types, and can be written with Java serialization or read by Gson.
 */
package com.meldalor.operations.api.network.data

import com.meldalor.operations.api.network.query.HistoryResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AtomicOperation(
    val rawOperation: HistoryResponse.RawOperation,
    val name: String,// составленное по дополнительной инфе название операции
    @SerializedName("operationTypes")
    private val _operationTypes: Set<ComputationOperation.OperationType>?,
    val betType: ComputationOperation.BetType?
) : Serializable {
    /**
     * A null set, from the constructor or from Gson when the key is absent, reads as an empty set,
     * so callers need no null check.
     */
    val operationTypes: Set<ComputationOperation.OperationType>
        get() = _operationTypes ?: emptySet()
}
