package com.garmeren.bean.conn;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * @说明 http请求解析实体数据类型
 * 
 */
public class HttpTool {
	
	/** 解析用户个人信息接口的json返回数据 */
	public static Type userinfotype = new TypeToken<UserInfo>() {}.getType();
	/** 解析用户最高分数接口的json返回数据 */
	public static Type usertoptype = new TypeToken<UserTop>() {}.getType();
	/** 解析所有用户的个人装备信息接口的json返回数据 */
	public static Type userusergoods = new TypeToken<List<UserGoods>>() {}.getType();
	/** 解析用户的角色信息接口的json返回数据 */
	public static Type userrole = new TypeToken<List<UserRole>>() {}.getType();
	/** 解析用户的排行榜接口的json返回数据 */
	public static Type usertop = new TypeToken<List<UserTop>>() {}.getType();
	/** 解析车辆解锁地图接口的json返回数据 */
	public static Type usermaps = new TypeToken<Map<String, Integer>>() {}.getType();
	/** 解析用户的任务接口*/
	public static Type tasks = new TypeToken<List<Task>>(){}.getType();
	
}
