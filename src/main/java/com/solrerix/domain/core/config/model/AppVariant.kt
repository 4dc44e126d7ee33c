/*
 * Lists the app variants; the enum carries no per-variant data.
 */
package com.solrerix.domain.core.config.model

/**Вариант приложения.*/
enum class AppVariant(
) {
    FON_RU,
    FON_FG,
    FON_CY,
    FON_KZ,
    FON_BY,
    FON_GR,
    FON_UB,
    FON_FB,
    PARIBET_RU,
}
