/*
 * Gives the four detail pages fixed positions one through four.
 */
package com.solrerix.worldcup.api.ui.data

enum class PlayOffDetailsPageType(override val position: Int) : PlayOffPageType {
	FINAL_1_8(1),
	FINAL_1_4(2),
	SEMIFINAL(3),
	FINAL(4),
}
