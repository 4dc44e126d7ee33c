/*
 * Extends Coupon with the server's answer to a coupon registration: the result code, error texts,
 * registration id, check code, time, and the client's balances. fromCouponRegistration builds one
 * from a CouponRegistrationResponse. It passes the base coupon fields through the protected
 * constructor, then copies each result field only when the response carries it. Fields left unset
 * keep their Java defaults, so a missing result code reads as 0, which equals RESULT_OK.
 */
package com.meldalor.sdk.bet.model;

import android.text.TextUtils;

import com.meldalor.sdk.bet.response.CouponRegistrationResponse;
import com.meldalor.sdk.slip_info.model.BonusBetType;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Купон, полученный со стороны сервера, т.е. как результат запроса на регистрацию купона
 * или запроса на получение информации о зарегистрированном купоне.
 */
public class IncomingCoupon extends Coupon
{
    /** Код ошибки «Неизвестная ошибка» */
    public static final int RESULT_UNKNOWN = 100;
    /** Код ошибки «Некорректная сумма ставки» */
    public static final int RESULT_INVALID_SUM = 1;
    /** Код ошибки «Котировка на событие была изменена» */
    public static final int RESULT_BET_CHANGED = 2;

    /** Успешный результат регистрации купона */
    public static final int RESULT_OK = 0;

    /**
     * Compared against the RESULT_ constants; it defaults to 0, which is RESULT_OK.
     */
    protected int resultCode;
    protected String errorMessage;
    protected String errorMessageRus;
    protected String errorMessageEng;
    protected String regId;
    protected String checkCode;
    protected long regTime;
    protected Double amountMin;
    protected Double amountMax;
    protected Double clientSaldo;
    protected Double bonusAccountClientSaldo;
    @SerializedName("bonusAccountAmount")
    protected Double bonusStake;

    /**
     * Passes nulls and system 0, so the base coupon starts with an empty item list, no stake and
     * no bonus or flex settings.
     */
    protected IncomingCoupon()
    {
        super(null, null, null, null, null, null, 0);
    }

    protected IncomingCoupon(Double stake, String bonusBetId, BonusBetType bonusBetType,
                             List<CouponItem> items, String flexBet, Boolean flexParam, int system)
    {
        super(stake, bonusBetId, bonusBetType, items, flexBet, flexParam, system);
    }

    public int getResultCode()
    {
        return resultCode;
    }

    /**
     * Текст ошибки в зависимости от языка
     * @param lang в каком языке нужно возвращать ошибку, eng или rus
     * @return текст ошибки
     */
    public String getErrorMessage(String lang)
    {
        // TextUtils.isEmpty treats both null and "" as empty. A "rus" request with a blank Russian
        // text, or any language other than "rus" or "eng", falls back to the generic errorMessage.
        if ("rus".equals(lang) && !TextUtils.isEmpty(errorMessageRus))
            return errorMessageRus;
        else if ("eng".equals(lang) && !TextUtils.isEmpty(errorMessageEng))
            return errorMessageEng;
        else
            return errorMessage;
    }

    public String getRegId()
    {
        return regId;
    }

    public void setRegId(String regId)
    {
        this.regId = regId;
    }

    public String getCheckCode()
    {
        return checkCode;
    }

    public long getRegTime()
    {
        return regTime;
    }

    public Double getAmountMin()
    {
        return amountMin;
    }

    public Double getAmountMax()
    {
        return amountMax;
    }

    public Double getClientSaldo()
    {
        return clientSaldo;
    }

    public Double getBonusAccountClientSaldo()
    {
        return bonusAccountClientSaldo;
    }

    public Double getBonusStake()
    {
        return bonusStake;
    }

    public static IncomingCoupon fromCouponRegistration(CouponRegistrationResponse response)
    {
        // A missing system number becomes 0, the same default that Coupon.Builder.build applies.
        IncomingCoupon coupon = new IncomingCoupon(response.getStake(), response.getBonusBetId(),
                response.getBonusBetType(), response.getBets(), response.getFlexBet(),
                response.getFlexParam(), response.getSystem() == null ? 0 : response.getSystem());

        // Each check keeps the field's default when the response omits that value, instead of
        // writing null or unboxing a null.
        if (response.getResultCode() != null)
            coupon.resultCode = response.getResultCode().intValue();

        if (response.getErrorMessage() != null)
            coupon.errorMessage = response.getErrorMessage();

        if (response.getErrorMessageRus() != null)
            coupon.errorMessageRus = response.getErrorMessageRus();

        if (response.getRegId() != null)
            coupon.regId = response.getRegId();

        if (response.getCheckCode() != null)
            coupon.checkCode = response.getCheckCode();

        // A missing registration time leaves regTime at 0.
        if (response.getRegTime() != null)
            coupon.regTime = response.getRegTime();

        if (response.getClientSaldo() != null)
            coupon.clientSaldo = response.getClientSaldo();

        if (response.getBonusAccountClientSaldo() != null)
            coupon.bonusAccountClientSaldo = response.getBonusAccountClientSaldo();

        return coupon;
    }
}
