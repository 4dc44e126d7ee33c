package com.meldalor.feature.inappmessaging.impl.domain.controller

import com.google.gson.reflect.TypeToken

// Keeps the generic Set<String> type available to Gson at runtime.
class PendingShownMessageIdsTypeToken : TypeToken<Set<String>>()
