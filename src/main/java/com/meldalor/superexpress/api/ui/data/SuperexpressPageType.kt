/*
 * Names the two pages the superexpress screen can show.
 */
package com.meldalor.superexpress.api.ui.data

enum class SuperexpressPageType { SUPEREXPRESS, HISTORY }
