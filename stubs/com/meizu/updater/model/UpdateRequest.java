// Stand-in for the outside update service's request: it keeps what AdUpdater sets.
package com.meizu.updater.model;

/**
 * Keeps each value set on it; only package name and file path can be read back.
 */
public class UpdateRequest {
    private String currentVersion;
    private String packageName;
    private String filePath;
    private int requestType;
    private int checkInterval;

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public void setCheckInterval(int checkInterval) {
        this.checkInterval = checkInterval;
    }
}
