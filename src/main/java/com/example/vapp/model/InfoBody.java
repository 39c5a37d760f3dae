/*
 * Data holder for device, SIM, operator, URL, message and VPN-state values, set only through the
 * constructor and with no getters.
 */
package com.example.vapp.model;

public class InfoBody {
    private String deviceId,simISO,operator,url,message;
    private boolean isVpnConnected,status;


    public InfoBody(String deviceId, String simISO, String operator, String url, Boolean isVpnConnected, boolean status, String message) {
        this.message = message;
        this.deviceId = deviceId;
        this.simISO = simISO;
        this.operator = operator;
        this.url = url;
        // isVpnConnected arrives as a boxed Boolean and is unboxed here, so passing null throws
        // NullPointerException.
        this.isVpnConnected = isVpnConnected;
        this.status = status;
    }
}
