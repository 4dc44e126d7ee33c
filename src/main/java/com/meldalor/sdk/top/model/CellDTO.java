package com.meldalor.sdk.top.model;

import com.google.gson.annotations.SerializedName;

/**
 * One odds cell parsed by Gson; fields without SerializedName use their own names as JSON keys.
 */
public class CellDTO {
    private String caption; //Наименование типа события
    private int factorId; //ID коэффициента (для размещения в "Корзине")
    private int eventId; //ID события (для размещения в "Корзине")
    private double value; //Значение коэффициента
    private String cartEventName; //Краткое наименование события для отображения в "Корзине"
    private String cartEventNameParametered; //Краткое наименование события для отображения в "Корзине" с учетом параметров
    private String cartQuoteName; //Краткое наименование маркета для отображения в "Корзине"
    private String cartQuoteNameParametered; //Краткое наименование маркета для отображения в "Корзине" с учетом параметров
    /**
     * The JSON key paramText is stored in param, while the JSON key param is stored in paramValue;
     * the two names cross over.
     */
    @SerializedName("paramText")
    private String param; //Параметр события (коэффициента) в текстовом виде
    @SerializedName("param")
    private Integer paramValue; //Параметр события (коэффициента) в числовом виде
    @SerializedName("flexParam")
    private Boolean isFlexParam; //Флаг, означающий что данная ячейка относится к двум параметрам
    private boolean blocked;

    public String getCaption() {
        return caption;
    }

    public int getFactorId() {
        return factorId;
    }

    public int getEventId() {
        return eventId;
    }

    public double getValue() {
        return value;
    }

    public String getCartEventName() {
        return cartEventName;
    }

    public String getCartEventNameParametered() {
        return cartEventNameParametered;
    }

    public String getCartQuoteName() {
        return cartQuoteName;
    }

    public String getCartQuoteNameParametered() {
        return cartQuoteNameParametered;
    }

    public String getParam() {
        return param;
    }

    public Integer getParamValue() {
        return paramValue;
    }

    public Boolean isFlexParam() {
        return isFlexParam;
    }

    public boolean isBlocked() {
        return blocked;
    }

}
