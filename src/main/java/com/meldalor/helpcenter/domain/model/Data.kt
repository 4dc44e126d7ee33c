package com.meldalor.helpcenter.domain.model
