/*
 * Per-role stats and art lookups: static tables indexed by role id (0–3) give level caps, starting
 * grades, names, resource keys and prices, and the shared datas table holds one row per grade. An
 * instance holds one role's mutable state (grade, owned, in use, changed flag), and its getters
 * read the tables through playId and grade. Current-level getters read row grade-1, next-level
 * getters row grade, and max getters row GradesMax[playId]-1, so every lookup needs grade and the
 * cap to land inside the 120 rows.
 */
package and.rpg.game.module;

/**
 * GradesMax and Grades split the shared datas rows by role: role 0 runs grades 1–30, role 1 starts
 * at 31 and caps at 60, role 2 runs 61–90 and role 3 runs 91–120; the fourth block of datas
 * repeats the third block's values, level column included, so grades 91–120 read rows labelled
 * 61–90.
 */
public class Roles {
	//各角色等级上限
	public static int[]GradesMax={
		30,60,90,120
	};
	//各角色初始等级
	public static int[]Grades={1,31,61,91};
	//角色name
	public static String[] names = { "迅萌钢铁娃",  
		"金盾钢铁娃","吸金钢铁娃","音速钢铁娃" };
	/**
	 * Sprite resource key per role; roles 0 and 3 share the same key.
	 */
	public static String[] CharRes = { "players", "playerslv","playerszi",
		 "players" };
	public static String[] descBitmap = { "haixiueryonggan",
		 "chaoyinsufeixing", "fengchidianche",	 "fengchidianche"};
	//人物标签
	public static String[] resbodyBitmap = {   "juesexuanzeplayer", "juesexuanzeplayer3",
			 "juesexuanzeplayer2","juesexuanzeplayer4" };
	/**
	 * Name-badge key per role, returned by getNameIcon.
	 */
	public static String[] resnameIcon = { "xunmenggangtiewa",
			"yinsugangtiewa", "shandiangangtiewa", "gengduojuese" };
	//角色价格
	public static int[] roleprice = { 2, 6, 10, 15 };
	
	/**
	 * Sort key copied into each instance's order field by both constructors.
	 */
	public static int[] orders={0,20,21,0};
	
	/**
	 * Set by levelUp and never cleared here; only the constructors reset it to false.
	 */
	public boolean change;// 角色升级
	public boolean curPlayers;
	/**
	 * Whether the role has been acquired; the one-argument constructor starts it false.
	 */
	public boolean ownner;
	/**
	 * Current level, 1-based: row grade-1 of datas describes it.
	 */
	public int grade;
	/**
	 * Index into every static per-role array, so it must be 0–3.
	 */
	public int playId;// 对应的角色id
	public int order;
	// 等级，升级金币，金币加成，得分加成，金币时间，飞行时间，护盾时间
	public static int[][] datas = {
			{ 1, 0, 0, 0, 5000, 5000, 5000 },
			{ 2, 100, 1, 1, 5500, 5000, 5000 },
			{ 3, 200, 2, 2, 5500, 5500, 5000 },
			{ 4, 300, 3, 3, 5500, 5500, 5500 },
			{ 5, 400, 4, 4, 6000, 5500, 5500 },
			{ 6, 500, 5, 5, 6000, 6000, 5500 },
			{ 7, 600, 6, 6, 6000, 6000, 6000 },
			{ 8, 700, 7, 7, 6500, 6000, 6000 },
			{ 9, 800, 8, 8, 6500, 6500, 6000 },
			{ 10, 900, 9, 9, 6500, 6500, 6500 },
			{ 11, 1000, 10, 10, 7000, 6500, 6500 },
			{ 12, 1100, 11, 11, 7000, 7000, 6500 },
			{ 13, 1200, 12, 12, 7000, 7000, 7000 },
			{ 14, 1300, 13, 13, 7500, 7000, 7000 },
			{ 15, 1400, 14, 14, 7500, 7500, 7000 },
			{ 16, 1500, 15, 15, 7500, 7500, 7500 },
			{ 17, 1600, 16, 16, 8000, 7500, 7500 },
			{ 18, 1700, 17, 17, 8000, 8000, 7500 },
			{ 19, 1800, 18, 18, 8000, 8000, 8000 },
			{ 20, 1900, 19, 19, 8500, 8000, 8000 },
			{ 21, 2000, 20, 20, 8500, 8500, 8000 },
			{ 22, 2100, 21, 21, 8500, 8500, 8500 },
			{ 23, 2200, 22, 22, 9000, 8500, 8500 },
			{ 24, 2300, 23, 23, 9000, 9000, 8500 },
			{ 25, 2400, 24, 24, 9000, 9000, 9000 },
			{ 26, 2500, 25, 25, 9500, 9000, 9000 },
			{ 27, 2600, 26, 26, 9500, 9500, 9000 },
			{ 28, 2700, 27, 27, 9500, 9500, 9500 },
			{ 29, 2800, 28, 28, 10000, 9500, 9500 },
			{ 30, 2900, 29, 29, 10000, 10000, 9500 },
			// 第二套
			{ 31, 100, 30, 30, 10000, 10000, 10000 },
			{ 32, 200, 31, 31, 10500, 10000, 10000 },
			{ 33, 300, 32, 32, 10500, 10500, 10000 },
			{ 34, 400, 33, 33, 10500, 10500, 10500 },
			{ 35, 500, 34, 34, 11000, 10500, 10500 },
			{ 36, 600, 35, 35, 11000, 11000, 10500 },
			{ 37, 700, 36, 36, 11000, 11000, 11000 },
			{ 38, 800, 37, 37, 11500, 11000, 11000 },
			{ 39, 900, 38, 38, 11500, 11500, 11000 },
			{ 40, 1000, 39, 39, 11500, 11500, 11500 },
			{ 41, 1100, 40, 40, 12000, 11500, 11500 },
			{ 42, 1200, 41, 41, 12000, 12000, 11500 },
			{ 43, 1300, 42, 42, 12000, 12000, 12000 },
			{ 44, 1400, 43, 43, 12500, 12000, 12000 },
			{ 45, 1500, 44, 44, 12500, 12500, 12000 },
			{ 46, 1600, 45, 45, 12500, 12500, 12500 },
			{ 47, 1700, 46, 46, 13000, 12500, 12500 },
			{ 48, 1800, 47, 47, 13000, 13000, 12500 },
			{ 49, 1900, 48, 48, 13000, 13000, 13000 },
			{ 50, 2000, 49, 49, 13500, 13000, 13000 },
			{ 51, 2100, 50, 50, 13500, 13500, 13000 },
			{ 52, 2200, 51, 51, 13500, 13500, 13500 },
			{ 53, 2300, 52, 52, 14000, 13500, 13500 },
			{ 54, 2400, 53, 53, 14000, 14000, 13500 },
			{ 55, 2500, 54, 54, 14000, 14000, 14000 },
			{ 56, 2600, 55, 55, 14500, 14000, 14000 },
			{ 57, 2700, 56, 56, 14500, 14500, 14000 },
			{ 58, 2800, 57, 57, 14500, 14500, 14500 },
			{ 59, 2900, 58, 58, 15000, 14500, 14500 },
			{ 60, 3000, 59, 59, 15000, 15000, 14500 },
			// 第三套
			{ 61, 100, 60, 60, 15000, 15000, 15000 },
			{ 62, 200, 61, 61, 15500, 15000, 15000 },
			{ 63, 300, 62, 62, 15500, 15500, 15000 },
			{ 64, 400, 63, 63, 15500, 15500, 15500 },
			{ 65, 500, 64, 64, 16000, 15500, 15500 },
			{ 66, 600, 65, 65, 16000, 16000, 15500 },
			{ 67, 700, 66, 66, 16000, 16000, 16000 },
			{ 68, 800, 67, 67, 16500, 16000, 16000 },
			{ 69, 900, 68, 68, 16500, 16500, 16000 },
			{ 70, 1000, 69, 69, 16500, 16500, 16500 },
			{ 71, 1100, 70, 70, 17000, 16500, 16500 },
			{ 72, 1200, 71, 71, 17000, 17000, 16500 },
			{ 73, 1300, 72, 72, 17000, 17000, 17000 },
			{ 74, 1400, 73, 73, 17500, 17000, 17000 },
			{ 75, 1500, 74, 74, 17500, 17500, 17000 },
			{ 76, 1600, 75, 75, 17500, 17500, 17500 },
			{ 77, 1700, 76, 76, 18000, 17500, 17500 },
			{ 78, 1800, 77, 77, 18000, 18000, 17500 },
			{ 79, 1900, 78, 78, 18000, 18000, 18000 },
			{ 80, 2000, 79, 79, 18500, 18000, 18000 },
			{ 81, 2100, 80, 80, 18500, 18500, 18000 },
			{ 82, 2200, 81, 81, 18500, 18500, 18500 },
			{ 83, 2300, 82, 82, 19000, 18500, 18500 },
			{ 84, 2400, 83, 83, 19000, 19000, 18500 },
			{ 85, 2500, 84, 84, 19000, 19000, 19000 },
			{ 86, 2600, 85, 85, 19500, 19000, 19000 },
			{ 87, 2700, 86, 86, 19500, 19500, 19000 },
			{ 88, 2800, 87, 87, 19500, 19500, 19500 },
			{ 89, 2900, 88, 88, 20000, 19500, 19500 },
			{ 90, 3000, 89, 89, 20000, 20500, 19500 },
			// 第四套
			{ 61, 100, 60, 60, 15000, 15000, 15000 },
			{ 62, 200, 61, 61, 15500, 15000, 15000 },
			{ 63, 300, 62, 62, 15500, 15500, 15000 },
			{ 64, 400, 63, 63, 15500, 15500, 15500 },
			{ 65, 500, 64, 64, 16000, 15500, 15500 },
			{ 66, 600, 65, 65, 16000, 16000, 15500 },
			{ 67, 700, 66, 66, 16000, 16000, 16000 },
			{ 68, 800, 67, 67, 16500, 16000, 16000 },
			{ 69, 900, 68, 68, 16500, 16500, 16000 },
			{ 70, 1000, 69, 69, 16500, 16500, 16500 },
			{ 71, 1100, 70, 70, 17000, 16500, 16500 },
			{ 72, 1200, 71, 71, 17000, 17000, 16500 },
			{ 73, 1300, 72, 72, 17000, 17000, 17000 },
			{ 74, 1400, 73, 73, 17500, 17000, 17000 },
			{ 75, 1500, 74, 74, 17500, 17500, 17000 },
			{ 76, 1600, 75, 75, 17500, 17500, 17500 },
			{ 77, 1700, 76, 76, 18000, 17500, 17500 },
			{ 78, 1800, 77, 77, 18000, 18000, 17500 },
			{ 79, 1900, 78, 78, 18000, 18000, 18000 },
			{ 80, 2000, 79, 79, 18500, 18000, 18000 },
			{ 81, 2100, 80, 80, 18500, 18500, 18000 },
			{ 82, 2200, 81, 81, 18500, 18500, 18500 },
			{ 83, 2300, 82, 82, 19000, 18500, 18500 },
			{ 84, 2400, 83, 83, 19000, 19000, 18500 },
			{ 85, 2500, 84, 84, 19000, 19000, 19000 },
			{ 86, 2600, 85, 85, 19500, 19000, 19000 },
			{ 87, 2700, 86, 86, 19500, 19500, 19000 },
			{ 88, 2800, 87, 87, 19500, 19500, 19500 },
			{ 89, 2900, 88, 88, 20000, 19500, 19500 },
			{ 90, 3000, 89, 89, 20000, 20500, 19500 } };
	// 构造函数
	public Roles(int id) {
		// A new role starts at its block's first grade, e.g. id 2 starts at 61 and reads
		// datas[60].
		this.setRoleId(id);
		this.setGrade(Grades[id]);
		this.order=orders[id];
		curPlayers = false;
		ownner = false;
		change = false;
	}
	/**
	 * Restores a role from saved values; grade is taken as given, with no check against Grades or
	 * GradesMax.
	 */
	public Roles(int id,int grade,boolean own,boolean cur){
		this.setRoleId(id);
		this.setGrade(grade);
		this.curPlayers=cur;
		this.order=orders[id];
		this.ownner=own;
		change = false;
	}
	public boolean isCurPlayers() {
		return curPlayers;
	}
	public void setCurPlayers(boolean curPlayers) {
		this.curPlayers = curPlayers;
	}
	public boolean isOwnner() {
		return ownner;
	}
	public void setOwnner(boolean ownner) {
		this.ownner = ownner;
	}
	public int getRoleId() {
		return playId;
	}
	public void setRoleId(int roleId) {
		this.playId = roleId;
	}
	/**
	 * No range check: a grade outside 1–120 makes the current-level getters throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setGrade(int grade) {
		this.grade = grade;
	}
	public int getGrade() {
		return grade;
	}
	public int getMaxgrade(){
		return GradesMax[playId];
	}
	public String getNameIcon(){
		return resnameIcon[playId];
	}
	public String getCharRes(){
		return CharRes[playId];
	}
	public int getPrice(){
		return roleprice[playId];
	}
	public String getBodyIcon(){
		return resbodyBitmap[playId];
	}
	/**
	 * Coin-bonus column of the current row; e.g. grade 31 reads datas[30] and returns 30.
	 */
	public int getMoneyAdd() {//获得当前等级的金币加成
		return datas[grade-1][2];
	}
	/**
	 * The cost of reaching grade+1 sits on that next row in column 1; e.g. grade 1 reads
	 * datas[1][1] = 100, and grade 30 reads datas[30][1] = 100 because each block restarts its
	 * costs.
	 */
	public int getNextLevelMoney(){//升一级要多少钱
		return datas[grade][1];
	}
	public int getNextMoneyAdd(){//下一级，金币加成系数
		return datas[grade][2];
		
	}
	/**
	 * Score-bonus column of the current row, matching the coin bonus at every grade.
	 */
	public int getScoreAdd() {
		return datas[grade-1][3];
	}
	/**
	 * Reads the row above the current one, so at grade 120 there is no row to read.
	 */
	public int getNextScoreAdd(){
		return datas[grade][3];
	}
	/**
	 * Coin-effect duration at the current grade; e.g. grade 5 reads datas[4][4] = 6000.
	 */
	public int getMoneytime(){
		return datas[grade-1][4];
	}
	public int getNextMoneyTime(){
		return datas[grade][4];
	}
	/**
	 * Value at the role's cap: role 0 reads datas[29][4] = 10000, while roles 2 and 3 end on rows
	 * with equal values and both return 20000.
	 */
	public int getMaxMoneyTime(){
		return datas[getMaxgrade()-1][4];
	}
	/**
	 * Flight-duration column of the current row; e.g. grade 3 reads datas[2][5] = 5500.
	 */
	public int getFlytime(){
		return datas[grade-1][5];
	}
	/**
	 * E.g. role 2 reads datas[89][5] = 20500, which exceeds that row's coin and shield times.
	 */
	public int getMaxFlyTime(){
		return datas[getMaxgrade()-1][5];
	}
	public int getNextFlyTime() {
		return datas[grade][5];
	}
	/**
	 * Shield-duration column of the current row; e.g. grade 4 reads datas[3][6] = 5500.
	 */
	public int getHuduntime(){
		return datas[grade-1][6];
	}
	public int getNextHudunTime(){
		return datas[grade][6];
	}
	/**
	 * E.g. role 1 reads datas[59][6] = 14500.
	 */
	public int getMaxHudunTime(){
		return datas[getMaxgrade()-1][6];
	}
	/**
	 * Raises grade by one without comparing it to getMaxgrade(), so every current, next and max
	 * lookup afterwards works from the new grade.
	 */
	public void levelUp() {
		change = true;
		grade++;
	}

}
