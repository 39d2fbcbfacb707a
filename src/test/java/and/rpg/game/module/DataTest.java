/*
 * Checks the game's data tables and beans: role rows and level-up, a prop's buffer timing, the
 * shape of the task and teaching tables, and the Gson-read beans and behaviour counts. Only the
 * buffer test starts a host, and it stops the host once the prop and buffer are built.
 */
package and.rpg.game.module;

import static org.junit.Assert.*;

import and.engine.Launcher;

import com.garmeren.bean.conn.HttpTool;
import com.garmeren.bean.conn.Task;
import com.garmeren.bean.conn.UserBehavior;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

	@Test
	public void rolesReadTheirOwnRows() {
		Roles role = new Roles(1);
		assertEquals(31, role.getGrade());
		assertEquals(30, role.getMoneyAdd());
		assertEquals(200, role.getNextLevelMoney());
		assertEquals(31, role.getNextScoreAdd());
		assertEquals(10000, role.getFlytime());
		role.levelUp();
		assertTrue(role.change);
		assertEquals(32, role.getGrade());
		assertEquals(10500, role.getMoneytime());
		// Roles of other ids read their own rows, so ids 3, 0 and 2 each give different values.
		assertEquals(60, new Roles(3).getMoneyAdd());
		assertEquals(10000, new Roles(0).getMaxMoneyTime());
		assertEquals(20500, new Roles(2).getMaxFlyTime());
		assertEquals(19500, new Roles(3).getMaxHudunTime());
		assertEquals(20, new Roles(1).order);
	}

	@Test
	public void bufferCountsDownToOverAndRestarts() throws Exception {
		Launcher.start();
		Prop prop = new Prop(4);
		assertNotNull(prop.Icon);
		Buffer magnet = new Buffer(prop.bufferid);
		Launcher.host.stop();
		assertEquals(2, magnet.effectsIndex);
		// The magnet's time is 3000. After 2000 ms it still runs, and after another 1500 it is
		// over. A further run keeps time at 0 instead of going below it, and reTime sets it back
		// to 3000 and clears over.
		magnet.run(2000);
		assertFalse(magnet.over());
		magnet.run(1500);
		assertTrue(magnet.over());
		magnet.run(100);
		assertEquals(0, magnet.time);
		magnet.reTime();
		assertEquals(3000, magnet.time);
		assertFalse(magnet.over());
	}

	@Test
	public void taskAndTeachingRowsLineUp() {
		assertEquals(56, TaskData.data.length);
		// Rows come in groups of 7, numbered in column 3. Kind B in column 7 sets column 2 to 3
		// and kind A sets it to 4. Kinds up to B have 0 in column 4, while later kinds carry their
		// column 4 inside the column 0 text.
		for (int i = 0; i < TaskData.data.length; i++) {
			String[] row = TaskData.data[i];
			assertEquals(8, row.length);
			assertEquals(row[0], row[1]);
			assertEquals("" + (i / 7 + 1), row[3]);
			String kind = row[7].equals("B") ? "3" : row[7].equals("A") ? "4" : row[2];
			assertEquals(kind, row[2]);
			assertTrue(row[7].compareTo("B") > 0 || row[4].equals("0"));
			assertTrue(row[7].compareTo("B") <= 0 || row[0].contains(row[4]));
		}
		assertEquals(TeachAction.M.length, TeachAction.T.length);
		assertEquals(TeachAction.M.length, TeachAction.S.length);
		// M rises strictly, and M, T and S have one entry each per step.
		for (int i = 1; i < TeachAction.M.length; i++) assertTrue(TeachAction.M[i - 1] < TeachAction.M[i]);
		TeachAction last = new TeachAction(17);
		assertEquals(15150, last.miters);
		assertTrue(last.tipstring.startsWith("加速能量"));
	}

	@Test
	public void beansReadJsonAndAddUp() {
		// HttpTool.tasks and HttpTool.usermaps serve as the Gson target types, so the beans are
		// filled by field name from the JSON keys.
		List<Task> tasks = new Gson().fromJson(
				"[{\"id\":3,\"taskName\":\"当局奔跑1000米\",\"taskType\":5,\"taskCondition\":1000,\"complete\":true}]",
				HttpTool.tasks);
		assertEquals(3, tasks.get(0).getId());
		assertEquals(5, tasks.get(0).getTaskType());
		assertEquals(1000, tasks.get(0).getTaskCondition());
		assertTrue(tasks.get(0).isComplete());
		Map<String, Integer> maps = new Gson().fromJson("{\"chengshi1\":2}", HttpTool.usermaps);
		assertEquals(Integer.valueOf(2), maps.get("chengshi1"));
		UserBehavior run = new UserBehavior();
		// addEnergy sums per key (5 + 3 = 8 under key 1), while addUseGoods and addRelive append
		// one entry per call, in call order.
		run.addEnergy(1, 5);
		run.addEnergy(1, 3);
		run.addEnergy(2, 4);
		assertEquals(Integer.valueOf(8), run.getEnergyMap().get(1));
		assertEquals(Integer.valueOf(4), run.getEnergyMap().get(2));
		run.addUseGoods(4, 1200, "chengshi1");
		run.addRelive(800, "chengshi2");
		run.addRelive(900, "chengshi2");
		assertEquals(1200, run.getUseGoodsList().get(0).getMeter());
		assertEquals("chengshi1", run.getUseGoodsList().get(0).getMapID());
		assertEquals(2, run.getReliveList().size());
		assertEquals(900, run.getReliveList().get(1).getMeter());
	}
}
