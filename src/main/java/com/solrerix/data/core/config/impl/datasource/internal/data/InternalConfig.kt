/*
 * Holds the build and device flags for one app build and derives every per-variant setting from
 * them through getters on appVariant. Nothing is cached: each getter recomputes its value on every
 * read, so a derived value can never disagree with the flags it comes from. All getters except
 * httpAuthCredentials use a when without an else branch, so Kotlin requires them to cover every
 * AppVariant value. Only configUrls depends on isRunningTestApi, and only isRootDeviceEnabled and
 * isEmulatorEnabled depend on isDebug.
 */
package com.solrerix.data.core.config.impl.datasource.internal.data

import com.solrerix.domain.core.config.model.AppConfig
import com.solrerix.domain.core.config.model.AppVariant
import com.solrerix.domain.core.config.model.DistributionChannel
import com.solrerix.domain.core.config.model.SemanticBuildNumber

/**
 * As a data class, equals, hashCode, copy and toString use only the ten constructor values. The
 * derived getters have no backing fields, so copy(appVariant = X) moves every derived setting to X
 * at once.
 */
internal data class InternalConfig(
    val isDebug: Boolean,
    val isRunningTestApi: Boolean,
    val appVariant: AppVariant,
    val distributionChannel: DistributionChannel,
    val applicationId: String,
    val versionName: String,
    val semanticBuildNumber: SemanticBuildNumber,
    val isTablet: Boolean,
    val isDeveloperOnlyBuild: Boolean,
    val shouldUseGeoBlockOnDebug: Boolean,
) {
    /**
     * Every FON_ variant shares the first name and only PARIBET_RU gets the second, so adding a
     * variant means choosing a group here.
     */
    val userAgentAppName: String
        get() = when (appVariant) {
            AppVariant.FON_RU,
            AppVariant.FON_FG,
            AppVariant.FON_CY,
            AppVariant.FON_KZ,
            AppVariant.FON_BY,
            AppVariant.FON_GR,
            AppVariant.FON_UB,
            AppVariant.FON_FB,
            -> "Stakely"

            AppVariant.PARIBET_RU,
            -> "Wagerly"
        }

    /**
     * Each list keeps the order written here. For example, FON_CY yields en, ru, el, and FON_FG
     * and PARIBET_RU each yield a single locale.
     */
    val supportedLocales: List<String>
        get() = when (appVariant) {
            AppVariant.FON_RU -> listOf("ru", "en")
            AppVariant.FON_FG -> listOf("ru")
            AppVariant.FON_CY -> listOf("en", "ru", "el")
            AppVariant.FON_KZ -> listOf("ru", "en", "kk")
            AppVariant.FON_BY -> listOf("ru", "en")
            AppVariant.FON_GR -> listOf("el", "en")
            AppVariant.FON_UB -> listOf("uz", "ru")
            AppVariant.FON_FB -> listOf("en", "fr")
            AppVariant.PARIBET_RU -> listOf("ru")
        }

    /**
     * Seven variants always yield true. FON_CY and FON_GR follow isDebug, so a FON_GR build with
     * isDebug false yields false and a debug FON_GR build yields true.
     */
    val isRootDeviceEnabled: Boolean
        get() = when (appVariant) {
            AppVariant.FON_RU,
            AppVariant.FON_FG,
            AppVariant.FON_KZ,
            AppVariant.FON_BY,
            AppVariant.FON_UB,
            AppVariant.FON_FB,
            AppVariant.PARIBET_RU,
            -> true
            AppVariant.FON_CY,
            AppVariant.FON_GR,
            -> isDebug
        }

    /**
     * This repeats the grouping of isRootDeviceEnabled in a separate when, so editing one getter
     * leaves the other unchanged.
     */
    val isEmulatorEnabled: Boolean
        get() = when (appVariant) {
            AppVariant.FON_RU,
            AppVariant.FON_FG,
            AppVariant.FON_KZ,
            AppVariant.FON_BY,
            AppVariant.FON_UB,
            AppVariant.FON_FB,
            AppVariant.PARIBET_RU,
            -> true
            AppVariant.FON_CY,
            AppVariant.FON_GR,
            -> isDebug
        }

    /**
     * Each variant yields exactly one lowercase country code, and FON_RU, FON_FG and PARIBET_RU
     * all share "ru".
     */
    val defaultCountriesIso: List<String>
        get() = when (appVariant) {
            AppVariant.FON_RU -> listOf("ru")
            AppVariant.FON_FG -> listOf("ru")
            AppVariant.FON_CY -> listOf("cy")
            AppVariant.FON_KZ -> listOf("kz")
            AppVariant.FON_BY -> listOf("by")
            AppVariant.FON_GR -> listOf("gr")
            AppVariant.FON_UB -> listOf("uz")
            AppVariant.FON_FB -> listOf("ca")
            AppVariant.PARIBET_RU -> listOf("ru")
        }

    /**
     * This is the only getter with an else branch, so any variant other than FON_GR, including a
     * newly added one, gets the second pair without a compile error. The user name is the same in
     * both pairs and only the password differs.
     */
    val httpAuthCredentials: AppConfig.HttpAuthCredentials
        get() = when (appVariant) {
            AppVariant.FON_GR -> AppConfig.HttpAuthCredentials("webtest", "<HTTP_AUTH_PASSWORD_GR>")
            else -> AppConfig.HttpAuthCredentials("webtest", "<HTTP_AUTH_PASSWORD>")
        }

    /**
     * For each variant, isRunningTestApi true yields exactly one sandbox address ending in
     * _test.crt. Otherwise the getter yields the production list, whose mconf host comes before
     * any mconf-aux host. isDebug plays no part here, so a debug build with isRunningTestApi false
     * still gets the production list.
     */
    val configUrls: List<String>
        get() {
            return when (appVariant) {
                // Example for FON_RU: with isRunningTestApi false, the result has two entries, the
                // mconf host first and the mconf-aux host second.
                AppVariant.FON_RU -> {
                    if (isRunningTestApi) {
                        listOf("https://mconf.ru-sandbox.example/android/bkc_test.crt")
                    } else {
                        listOf(
                            "https://mconf.ru-resources.example/android/bkc.crt",
                            "https://mconf-aux.ru-resources.example/android/bkc.crt",
                        )
                    }
                }
                // FON_FG has a single production address, as do FON_BY, FON_UB and FON_FB.
                AppVariant.FON_FG -> {
                    if (isRunningTestApi) {
                        listOf("https://mconf.fg-sandbox.example/android/fgc_test.crt")
                    } else {
                        listOf("https://mconf.fg-resources.example/android/fgc.crt")
                    }
                }
                AppVariant.FON_CY -> {
                    if (isRunningTestApi) {
                        listOf("https://mconf.cy-sandbox.example/android/cyc_test.crt")
                    } else {
                        listOf(
                            "https://mconf.cy-resources.example/android/cyc.crt",
                            "https://mconf-aux.cy-resources.example/android/cyc.crt",
                        )
                    }
                }
                AppVariant.FON_KZ -> {
                    if (isRunningTestApi) {
                        listOf("https://mconf.kz-sandbox.example/android/kzc_test.crt")
                    } else {
                        listOf(
                            "https://mconf.kz-resources.example/android/kzc.crt",
                            "https://mconf-aux.kz-resources.example/android/kzc.crt",
                        )
                    }
                }
                AppVariant.FON_BY -> {
                    if (isRunningTestApi) {
                        listOf("https://mconf.by-sandbox.example/android/byc_test.crt")
                    } else {
                        listOf("https://mconf.by-resources.example/android/byc.crt")
                    }
                }
                AppVariant.FON_GR -> {
                    if (isRunningTestApi) {
                        listOf("https://mconf.gr-sandbox.example/android/grc_test.crt")
                    } else {
                        listOf(
                            "https://mconf.gr-resource.example/android/grc.crt",
                            "https://mconf-aux.gr-resources.example/android/grc.crt",
                        )
                    }
                }
                AppVariant.FON_UB -> {
                    if (isRunningTestApi) {
                        listOf("https://mconf.ub-sandbox.example/android/ubc_test.crt")
                    } else {
                        listOf("https://mconf.ub-resources.example/android/ubc.crt")
                    }
                }
                AppVariant.FON_FB -> {
                    if (isRunningTestApi) {
                        listOf("https://mconf.fb-sandbox.example/android/fbc_test.crt")
                    } else {
                        listOf("https://mconf.fb-resources.example/android/fbc.crt")
                    }
                }
                // PARIBET_RU follows the same pattern as FON_RU: one sandbox address, or two
                // production addresses in mconf, mconf-aux order.
                AppVariant.PARIBET_RU -> {
                    if (isRunningTestApi) {
                        listOf("https://mconf.pb-sandbox.example/android/pbc_test.crt")
                    } else {
                        listOf(
                            "https://mconf.pb-resources.example/android/pbc.crt",
                            "https://mconf-aux.pb-resources.example/android/pbc.crt",
                        )
                    }
                }
            }
        }
}
