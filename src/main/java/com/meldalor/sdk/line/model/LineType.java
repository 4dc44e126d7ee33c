/*
 * Names the two line kinds and, for each, the string keys used for mobile JSON, full JSON and
 * update types. Each by-lookup scans values() and returns LIVE when no key matches, null input
 * included, so it never returns null.
 */
package com.meldalor.sdk.line.model;

public enum LineType {

    UPCOMING("full_line", "line", "line"), LIVE("live_line", "live", "live");

    private final String jsonMobile;
    private final String jsonFull;
    private final String updateType;

    LineType(String jsonMobile, String jsonFull, String updateType){
        this.jsonMobile = jsonMobile;
        this.jsonFull = jsonFull;
        this.updateType = updateType;
    }

    public String jsonMobile(){
        return jsonMobile;
    }

    public String jsonFull(){
        return jsonFull;
    }

    public String updateType(){
        return updateType;
    }

    public static LineType byJsonMobile(String jsonMobile){
        for(LineType t : values()){
            if(t.jsonMobile.equals(jsonMobile)) return t;
        }
        return LIVE;
    }

    public static LineType byJsonFull(String jsonFull){
        for(LineType t : values()){
            if(t.jsonFull.equals(jsonFull)) return t;
        }
        return LIVE;
    }

    public static LineType byUpdateType(String updateType){
        for(LineType t : values()){
            if(t.updateType.equals(updateType)) return t;
        }
        return LIVE;
    }

}
