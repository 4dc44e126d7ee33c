/*
 * Models one server-provided form: lists of alert, notice and message strings for the top and
 * bottom, an info message, the input fields, the submit action and method, a title, flags,
 * remaining-time details and a split title. Fields can arrive under either the "fields" or the
 * "fieldSet" JSON key; getFields picks one, and the lookup helpers search the result. getAction
 * adds an "account" path prefix when it is read. The action itself is stored and parcelled without
 * the prefix. writeToParcel and Form(Parcel) share one fixed field order.
 */
package com.meldalor.form.impl.fon.sdklegacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldalor.form.impl.fon.sdklegacy.helper.GeneralUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class Form implements Serializable, Parcelable {

    private List<String> topAlerts;
    private List<String> topNotices;
    private List<String> topMessages;
    private List<String> bottomAlerts;
    private List<String> bottomNotices;
    private List<String> bottomMessages;
    private String infoMessage;
    /**
     * The two keys hold alternative forms of the same list; getFields decides which one callers
     * see.
     */
    @SerializedName("fields") private List<Field> fields;
    @SerializedName("fieldSet") private List<Field> fieldSet;
    private String action;
    private String method;
    private String title;
    private boolean external;
    private boolean autoPost;
    private String remainText;
    private String remainReasonText;
    private Integer remainReasonCode;
    private Long remainTime;
    private SplitTitleDTO splitTitle;

    public List<String> getTopAlerts() {
        return topAlerts;
    }

    public List<String> getTopNotices() {
        return topNotices;
    }

    public List<String> getTopMessages() {
        return topMessages;
    }

    public List<String> getBottomAlerts() {
        return bottomAlerts;
    }

    public List<String> getBottomNotices() {
        return bottomNotices;
    }

    public List<String> getBottomMessages() {
        return bottomMessages;
    }

    public String getInfoMessage() {
        return infoMessage;
    }

    /**
     * Prefers fields even when it is empty: with fields empty and fieldSet holding three items,
     * the result is empty. fieldSet is used only when fields is null, and when both are null the
     * result is an immutable empty list.
     */
    public List<Field> getFields() {
        if (fields == null && fieldSet == null)
            return Collections.emptyList();
        return fields == null ? fieldSet : fields;
    }

    /**
     * Returns the first field whose name matches, or null. name must be non-null; a field with a
     * null name never matches.
     */
    public Field getFieldByName(final String name) {
        for (Field field : getFields()) {
            if (name.equals(field.getName())) {
                return field;
            }
        }
        return null;
    }

    public String getAction() {
        // The prefix is applied on every read, so repeated calls never stack it; for example a
        // stored "pay" reads as "account/pay".
        return appendPrefixToPathSegment(action);
    }

    public String getTitle() {
        return title;
    }

    public SplitTitleDTO getSplitTitle() {
        return splitTitle;
    }

    public String getMethod() {
        return method;
    }

    public boolean isExternal() {
        return external;
    }

    public boolean isAutoPost() {
        return autoPost;
    }

    public String getRemainText() { return remainText; }

    public String getRemainReasonText() { return remainReasonText; }

    public Integer getRemainReasonCode() { return remainReasonCode; }

    public Long getRemainTime() { return remainTime; }

    /**
     * Returns the caption of the first field whose name equals targetName, or null if none does.
     * This calls equals on each field's name, so every name scanned before a match must be
     * non-null.
     */
    public String getCaptionByName(final String targetName) {
        for (Field field : getFields()) {
            if (field.getName().equals(targetName))
                return field.getCaption();
        }
        return null;
    }

    /**
     * Joins the segment to "account" with exactly one slash: "pay" and "/pay" both become
     * "account/pay". Null or "" comes back unchanged.
     */
    public static String appendPrefixToPathSegment(final String pathSegment) {
        if (pathSegment == null || pathSegment.equals(""))
            return pathSegment;
        else if (pathSegment.startsWith("/"))
            return String.format("account%s", pathSegment);

        return String.format("account/%s", pathSegment);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.topAlerts);
        dest.writeStringList(this.topNotices);
        dest.writeStringList(this.topMessages);
        dest.writeStringList(this.bottomAlerts);
        dest.writeStringList(this.bottomNotices);
        dest.writeStringList(this.bottomMessages);
        dest.writeString(this.infoMessage);
        dest.writeTypedList(this.fields);
        dest.writeTypedList(this.fieldSet);
        dest.writeSerializable(this.remainReasonCode);
        dest.writeString(this.remainText);
        dest.writeString(this.remainReasonText);
        dest.writeSerializable(this.remainTime);
        dest.writeString(this.action);
        dest.writeString(this.method);
        dest.writeString(this.title);
        dest.writeSerializable(this.splitTitle);
        dest.writeByte(this.external ? (byte) 1 : (byte) 0);
        dest.writeByte(this.autoPost ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads each value in the order writeToParcel writes it; changing either one alone shifts
     * every later field.
     */
    protected Form(Parcel in) {
        this.topAlerts = in.createStringArrayList();
        this.topNotices = in.createStringArrayList();
        this.topMessages = in.createStringArrayList();
        this.bottomAlerts = in.createStringArrayList();
        this.bottomNotices = in.createStringArrayList();
        this.bottomMessages = in.createStringArrayList();
        this.infoMessage = in.readString();
        this.fields = in.createTypedArrayList(Field.CREATOR);
        this.fieldSet = in.createTypedArrayList(Field.CREATOR);
        this.remainReasonCode = (Integer) in.readSerializable();
        this.remainText = in.readString();
        this.remainReasonText = in.readString();
        this.remainTime = (Long) in.readSerializable();
        this.action = in.readString();
        this.method = in.readString();
        this.title = in.readString();
        this.splitTitle = (SplitTitleDTO) in.readSerializable();
        this.external = in.readByte() != 0;
        this.autoPost = in.readByte() != 0;
    }

    /**
     * Leaves all lists and strings null; getFields still returns an empty list in that state.
     */
    public Form() {

    }

    public static final Creator<Form> CREATOR = new Creator<Form>() {
        @Override
        public Form createFromParcel(Parcel source) {
            return new Form(source);
        }

        @Override
        public Form[] newArray(int size) {
            return new Form[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final Form form = (Form) o;
        return this.external == form.external
                && this.autoPost == form.autoPost
                && GeneralUtils.equals(this.topAlerts, form.topAlerts)
                && GeneralUtils.equals(this.topNotices, form.topNotices)
                && GeneralUtils.equals(this.topMessages, form.topMessages)
                && GeneralUtils.equals(this.bottomAlerts, form.bottomAlerts)
                && GeneralUtils.equals(this.bottomNotices, form.bottomNotices)
                && GeneralUtils.equals(this.bottomMessages, form.bottomMessages)
                && GeneralUtils.equals(this.infoMessage, form.infoMessage)
                && GeneralUtils.equals(this.fields, form.fields)
                && GeneralUtils.equals(this.fieldSet, form.fieldSet)
                && GeneralUtils.equals(this.action, form.action)
                && GeneralUtils.equals(this.method, form.method)
                && GeneralUtils.equals(this.splitTitle, form.splitTitle)
                && GeneralUtils.equals(this.title, form.title);
    }

    @Override
    public int hashCode() {
        return GeneralUtils.hash(this.topAlerts, this.topNotices, this.topMessages, this.bottomAlerts, this.bottomNotices, this.bottomMessages,
                this.infoMessage, this.fields, this.fieldSet, this.action, this.method, this.title, this.external, this.autoPost);
    }
}
