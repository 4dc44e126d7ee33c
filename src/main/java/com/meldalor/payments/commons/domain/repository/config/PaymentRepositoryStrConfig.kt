package com.meldalor.payments.commons.domain.repository.config

/**
 * Configuration for the collection of string resources that are used in payment repository.
 *
 * @property errorAddToFavsId Resource id of the error message when favourite facility addition fails
 * @property errorFacilitiesNotRetrieved Resource id of the error message when facilities are not retrieved
 * @property errorFacilityRemoveFromFavs Resource id of the error message when favourite facility removal fails
 * @property errorFormNotFound Resource id of the error message when the form is not found
 */
class PaymentRepositoryStrConfig(
        val errorAddToFavsId: Int,
        val errorFacilitiesNotRetrieved: Int,
        val errorFacilityRemoveFromFavs: Int,
        val errorFormNotFound: Int
)
