/*
 * Request body for the suggestion call: search text plus an optional result count.
 */
package com.welmedor.dadata.base.impl.api.request

class FmsUnitRequest(
    val query: String,
    val count: Int?
)
