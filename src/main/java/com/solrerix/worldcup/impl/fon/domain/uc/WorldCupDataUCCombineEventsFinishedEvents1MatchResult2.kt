/*
 * Returns the exact text a regex match covered.
 */
package com.solrerix.worldcup.impl.fon.domain.uc

internal object WorldCupDataUCCombineEventsFinishedEvents1MatchResult2 : (MatchResult) -> String {
    override fun invoke(it: MatchResult): String = it.value
}
