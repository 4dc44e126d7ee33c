package ru.zalvovik.mobile.paymentsdk.internal

internal class BankAccountValidator {

    /**
     * Checks only the length; the digits are checked later, during the key calculation.
     */
    fun isValidAccountNumber(number: String) = number.length == 20

    fun isValidBik(bik: String) = bik.length == 9

    /**
     * Проверка контрольного ключа счёта:
     * number - 20 символов
     * bik - 9 цифр
     * К последним 3 цифрам bik (bik.substring(6)) добавляем номер счёта, получаем 23 цифры.
     * Контрольный ключ - цифра с индексом 8, взвешенная сумма всех цифр должна делиться на 10.
     */
    fun isValidAccount(bik: String, number: String): Boolean {
        // The BIK must be exactly 9 characters, all of them digits.
        val isBikAllNumbers = isValidBik(bik) && bik.all { it.isDigit() }
        val isBikValid = isValidBik(bik) && isValidAccountNumber(number)
        // Returns early so that substring(6) and str[8] below never run on input that is too
        // short.
        if (!isBikAllNumbers || !isBikValid || !number.all { it.isDigit() }) return false

        // The last 3 BIK digits plus the 20-digit number give 23 characters. The key at str[8] is
        // therefore number[5], the sixth digit of the account.
        val str = bik.substring(6) + number
        val accountControlNumber = str[8].toString().toInt()
        var sum = 0
        val checkSum = pattern
            .foldIndexed(0) { index, acc, weight ->
                val mult = str[index].toString().toInt() * weight
                // The key digit is left out of sum but still counted in checkSum.
                if (index != 8) sum += mult
                acc + mult
            }
        // Both conditions must hold: the key derived from sum, and the full weighted sum being a
        // multiple of 10.
        return (sum % 10 * 3) % 10 == accountControlNumber && checkSum % 10 == 0
    }

    /**
     * The weights of the 23 digits (the last 3 of the BIK and the 20 of the account): 7, 1, 3
     * repeated.
     */
    private val pattern = List(23) { listOf(7, 1, 3)[it % 3] }
}
