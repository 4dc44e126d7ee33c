/*
 * Gson type token that captures the generic type List<MindBoxButtonDTO>.
 */
package com.solrerix.service

import com.meldalor.service.data.dto.MindBoxButtonDTO
import com.google.gson.reflect.TypeToken

class MindBoxButtonsTypeToken : TypeToken<List<MindBoxButtonDTO>>()
