/*
 * Gson-mapped bean for app configuration read from JSON. Each @SerializedName ties a JSON key such
 * as app_pub_id, ad_connect, version, url, skipUpdate or package to a private field. @Expose marks
 * every field for a Gson instance built to honour it. Getters and setters give plain access and
 * never check values or supply defaults.
 */
package com.example.vapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppConfig {
    @SerializedName("app_pub_id")
    @Expose
    private String appPubId;
    @SerializedName("ad_connect")
    @Expose
    private String adConnect;
    @SerializedName("ad_disconnect")
    @Expose
    private String adDisconnect;

    @SerializedName("ad_native")
    @Expose
    private String adNative;

    /**
     * Boxed Integer, so it stays null when the key is absent, and a caller that unboxes it then
     * throws NullPointerException.
     */
    @SerializedName("version")
    @Expose
    private Integer version;

    @SerializedName("url")
    @Expose
    private String url;
    /**
     * Boxed Boolean, so it is null, not false, when the JSON omits skipUpdate.
     */
    @SerializedName("skipUpdate")
    @Expose
    private Boolean skipUpdate;
    /**
     * The leading underscore avoids the Java keyword package; the JSON key stays package.
     */
    @SerializedName("package")
    @Expose
    private String _package;

    public String getAppPubId() {
        return appPubId;
    }

    public void setAppPubId(String appPubId) {
        this.appPubId = appPubId;
    }

    public String getAdConnect() {
        return adConnect;
    }

    public void setAdConnect(String adConnect) {
        this.adConnect = adConnect;
    }

    public String getAdDisconnect() {
        return adDisconnect;
    }

    public void setAdDisconnect(String adDisconnect) {
        this.adDisconnect = adDisconnect;
    }

    public void setAdNative(String adNative) {
        this.adNative = adNative;
    }

    public String getAdNative() {
        return adNative;
    }

    public Integer getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public Boolean getSkipUpdate() {
        return skipUpdate;
    }

    public void setSkipUpdate(Boolean skipUpdate) {
        this.skipUpdate = skipUpdate;
    }

    public String getPackage() {
        return _package;
    }

    public void setPackage(String _package) {
        this._package = _package;
    }


}
