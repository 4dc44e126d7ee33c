/*
 * Lists the themes the app knows, each keyed by the string id that theme lookups compare against.
 */
package com.solrerix.data.theme.api.model

enum class Theme(val id: String) {
    FonLight("light"),
    FonDark("dark"),
    FonRetro("retro"),
    FonLoko("loko"),
    Fon2DROTS("2drots"),
    FonCska("cska"),
    UbDefault("ub_default"),
    FbDefault("fb_default"),
    ParibetDefault("pb_default")
}
