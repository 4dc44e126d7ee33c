/*
 * Two post sort modes, used by the settings' postsSortType field.
 */
package com.meldalor.helpcenter.domain.model

enum class HelpCenterSortType { DEFAULT, POPULARITY }
