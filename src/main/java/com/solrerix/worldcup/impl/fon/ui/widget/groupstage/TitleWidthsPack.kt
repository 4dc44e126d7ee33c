/*
 * Six standings column widths, read from the title row to align team rows.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.groupstage

data class TitleWidthsPack(
    val gamesWidth: Int, val winsWidth: Int, val drawsWidth: Int,
    val lossesWidth: Int, val goalsDiffWidth: Int, val pointsWidth: Int)
