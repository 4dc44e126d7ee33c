package com.meldalor.inappmessaging.api.domain.data
