/*
 * Holds one Double for each outcome of a game: win1, draw and win2.
 */
package com.meldalor.superexpress.impl.fon.network.dto

class TotoPercentDTO(val win1: Double, val draw: Double, val win2: Double)
