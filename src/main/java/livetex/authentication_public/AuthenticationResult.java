/*
 * Carries a token string, a map from LivetexService to Endpoint and an optional string-to-string
 * options map as a Thrift struct. Whether a field is set depends only on whether its reference is
 * null, so every set, unset and isSet method comes down to a null check. Serialization goes
 * through read and write, which pick a scheme from the static schemes map by the protocol's scheme
 * class. The standard scheme writes tagged fields and checks the required ones, while the tuple
 * scheme writes a positional layout. Java serialization is routed through the same path using the
 * compact protocol.
 */
package livetex.authentication_public;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import livetex.endpoint.Endpoint;
import livetex.livetex_service.LivetexService;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class AuthenticationResult implements TBase<AuthenticationResult, AuthenticationResult._Fields>, Serializable, Cloneable, Comparable<AuthenticationResult> {
    private static final TStruct STRUCT_DESC = new TStruct("AuthenticationResult");
    /**
     * Type codes follow Thrift's TType constants (11 is STRING, 13 is MAP), and the short ids 1 to
     * 3 are the wire ids the standard reader switches on.
     */
    private static final TField TOKEN_FIELD_DESC = new TField("token", (byte)11, (short)1);
    private static final TField SERVICES_FIELD_DESC = new TField("services", (byte)13, (short)2);
    private static final TField OPTIONS_FIELD_DESC = new TField("options", (byte)13, (short)3);
    /**
     * Keyed by scheme class and filled in the static block; read and write look up the factory by
     * the protocol's getScheme() result.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public String token;
    public Map<LivetexService, Endpoint> services;
    public Map<String, String> options;
    /**
     * Lists the fields that may be absent on the wire; both constructors assign it.
     */
    private _Fields[] optionals;
    /**
     * Built once in the static block as an unmodifiable EnumMap and also registered with
     * FieldMetaData for this class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Leaves token and services null, so validate and both writers reject the object until those
     * two are assigned.
     */
    public AuthenticationResult() {
        this.optionals = new _Fields[]{_Fields.OPTIONS};
    }

    /**
     * Stores the caller's map reference itself, so later changes to that map show through this
     * object.
     */
    public AuthenticationResult(String token, Map<LivetexService, Endpoint> services) {
        this();
        this.token = token;
        this.services = services;
    }

    /**
     * Each Endpoint in services is copied into a new HashMap, and the options entries are copied
     * into a new HashMap. Only the immutable token string is shared with the source.
     */
    public AuthenticationResult(AuthenticationResult other) {
        this.optionals = new _Fields[]{_Fields.OPTIONS};
        if(other.isSetToken()) {
            this.token = other.token;
        }

        if(other.isSetServices()) {
            Map<LivetexService, Endpoint> __this__services = new HashMap<LivetexService, Endpoint>(other.services.size());

            for(Entry<LivetexService, Endpoint> other_element : other.services.entrySet()) {
                LivetexService other_element_key = other_element.getKey();
                Endpoint other_element_value = other_element.getValue();
                __this__services.put(other_element_key, new Endpoint(other_element_value));
            }

            this.services = __this__services;
        }

        if(other.isSetOptions()) {
            this.options = new HashMap<String, String>(other.options);
        }

    }

    /**
     * Delegates to the copy constructor, so the copy gets fresh maps for services and options.
     */
    public AuthenticationResult deepCopy() {
        return new AuthenticationResult(this);
    }

    /**
     * Nulling all three references marks every field unset, because presence is judged by
     * null-ness alone.
     */
    public void clear() {
        this.token = null;
        this.services = null;
        this.options = null;
    }

    public String getToken() {
        return this.token;
    }

    public AuthenticationResult setToken(String token) {
        this.token = token;
        return this;
    }

    public void unsetToken() {
        this.token = null;
    }

    public boolean isSetToken() {
        return this.token != null;
    }

    /**
     * Passing true has no effect; a field only counts as set once a non-null value is assigned.
     * The read paths call this right after assigning, where it changes nothing.
     */
    public void setTokenIsSet(boolean value) {
        if(!value) {
            this.token = null;
        }

    }

    /**
     * Returns 0 both for a null map and for an empty one; use isSetServices to tell the two apart.
     */
    public int getServicesSize() {
        return this.services == null?0:this.services.size();
    }

    /**
     * Creates the map on first use; putting an existing key replaces the earlier Endpoint.
     */
    public void putToServices(LivetexService key, Endpoint val) {
        if(this.services == null) {
            this.services = new HashMap();
        }

        this.services.put(key, val);
    }

    /**
     * Returns the live map, not a copy, so callers can change this object's contents through it.
     */
    public Map<LivetexService, Endpoint> getServices() {
        return this.services;
    }

    public AuthenticationResult setServices(Map<LivetexService, Endpoint> services) {
        this.services = services;
        return this;
    }

    public void unsetServices() {
        this.services = null;
    }

    public boolean isSetServices() {
        return this.services != null;
    }

    public void setServicesIsSet(boolean value) {
        if(!value) {
            this.services = null;
        }

    }

    public int getOptionsSize() {
        return this.options == null?0:this.options.size();
    }

    /**
     * Same lazy creation as putToServices; a repeated key overwrites the earlier value.
     */
    public void putToOptions(String key, String val) {
        if(this.options == null) {
            this.options = new HashMap();
        }

        this.options.put(key, val);
    }

    public Map<String, String> getOptions() {
        return this.options;
    }

    public AuthenticationResult setOptions(Map<String, String> options) {
        this.options = options;
        return this;
    }

    public void unsetOptions() {
        this.options = null;
    }

    public boolean isSetOptions() {
        return this.options != null;
    }

    public void setOptionsIsSet(boolean value) {
        if(!value) {
            this.options = null;
        }

    }

    /**
     * A null value unsets the field; otherwise the value is cast, so a wrong type fails with
     * ClassCastException. The map casts are unchecked, so element types are not verified here.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
            case TOKEN:
                if(value == null) {
                    this.unsetToken();
                } else {
                    this.setToken((String)value);
                }
                break;
            case SERVICES:
                if(value == null) {
                    this.unsetServices();
                } else {
                    this.setServices((Map)value);
                }
                break;
            case OPTIONS:
                if(value == null) {
                    this.unsetOptions();
                } else {
                    this.setOptions((Map)value);
                }
        }

    }

    /**
     * Returns null for an unset field; the default branch throws for anything outside the three
     * constants.
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
            case TOKEN:
                return this.getToken();
            case SERVICES:
                return this.getServices();
            case OPTIONS:
                return this.getOptions();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Rejects a null field with IllegalArgumentException before switching.
     */
    public boolean isSet(_Fields field) {
        if(field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case TOKEN:
                    return this.isSetToken();
                case SERVICES:
                    return this.isSetServices();
                case OPTIONS:
                    return this.isSetOptions();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Routes to the typed overload; any other type or null yields false.
     */
    public boolean equals(Object that) {
        if(that == null) {
            return false;
        } else if(that instanceof AuthenticationResult) {
            return this.equals((AuthenticationResult)that);
        } else {
            return false;
        }
    }

    /**
     * Two fields match only when both are unset, or both are set and equal. For example, options
     * null on one side and an empty map on the other gives false, because an empty map still
     * counts as set.
     */
    public boolean equals(AuthenticationResult that) {
        if(that == null) {
            return false;
        } else {
            boolean this_present_token = this.isSetToken();
            boolean that_present_token = that.isSetToken();
            if(this_present_token || that_present_token) {
                if(!this_present_token || !that_present_token) {
                    return false;
                }

                if(!this.token.equals(that.token)) {
                    return false;
                }
            }

            boolean this_present_services = this.isSetServices();
            boolean that_present_services = that.isSetServices();
            if(this_present_services || that_present_services) {
                if(!this_present_services || !that_present_services) {
                    return false;
                }

                if(!this.services.equals(that.services)) {
                    return false;
                }
            }

            boolean this_present_options = this.isSetOptions();
            boolean that_present_options = that.isSetOptions();
            if(this_present_options || that_present_options) {
                if(!this_present_options || !that_present_options) {
                    return false;
                }

                if(!this.options.equals(that.options)) {
                    return false;
                }
            }

            return true;
        }
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Objects of different classes are ordered by class name. Otherwise each field is compared in
     * id order, first by presence and then by value through TBaseHelper. Boolean ordering puts
     * false before true, so an object with an unset token sorts before one with a set token.
     * Tokens "a" and "b" give a negative result before services are looked at.
     */
    public int compareTo(AuthenticationResult other) {
        if(!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetToken()).compareTo(Boolean.valueOf(other.isSetToken()));
            if(lastComparison != 0) {
                return lastComparison;
            } else {
                if(this.isSetToken()) {
                    lastComparison = TBaseHelper.compareTo(this.token, other.token);
                    if(lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetServices()).compareTo(Boolean.valueOf(other.isSetServices()));
                if(lastComparison != 0) {
                    return lastComparison;
                } else {
                    if(this.isSetServices()) {
                        lastComparison = TBaseHelper.compareTo(this.services, other.services);
                        if(lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetOptions()).compareTo(Boolean.valueOf(other.isSetOptions()));
                    if(lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if(this.isSetOptions()) {
                            lastComparison = TBaseHelper.compareTo(this.options, other.options);
                            if(lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        return 0;
                    }
                }
            }
        }
    }

    /**
     * Returns null for an id outside 1 to 3, instead of throwing.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * The standard scheme's reader ends by calling validate, so a stream missing token or services
     * throws after it has been consumed.
     */
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    /**
     * Uses the same scheme lookup as read; the standard writer validates before writing any bytes.
     */
    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * Token and services are always printed, with "null" when unset, while options appears only
     * when it is set.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("AuthenticationResult(");
        sb.append("token:");
        if(this.token == null) {
            sb.append("null");
        } else {
            sb.append(this.token);
        }

        sb.append(", ");
        sb.append("services:");
        if(this.services == null) {
            sb.append("null");
        } else {
            sb.append(this.services);
        }

        if(this.isSetOptions()) {
            sb.append(", ");
            sb.append("options:");
            if(this.options == null) {
                sb.append("null");
            } else {
                sb.append(this.options);
            }
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Token is checked first, so when both required fields are missing the message names token.
     * Options is never checked because it is optional.
     */
    public void validate() throws TException {
        if(this.token == null) {
            throw new TProtocolException("Required field \'token\' was not present! Struct: " + this.toString());
        } else if(this.services == null) {
            throw new TProtocolException("Required field \'services\' was not present! Struct: " + this.toString());
        }
    }

    /**
     * Replaces default Java field serialization with the Thrift compact encoding written straight
     * to the stream; TException is wrapped so the method keeps its IOException signature.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Mirrors writeObject, filling this instance from compact-protocol bytes; protocol failures
     * surface as IOException.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Registers both scheme factories, so read and write work with standard and tuple
        // protocols.
        schemes.put(StandardScheme.class, new AuthenticationResult.AuthenticationResultStandardSchemeFactory());
        schemes.put(TupleScheme.class, new AuthenticationResult.AuthenticationResultTupleSchemeFactory());
        EnumMap tmpMap = new EnumMap(_Fields.class);
        // Requirement type 1 marks a field as required and 2 as optional, matching validate, which
        // checks token and services but not options.
        tmpMap.put(_Fields.TOKEN, new FieldMetaData("token", (byte)1, new FieldValueMetaData((byte)11, "Token")));
        // Describes services as a map keyed by the LivetexService enum with Endpoint struct
        // values.
        tmpMap.put(_Fields.SERVICES, new FieldMetaData("services", (byte)1, new MapMetaData((byte)13, new EnumMetaData((byte)16, LivetexService.class), new StructMetaData((byte)12, Endpoint.class))));
        tmpMap.put(_Fields.OPTIONS, new FieldMetaData("options", (byte)2, new FieldValueMetaData((byte)13, "Options")));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(AuthenticationResult.class, metaDataMap);
    }

    /**
     * Links each field to its wire id and name; used by the generic getFieldValue, setFieldValue
     * and isSet.
     */
    public static enum _Fields implements TFieldIdEnum {
        TOKEN((short)1, "token"),
        SERVICES((short)2, "services"),
        OPTIONS((short)3, "options");

        /**
         * Filled from all enum constants in the static block below, so findByName sees every field
         * name.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        /**
         * For example, 2 returns SERVICES and 4 returns null.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return TOKEN;
                case 2:
                    return SERVICES;
                case 3:
                    return OPTIONS;
                default:
                    return null;
            }
        }

        /**
         * Same lookup, but an unknown id throws IllegalArgumentException naming the id.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if(fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
            } else {
                return fields;
            }
        }

        /**
         * Looks names up in the HashMap, so matching is exact and case-sensitive; an unknown name
         * gives null.
         */
        public static _Fields findByName(String name) {
            return (_Fields)byName.get(name);
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }

        static {
            Iterator iterator = EnumSet.allOf(_Fields.class).iterator();

            while(iterator.hasNext()) {
                _Fields field = (_Fields)iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }

    /**
     * Creates a new scheme object on each getScheme call.
     */
    private static class AuthenticationResultTupleSchemeFactory implements SchemeFactory {
        private AuthenticationResultTupleSchemeFactory() {
        }

        public AuthenticationResult.AuthenticationResultTupleScheme getScheme() {
            return new AuthenticationResult.AuthenticationResultTupleScheme();
        }
    }

    /**
     * Writes fields in a fixed order with no field headers, and only the optional options field
     * gets a presence bit. The writer and the reader must therefore keep exactly the same order.
     */
    private static class AuthenticationResultTupleScheme extends TupleScheme<AuthenticationResult> {
        private AuthenticationResultTupleScheme() {
        }

        /**
         * Token and services are written unconditionally, without validate, so both must be
         * non-null here. Each services entry is written as the enum's int value followed by the
         * Endpoint's own encoding.
         */
        public void write(TProtocol prot, AuthenticationResult struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            oprot.writeString(struct.token);
            oprot.writeI32(struct.services.size());
            Iterator _iter14 = struct.services.entrySet().iterator();

            while(_iter14.hasNext()) {
                Entry _iter13 = (Entry)_iter14.next();
                oprot.writeI32(((LivetexService)_iter13.getKey()).getValue());
                ((Endpoint)_iter13.getValue()).write(oprot);
            }

            // Bit 0 stands for options. With two option entries the bit is set, followed by the
            // count 2 and four strings, alternating key and value.
            BitSet optionals = new BitSet();
            if(struct.isSetOptions()) {
                optionals.set(0);
            }

            oprot.writeBitSet(optionals, 1);
            if(struct.isSetOptions()) {
                oprot.writeI32(struct.options.size());
                Iterator _iter16 = struct.options.entrySet().iterator();

                while(_iter16.hasNext()) {
                    Entry _iter15 = (Entry)_iter16.next();
                    oprot.writeString((String)_iter15.getKey());
                    oprot.writeString((String)_iter15.getValue());
                }
            }

        }

        /**
         * Reads token and services unconditionally and never calls validate, unlike the standard
         * reader.
         */
        public void read(TProtocol prot, AuthenticationResult struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            struct.token = iprot.readString();
            struct.setTokenIsSet(true);
            // The TMap is built here only to hold the count read from the stream; its element
            // types (8 for I32 and 12 for STRUCT) match what the writer emits.
            TMap _map5 = new TMap((byte)8, (byte)12, iprot.readI32());
            // A capacity of twice the count keeps the entries under HashMap's default 0.75 load
            // threshold (1.5 times the count), so filling it never triggers a resize.
            struct.services = new HashMap(2 * _map5.size);

            for(int _i8 = 0; _i8 < _map5.size; ++_i8) {
                // The key is rebuilt from the int the writer produced with getValue().
                LivetexService _val7 = LivetexService.findByValue(iprot.readI32());
                Endpoint _val9 = new Endpoint();
                _val9.read(iprot);
                struct.services.put(_val7, _val9);
            }

            struct.setServicesIsSet(true);
            // Width 1 matches the writer's writeBitSet call; only when bit 0 is set do option
            // entries follow.
            BitSet incoming = iprot.readBitSet(1);
            if(incoming.get(0)) {
                TMap _map10 = new TMap((byte)11, (byte)11, iprot.readI32());
                struct.options = new HashMap(2 * _map10.size);

                for(int _i13 = 0; _i13 < _map10.size; ++_i13) {
                    String _val12 = iprot.readString();
                    String _val14 = iprot.readString();
                    struct.options.put(_val12, _val14);
                }

                struct.setOptionsIsSet(true);
            }

        }
    }

    private static class AuthenticationResultStandardSchemeFactory implements SchemeFactory {
        private AuthenticationResultStandardSchemeFactory() {
        }

        public AuthenticationResult.AuthenticationResultStandardScheme getScheme() {
            return new AuthenticationResult.AuthenticationResultStandardScheme();
        }
    }

    /**
     * Reads and writes tagged fields, so fields can arrive in any order and unknown ids can be
     * skipped.
     */
    private static class AuthenticationResultStandardScheme extends StandardScheme<AuthenticationResult> {
        private AuthenticationResultStandardScheme() {
        }

        /**
         * Loops over field headers until a STOP header (type 0), then validates. Unknown ids and
         * fields whose type does not match the expected one are skipped, so their bytes are
         * consumed and ignored.
         */
        public void read(TProtocol iprot, AuthenticationResult struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                int i;
                if(schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                TMap _map25;
                switch(schemeField.id) {
                    case 1:
                        // Reads the token only when the wire type is STRING (11); any other type
                        // is skipped and leaves token as it was.
                        if(schemeField.type == 11) {
                            struct.token = iprot.readString();
                            struct.setTokenIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if(schemeField.type == 13) {
                            _map25 = iprot.readMapBegin();
                            // Same 2x capacity as the tuple reader, so inserting every entry needs
                            // no resize.
                            struct.services = new HashMap(2 * _map25.size);

                            for(int _i29 = 0; _i29 < _map25.size; ++_i29) {
                                LivetexService _val28 = LivetexService.findByValue(iprot.readI32());
                                Endpoint _val30 = new Endpoint();
                                _val30.read(iprot);
                                struct.services.put(_val28, _val30);
                            }

                            iprot.readMapEnd();
                            struct.setServicesIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        // The break sits inside the type check, so a non-map options field falls
                        // through to the skip below.
                        if(schemeField.type == 13) {
                            _map25 = iprot.readMapBegin();
                            struct.options = new HashMap(2 * _map25.size);

                            for(i = 0; i < _map25.size; ++i) {
                                String _key31 = iprot.readString();
                                String _val32 = iprot.readString();
                                struct.options.put(_key31, _val32);
                            }

                            iprot.readMapEnd();
                            struct.setOptionsIsSet(true);
                            break;
                        }

                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Each field, whether read or skipped, must be closed before the next header is
                // read.
                iprot.readFieldEnd();
            }
        }

        /**
         * Validates before writeStructBegin, so a missing token or services throws without writing
         * any part of the struct.
         */
        public void write(TProtocol oprot, AuthenticationResult struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(AuthenticationResult.STRUCT_DESC);
            if(struct.token != null) {
                oprot.writeFieldBegin(AuthenticationResult.TOKEN_FIELD_DESC);
                oprot.writeString(struct.token);
                oprot.writeFieldEnd();
            }

            if(struct.services != null) {
                oprot.writeFieldBegin(AuthenticationResult.SERVICES_FIELD_DESC);
                // The map header announces I32 keys and STRUCT values, and each key is written as
                // the enum's int value.
                oprot.writeMapBegin(new TMap((byte)8, (byte)12, struct.services.size()));
                Iterator _iter33 = struct.services.entrySet().iterator();

                while(_iter33.hasNext()) {
                    Entry _iter32 = (Entry)_iter33.next();
                    oprot.writeI32(((LivetexService)_iter32.getKey()).getValue());
                    ((Endpoint)_iter32.getValue()).write(oprot);
                }

                oprot.writeMapEnd();
                oprot.writeFieldEnd();
            }

            // When options is null the field is left out entirely; on the wire, that absence is
            // how an unset optional field shows.
            if(struct.options != null && struct.isSetOptions()) {
                oprot.writeFieldBegin(AuthenticationResult.OPTIONS_FIELD_DESC);
                oprot.writeMapBegin(new TMap((byte)11, (byte)11, struct.options.size()));
                Iterator _iter35 = struct.options.entrySet().iterator();

                while(_iter35.hasNext()) {
                    Entry _iter34 = (Entry)_iter35.next();
                    oprot.writeString((String)_iter34.getKey());
                    oprot.writeString((String)_iter34.getValue());
                }

                oprot.writeMapEnd();
                oprot.writeFieldEnd();
            }

            // Writes the stop marker that the standard reader detects as a type 0 header to end
            // its loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
