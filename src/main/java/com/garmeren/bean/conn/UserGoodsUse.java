/*
 * Serializable record of one item use: the item id, the map id and the meter value at which it
 * happened; UserBehavior.addUseGoods builds these and appends them to its list.
 */
package com.garmeren.bean.conn;

import java.io.Serializable;

public class UserGoodsUse implements Serializable {
    private static final long serialVersionUID = 8777389333703103364L;
    
    private int goodsId;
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

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }
    


}
