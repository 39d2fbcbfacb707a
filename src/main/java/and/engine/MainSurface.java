/*
 * One SurfaceView owns every screen and the frame thread. surfaceCreated starts run(), which about
 * every 40 ms advances the current screen by the elapsed milliseconds and draws it, while
 * onTouchEvent routes input to the same screen. process_set frees the old screen before
 * initialising the new one, and the frame body and the touch handler hold the same lock, so a
 * screen is not freed in the middle of a frame. Save, purchase and visit records are built here
 * and each is sent as a GET on its own thread.
 */
package and.engine;

import and.net.HttpServer;
import and.net.Protocolc;
import and.rpg.game.module.PropData;
import and.rpg.screen.GameEnergy;
import and.rpg.screen.GameMenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.milavik.util.NetHelper;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 游戏主界面：自带帧循环，按 process 运行并绘制当前界面
 */
public class MainSurface extends SurfaceView implements SurfaceHolder.Callback, Runnable {
	public static String GAME_SERVER = "http://game.server.example/game";// 游戏服务器地址
	/**
	 * Starts at 0, which matches no screen.
	 */
	public static int screen_lodIndex = 0;// 上一个界面
	public static final int PRO_MENU = 1, PRO_ENERGY = 2;
	public int process = 0;
	public HttpServer httpServer;
	public GameMenu gamemenu;
	public GameEnergy gameenergy;
	public Paint paint = new Paint();
	public boolean running;

	public MainSurface(Context context) {
		super(context);
		getHolder().addCallback(this);
		setFocusable(true);
		httpServer = new HttpServer();
		gamemenu = new GameMenu(this);
		gameenergy = new GameEnergy(this);
		// process is still 0 here, so this first switch frees nothing and records 0 as the
		// previous screen.
		process_set(PRO_MENU);
	}

	/**
	 * 切换界面：释放当前界面，记下它，初始化新界面
	 */
	public void process_set(int pro) {
		switch (process) {
		case PRO_MENU:
			gamemenu.free();
			break;
		case PRO_ENERGY:
			gameenergy.free();
			break;
		}
		// Taken before process changes, so it holds the screen being left.
		screen_lodIndex = process;
		process = pro;
		switch (process) {
		case PRO_MENU:
			gamemenu.init();
			break;
		case PRO_ENERGY:
			gameenergy.init();
			break;
		}
	}

	// *******************运行******************
	public void logic(int dt) {
		switch (process) {
		case PRO_MENU:
			gamemenu.run(dt);
			break;
		case PRO_ENERGY:
			gameenergy.run(dt);
			break;
		}
	}

	// *****************绘图************************
	public void drawScreen(Canvas g) {
		g.drawColor(Color.BLACK);
		switch (process) {
		case PRO_MENU:
			gamemenu.draw(g, paint);
			break;
		case PRO_ENERGY:
			gameenergy.draw(g, paint);
			break;
		}
	}

	@Override
	public synchronized boolean onTouchEvent(MotionEvent event) {
		switch (process) {
		case PRO_MENU:
			gamemenu.onTouchEvent(event);
			break;
		case PRO_ENERGY:
			gameenergy.onTouchEvent(event);
			break;
		}
		return true;
	}

	public void run() {
		long last = System.currentTimeMillis();
		while (running) {
			long now = System.currentTimeMillis();
			// 与触摸互斥：触摸会切换、释放界面
			synchronized (this) {
				// dt is real elapsed time: about 40 ms plus the cost of the frame, and about 0 on
				// the first pass.
				logic((int) (now - last));
				last = now;
				SurfaceHolder holder = getHolder();
				// lockCanvas returns null while the surface is not ready; that frame still runs
				// logic but draws nothing.
				Canvas g = holder.lockCanvas();
				if (g != null) {
					drawScreen(g);
					holder.unlockCanvasAndPost(g);
				}
			}
			try {
				// Sleeping outside the lock lets touches be handled between frames.
				Thread.sleep(40);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public void surfaceCreated(SurfaceHolder holder) {
		running = true;
		new Thread(this).start();
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		// The loop notices this on its next pass and ends; the thread is not joined.
		running = false;
	}

	// *****************服务器记录************************
	/** 存档：各道具数量作为消息上下文 */
	public void sendSaveData() {
		Protocolc pro = new Protocolc(GAME_SERVER);
		pro.id = 1;
		// With counts 5, 0, 7 the context becomes "5,0,7"; there is no leading comma.
		String counts = "";
		for (int i = 0; i < PropData.name.length; i++) {
			counts += (i > 0 ? "," : "") + GameData.getProp(i);
		}
		pro.setContext(counts);
		send(pro);
	}

	/** 购买记录 */
	public void sendBuys(String name, boolean flag, int price, short num) {
		Protocolc pro = new Protocolc(GAME_SERVER);
		pro.id = 2;
		pro.put("name", name);
		pro.put("flag", "" + flag);
		pro.put("price", "" + price);
		pro.put("num", "" + num);
		send(pro);
	}

	/** 访问记录 */
	public void sendVisit(String name, short num) {
		Protocolc pro = new Protocolc(GAME_SERVER);
		pro.id = 3;
		pro.put("name", name);
		pro.put("num", "" + num);
		send(pro);
	}

	/** 在线程里以 GET 发送：键值对作为参数，上下文另作一个参数 */
	public void send(final Protocolc pro) {
		// Each call gets its own thread, so records can reach the server in any order.
		new Thread() {
			public void run() {
				try {
					// id always comes first. Map entries follow in the map's iteration order;
					// values are URL-encoded as UTF-8 and keys are used unchanged.
					String query = "id=" + pro.id;
					for (Map.Entry<String, String> e : pro.map.entrySet()) {
						query += "&" + e.getKey() + "=" + URLEncoder.encode(e.getValue(), "UTF-8");
					}
					if (pro.context != null) query += "&context=" + URLEncoder.encode(pro.context, "UTF-8");
					// Incremented just before the request, so a request that then fails is still
					// counted. Any exception, from encoding or from the network, sets haveWrong,
					// and the response body is ignored.
					pro.sendNum++;
					NetHelper.httpStringGet(pro.url + "?" + query);
				} catch (Exception e) {
					pro.haveWrong = true;
					e.printStackTrace();
				}
			}
		}.start();
	}
}
