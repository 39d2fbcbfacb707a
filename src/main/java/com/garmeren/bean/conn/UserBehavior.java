/*
 * Collects what happened during one play session: account, start time, score, distance, coins,
 * role, version and channel, plus per-key energy totals, item uses and revives. The three add
 * methods build the map and lists lazily, creating each collection on first use, so the getters
 * return null until an add or a setter has run. Setters store the given collection itself, so
 * later add calls change the caller's object.
 */
package com.garmeren.bean.conn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 该类是本次游戏过程中的用户行为
 * 
 */
public class UserBehavior implements Serializable {
    private static final long serialVersionUID = -5940797131985965400L;
    private String account;
    private Date playStartTime;
    private int score;
    private int meter;
    private int coinCount;
    private int currentRoleId;
    private String versionName;
    private String channelCode;
    private Map<Integer,Integer> energyMap;

    private List<UserGoodsUse> useGoodsList;
    private List<UserRelive> reliveList;
    

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public Date getPlayStartTime() {
        return playStartTime;
    }

    public void setPlayStartTime(Date playStartTime) {
        this.playStartTime = playStartTime;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getMeter() {
        return meter;
    }

    public void setMeter(int meter) {
        this.meter = meter;
    }

    public int getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }

    public int getCurrentRoleId() {
        return currentRoleId;
    }

    public void setCurrentRoleId(int currentRoleId) {
        this.currentRoleId = currentRoleId;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Map<Integer,Integer> getEnergyMap() {
        return energyMap;
    }

    public void setEnergyMap(Map<Integer,Integer> energyMap) {
        this.energyMap = energyMap;
    }
    
    /**
     * Adds value to the total already held for key, or starts the total at value; for example
     * addEnergy(3, 5) then addEnergy(3, 2) leaves key 3 mapped to 7.
     */
    public void addEnergy(int key, int value) { 
        // Created on demand, so a session that never adds energy keeps a null map.
        if(this.energyMap==null){
            this.energyMap = new HashMap<Integer, Integer>();
        } 
        if(energyMap.containsKey(key)){
            int sum = value + energyMap.get(key);
            energyMap.put(key, sum);
        }else{
            energyMap.put(key, value);
        }
    }

    public List<UserGoodsUse> getUseGoodsList() {
        return useGoodsList;
    }

    public void setUseGoodsList(List<UserGoodsUse> useGoodsList) {
        this.useGoodsList = useGoodsList;
    }
    
    /**
     * Appends one record holding the item id, the distance and the map id; the parameter miter
     * becomes the record's meter value.
     */
    public void addUseGoods(int id,int miter,String mapId){
        if(useGoodsList == null)useGoodsList = new ArrayList<UserGoodsUse>();
        UserGoodsUse ur = new UserGoodsUse();
        ur.setGoodsId(id);
        ur.setMeter(miter);
        ur.setMapID(mapId);
        useGoodsList.add(ur);
    }

    public List<UserRelive> getReliveList() {
        return reliveList;
    }

    public void setReliveList(List<UserRelive> reliveList) {
        this.reliveList = reliveList;
    }
    
    /**
     * Appends one revive record with the meter value and map id, so the list keeps revives in call
     * order.
     */
    public void addRelive(int miter,String mapId){
        if(reliveList == null)reliveList = new ArrayList<UserRelive>(); 
        UserRelive ur = new UserRelive();
        ur.setMeter(miter);
        ur.setMapID(mapId);
        reliveList.add(ur);
    }

}
