/*
 * Carries one game of a toto draw: its name, start time, sport and tournament, the two teams, and
 * odds and pool values per outcome.
 */
package com.meldalor.superexpress.impl.fon.network.dto

class TotoGameDTO(val name: String,
                  val startTime: Long,
                  val sportId: Int,
                  val tournamentName: String,
                  val team1: String,
                  val team2: String,
                  val odds: TotoPercentDTO,
                  val pool: TotoPercentDTO)
