/*
 * Describes an app release: a display version string, a boxed version code that is null when
 * absent, and the download address.
 */
package com.calderen.bean;

import java.io.Serializable;

public class AppVersionVO implements Serializable {
    private String versionNum;
    private Integer versionCode;
    private String downloadUrl;

    public String getVersionNum() {
        return versionNum;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
