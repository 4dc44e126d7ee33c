/*
 * This is the read and write contract for cached help center data. A null read means nothing is
 * stored, and each write fills the matching read.
 */
package com.meldalor.helpcenter.domain.cache

import com.meldalor.helpcenter.domain.model.HelpCenterCategory
import com.meldalor.helpcenter.domain.model.HelpCenterPostCompact
import com.meldalor.helpcenter.domain.model.HelpCenterSettings

interface IHelpCenterCache {

    val settings: HelpCenterSettings?

    val categories: List<HelpCenterCategory>?

    val compactPostsByCategoryId: Map<String, List<HelpCenterPostCompact>>

    fun writeSettings(settings: HelpCenterSettings)

    fun writeCategories(categories: List<HelpCenterCategory>)

    /**
     * Posts written here appear under the same id in compactPostsByCategoryId.
     */
    fun writeCompactPostsByCategoryId(id: String, posts: List<HelpCenterPostCompact>)
}
