/*
 * Holds license server connection details passed to getLicense, licenseCount and licHisInfo.
 */
package com.norsalix.face.bean;

public class LicServerInfo {

    public String ip;
    public int port;
    public String user;
    public String pwd;
    public int timeOutS;

    public LicServerInfo(String ip, int port, String user, String pwd, int timeOutS) {
        this.ip = ip;
        this.port = port;
        this.user = user;
        this.pwd = pwd;
        this.timeOutS = timeOutS;
    }

    /**
     * Yields empty ip, user and pwd strings, port 0 and a timeOutS of 3.
     */
    public LicServerInfo() {
        ip = "";
        port = 0;
        user = "";
        pwd = "";
        timeOutS = 3;
    }
}
