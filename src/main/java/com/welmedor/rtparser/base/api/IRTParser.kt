/*
 * Contract for turning a Gson JsonObject into a list of RTEntity values.
 */
package com.welmedor.rtparser.base.api

import com.welmedor.rtparser.base.api.data.RTEntity
import com.google.gson.JsonObject

interface IRTParser {
  fun parseRichText(json: JsonObject): List<RTEntity>
}
