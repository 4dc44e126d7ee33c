/*
 * Describes a whole form: message lists shown above and below it, an info message, its fields,
 * where and how it is submitted (action, method), a title and two flags. Fields may arrive under
 * either of two JSON keys, held in two separate lists; getFields picks one, and the name lookups
 * walk that choice. Parcelable support writes every member in a fixed order that the Parcel
 * constructor reads back, with fields rebuilt through Field.CREATOR.
 */
package com.meldalor.sdk.form.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldalor.core.util.GeneralUtils;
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
     * Both lists are kept separately because the JSON may use either key; getFields merges the
     * choice.
     */
    @SerializedName("fields")
    private List<Field> fields;
    @SerializedName("fieldSet")
    private List<Field> fieldSet;
    private String action;
    private String method;
    private String title;
    private boolean external;
    private boolean autoPost;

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

    // The server sends the fields under either "fields" or "fieldSet".
    public List<Field> getFields() {
        // With fields null and fieldSet holding 3 items the result is fieldSet; when both are set,
        // fields wins and fieldSet is ignored.
        if (fields == null && fieldSet == null) {
            return Collections.emptyList();
        } else {
            return fields == null ? fieldSet : fields;
        }
    }

    /**
     * Linear scan that returns the first field whose name matches, or null; fieldName must be
     * non-null because equals is called on it.
     */
    public Field getFieldByName(String fieldName) {
        getFields();
        for (Field field : getFields()) {
            if (fieldName.equals(field.getName())) {
                return field;
            }
        }
        return null;
    }

    public String getAction() {
        return action;
    }

    public String getTitle() {
        return title;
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

    public String getCaptionByName(String fieldName) {
        // Returns the caption of the first field with the given name, so null means either no
        // match or a matched field without a caption.
        for (Field field : getFields()){
            if(field.getName().equals(fieldName)){
                return field.getCaption();
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes must match the reads in the Parcel constructor.
        dest.writeStringList(this.topAlerts);
        dest.writeStringList(this.topNotices);
        dest.writeStringList(this.topMessages);
        dest.writeStringList(this.bottomAlerts);
        dest.writeStringList(this.bottomNotices);
        dest.writeStringList(this.bottomMessages);
        // Both lists are written separately so that getFields makes the same choice after
        // unparcelling.
        dest.writeTypedList(this.fields);
        dest.writeTypedList(this.fieldSet);
        dest.writeString(this.infoMessage);
        dest.writeString(this.action);
        dest.writeString(this.method);
        dest.writeString(this.title);
        dest.writeByte(this.external ? (byte) 1 : (byte) 0);
        dest.writeByte(this.autoPost ? (byte) 1 : (byte) 0);
    }

    public Form() {
    }

    /**
     * Reads in the same order writeToParcel wrote, rebuilding each Field through Field.CREATOR.
     */
    protected Form(Parcel in) {
        this.topAlerts = in.createStringArrayList();
        this.topNotices = in.createStringArrayList();
        this.topMessages = in.createStringArrayList();
        this.bottomAlerts = in.createStringArrayList();
        this.bottomNotices = in.createStringArrayList();
        this.bottomMessages = in.createStringArrayList();
        this.fields = in.createTypedArrayList(Field.CREATOR);
        this.fieldSet = in.createTypedArrayList(Field.CREATOR);
        this.infoMessage = in.readString();
        this.action = in.readString();
        this.method = in.readString();
        this.title = in.readString();
        this.external = in.readByte() != 0;
        this.autoPost = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Form> CREATOR = new Parcelable.Creator<Form>() {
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
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Form form = (Form) o;
        // Compares fields and fieldSet separately rather than the getFields result, so forms with
        // the same fields under different keys are unequal.
        return external == form.external &&
                autoPost == form.autoPost &&
                GeneralUtils.equals(topAlerts, form.topAlerts) &&
                GeneralUtils.equals(topNotices, form.topNotices) &&
                GeneralUtils.equals(topMessages, form.topMessages) &&
                GeneralUtils.equals(bottomAlerts, form.bottomAlerts) &&
                GeneralUtils.equals(bottomNotices, form.bottomNotices) &&
                GeneralUtils.equals(bottomMessages, form.bottomMessages) &&
                GeneralUtils.equals(infoMessage, form.infoMessage) &&
                GeneralUtils.equals(fields, form.fields) &&
                GeneralUtils.equals(fieldSet, form.fieldSet) &&
                GeneralUtils.equals(action, form.action) &&
                GeneralUtils.equals(method, form.method) &&
                GeneralUtils.equals(title, form.title);
    }

    @Override
    public int hashCode() {
        return GeneralUtils.hash(topAlerts, topNotices, topMessages, bottomAlerts, bottomNotices,
                bottomMessages, infoMessage, fields, fieldSet, action, method, title, external, autoPost);
    }
}
