/*
 * Enumerates the two page kinds a bonuses screen payload can select.
 */
package com.solrerix.ui.bonuses.api.data

enum class BonusesPageType {
    BONUSES,
    PROMOTION
}
