/*
 * Mostly static helpers: option lookups, small switch tables that map 1-based codes to resource
 * ids, strings and flags, string and StringBuilder joiners, and view and adapter wiring. Most
 * tables throw NullPointerException through throw null on an unknown code, while ipModeName,
 * httpMethodNameOrNull, workerActionName, anchorName and stateName return the literal string
 * "null" instead. The only instance method, subscribe, runs a DNS TXT query for version metadata
 * and reports it to an emitter.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RemoteViews;

import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.bean.MDColor;
import com.example.raccoon.dialogwidget.app.bean.VersionMeta;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class AppUtils implements EmitterTask, TaskHandler {
	/**
	 * Two distinct instances that behave the same, since the class has no instance fields.
	 */
	public static final AppUtils INSTANCE = new AppUtils();
	public static final AppUtils ALT_INSTANCE = new AppUtils();

	/**
	 * Each apply* helper reads one keyed option, passing the second argument to retrieve alongside
	 * the key; what retrieve does with it depends on the options type.
	 */
	public static ConfigValue applyConfig(ConfigOptions options, ConfigValue v) {
		return options.retrieve(ConfigOptions.OPTION_CONFIG, v);
	}

	public static Executor applyExecutor(ExecutorOptions u, Executor e) {
		return u.retrieve(ExecutorOptions.OPTION_EXECUTOR, e);
	}

	public static OptionListener applyListener(ConfigOptions o, OptionListener l) {
		return o.retrieve(ConfigOptions.OPTION_LISTENER, l);
	}

	public static CallbackOwner.Callback applyCallback(ConfigOptions o, CallbackOwner.Callback c) {
		return o.retrieve(ConfigOptions.OPTION_CALLBACK, c);
	}

	/**
	 * Scans shortIds in order and returns the first id whose toValue equals n, e.g. n = 3 returns
	 * id 3 when it is listed. With no match the result is 1, the same as a real match on id 1 (n =
	 * -100).
	 */
	public static int indexForValue(int n) {
		final int[] shortIds = shortIds();
		for (int k1 : shortIds) {
			if (toValue(k1) == n) {
				return k1;
			}
		}
		return 1;
	}

	/**
	 * Same scan over slotIds, comparing toDigitStringC, so "2" matches id 3; an unmatched or null
	 * name falls back to 1.
	 */
	public static int indexForName(String nameB) {
		final int[] itemIds = slotIds();
		for (int k1 : itemIds) {
			if (toDigitStringC(k1).equals(nameB)) {
				return k1;
			}
		}
		return 1;
	}

	/**
	 * Walks every viewIds entry, making the progress view visible where the tab index equals
	 * selectedTab and gone elsewhere. Returns the last matching id's view, or getTabViewId(1) when
	 * nothing matched, so a miss looks like selecting id 1.
	 */
	public static int showSelectedTab(RemoteViews remoteViews, int selectedTab) {
		int selectedView = 1;
		for (int k : viewIds()) {
			if (BackgroundUtils.toTabIndex(k) == selectedTab) {
				selectedView = k;
				remoteViews.setViewVisibility(getTabViewId(k), View.VISIBLE);
			} else {
				remoteViews.setViewVisibility(getTabViewId(k), View.GONE);
			}
		}
		return getTabViewId(selectedView);
	}

	/**
	 * These arrays come straight from BackgroundUtils.valuesOf; the tables below accept only codes
	 * 1–5 (1–3 for toValue), and any other code throws when looked up.
	 */
	public static int[] tabIds() {
		return BackgroundUtils.valuesOf(5);
	}

	public static int[] itemIds() {
		return BackgroundUtils.valuesOf(5);
	}

	public static int[] slotIds() {
		return BackgroundUtils.valuesOf(5);
	}

	public static int[] shortIds() {
		return BackgroundUtils.valuesOf(3);
	}

	public static int[] viewIds() {
		return BackgroundUtils.valuesOf(5);
	}

	/**
	 * True only for 2, 3 and 5; a code outside 1–8 throws NullPointerException.
	 */
	public static boolean isEnabledFlag(int value) {
		switch (value) {
			case 1:
				return false;
			case 2:
				return true;
			case 3:
				return true;
			case 4:
				return false;
			case 5:
				return true;
			case 6:
				return false;
			case 7:
				return false;
			case 8:
				return false;
		}
		throw null;
	}

	/**
	 * Maps 1 to -100, 2 to 1 and 3 to 3; any other code throws.
	 */
	public static int toValue(int value) {
		switch (value) {
			case 1:
				return -100;
			case 2:
				return 1;
			case 3:
				return 3;
		}
		throw null;
	}

	/**
	 * Codes 1 and 2 both give the start bubble layout; codes 3–5 give end, top and bottom.
	 */
	public static int getLayoutRes(int value) {
		switch (value) {
			case 1:
				return R.layout.ac_bubble_start;
			case 2:
				return R.layout.ac_bubble_start;
			case 3:
				return R.layout.ac_bubble_end;
			case 4:
				return R.layout.ac_bubble_top;
			case 5:
				return R.layout.ac_bubble_bottom;
		}
		throw null;
	}

	/**
	 * Returns layout ids; codes 1 and 2 share the privacy dialog layout.
	 */
	public static int getIconRes(int value) {
		switch (value) {
			case 1:
				return R.layout.dialog_privacy_layout;
			case 2:
				return R.layout.dialog_privacy_layout;
			case 3:
				return R.layout.dialog_target_action;
			case 4:
				return R.layout.dw_bubble_slots;
			case 5:
				return R.layout.dialog_list_layout_time;
		}
		throw null;
	}

	/**
	 * Chip counterpart of getLayoutRes, with the same code-to-side order.
	 */
	public static int getBackgroundRes(int value) {
		switch (value) {
			case 1:
				return R.layout.ac_chip_start;
			case 2:
				return R.layout.ac_chip_start;
			case 3:
				return R.layout.ac_chip_end;
			case 4:
				return R.layout.ac_chip_top;
			case 5:
				return R.layout.ac_chip_bottom;
		}
		throw null;
	}

	/**
	 * The three digit-string tables are identical: each returns the code minus one, so 1 gives "0"
	 * and 5 gives "4".
	 */
	public static String toDigitStringA(int value) {
		switch (value) {
			case 1:
				return "0";
			case 2:
				return "1";
			case 3:
				return "2";
			case 4:
				return "3";
			case 5:
				return "4";
		}
		throw null;
	}

	public static String toDigitStringB(int value) {
		switch (value) {
			case 1:
				return "0";
			case 2:
				return "1";
			case 3:
				return "2";
			case 4:
				return "3";
			case 5:
				return "4";
		}
		throw null;
	}

	public static String toDigitStringC(int value) {
		switch (value) {
			case 1:
				return "0";
			case 2:
				return "1";
			case 3:
				return "2";
			case 4:
				return "3";
			case 5:
				return "4";
		}
		throw null;
	}

	/**
	 * True for 1, 3 and 4, and false only for 2.
	 */
	public static boolean flagForIndex(int value) {
		switch (value) {
			case 1:
				return true;
			case 2:
				return false;
			case 3:
				return true;
			case 4:
				return true;
		}
		throw null;
	}

	/**
	 * False only for 1, true for 2–4.
	 */
	public static boolean isVisibleState(int value) {
		switch (value) {
			case 1:
				return false;
			case 2:
				return true;
			case 3:
				return true;
			case 4:
				return true;
		}
		throw null;
	}

	/**
	 * Codes 1–5 select time_progress_1 to time_progress_5 in order.
	 */
	public static int getTabViewId(int value) {
		switch (value) {
			case 1:
				return R.id.time_progress_1;
			case 2:
				return R.id.time_progress_2;
			case 3:
				return R.id.time_progress_3;
			case 4:
				return R.id.time_progress_4;
			case 5:
				return R.id.time_progress_5;
		}
		throw null;
	}

	/**
	 * Shifts by a, scales by b, then offsets by c: v = 5, a = 1, b = 2, c = 3 gives (5 - 1) * 2 +
	 * 3 = 11.
	 */
	public static float scaleValue(float v, float a, float b, float c) {
		return (v - a) * b + c;
	}

	/**
	 * Epoch milliseconds read through a new Date, the same clock as System.currentTimeMillis.
	 */
	public static long currentTimeMillis() {
		return new Date().getTime();
	}

	/**
	 * Appends to the caller's builder, which keeps the change, and returns its whole content, not
	 * just the appended name.
	 */
	public static String appendName(NamedItem thisInfo, StringBuilder sb) {
		sb.append(thisInfo.getName());
		return sb.toString();
	}

	/**
	 * Writes the simple name twice, with s1 between and s2 after: class Foo with ":" and "!"
	 * appends "Foo:Foo!".
	 */
	public static String appendClassNames(Class cls, StringBuilder sb, String s1, String s2) {
		sb.append(cls.getSimpleName()).append(s1).append(cls.getSimpleName()).append(s2);
		return sb.toString();
	}

	public static String concatWithLong(String prefix, long l) {
		return prefix + l;
	}

	public static String concatWithUri(String prefix, Uri uri) {
		return prefix + uri;
	}

	public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
		return prefix + fragment + suffix;
	}

	public static String concatThree(String a, String b, String c) {
		return a + b + c;
	}

	public static String appendIntAndString(StringBuilder sb, int n, String s) {
		sb.append(n).append(s);
		return sb.toString();
	}

	/**
	 * Fresh builder seeded with s1; newStringBuilder just calls this.
	 */
	public static StringBuilder newBuilder(String s1) {
		return new StringBuilder().append(s1);
	}

	public static StringBuilder newStringBuilder(String s1) {
		return newBuilder(s1);
	}

	public static StringBuilder newBuilderThree(String s1, String s2, String s3) {
		return new StringBuilder().append(s1).append(s2).append(s3);
	}

	public static StringBuilder newBuilderFive(String s1, String s2, String s3, String s4, String s5) {
		return new StringBuilder().append(s1).append(s2).append(s3).append(s4).append(s5);
	}

	/**
	 * Child order in the group follows call order: the design-item view first, then the
	 * round-radius view.
	 */
	public static void addTwoViews(final ListenerDispatcher h1, ViewGroup vg, final ListenerDispatcher h2) {
		vg.addView(new DesignItemController(h1).createView());
		vg.addView(new RoundRadiusController(h2).createView());
	}

	public static void addTwoViewsWithText(final ListenerDispatcher h1, String t1, ViewGroup vg, final ListenerDispatcher h2, String t2) {
		vg.addView(new FontColorPicker(h1).createView(t1));
		vg.addView(new FontAlphaItem(h2).createView(t2));
	}

	/**
	 * addFlags ORs the bits into the intent, so flags of 0 leaves the intent unchanged.
	 */
	public static void startIntent(String action, int flags, DrawboardActivity activity) {
		activity.startActivity(new Intent(action).addFlags(flags));
	}

	/**
	 * Adds to a raw List, so the element type is not checked at compile time.
	 */
	public static void addColor(String name, String value, String group, String textColor, List list) {
		MDColor listBean = new MDColor(name, value, group, textColor);
		list.add(listBean);
	}

	/**
	 * The adapter gets a shallow copy, so later adds or removes on arrayList do not reach it
	 * unless this is called again.
	 */
	public static void setListAdapter(List arrayList, ListView listView) {
		ArrayList list = new ArrayList(arrayList);
		GridAdapter adapter = new GridAdapter(list);
		listView.setAdapter(adapter);
	}

	/**
	 * Codes 1–8 in order GET to TRACE, the inverse of methodFromName; any other code throws.
	 */
	public static String httpMethodName(int m) {
		switch (m) {
			case 1:
				return "GET";
			case 2:
				return "POST";
			case 3:
				return "PUT";
			case 4:
				return "DELETE";
			case 5:
				return "PATCH";
			case 6:
				return "HEAD";
			case 7:
				return "OPTIONS";
			case 8:
				return "TRACE";
		}
		throw null;
	}

	/**
	 * An unknown code gives the four-character string "null", not a null reference, as do the
	 * tables below.
	 */
	public static String ipModeName(int m) {
		switch (m) {
			case 1:
				return "v4only";
			case 2:
				return "v6only";
			case 3:
				return "v4v6";
			case 4:
				return "v6v4";
		}
		return "null";
	}

	/**
	 * Same table as httpMethodName, but falls back to "null" instead of throwing.
	 */
	public static String httpMethodNameOrNull(int m) {
		switch (m) {
			case 1:
				return "GET";
			case 2:
				return "POST";
			case 3:
				return "PUT";
			case 4:
				return "DELETE";
			case 5:
				return "PATCH";
			case 6:
				return "HEAD";
			case 7:
				return "OPTIONS";
			case 8:
				return "TRACE";
		}
		return "null";
	}

	public static String workerActionName(int m) {
		switch (m) {
			case 1:
				return "INITIALIZE";
			case 2:
				return "SWITCH_TO_SOURCE_SERVICE";
			case 3:
				return "DECODE_DATA";
		}
		return "null";
	}

	public static String anchorName(int m) {
		switch (m) {
			case 1:
				return "UNKNOWN";
			case 2:
				return "HORIZONTAL_DIMENSION";
			case 3:
				return "VERTICAL_DIMENSION";
			case 4:
				return "LEFT";
			case 5:
				return "RIGHT";
			case 6:
				return "TOP";
			case 7:
				return "BOTTOM";
			case 8:
				return "BASELINE";
		}
		return "null";
	}

	public static String stateName(int m) {
		switch (m) {
			case 1:
				return "NONE";
			case 2:
				return "ADDING";
			case 3:
				return "REMOVING";
		}
		return "null";
	}

	/**
	 * Case-sensitive exact match, so "get" is rejected with IllegalArgumentException; a null name
	 * throws NullPointerException with "Name is null".
	 */
	public static int methodFromName(String s) {
		Objects.requireNonNull(s, "Name is null");
		if (s.equals("GET")) {
			return 1;
		}
		if (s.equals("POST")) {
			return 2;
		}
		if (s.equals("PUT")) {
			return 3;
		}
		if (s.equals("DELETE")) {
			return 4;
		}
		if (s.equals("PATCH")) {
			return 5;
		}
		if (s.equals("HEAD")) {
			return 6;
		}
		if (s.equals("OPTIONS")) {
			return 7;
		}
		if (s.equals("TRACE")) {
			return 8;
		}
		throw new IllegalArgumentException("No enum constant org.jsoup.Connection.Method.".concat(s));
	}

	/**
	 * Sends a TXT query for version-meta.example through the shared resolver's client and reads
	 * the answer set. An error response code, an empty answer set, or text for which fromJson
	 * returns null each leads to onError; otherwise one VersionMeta goes to onNext. No reply at
	 * all throws NoResultException, and then onComplete is not called.
	 */
	@Override
	public void subscribe(RxEmitter emitter) throws IOException {
		DnsResolver resolver = DnsResolver.INSTANCE;
		Objects.requireNonNull(resolver);
		DomainName hostname = new DomainName("version-meta.example", false);
		DnsRecord.RecordType type = DnsRecord.RecordType.BY_DATA_CLASS.get(TxtData.class);
		DnsQuestion question = new DnsQuestion(hostname, type);
		DnsClient client = resolver.client;
		DnsQueryResult result = client.send(client.buildQuery(question));
		if (result != null) {
			DnsMessage answer = result.response;
			DnsMessage.ResponseCode code = answer.responseCode;
			Set RRs = answer.getAnswersFor(question);
			// A null answer set is treated as empty, so the check below reports it through onError
			// instead of failing with NullPointerException.
			Set types = RRs == null ? Collections.emptySet() : Collections.unmodifiableSet(RRs);
			// Runs once; every failure still falls through to onComplete below
			do {
				if (code != DnsMessage.ResponseCode.NO_ERROR) {
					Exception oops = new Exception("检查新版本失败，服务异常");
					emitter.onError(oops);
					break;
				}
				if (types.isEmpty()) {
					Exception oops = new Exception("无法获取新版本信息");
					emitter.onError(oops);
					break;
				}
				// Only the first record the set's iterator yields is parsed; any further TXT
				// records are ignored.
				TxtData next = (TxtData) types.iterator().next();
				VersionMeta meta = StringTable.fromJson(next.getText(), VersionMeta.class);
				if (meta == null) {
					Exception oops = new Exception("新版本数据解析异常");
					emitter.onError(oops);
					break;
				}
				emitter.onNext(meta);
			} while (0L > System.currentTimeMillis());
			emitter.onComplete();
			return;
		} else {
			Logger logger = DnsMessage.LOGGER;
			// Builds a request message that carries only the question, so the exception can report
			// which query got no result.
			DnsMessage.Builder updater = new DnsMessage.Builder(null);
			ArrayList<DnsQuestion> list = new ArrayList<>(1);
			updater.questions = list;
			list.add(question);
			DnsMessage requestOption = new DnsMessage(updater);
			throw new DnsException.NoResultException(requestOption);
		}
	}
}
