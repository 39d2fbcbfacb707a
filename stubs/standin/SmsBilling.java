/*
 * The callback runs at once on the calling thread, and activity, price and order are ignored.
 */
package standin;

import android.app.Activity;

/**
 * Stand-in for the SMS billing service, which can't be had here. It sends nothing and answers
 * unpaid; only a test's own call sets {@link #paid}.
 */
public class SmsBilling {
	public static boolean paid = false;

	public interface Listener {
		void onResult(boolean paid);
	}

	public static void pay(Activity activity, int price, int order, Listener listener) {
		listener.onResult(paid);
	}
}
