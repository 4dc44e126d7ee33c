/*
 * Closed set of four singleton selection kinds, so exhaustive when expressions need no else
 * branch.
 */
package com.meldalor.betting2.domain.usecase.internal.data

sealed class SuperexpressSelectionType {
    object Manual : SuperexpressSelectionType()
    object Random : SuperexpressSelectionType()
    object Favorites : SuperexpressSelectionType()
    object Outsiders : SuperexpressSelectionType()
}
