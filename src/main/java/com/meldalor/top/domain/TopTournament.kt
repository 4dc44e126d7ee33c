/*
 * Tournament record; region id is nullable, unlike the discipline id.
 */
package com.meldalor.top.domain

data class TopTournament(val id: Int, val disciplineId: Int, val regionId: Int?, val name: String)
