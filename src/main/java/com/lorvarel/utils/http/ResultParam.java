/*
 * Tells parseResult how to read the "data" field: a result type code, a target class for Gson and
 * an optional GsonBuilder. Every field is mutable, and the class and builder may stay null.
 */
package com.lorvarel.utils.http;

import com.google.gson.GsonBuilder;

public class ResultParam {
        @HttpResultType
        private int mType;
        private Class mClazz;
        /**
         * When null, parseResult uses a default Gson.
         */
        private GsonBuilder mBuilder;


        public ResultParam(){}

    public ResultParam(int type, Class clazz, GsonBuilder builder){
        mType = type;
        mClazz = clazz;
        mBuilder = builder;
    }

    @HttpResultType
    public int getType() {
        return mType;
    }

    public void setType(@HttpResultType int type) {
        mType = type;
    }

    public Class getClazz() {
        return mClazz;
    }

    public void setClazz(Class clazz) {
        mClazz = clazz;
    }

    public GsonBuilder getBuilder() {
        return mBuilder;
    }

    public void setBuilder(GsonBuilder builder) {
        mBuilder = builder;
    }
}
