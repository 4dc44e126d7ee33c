/*
 * The two post orderings a HelpCenterSettings value can select.
 */
package com.meldalor.helpcenter.api.domain.model

enum class HelpCenterSortType {
    DEFAULT,
    POPULARITY,
}
