/*
 * Closed set of history filter choices; only SingleEvent carries data, a marker id selecting one
 * entry.
 */
package com.meldalor.data.dto

import java.io.Serializable

sealed class HistoryFilterDTO: Serializable {
    class NoFilter: HistoryFilterDTO()
    class InGame: HistoryFilterDTO()
    class ToSale: HistoryFilterDTO()
    class Results: HistoryFilterDTO()
    class SingleEvent(val markerId: String): HistoryFilterDTO()
}
