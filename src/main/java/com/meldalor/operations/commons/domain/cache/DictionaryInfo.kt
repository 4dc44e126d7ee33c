package com.meldalor.operations.commons.domain.cache

import com.meldalor.operations.api.network.data.OperationDictionaryEntry

/**
 * Информация по словарю и время его последнего обновления.
 */
class DictionaryInfo(
        val dictionary: Map<String, OperationDictionaryEntry>,
        val timestamp: Long
)
