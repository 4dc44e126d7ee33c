/*
 * Gives the two overview pages positions zero and one.
 */
package com.solrerix.worldcup.api.ui.data

enum class PlayOffOverviewPageType(override val position: Int) : PlayOffPageType {
	CURRENT_STAGE(0),
	NEXT_STAGE(1),
}
