/*
 * Loads per-index hourly windows and an activity flag from the app's preferences on a background
 * thread that the constructor starts. At most once per calendar day it refreshes them from a
 * plain-text response fetched over HTTP. The response carries a version, a list of index,start,end
 * triples and a flag, and the triples are applied only when the version differs from the stored
 * one. show() then answers whether the current hour lies outside an index's window, and it uses up
 * that window the first time it matches.
 */
package and.net;

import and.engine.GameData;
import and.engine.MainActivity;

import android.content.SharedPreferences;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpServer  implements Runnable{

	public static  String	UPDATE_BUYS = "http://cdn1.updates.example/file/serverbuy.txt";
	/**
	 * Filled by run with indexes 1 to 9, one per pair of preference keys; it stays empty until the
	 * worker thread reaches that loop.
	 */
	public Vector<HttpControl> controlCon = new Vector<HttpControl>();
	/**
	 * Today's date as yyyy-MM-dd, compared with the stored download date so the fetch happens at
	 * most once per day.
	 */
	public String times = "";
	public String Version = "";
	public boolean activty = false;
	public HttpServer()
	{
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date curDate = new Date(System.currentTimeMillis());//获取当前时间
		times = formatter.format(curDate);
		// run executes on its own thread, so a call to show right after construction may find
		// controlCon still empty and return true.
		new Thread(this).start();
	}
	public void run() {
		try
		{
			SharedPreferences datasave = MainActivity.gactiviy.getPreferences(0);
			SharedPreferences.Editor  editor = datasave.edit();
			String savetimes = datasave.getString("HttpServerTimes", "-1");
			Version = datasave.getString("HttpServerVersion", "-1");
			activty = datasave.getBoolean("HttpServerActity", false);
			// Missing keys give start -1 and end -1, a window that no hour from 0 to 23 can fall
			// into, because the hour would have to be both >= -1 and < -1.
			for(int i=1;i<10;i++)
			{
				int start = datasave.getInt("HttpServerStart"+i, -1);
				int end = datasave.getInt("HttpServerEnd"+i, -1);
				HttpControl hc = new HttpControl(i,start,end);
				controlCon.addElement(hc);
			}
			if(!times.equals(savetimes))//存储的日期与今天不同时才更新
			{
				editor.putString("HttpServerTimes", times);//保存下载时间
				String httpResponser = httpStringGet(UPDATE_BUYS,"utf-8");
				{
					// The flag sits between the first '&' and the first '@'. For example, "...&1@"
					// gives "1" and sets activty true, and any other text sets it false. The flag
					// is applied only when '@' follows at least one character after '&'.
					int activitybegin = httpResponser.indexOf("&");
					int activityend = httpResponser.indexOf("@");
					if(activityend > 0 && activityend > activitybegin + 1)
					{
						String activty_s = httpResponser.substring(activitybegin+1, activityend);
						if(activty_s.equals("1"))
						{
							this.activty = true;
						}
						else
						{
							this.activty = false;
						}
						editor.putBoolean("HttpServerActity", activty);
					}
				}
				
				// The days segment runs from after the first '#' up to the first '&'; with no '#',
				// indexOf gives -1 and begin becomes 0. A missing '&' makes substring throw, which
				// is caught, and then nothing, not even the date, is committed.
				int begin = httpResponser.indexOf("#")+1;
				int end = httpResponser.indexOf("&");
				String Server_Days = httpResponser.substring(begin, end);
				if(Server_Days.length()>0)
				{
					// Example: "3;1,9,12;4,20,22" gives version "3", window 9..12 for index 1 and
					// 20..22 for index 4. Indexes that are not listed keep their stored windows,
					// and an index outside 1..9 matches no control.
					String Contain[] = Server_Days.split(";");
					String Version_s = Contain[0];
					if(!this.Version.equals(Version_s))//版本号不同时
					{
						this.Version = Contain[0];
						editor.putString("HttpServerVersion", Contain[0]);
						int index,startix,endindex;
						for(int i=1;i<Contain.length;i++)
						{
							String texts[] = Contain[i].split(",");
							index = Integer.parseInt(texts[0]);
							startix = Integer.parseInt(texts[1]);
							endindex = Integer.parseInt(texts[2]);
							for(int j=0;j<this.controlCon.size();j++)
							{
								HttpControl hc = this.controlCon.elementAt(j);
								if(index == hc.index)
								{
									hc.start = startix;
									hc.end = endindex;
									editor.putInt("HttpServerStart"+hc.index, hc.start);
									editor.putInt("HttpServerEnd"+hc.index, hc.end);
									break;
								}
							}
						}
					}
				}
				// The date, flag, version and windows are saved together by this single commit.
				editor.commit();
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * 权限管理
	 * 当前小时处于该索引的时段内时清除该时段并返回 false，否则返回 true
	 * **/
	public  boolean show(int index)
	{
		// Windows are checked only when prop 14 is nonzero or the server flag is on; otherwise the
		// result is always true.
		if(GameData.getProp(14)!=0 || activty)
		{
			try
			{
				SharedPreferences datasave = MainActivity.gactiviy.getPreferences(0);
				SharedPreferences.Editor  editor = datasave.edit();
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH");
				Date curDate = new Date(System.currentTimeMillis());
				String timeStr = formatter.format(curDate);
				Log.d("HttpServer",timeStr);
				String timeS[] = timeStr.split("-");
				// The fourth dash-separated field of yyyy-MM-dd-HH is the hour of day, 0 to 23.
				int timess = Integer.parseInt(timeS[3]);
				for(int i=0;i<controlCon.size();i++)
				{
					
					HttpControl hc = controlCon.elementAt(i);
					if(index == hc.index)
					{
						// The window is half-open: start 9 and end 12 match hours 9, 10 and 11. It
						// is then stored as 0..0, which matches no hour, so the window stays used
						// up until a new version reassigns it.
						if(timess>=hc.start && timess < hc.end)
						{
							hc.start = 0;
							hc.end = 0;
							editor.putInt("HttpServerStart"+hc.index, hc.start);
							editor.putInt("HttpServerEnd"+hc.index, hc.end);
							editor.commit();
							return false;
						}
					}
				}
			}catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		return true;
	}
	
	@SuppressWarnings("deprecation")
	public String httpStringGet(String url,String pagetype) {
		String page = "";
		BufferedReader reader = null;
		try{
			HttpClient client = new DefaultHttpClient();
			client.getParams().setParameter("http.useragent","android");
			HttpParams params = client.getParams();
			HttpConnectionParams.setConnectionTimeout(params, 3000);
			HttpConnectionParams.setSoTimeout(params, 5000);
			HttpGet request = new HttpGet();
			request.setHeader("Content-Type", "text/plain; charset=utf-8");
			URI uri = new URI(url);
			request.setURI(uri);
			HttpResponse response = client.execute(request);
			reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(),pagetype));
			StringBuffer buffer = new StringBuffer("");
			String line = "";
			String NL = System.getProperty("line.separator");
			while((line = reader.readLine()) != null){
				buffer.append(line+NL);
			}
			reader.close();
			page = buffer.toString();
			Log.i("page",page);
			System.out.println(page+"page");
		}catch(Exception ex){
			ex.printStackTrace();
		}finally{
			if(reader != null){
				try{
					reader.close();
				}catch(IOException e){
					Log.d("BBB",e.toString());
				}
			}
		}
		return page;
	}
}
