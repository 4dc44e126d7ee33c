/*
 * Lists the three kinds of table: outcomes, matches and special bets.
 */
package com.solrerix.worldcup.impl.fon.ui.data

enum class TableType {

    OUTCOMES,
    MATCHES,
    SPECIAL_BETS
}
