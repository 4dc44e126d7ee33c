/*
 * Describes one input of a server-defined form, filled from JSON through Gson (see the
 * SerializedName annotations) and passed between Android components as a Parcel or by Java
 * serialization. The nested Type enum maps a type string to an input-type number and a validatable
 * flag. Validation holds length and type constraints. Value is one selectable option, which
 * Builder can create or copy. In each Parcelable class, writeToParcel and the Parcel constructor
 * read and write the same fields in the same order. equals and hashCode compare content through
 * GeneralUtils.
 */
package com.meldalor.form.impl.fon.sdklegacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldalor.form.impl.fon.sdklegacy.helper.GeneralUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Field implements Serializable, Parcelable {

    /**
     * Form.getFieldByName and Form.getCaptionByName match on this name.
     */
    private String name;
    private String text;
    private String dataType;
    /**
     * Kept as the raw string; Type.fromValue can turn a string such as "text" into PLAIN_TEXT, and
     * returns null for strings it does not know.
     */
    private String type;
    private String value;
    /**
     * May be null when the source had no options; getValues hides that by returning an empty list.
     */
    private List<Value> values;
    private String caption;
    private String comment;
    private String example;
    private String mask;
    private String error;
    private String reasonMessage;
    private boolean readOnly;
    private boolean nonEditableInput;
    private boolean isAccount;
    private boolean important;
    private boolean disabled;
    private String dataField;
    private String dataSuggest;
    private String dataComment;
    private String dataTemplateField;
    private String dataTemplateValue;
    private int activeIn;
    private Validation validation;
    /**
     * A boxed Boolean, so a missing value stays null and is distinct from false; unboxing what
     * isOptional returns throws NullPointerException when it is null.
     */
    private Boolean optional;
    /**
     * minLen and maxLen are nullable, and their getters put them in order when both are present.
     */
    private Integer minLen;
    private Integer maxLen;
    private String regex;
    /**
     * Nullable bounds, kept as Long so that absence can be told apart from 0.
     */
    private Long minValue;
    private Long maxValue;
    private boolean canCopy;
    private boolean canDelete;
    private boolean canEdit;
    private boolean canAdd;

    public void setCaption(final String caption) {
        this.caption = caption;
    }

    public void setValue(final String value) {
        this.value = value;
    }

    public void setValues(final List<Value> values) {
        this.values = values;
    }

    public void setComment(final String comment) {
        this.comment = comment;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getDataType() {
        return dataType;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public List<Value> getValues() {
        // When values is null this returns a new empty list each time, so anything added to it is
        // not stored; otherwise it returns the live list.
        return values == null ? new ArrayList<Value>() : values;
    }

    public String getCaption() {
        return caption;
    }

    public String getComment() {
        return comment;
    }

    public String getExample() {
        return example;
    }

    public String getMask() {
        return mask;
    }

    public String getError() { return error; }

    public String getReasonMessage() { return reasonMessage; }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean isNonEditableInput() {
        return nonEditableInput;
    }

    public boolean isAccount() {
        return isAccount;
    }

    public boolean isImportant() {
        return important;
    }

    public boolean isDisabled() { return disabled; }

    public String getDataField() {
        return dataField;
    }

    public String getDataSuggest() {
        return dataSuggest;
    }

    public String getDataComment() {
        return dataComment;
    }

    public String getDataTemplateField() {
        return dataTemplateField;
    }

    public void setDataTemplateField(String dataTemplateField) {
        this.dataTemplateField = dataTemplateField;
    }

    public String getDataTemplateValue() {
        return dataTemplateValue;
    }

    public void setDataTemplateValue(String dataTemplateValue) {
        this.dataTemplateValue = dataTemplateValue;
    }

    public int getActiveIn() {
        return activeIn;
    }

    public Validation getValidation() {
        return validation;
    }

    public Boolean isOptional() {
        return optional;
    }

    public Integer getMinLen() {
        // When both bounds are set, the smaller one wins, so swapped input is corrected: minLen 10
        // and maxLen 3 give getMinLen 3 and getMaxLen 10. With one bound missing, the raw field
        // comes back unchanged and may be null.
        return minLen != null && maxLen != null ? Integer.valueOf(Math.min(minLen, maxLen)) : minLen;
    }

    public Integer getMaxLen() {
        // Mirrors getMinLen: with both bounds set this returns the larger one, otherwise maxLen as
        // stored, including null.
        return minLen != null && maxLen != null ? Integer.valueOf(Math.max(minLen, maxLen)) : maxLen;
    }

    public String getRegex() {
        return regex;
    }

    public Long getMinValue() {
        return minValue;
    }

    public Long getMaxValue() {
        return maxValue;
    }

    public boolean isCanCopy() {
        return canCopy;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public boolean isCanAdd() {
        return canAdd;
    }

    /**
     * Each constant pairs the string used in type with an input-type number and a flag saying
     * whether the input is validated; the strings must be unique, or the lookup map keeps only the
     * last constant that has a given string.
     */
    public enum Type {
        // android inputType, validate
        PLAIN_TEXT("text", 180225, true),
        STRING("string", 131073, true),
        PLAIN_MULTILINE_TEXT("textarea", 180225, true),
        MASKED("masked", 2, true),
        NUMBER("number", 2, true),
        AMOUNT("amount", 8194, true),
        CLIENT_ID("clientId", 2, true),
        PASSWORD("password", 129, true),
        PASSWORD_NUMBER("numberPassword", 18, true),
        PIN("pin", 2, true),
        PIN_MASKED("pinMasked", 18, true),
        DATE("date", 20, true),
        DATETIME("datetime", 4, true),
        EMAIL("email", 33, true),
        PHONE("phone", 3, true),
        PHONES("phones", 3, true),
        SELECT("select", 1, false),
        CURRENCY("currency", 1, false),
        HEADER("staticHeader", 1, false),
        STATIC("static", 1, false),
        ALERT("alert", 1, false),
        CHECKBOX("checkbox", 1, false),
        SEARCH("search", 131073, false),
        HTML("html", 1, false),
        UPLOAD("upload", 1, false),
        HIDDEN("hidden", 1, false),
        ACTION("action", 1, false),
        QRHASH("qrhash", 1, false);

        private String value;
        private int inputType;
        private boolean validatable;

        /**
         * Filled once when the class is initialised, through an instance initialiser on an
         * anonymous HashMap subclass. A static field is initialised after the enum constants, so
         * values() is already complete here.
         */
        private static Map<String, Type> map = new HashMap<String, Type>() {{
            for (Type type : Type.values()) {
                put(type.value, type);
            }
        }};

        Type(String value, int inputType, boolean validatable) {
            this.value = value;
            this.inputType = inputType;
            this.validatable = validatable;
        }

        /**
         * An exact, case-sensitive lookup: "Text" or an unknown string returns null, and so does
         * null, since the map has no null key.
         */
        public static Type fromValue(String dynamicValue) {
            return map.get(dynamicValue);
        }

        public String getValue() {
            return value;
        }

        public int getInputType() {
            return inputType;
        }

        /**
         * True for the text-like inputs. False for choice, display and control types such as
         * SELECT, CHECKBOX, HTML and HIDDEN.
         */
        public boolean isValidatable() {
            return validatable;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(text);
        dest.writeString(dataType);
        dest.writeString(type);
        dest.writeString(value);
        dest.writeList(values);
        dest.writeString(caption);
        dest.writeString(comment);
        dest.writeString(example);
        dest.writeString(mask);
        dest.writeString(error);
        dest.writeString(reasonMessage);
        dest.writeByte(readOnly ? (byte) 1 : (byte) 0);
        dest.writeByte(nonEditableInput ? (byte) 1 : (byte) 0);
        dest.writeByte(isAccount ? (byte) 1 : (byte) 0);
        dest.writeByte(important ? (byte) 1 : (byte) 0);
        dest.writeByte(disabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.activeIn);
        // Validation goes through Java serialization rather than its own writeToParcel. The
        // constructor reads it back with readSerializable and a cast, so both lines must change
        // together.
        dest.writeSerializable(this.validation);
        dest.writeValue(this.optional);
        dest.writeValue(this.minLen);
        dest.writeValue(this.maxLen);
        dest.writeString(this.regex);
        dest.writeValue(this.minValue);
        dest.writeValue(this.maxValue);
        dest.writeByte(this.canCopy ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canDelete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canEdit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canAdd ? (byte) 1 : (byte) 0);
    }

    /**
     * Required by Parcelable so Android can rebuild a Field and arrays of Fields from a Parcel.
     */
    public static final Creator<Field> CREATOR = new Creator<Field>() {
        @Override
        public Field createFromParcel(Parcel source) { return new Field(source); }

        @Override
        public Field[] newArray(int size) {
            return new Field[size];
        }
    };

    /**
     * Leaves every field at its default: null references, false flags and activeIn 0.
     */
    public Field() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. values is created first so
     * readList has a list to fill, which means values is non-null after this constructor.
     */
    protected Field(Parcel in) {
        this.name = in.readString();
        this.text = in.readString();
        this.dataType = in.readString();
        this.type = in.readString();
        this.value = in.readString();
        this.values = new ArrayList<>();
        in.readList(this.values, Value.class.getClassLoader());
        this.caption = in.readString();
        this.comment = in.readString();
        this.example = in.readString();
        this.mask = in.readString();
        this.error = in.readString();
        this.reasonMessage = in.readString();
        this.readOnly = in.readByte() != 0;
        this.nonEditableInput = in.readByte() != 0;
        this.isAccount = in.readByte() != 0;
        this.important = in.readByte() != 0;
        this.disabled = in.readByte() != 0;
        this.activeIn = in.readInt();
        this.validation = (Validation) in.readSerializable();
        this.optional = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.minLen = (Integer) in.readValue(Integer.class.getClassLoader());
        this.maxLen = (Integer) in.readValue(Integer.class.getClassLoader());
        this.regex = in.readString();
        this.minValue = (Long) in.readValue(Long.class.getClassLoader());
        this.maxValue = (Long) in.readValue(Long.class.getClassLoader());
        this.canCopy = in.readByte() != 0;
        this.canDelete = in.readByte() != 0;
        this.canEdit = in.readByte() != 0;
        this.canAdd = in.readByte() != 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final Field field = (Field) o;

        return !(this.readOnly != field.readOnly
                || this.nonEditableInput != field.nonEditableInput
                || this.isAccount != field.isAccount
                || this.important != field.important
                || this.activeIn != field.activeIn
                || !GeneralUtils.equals(this.name, field.name)
                || !GeneralUtils.equals(this.text, field.text)
                || !GeneralUtils.equals(this.dataType, field.dataType)
                || !GeneralUtils.equals(this.type, field.type)
                || !GeneralUtils.equals(this.value, field.value)
                || !GeneralUtils.equals(this.values, field.values)
                || !GeneralUtils.equals(this.caption, field.caption)
                || !GeneralUtils.equals(this.comment, field.comment)
                || !GeneralUtils.equals(this.example, field.example)
                || !GeneralUtils.equals(this.mask, field.mask)
                || !GeneralUtils.equals(this.error, field.error)
                || disabled != field.disabled
                || !GeneralUtils.equals(validation, field.validation)
                || !GeneralUtils.equals(optional, field.optional)
                || !GeneralUtils.equals(minLen, field.minLen)
                || !GeneralUtils.equals(maxLen, field.maxLen)
                || !GeneralUtils.equals(regex, field.regex)
                || !GeneralUtils.equals(minValue, field.minValue)
                || !GeneralUtils.equals(maxValue, field.maxValue)
                || this.canCopy != field.canCopy
                || this.canDelete != field.canDelete
                || this.canEdit != field.canEdit
                || this.canAdd != field.canAdd);
    }

    @Override
    public int hashCode() {
        return GeneralUtils.hash(this.name, this.text, this.dataType, this.type, this.value,
                this.values, this.caption, this.comment, this.example, this.mask, this.error,
                this.readOnly, this.nonEditableInput, this.isAccount, this.important, this.disabled, this.activeIn,
                this.validation, this.optional, this.minLen, this.maxLen, this.regex,
                this.minValue, this.maxValue, this.canCopy, this.canAdd, this.canEdit, this.canDelete);
    }

    /**
     * Length or size limits (min, max), an optional flag and a type string. The boxed bounds stay
     * null when absent.
     */
    public static class Validation implements Serializable, Parcelable {

        private Integer min;
        private Integer max;
        private boolean optional;
        private String type;

        public Validation() {
        }

        /**
         * One size sets both bounds, so Validation(4) means min 4 and max 4, an exact length.
         */
        public Validation(int size) {
            this(size, size);
        }

        public Validation(int min, int max) {
            this.min = min;
            this.max = max;
        }

        public Integer getMin() {
            return min;
        }

        public Integer getMax() {
            return max;
        }

        public boolean isOptional() {
            return optional;
        }

        public String getType() {
            return type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(min);
            dest.writeValue(max);
            dest.writeByte(optional ? (byte) 1 : (byte) 0);
            dest.writeString(type);
        }

        public static final Creator<Validation> CREATOR = new Creator<Validation>() {
            @Override
            public Validation createFromParcel(Parcel source) {
                return new Validation(source);
            }

            @Override
            public Validation[] newArray(int size) {
                return new Validation[size];
            }
        };

        protected Validation(Parcel in) {
            min = (Integer) in.readValue(Integer.class.getClassLoader());
            max = (Integer) in.readValue(Integer.class.getClassLoader());
            optional = in.readByte() != 0;
            type = in.readString();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final Validation that = (Validation) o;
            return this.optional == that.optional
                    && GeneralUtils.equals(this.min, that.min)
                    && GeneralUtils.equals(this.max, that.max)
                    && GeneralUtils.equals(this.type, that.type);
        }

        @Override
        public int hashCode() {
            return GeneralUtils.hash(this.min, this.max, this.optional, this.type);
        }

    }

    /**
     * One option of a field: the text shown, the value submitted, whether it starts selected, and
     * extra attributes read from the JSON key "attrs".
     */
    public static class Value implements Serializable, Parcelable {

        private String text;
        private String value;
        private boolean selected;
        @SerializedName("attrs") private Map<String, Object> attributes;

        public String getText() {
            return text;
        }

        public boolean isSelected() {
            return selected;
        }

        public String getValue() {
            return value;
        }

        public Map<String, Object> getAttributes() {
            // When attributes is null this returns an immutable empty map, so callers can iterate
            // over it safely but calling put on it throws UnsupportedOperationException.
            return attributes == null ? Collections.<String, Object>emptyMap() : attributes;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.text);
            dest.writeString(this.value);
            dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
            // MAP
            final Map<String, Object> attributes = getAttributes();
            int size = attributes.size();
            dest.writeInt(size);
            for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeValue(entry.getValue());
            }
        }

        public static final Creator<Value> CREATOR = new Creator<Value>() {
            @Override
            public Value createFromParcel(Parcel source) {
                return new Value(source);
            }

            @Override
            public Value[] newArray(int size) {
                return new Value[size];
            }
        };

        public Value() {

        }

        /**
         * Rebuilds the map from the count and pairs. Pairs with a null key or value are dropped,
         * and an absent map arrives as an empty HashMap rather than null.
         */
        Value(Parcel in) {
            this.text = in.readString();
            this.value = in.readString();
            this.selected = in.readByte() != 0;
            // MAP
            int size = in.readInt();
            this.attributes = new HashMap<>(size);
            for (int i = 0; i < size; i++) {
                String key = in.readString();
                Object value = in.readValue(Object.class.getClassLoader());
                if (key != null && value != null)
                    this.attributes.put(key, value);
            }
        }

        /**
         * Creates Values outside Gson. Builder(Value) starts from an existing option so single
         * parts can be changed. build and the copy constructor pass the attributes map by
         * reference, so a later change to that map shows up in both objects.
         */
        static public class Builder {
            private String text;
            private String value;
            private boolean selected;
            @SerializedName("attrs") private Map<String, Object> attributes;

            public Builder() {}
            public Builder(Value value) {
                this.text = value.text;
                this.value = value.value;
                this.selected = value.selected;
                this.attributes = value.attributes;
            }

            public Builder text(String text) {
                this.text = text;
                return this;
            }

            public Builder value(String value) {
                this.value = value;
                return this;
            }

            public Builder selected(boolean selected) {
                this.selected = selected;
                return this;
            }

            public Builder attributes(Map<String, Object> attributes) {
                this.attributes = attributes;
                return this;
            }

            public Value build() {
                final Value value1 = new Value();
                value1.text = this.text;
                value1.value = this.value;
                value1.selected = this.selected;
                value1.attributes = this.attributes;
                return value1;
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final Value value1 = (Value) o;
            return this.selected == value1.selected
                    && GeneralUtils.equals(this.text, value1.text)
                    && GeneralUtils.equals(this.value, value1.value)
                    && GeneralUtils.equals(this.attributes, value1.attributes);
        }

        @Override
        public int hashCode() {
            // Uses the same four fields that equals compares.
            return GeneralUtils.hash(this.text, this.value, this.selected, this.attributes);
        }

    }

}
