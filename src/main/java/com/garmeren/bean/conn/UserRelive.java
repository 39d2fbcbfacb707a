/*
 * Serializable record of one revive, holding the map id and meter value; UserBehavior.addRelive
 * creates these in call order.
 */
package com.garmeren.bean.conn;

import java.io.Serializable;

public class UserRelive implements Serializable {
    private static final long serialVersionUID = -1416516978111148195L;
    private String mapID;
    private int meter;

    public String getMapID() {
        return mapID;
    }

    public void setMapID(String mapID) {
        this.mapID = mapID;
    }

    public int getMeter() {
        return meter;
    }

    public void setMeter(int meter) {
        this.meter = meter;
    }

}
