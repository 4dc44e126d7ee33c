/*
 * Contract for building an info-page URL from a page path and a theme id; the result is nullable.
 */
package com.meldalor.core.commons.domain.datasource

interface IInfoPageDataSource {

    fun getInfoPageUrl(page: String, themeId: String): String?

}
