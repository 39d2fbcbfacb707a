/*
 * Android entry activity. On creation it stores itself in the static gactiviy, which other classes
 * use for assets and preferences, and derives scalex/scaley from the display against the 854x480
 * layout. It then shows MainSurface and starts an update check. pay's listener delivers billing
 * results into buystate, and the UpdateManager callbacks drive a confirm dialog, a progress dialog
 * and the install step.
 */
package and.engine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.milavik.util.UpdateManager;

import standin.SmsBilling;

/**
 * 游戏入口：全屏横屏显示 MainSurface，负责计费与版本更新
 */
public class MainActivity extends Activity implements UpdateManager.UpdateCallback {
	public static MainActivity gactiviy;
	public static int buystate = 0;// 2 计费成功，3 计费失败，0 已处理
	public static float scalex = 1, scaley = 1;// 屏幕与 854x480 布局之比
	public MainSurface mainsurface;
	public UpdateManager updateManager;
	public ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be set before MainSurface is built, because its constructor opens the menu, which
		// loads bitmaps through ResManager, which reads assets via gactiviy.
		gactiviy = this;
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// For example, a 1708x960 display gives scalex = scaley = 2, so touch coordinates are
		// divided by 2 to reach layout coordinates.
		scalex = dm.widthPixels / 854f;
		scaley = dm.heightPixels / 480f;
		mainsurface = new MainSurface(this);
		setContentView(mainsurface);
		updateManager = new UpdateManager(this, this);
		updateManager.checkUpdate();
	}

	/**
	 * 短信计费，结果写入 buystate，由购买界面每帧处理
	 */
	public void pay(int price, int order) {
		SmsBilling.pay(this, price, order, new SmsBilling.Listener() {
			public void onResult(boolean paid) {
				// Only the flag is written here; the purchase screen reads it on a later frame.
				buystate = paid ? 2 : 3;
			}
		});
	}

	public void checkUpdateCompleted(Boolean hasUpdate, CharSequence updateInfo) {
		if (hasUpdate) {
			new AlertDialog.Builder(this).setTitle("发现新版本").setMessage("新版本：" + updateInfo)
					.setPositiveButton("更新", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// The progress dialog exists only after the user accepts, so the
							// download callbacks check it for null.
							progressDialog = new ProgressDialog(MainActivity.this);
							progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
							progressDialog.setMessage("正在下载");
							progressDialog.show();
							updateManager.downloadPackage();
						}
					}).setNegativeButton("取消", null).show();
		}
	}

	public void downloadProgressChanged(int progress) {
		if (progressDialog != null) progressDialog.setProgress(progress);
	}

	public void downloadCompleted(Boolean sucess, CharSequence errorMsg) {
		if (progressDialog != null) progressDialog.dismiss();
		if (sucess) {
			updateManager.update();
		} else {
			Toast.makeText(this, "下载失败：" + errorMsg, Toast.LENGTH_SHORT).show();
		}
	}

	public void downloadCanceled() {
		if (progressDialog != null) progressDialog.dismiss();
	}
}
