package com.dortatix.yanzhengqi.mobles.bean;

/**
 * Update check reply (data of AppUpdateModel): update "0" offers the APK at down_url, status "1"
 * offers it every time; detail_promote is the notice text.
 */
public class AppUpdateParam {
    /**
     * Every value is kept as the string sent, including the update and status flags.
     */
    private String update;
    private String down_url;
    private String status;
    private String detail_promote;
    private String version;

    public String getUpdate() {
        return update;
    }

    public String getDown_url() {
        return down_url;
    }

    public String getStatus() {
        return status;
    }

    public String getDetail_promote() {
        return detail_promote;
    }

    public String getVersion() {
        return version;
    }
}
