package com.meldalor.helpcenter.api.domain.model
