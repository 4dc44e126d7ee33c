package com.meldalor.utils

typealias SimpleTextWatcher = com.meldalor.core.commons.utils.SimpleTextWatcher
