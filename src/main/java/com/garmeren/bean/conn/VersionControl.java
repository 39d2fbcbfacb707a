/*
 * Serializable record describing a release for a channel: the version as text and as integers, a
 * download address, a tooltip, a policy value, and who last modified it and when. It offers only
 * plain getters and setters, with no checks or derived values.
 */
package com.garmeren.bean.conn;

import java.io.Serializable;
import java.util.Date;

public class VersionControl implements Serializable {
    private static final long serialVersionUID = 7048362785284360326L;
    private int id;
    private String version;
    /**
     * versionInt and versionIntAssign are independent int fields that default to 0; nothing here
     * keeps them in step with the version string.
     */
    private int versionInt;
    private int versionIntAssign;
    private String downloadUrl;
    private String channelCode;
    private String tooltip;
    /**
     * Boxed Short, so it is null when unset; unboxing getPolicy() into a primitive short then
     * throws NullPointerException.
     */
    private Short policy;
    private Date modifyTime;
    private String editor;
	
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getVersion() {
        return version;
    }
    public void setVersion(String version) {
        this.version = version;
    }
    public int getVersionInt() {
        return versionInt;
    }
    public void setVersionInt(int versionInt) {
        this.versionInt = versionInt;
    }
    public int getVersionIntAssign() {
        return versionIntAssign;
    }
    public void setVersionIntAssign(int versionIntAssign) {
        this.versionIntAssign = versionIntAssign;
    }
    public String getDownloadUrl() {
        return downloadUrl;
    }
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
    public String getChannelCode() {
        return channelCode;
    }
    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
    public String getTooltip() {
        return tooltip;
    }
    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }
    public Short getPolicy() {
        return policy;
    }
    public void setPolicy(Short policy) {
        this.policy = policy;
    }
    public Date getModifyTime() {
        return modifyTime;
    }
    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }
    public String getEditor() {
        return editor;
    }
    public void setEditor(String editor) {
        this.editor = editor;
    }
}
