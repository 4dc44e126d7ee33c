/*
 * Response model for the suggestion call: each suggestion pairs a display value with code, name
 * and region code.
 */
package com.welmedor.dadata.base.impl.api.response

class FmsUnitResponse(
    val suggestions: List<Suggestion>
) {

    class Suggestion(
        val value: String,
        val data: Data
    ) {

        class Data(
            val code: String,
            val name: String,
            val regionCode: String
        )
    }
}
