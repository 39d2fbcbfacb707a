/*
 * Checks a server for a newer build of the app, then downloads and installs it. The constructor
 * builds the check and download URLs from the CHANNEL_ID metadata and reads the installed version.
 * checkUpdate and downloadPackage each run on a background thread and post numbered messages to
 * updateHandler, which turns them into UpdateCallback calls. The expected order is checkUpdate,
 * then downloadPackage, then update once downloadCompleted reports success.
 */
package com.milavik.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 下载更新
 */
public class UpdateManager {

	public static String UPDATE_DOWNURL = "http://cdn1.app-host.example/file/";
	public static String UPDATE_CHECKURL = "http://cdn1.app-host.example/file/update";
	/**
	 * Static and overwritten by every constructor call with the channel id plus .apk, so all
	 * instances share the last value.
	 */
	public static String UPDATE_SAVENAME = "GameRunning.apk";
	private UpdateCallback callback;

	private Context ctx;
	private int newVersionCode;
	private int curVersionCode;
	private String newVersion;
	private String curVersion;
	private String updateInfo;
	/**
	 * Checked after each written chunk; when true, the loop stops and the callback receives
	 * downloadCanceled.
	 */
	private Boolean canceled;
	private Boolean hasNewVersion;
	private int progress;
	private String downUrl;					//UPDATE_DOWNURL 加渠道包名
	private String checkUrl;				//UPDATE_CHECKURL 加渠道版本文件名
	private String savefolder = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/.appvendor/units/";
	private final String unit_jar_path = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/.appvendor/units/";

	public interface UpdateCallback {

		public void checkUpdateCompleted(Boolean hasUpdate,

		CharSequence updateInfo);

		public void downloadProgressChanged(int progress);

		public void downloadCompleted(Boolean sucess, CharSequence errorMsg);

		public void downloadCanceled();
	}

	public UpdateManager(Context context, UpdateCallback callback) {
		try {
			this.ctx = context;
			this.callback = callback;
			this.canceled = false;
			// If the package lookup throws, the catch skips the URL setup and version read below,
			// leaving downUrl, checkUrl and curVersion null.
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			UPDATE_SAVENAME = appInfo.metaData.getString("CHANNEL_ID") + ".apk";
			downUrl = UPDATE_DOWNURL + UPDATE_SAVENAME;
			checkUrl = UPDATE_CHECKURL + appInfo.metaData.getString("CHANNEL_ID") + ".txt";
			this.getCurVersion();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	private void getCurVersion() {
		try {
			PackageInfo pInfo = ctx.getPackageManager().getPackageInfo( //得到版本信息
					ctx.getPackageName(), 0);
			this.curVersion = pInfo.versionName;
			this.curVersionCode = pInfo.versionCode;

		} catch (PackageManager.NameNotFoundException ex) {
			// On lookup failure it falls back to a fixed version name and code, so the later
			// comparison still has a number to use.
			Log.e("update", ex.getMessage());
			this.curVersion = "1.1.1000";
			this.curVersionCode = 111000;
		}

	}

	/**【解析服务器端版本号信息】. */
	public void checkUpdate() {
		// Reset before the thread starts, so a failed or unparsable check reports no update.
		hasNewVersion = false;
		new Thread() {
			public void run() { 
				Log.i("@@@@@", ">>>>>>>>>>>>>>>>>>>>>>>>>>>getServerVerCode() ");
				try {
					String verjson = NetHelper.httpStringGet(checkUrl);
					// 版本信息位于 '#' 与 '&' 之间，格式为 "版本号,版本名"
					verjson = verjson.substring(verjson.indexOf("#") + 1,
							verjson.indexOf("&"));
					System.out.println(verjson.length());
					Log.i("@@@@", verjson
							+ "**************************************************");
					// For example, a body containing #120,1.2.0& yields code 120 and name 1.2.0;
					// an update is flagged only when 120 exceeds curVersionCode.
					String[] array = verjson.split(",");

					if (array != null && array.length > 0) {
						try {
							newVersionCode = Integer
									.parseInt(array[0]);
							newVersion = array[1];
							updateInfo = "";
							Log.i("newVerCode", newVersionCode
									+ "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
							Log.i("newVerName", newVersion
									+ "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
							if (newVersionCode > curVersionCode)
								hasNewVersion = true;
						} catch (Exception ex) {
							ex.printStackTrace();
							// A missing name or a non-numeric code lands here; -1 keeps
							// hasNewVersion false for any non-negative current code.
							newVersionCode = -1;
							newVersion = "";
							updateInfo = "";
							
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				// Sent on every path, including failures, so the caller always receives
				// checkUpdateCompleted.
				updateHandler.sendEmptyMessage(1);
			}
		}.start();
	}
	
	
	/**【调用package installer 安装已下载的文件】 . */
	public void update() {
		File apkfile = new File(savefolder, UPDATE_SAVENAME);
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setDataAndType(Uri.parse("file://" + apkfile.toString()),
				"application/vnd.android.package-archive");
		ctx.startActivity(i);
	}

	/**【下载更新文件】 . */
	public void downloadPackage() {
		new Thread() {
			public void run() {
				try {
					URL url = new URL(downUrl);
					HttpURLConnection conn = (HttpURLConnection) url
							.openConnection();
					conn.connect();
					int length = conn.getContentLength();
					InputStream is = conn.getInputStream();

					new File(savefolder).mkdirs();
					File ApkFile = new File(savefolder, UPDATE_SAVENAME);
					if (ApkFile.exists())
						ApkFile.delete();
					FileOutputStream fos = new FileOutputStream(ApkFile);
					int count = 0;
					byte buf[] = new byte[512];
					do {
						int numread = is.read(buf);
						if (numread > 0)
							count += numread;
						// Progress is a percentage: 1024 of 4096 bytes gives 25. When the server
						// sends no length, getContentLength returns -1 and progress keeps its last
						// value.
						if (length > 0)
							progress = (int) (((float) count / length) * 100);
						updateHandler.sendMessage(updateHandler
								.obtainMessage(2));
						if (numread<= 0) {
							updateHandler.sendEmptyMessage(4);
							break;
						}
						fos.write(buf, 0, numread);
					} while (!canceled);
					// Only a cancel ends the loop without sending completion message 4, so message
					// 5 is sent in that case.
					if (canceled)
						updateHandler.sendEmptyMessage(5);
					fos.close();
					is.close();
				} catch (MalformedURLException e) {
					e.printStackTrace();
					// Any connection, read or write failure reports downloadCompleted(false,
					// message) through message 3.
					updateHandler.sendMessage(updateHandler.obtainMessage(3,
							e.getMessage()));
				} catch (IOException e) {
					e.printStackTrace();
					updateHandler.sendMessage(updateHandler.obtainMessage(3,
							e.getMessage()));
				}
			}
		}.start();
	}

	/**
	 * Created without a Looper argument, so it binds to the thread that constructs UpdateManager,
	 * and all callbacks run there; codes 1 to 5 match the values posted by the worker threads.
	 */
	Handler updateHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				callback.checkUpdateCompleted(hasNewVersion, newVersion);
				break;
			case 2:
				callback.downloadProgressChanged(progress);
				break;
			case 3:
				callback.downloadCompleted(false, msg.obj.toString());
				break;
			case 4:
				callback.downloadCompleted(true, "");
				break;
			case 5:
				callback.downloadCanceled();
				break;
			}
		}
	};
}
