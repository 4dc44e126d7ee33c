/*
 * Enumerates build variants; IAppMetaInfo exposes the current one as appVariant.
 */
package com.meldalor.core.api.appinfo

enum class AppVariant {
    FON_RU,
    FON_FG,
    FON_CY,
    FON_KZ,
    FON_BY,
    FON_GR,
    FON_UB,
    FON_FB,
    PARIBET_RU
}
