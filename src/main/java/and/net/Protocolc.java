/*
 * Holds one outgoing message: its target url and id, key-value pairs collected with put, a send
 * counter and state fields, and a context string stored Base64-encoded.
 */
package and.net;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class Protocolc {
	/** 地址 */
	public String url;
	/** 消息id */
	public int id;
	/** 是否计数 */
	public boolean iscount;
	/** 消息上下文 */
	public String context;

	/** 发送次数 */
	public int sendNum = 0;
	public int procState;
	public boolean haveWrong;
	public Map<String, String> map;

	public Protocolc(String url) {
		this.url = url;
		iscount = false;
		procState = -1;
		haveWrong = false;
		map = new HashMap<String, String>();
	}
	public void put(String key,String values)
	{
		map.put(key, values);
	}
	public void setContext(String context) {
		try {
			// If encoding fails, the exception is printed and context keeps its previous value.
			this.context = Base64.encode(context);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

}
