/*
 * Contract producing a name-to-value cookie map for a given URL, possibly null.
 */
package com.solrerix.domain.core.network.api

import com.solrerix.core.common.data.UrlData

interface IGetCookiesUC {

    operator fun invoke(url: UrlData): Map<String, String>?
}
