/*
 * Country dictionary entry with id, name and ISO code; the companion holds fixed country ids as
 * strings.
 */
package com.meldalor.core.client.api.domain.data

data class CountryDictionaryEntry(
        val id: String,
        val name: String,
        val iso: String
) {

    companion object {
        const val ID_CYPRUS = "196"
        const val ID_GREECE = "300"
        const val ID_KAZAKHSTAN = "398"
        const val ID_RUSSIA = "643"
        const val ID_BELARUS = "112"
    }
}
