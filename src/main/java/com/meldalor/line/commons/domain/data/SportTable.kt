/*
 * Result of loading a sport table: nothing, table data, or error details.
 */
package com.meldalor.line.commons.domain.data

import com.meldalor.core.api.data.IErrorData

sealed class SportTable {
    /**
     * Empty carries no payload, so one shared object serves every empty result.
     */
    object Empty : SportTable()
    data class Success(val data: SportTableData) : SportTable()
    data class Error(val errorData: IErrorData) : SportTable()
}
