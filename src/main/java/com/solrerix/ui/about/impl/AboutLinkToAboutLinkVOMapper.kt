/*
 * Turns domain About links into list rows. For each link it builds an absolute URL with fixed
 * query parameters and skips links whose URL cannot be formatted, keeping the input order.
 */
package com.solrerix.ui.about.impl

import com.solrerix.core.common.ext.appendQueryParameter
import com.solrerix.core.common.ext.removeQuery
import com.solrerix.domain.about.model.AboutLink
import com.solrerix.ui.about.widget.AboutItemVO
import com.solrerix.ui.core.common.formatter.IUrlFormatter
import com.solrerix.ui.core.common.vo.IStringVO
import javax.inject.Inject

class AboutLinkToAboutLinkVOMapper @Inject constructor(
    private val urlFormatter: IUrlFormatter
) {

    fun map(domainUrl: String, links: List<AboutLink>): List<AboutItemVO> = links
        .fold(ArrayList<AboutItemVO>()) { acc, aboutLink ->
            with(aboutLink) {
                // Any existing query is removed first, then webview and the link's lang, sysId and
                // theme are added. A null at any step leaves the link out of the result.
                urlFormatter.format(domainUrl, relativeUrl)
                    ?.removeQuery()
                    ?.appendQueryParameter(key = "webview", value = "true")
                    ?.appendQueryParameter(key = "lang", value = lang)
                    ?.appendQueryParameter(key = "sysId", value = sysId)
                    ?.appendQueryParameter(key = "theme", value = theme)
                    ?.fullUrl
                    ?.let { url ->
                        AboutItemVO(
                            id = "link_${url}_$caption",
                            title = IStringVO.Plain(caption),
                            url = url
                        )
                    }
                    ?.also(acc::add)
            }
            acc
        }
}
