/*
 * Stores the favorite states of a discipline's subcategories, keyed for caching by discipline id.
 * Lookups search the stored set by subcategory id, and each FavoriteState's flags decide whether a
 * subcategory shows an icon, is sorted, or expands.
 */
package com.meldalor.data.settings

import com.meldalor.data.storage.contract.ICachable
import java.io.Serializable

data class SubcategoryFilterSettings(
    private val disciplineId: Int,
    private val hiddenSubcategoriesIds: Set<FavoriteState>
) : ICachable, Serializable {

    override fun provideCompareField(): String = disciplineId.toString()

    // Subcategories without a stored state count as not favorite.
    fun isFavoriteSubcategory(subcategoryId: Int): FavoriteState {
        // find returns the first state with a matching id, so if one id appears twice, the later
        // entries are never returned.
        return hiddenSubcategoriesIds.find { it.id == subcategoryId }
            ?: FavoriteState.NotFavorite(subcategoryId)
    }

    fun getFavoriteSubcategories(): Collection<FavoriteState> = hiddenSubcategoriesIds

    /**
     * previousState is mutable, and shouldExpand holds only for a Favorite whose previousState is
     * still null.
     */
    sealed class FavoriteState(val id: Int, var previousState: FavoriteState? = null) {
        class Favorite(subcategoryId: Int) : FavoriteState(subcategoryId)
        class NotFavorite(subcategoryId: Int) : FavoriteState(subcategoryId)
        class FavoriteUnconfirmed(subcategoryId: Int) : FavoriteState(subcategoryId)
        class NotFavoriteUnconfirmed(subcategoryId: Int) : FavoriteState(subcategoryId)

        val shouldShowIcon: Boolean
            get() = this is Favorite || this is FavoriteUnconfirmed

        val shouldSort: Boolean
            get() = this is Favorite

        val shouldExpand: Boolean
            get() = this is Favorite && previousState == null
    }
}
