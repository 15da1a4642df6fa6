/*
 * Models the outer part of a license reply: a return code and a message, both empty strings by
 * default, plus a ResponseData payload that stays null unless something sets it.
 */
package com.huawei.hms.videoeditor.licenese.bean;

import com.huawei.hms.videoeditor.licenese.util.KeepOriginal;

@KeepOriginal
public class ResponseBean {

    public String retCode = "";

    public String retMsg = "";

    public ResponseData data;

    public ResponseData getResponseData() {
        return data;
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }
}
