/*
 * Snapshot of visual preferences with hand-written equality that compares disciplines as a set,
 * compares teams in order and ignores hideBetProfit.
 */
package com.meldalor.visualsettings.impl.fon.ui.data

import com.meldalor.feature.favoriteteam.api.domain.model.FavoriteTeam
import com.meldalor.visualsettings.api.VisualEventMode

data class VisualSettings(
		val favoriteDisciplines: Set<Int>,
		val visualEventMode: VisualEventMode,
		val theme: String,
		val favoriteTeams: List<FavoriteTeam>,
		val hideBetProfit: Boolean
) {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (javaClass != other?.javaClass) return false

			other as VisualSettings

			// Sets are compared as sets, so iteration order does not count. For example, {1,2} and {2,1}
			// built in a different order are equal.
			if (favoriteDisciplines != other.favoriteDisciplines) return false
			if (visualEventMode != other.visualEventMode) return false
			if (theme != other.theme) return false
			// Teams are compared as ordered lists, so the same teams in a different order are not
			// equal.
			if (favoriteTeams.toList() != other.favoriteTeams.toList()) return false

			return true
		}

		override fun hashCode(): Int {
			// Uses the same four fields as equals, so equal objects hash alike; hideBetProfit is
			// left out of both.
			var result = favoriteDisciplines.hashCode()
			result = 31 * result + visualEventMode.hashCode()
			result = 31 * result + theme.hashCode()
			result = 31 * result + favoriteTeams.hashCode()
			return result
		}
}
