/*
 * Status filter choices: active rewards or archived ones.
 */
package com.solrerix.ui.bonuses.impl.main.data.filters

internal enum class RewardsStatusFilterType {
    ACTIVE, ARCHIVE
}
