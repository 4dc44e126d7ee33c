/*
 * Distinguishes a tournament's own logo from a flag image, each given as a URL.
 */
package com.meldalor.top.ui.vo

sealed class TopTournamentLogo {

    data class Original(val url: String) : TopTournamentLogo()

    data class Flag(val url: String) : TopTournamentLogo()

}
