/*
 * String keys that name which link to load; the values are short lowercase tokens, not URLs.
 */
package com.meldalor

/**
 * Действие для загрузки ссылки
 */
object LinkAction {

    const val RULES = "rules"

    const val PRIVACY_POLICY = "privacy"

    const val OFFER = "oferta"

    const val AGREEMENT = "agreement"

    const val TERMS_AND_CONDITIONS = "tac"
}
