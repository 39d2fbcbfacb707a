/*
 * Serializable holder pairing a map identifier with a user identifier, plus an id and a creation
 * time, exposed only through plain getters and setters with no checks.
 */
package com.garmeren.bean.conn;

import java.io.Serializable;
import java.util.Date;

public class MapDifficulty implements Serializable {
    private static final long serialVersionUID = -1311552660936103956L;
    /**
     * Boxed Long, so the id stays null until set rather than defaulting to zero.
     */
    private Long id;
    private String mapIdentify;
    private String userIdentify;
    private Date createTime;
	
    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }


    public String getMapIdentify() {
        return mapIdentify;
    }


    public void setMapIdentify(String mapIdentify) {
        this.mapIdentify = mapIdentify;
    }


    public String getUserIdentify() {
        return userIdentify;
    }


    public void setUserIdentify(String userIdentify) {
        this.userIdentify = userIdentify;
    }


    public Date getCreateTime() {
        return createTime;
    }


    /**
     * Stores the caller's Date object itself, so changing that Date later changes this record too.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

}
