/*
 * Runs a purchase screen for four ItmeEnergy packs, built like the gold screen but with six
 * bitmaps, an extra header image, and prop slot 9. Taps go to the open dialog if there is one,
 * otherwise to the back button and the item list. A tapped item becomes itmeSelect and either
 * opens a confirmation dialog (when show(6) is true) or starts pay directly. run polls
 * MainActivity.buystate each tick, so the credit or the failure notice appears on the first tick
 * after the payment result arrives. Pressing back returns to process 12 or to the menu, depending
 * on MainSurface.screen_lodIndex.
 */
package and.rpg.screen;

import and.engine.GameData;
import and.engine.GameDialog;
import and.engine.MainActivity;
import and.engine.MainSurface;
import and.tools.ResManager;
import and.tools.Tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.Vector;

public class GameEnergy {
	
	public MainSurface mainface;
	public GameDialog gamedialog;
	/**
	 * Built by init with four entries; free indexes 0 to 3 directly, so the count must stay at
	 * four.
	 */
	public Vector<ItmeEnergy> sellContain=new Vector<ItmeEnergy>();
	/**
	 * Holds the pending item between the tap and the payment result; run clears it after a success
	 * or a failure.
	 */
	public ItmeEnergy itmeSelect;
	public Bitmap mainUI[];
	/**
	 * Sizes mainUI; init fills indices 0 to 5, and draw uses all six.
	 */
	public int Number=6;
	/**
	 * Back button centre in layout coordinates; the touch test compares against rectW/2 = 98 and
	 * rectH/2 = 32.
	 */
	public int commandX = 411;
	public int commandY = 438;
	public int rectW = 196;
	public int rectH = 65;
	public boolean pressCommand;
	
	public GameEnergy(MainSurface m){
		mainface=m;
	}

	public void init() {
		mainUI=new Bitmap[Number];
		mainUI[0]=ResManager.getRes("goumaibg");
		mainUI[1]=ResManager.getRes("backs");
		mainUI[2]=ResManager.getRes("command");
		mainUI[3]=ResManager.getRes("denglu2");
		mainUI[4]=ResManager.getRes("beijing4");
		mainUI[5]=ResManager.getRes("nengliangkuaigoumai");
		
		pressCommand=false;
		gamedialog=new GameDialog();
		for(int i=0;i<4;i++){
			ItmeEnergy itme=new ItmeEnergy(i);
			sellContain.addElement(itme);
		}
	}

	public void free() {
		for(int i=0;i<mainUI.length;i++)mainUI[i]=null;
		mainUI=null;
		for(int i=0;i<4;i++){
			ItmeEnergy itme=sellContain.elementAt(i);
			itme.free();
		}
		sellContain.removeAllElements();
		gamedialog.free();
		gamedialog=null;
	}	// *******************运行******************

	public void run(int dt) {
		// A buystate of 2 means success and 3 means failure; both are reset to 0 before anything
		// else so they are not applied twice.
		if(MainActivity.buystate == 2){
			MainActivity.buystate=0;
			if(itmeSelect!=null){
				// Credits the selected entry's num to prop slot 9, then saves and reports the
				// purchase with its name and price.
				GameData.savaProp(9, itmeSelect.num);
				mainface.sendSaveData();
				//提交购买记录
				mainface.sendBuys(itmeSelect.name, false, itmeSelect.price, (short)1);
				itmeSelect=null;
			}
		}else if(MainActivity.buystate == 3){
			MainActivity.buystate=0;
			if(itmeSelect!=null){
				// On failure the dialog gets action 3, which dialogTouch treats as a plain
				// dismiss.
				gamedialog.setDialog("\u8ba1\u8d39\u5931\u8d25");
				gamedialog.setActions(3);
				itmeSelect=null;
			}
		}
		if(gamedialog!=null&&gamedialog.isOpen()){
		}
			
	}

	// *****************绘图************************
	public void draw(Canvas g, Paint p) {
		// Skipped entirely once free has set mainUI to null.
		if(mainUI!=null){
			//######绘图背景图###################
			Tool.drawBitmap(g, p, mainUI[4], 427, 240, 3);
			//######绘购买背景图###################
			Tool.drawBitmap(g, p, mainUI[0], 427, 201, 3);
			//######绘能量块购买标头图###################
			Tool.drawBitmap(g, p, mainUI[5], 441, 46, 3);
			//######绘返回键###################
			if (pressCommand) {
				// The button background depends on pressCommand, and the backs label is drawn on
				// top of it.
				Tool.drawBitmap(g, p, mainUI[2], commandX, commandY, 3);
			} else {
				Tool.drawBitmap(g, p, mainUI[3], commandX, commandY, 3);
			}
			Tool.drawBitmap(g, p, mainUI[1], commandX, commandY, 3);
			for(int i=0;i<sellContain.size();i++){
				ItmeEnergy itme=sellContain.elementAt(i);
				itme.draw(g,p);
			}
			if(gamedialog!=null&&gamedialog.isOpen())gamedialog.draw(g,p);
		}
	}

	public void key(int Key, KeyEvent event) {

	}

	public void dialogTouch(MotionEvent event) {
		// Only the up event's return value matters; down and move are passed on for the dialog's
		// own tracking.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			gamedialog.touchEvent(event);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			int rets = gamedialog.touchEvent(event);
			if (rets == 0) {
				gamedialog.close();
			} else if (rets == 1) {
				// Action 2 is the purchase confirmation set in onTouchEvent, so confirming it
				// starts payment for itmeSelect with its price and order entry.
				switch (gamedialog.getActions()) {
				case 2:
					gamedialog.close();
					MainActivity.gactiviy.pay(itmeSelect.price,ItmeEnergy.orders[itmeSelect.id]);
					break;
				case 3:
					gamedialog.close();
					break;
				}
			}
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			gamedialog.touchEvent(event);
		}
	}

	public boolean onTouchEvent(MotionEvent event)  {
		if(gamedialog!=null&&gamedialog.isOpen()){
			dialogTouch(event);
		}else{
			// Dividing by the activity's scale factors turns device pixels into the fixed layout
			// coordinates used by commandX and commandY.
			float x=event.getX()/MainActivity.scalex;
			float y=event.getY()/MainActivity.scaley;
			if(event.getAction()== MotionEvent.ACTION_UP){
				//返回
				if (Math.abs(x-commandX)<rectW/2&&Math.abs(y-commandY)<rectH/2) {
					// Back returns to process 12 when screen_lodIndex is 12 and to PRO_MENU in
					// every other case.
					if(MainSurface.screen_lodIndex == 12){
						mainface.process_set(12);
					}else mainface.process_set(MainSurface.PRO_MENU);
				}
				for(int i=0;i<sellContain.size();i++){
					ItmeEnergy itme=sellContain.elementAt(i);
					if(itme.touchEvent(event)){
						itmeSelect=itme;
						// When show(6) is true the player confirms in a dialog first; otherwise
						// pay is called immediately.
						if(mainface.httpServer.show(6)){
							gamedialog.setDialog("\u8d2d\u4e70\u80fd\u91cf\u5757"+itme.num+"\u4e2a\uff0c\u4fe1\u606f\u8d39"+itme.price+"\u5143\uff08\u4e0d\u542b\u901a\u4fe1\u8d39\uff09\uff0c\u901a\u8fc7\u77ed\u4fe1\u4ee3\u6536\uff0c\u662f\u5426\u786e\u8ba4\u8d2d\u4e70\uff1f");
							gamedialog.setActions(2);
						}
						else MainActivity.gactiviy.pay(itmeSelect.price,ItmeEnergy.orders[itmeSelect.id]);
						// The visit is sent on both paths; break means only the first hit item is
						// handled.
						mainface.sendVisit(itme.name, (short)1);
						break;
					}
				}
			}
			if(event.getAction()== MotionEvent.ACTION_DOWN){
				
			}
		}
		
		// Always returns false.
		return false;
	}

}
