/*
 * Describes a named analytics event with string parameters. The companion functions build each
 * concrete event with a fixed name and turn their arguments into map values with toString. The
 * nested enums limit the "from" parameter, and a constant is sent under its declared name, so
 * my_bets arrives as "my_bets".
 */
package com.meldalor.analytics.api.domain

data class ProductAnalyticEvent(
  val name: String,
  val params: Map<String, String> = emptyMap()
) {
  enum class DepositFrom {
    profil,
    history,
    sheet,
    my_bets,
    deep_link_deposit,
    broadcast,
    get_win,
    ident,
    sign_up,
    unknown
  }

  enum class BetSettingsFrom {
    profil
  }

  companion object {
    /**
     * The flag is sent as text, so identified = true gives identified = "true".
     */
    fun DepositCheckIdent(
      identified: Boolean
    ): ProductAnalyticEvent = ProductAnalyticEvent(
      name = "deposit_check_ident", mapOf("identified" to identified.toString())
    )

    fun DepositBegin(
      from: DepositFrom
    ): ProductAnalyticEvent = ProductAnalyticEvent(
      "deposit_begin", mapOf("from" to from.toString())
    )

    fun DepositDefaultPs(
      psNameDefault: String
    ): ProductAnalyticEvent = ProductAnalyticEvent(
      "deposit_default_ps", mapOf("ps_name_default" to psNameDefault)
    )

    fun DepositSelectPs(
      psName: String
    ): ProductAnalyticEvent = ProductAnalyticEvent(
      "deposit_select_ps", mapOf("ps_name" to psName)
    )

    fun DepositMake(
      psName: String
    ): ProductAnalyticEvent = ProductAnalyticEvent(
      "deposit_make", mapOf("ps_name" to psName)
    )

    fun DepositReturnOk(
      from: DepositFrom
    ): ProductAnalyticEvent = ProductAnalyticEvent(
      "deposit_return_ok", mapOf("from" to from.toString())
    )

    /**
     * Carries no parameters; params falls back to the empty map.
     */
    fun DepositReturnCancel(
    ): ProductAnalyticEvent = ProductAnalyticEvent(
      "deposit_return_cancel"
    )

    fun DepositReturnError(
    ): ProductAnalyticEvent = ProductAnalyticEvent(
      "deposit_return_error"
    )

    /**
     * Nullable codes are stringified directly, so a missing code is sent as the text "null";
     * providerId 3 with no codes gives providerId = "3", errorCode = "null", logicErrorCode =
     * "null".
     */
    fun TranslationError(
      providerId: Int,
      errorCode: Int?,
      logicErrorCode: Int?
    ): ProductAnalyticEvent = ProductAnalyticEvent(
      "translation_error", mapOf(
        "providerId" to providerId.toString(),
        "errorCode" to errorCode.toString(),
        "logicErrorCode" to logicErrorCode.toString()
      )
    )

    fun BetSettings(
      from: BetSettingsFrom
    ): ProductAnalyticEvent = ProductAnalyticEvent(
      "bet_settings", mapOf("from" to from.toString())
    )
  }
}
