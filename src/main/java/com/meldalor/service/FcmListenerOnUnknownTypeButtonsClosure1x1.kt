/*
 * Gson type token that keeps the List<MindBoxButtonDTO> element type when deserializing button
 * lists.
 */
package com.meldalor.service

import com.meldalor.service.data.dto.MindBoxButtonDTO
import com.google.gson.reflect.TypeToken

class FcmListenerOnUnknownTypeButtonsClosure1x1 internal constructor() : TypeToken<List<MindBoxButtonDTO>>()
