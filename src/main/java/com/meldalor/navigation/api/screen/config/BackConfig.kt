package com.meldalor.navigation.api.screen.config

class BackConfig(val strategy: Strategy) {

    enum class Strategy {

        /**
         * BACK возвращает на предыдущий уровень из Back Stack.
         */
        INCLUSIVE,

        /**
         * BACK возвращает на предыдущий текущий уровень в цепочке.
         */
        EXCLUSIVE,
    }

    companion object {
        /**
         * EXCLUSIVE is the default, so BACK stays inside the current chain unless INCLUSIVE is
         * picked.
         */
        val DEFAULT = BackConfig(Strategy.EXCLUSIVE)
    }

}
