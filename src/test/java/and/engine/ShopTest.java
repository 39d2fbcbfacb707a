/*
 * Robolectric tests of both shops through real taps. Each test starts the game with ASK, opens a
 * shop and runs buy, which checks that cancelling closes the dialog, that an unpaid billing result
 * shows failure and leaves the count at 0, and that only a paid result credits the item. record
 * parses the query strings the host saw, so the purchase, save and visit records can be checked.
 */
package and.engine;

import static and.engine.Launcher.tap;
import static org.junit.Assert.*;

import and.rpg.screen.GameBuyMoney;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.SmsBilling;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	/** No pay-at-once window: every offer asks first. */
	static final String[] ASK = { "serverbuy.txt", "#1;&0@" };

	@After
	public void stop() {
		// Stops the host that Launcher.start created for this test.
		Launcher.host.stop();
	}

	/** Cancel, confirm unpaid, then confirm paid on the first offer of the open shop. */
	static void buy(MainSurface s, Supplier<GameDialog> dialog, int prop, int num, String ask) {
		// 157,250 is the first offer's centre; 537,330 and 317,330 are GameDialog's cancel and
		// confirm buttons.
		tap(s, 157, 250);
		assertTrue(dialog.get().isOpen());
		assertTrue(dialog.get().text, dialog.get().text.startsWith(ask));
		tap(s, 537, 330);
		assertFalse(dialog.get().isOpen());
		tap(s, 157, 250);
		tap(s, 317, 330);
		assertTrue(dialog.get().isOpen());
		// The unpaid result reopens the dialog with the failure text; confirming it then only
		// closes it.
		assertEquals("计费失败", dialog.get().text);
		assertEquals(0, GameData.getProp(prop));
		tap(s, 317, 330);
		assertFalse(dialog.get().isOpen());
		SmsBilling.paid = true;
		tap(s, 157, 250);
		tap(s, 317, 330);
		// One more frame lets the shop act on the paid result before the count is checked.
		s.logic(40);
		assertFalse(dialog.get().isOpen());
		assertEquals(num, GameData.getProp(prop));
	}

	static Map<String, String> record(String id) throws Exception {
		for (String r : Launcher.host.requests) {
			Map<String, String> m = new HashMap<String, String>();
			// Expects every request to have a query and every pair to have a value; the first
			// request with a matching id is returned, and null if none matches.
			for (String kv : r.substring(r.indexOf('?') + 1).split("&")) {
				String[] p = kv.split("=");
				m.put(p[0], URLDecoder.decode(p[1], "UTF-8"));
			}
			if (m.get("id").equals(id)) return m;
		}
		return null;
	}

	@Test
	public void menuShowsCountsAndOpensBothShops() throws Exception {
		MainSurface s = Launcher.start(ASK).mainsurface;
		assertEquals(MainSurface.PRO_MENU, s.process);
		tap(s, 277, 330);
		assertEquals(1, s.gamemenu.page);
		assertEquals(4, s.gamemenu.gamebuymoney.sellContain.size());
		// 411,438 is the back point in the gold shop; tapping it returns the menu to page 0.
		tap(s, 411, 438);
		assertEquals(0, s.gamemenu.page);
		tap(s, 577, 330);
		assertEquals(MainSurface.PRO_ENERGY, s.process);
		assertEquals(MainSurface.PRO_MENU, MainSurface.screen_lodIndex);
		assertEquals(4, s.gameenergy.sellContain.size());
	}

	@Test
	public void goldShopCreditsOnlyPaidAndSendsRecords() throws Exception {
		MainSurface s = Launcher.start(ASK).mainsurface;
		tap(s, 277, 330);
		GameBuyMoney shop = s.gamemenu.gamebuymoney;
		buy(s, () -> shop.gamedialog, 8, 2000, "购买金币2000枚，信息费2元");
		// Five requests are expected, sent from separate threads, so the test waits up to five
		// seconds for them.
		assertTrue(Launcher.waitFor(() -> Launcher.host.requests.size() == 5));
		Map<String, String> buys = record("2");
		assertEquals("金币2000", buys.get("name"));
		assertEquals("2", buys.get("price"));
		assertEquals("1", buys.get("num"));
		assertEquals("false", buys.get("flag"));
		// The save record's context is the Base64 of the comma-separated counts; here index 8 is
		// 2000 out of 16 counts.
		String counts = new String(android.util.Base64.decode(record("1").get("context"), 0), "UTF-8");
		assertEquals("0,0,0,0,0,0,0,0,2000,0,0,0,0,0,0,0", counts);
		assertEquals("金币2000", record("3").get("name"));
		tap(s, 411, 438);
		assertEquals(0, s.gamemenu.page);
	}

	@Test
	public void energyShopCreditsOnlyPaidAndGoesBack() throws Exception {
		MainSurface s = Launcher.start(ASK).mainsurface;
		tap(s, 577, 330);
		buy(s, () -> s.gameenergy.gamedialog, 9, 5, "购买能量块5个，信息费2元");
		// Buying energy leaves the gold count untouched.
		assertEquals(0, GameData.getProp(8));
		tap(s, 411, 438);
		assertEquals(MainSurface.PRO_MENU, s.process);
		assertEquals(0, s.gamemenu.page);
	}
}
