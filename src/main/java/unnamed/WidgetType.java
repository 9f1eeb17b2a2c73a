/*
 * An enum catalog of widget kinds. Each constant binds a stored numeric id, a category group, a
 * label, an optional string resource, and view, editor and provider classes plus a size value.
 * fromId turns a stored id back into a constant by a linear scan and falls back to NULL when
 * nothing matches. getSelectable returns all constants except the NULL and END sentinels, in
 * declaration order. Declaration order therefore matters twice: it decides which constant fromId
 * returns when ids clash, and it decides the order callers see in the selectable list.
 */
package unnamed;

import com.example.raccoon.dialogwidget.widget.appbox.AppBoxView;
import com.example.raccoon.dialogwidget.widget.blockbattery.BlockBatteryView;
import com.example.raccoon.dialogwidget.widget.blockbattery.CardBatteryView;
import com.example.raccoon.dialogwidget.widget.blockclock.BlockClockView;
import com.example.raccoon.dialogwidget.widget.blockclock.CardClockView;
import com.example.raccoon.dialogwidget.widget.blockcounttool.BlockCountToolView;
import com.example.raccoon.dialogwidget.widget.blockcounttool.CardCountToolView;
import com.example.raccoon.dialogwidget.widget.blockmusic.Card2MusicView;
import com.example.raccoon.dialogwidget.widget.blockrandom.BlockRandomView;
import com.example.raccoon.dialogwidget.widget.blockrandom.CardRandomView;
import com.example.raccoon.dialogwidget.widget.blocksentence.BlockSentenceView;
import com.example.raccoon.dialogwidget.widget.blocktext.BlockTextView;
import com.example.raccoon.dialogwidget.widget.blocktime.BlockTimeView;
import com.example.raccoon.dialogwidget.widget.blocktime.CardTimeView;
import com.example.raccoon.dialogwidget.widget.blockweather.BlockWeatherView;
import com.example.raccoon.dialogwidget.widget.blockweather.CardWeatherView;
import com.example.raccoon.dialogwidget.widget.bubbleclock.BubbleClockView;
import com.example.raccoon.dialogwidget.widget.bubblesentence.BubbleSentenceView;
import com.example.raccoon.dialogwidget.widget.bubbleusagestats.BubbleUsageStatsView;
import com.example.raccoon.dialogwidget.widget.calendar.CalendarView;
import com.example.raccoon.dialogwidget.widget.calendarholiday.CalendarHolidayView;
import com.example.raccoon.dialogwidget.widget.cardallinonehot.CardAllInOneHotView;
import com.example.raccoon.dialogwidget.widget.cardanalogclock.CardAndroid12AnalogClockView;
import com.example.raccoon.dialogwidget.widget.cardanalogclock2.CardAndroid12AnalogClock2View;
import com.example.raccoon.dialogwidget.widget.cardbaiduhot.CardBaiduHotView;
import com.example.raccoon.dialogwidget.widget.cardchronometer.CardChronometerView;
import com.example.raccoon.dialogwidget.widget.carddouyinhot.CardDouyinHotView;
import com.example.raccoon.dialogwidget.widget.cardmusic.MusicView;
import com.example.raccoon.dialogwidget.widget.cardsentence.CardSentenceView;
import com.example.raccoon.dialogwidget.widget.cardsystempanel.CardSystemPanelView;
import com.example.raccoon.dialogwidget.widget.cardtouchfish.CardTouchFishView;
import com.example.raccoon.dialogwidget.widget.cardusagestats.CardUsageStatsView;
import com.example.raccoon.dialogwidget.widget.cardweibohot.CardWeiboHotView;
import com.example.raccoon.dialogwidget.widget.chat.ChatView;
import com.example.raccoon.dialogwidget.widget.checkin.CheckInView;
import com.example.raccoon.dialogwidget.widget.chipcounttool.ChipCountToolView;
import com.example.raccoon.dialogwidget.widget.chipexpress.ChipExpressView;
import com.example.raccoon.dialogwidget.widget.chipsentence.ChipSentenceView;
import com.example.raccoon.dialogwidget.widget.chiptext.ChipTextView;
import com.example.raccoon.dialogwidget.widget.chiptime.ChipTimeView;
import com.example.raccoon.dialogwidget.widget.chipusagestats.ChipUsageStatsView;
import com.example.raccoon.dialogwidget.widget.chipweather.ChipWeatherView;
import com.example.raccoon.dialogwidget.widget.clipboard.ClipboardView;
import com.example.raccoon.dialogwidget.widget.clipclock.ChipClockView;
import com.example.raccoon.dialogwidget.widget.clock.ClockView;
import com.example.raccoon.dialogwidget.widget.config.ConfigView;
import com.example.raccoon.dialogwidget.widget.constellation.ConstellationView;
import com.example.raccoon.dialogwidget.widget.doraemon.DoraemonView;
import com.example.raccoon.dialogwidget.widget.expresslist.ExpressView;
import com.example.raccoon.dialogwidget.widget.gif.GIFImageView;
import com.example.raccoon.dialogwidget.widget.gridappbox.GridAppBoxView;
import com.example.raccoon.dialogwidget.widget.gridquickstart.GridQuickStartView;
import com.example.raccoon.dialogwidget.widget.gridusagestats.GridUsageStatusView;
import com.example.raccoon.dialogwidget.widget.image.ImageView;
import com.example.raccoon.dialogwidget.widget.image.NewImageView;
import com.example.raccoon.dialogwidget.widget.marquee.MarqueeView;
import com.example.raccoon.dialogwidget.widget.note.NoteView;
import com.example.raccoon.dialogwidget.widget.notificationbox.NotificationBoxView;
import com.example.raccoon.dialogwidget.widget.psitelogo.PrSiteLogoView;
import com.example.raccoon.dialogwidget.widget.quickstart.QuickStartView;
import com.example.raccoon.dialogwidget.widget.rss.RSSView;
import com.example.raccoon.dialogwidget.widget.rsscard.RSSCardView;
import com.example.raccoon.dialogwidget.widget.target.TargetView;
import com.example.raccoon.dialogwidget.widget.text.TextView;
import com.example.raccoon.dialogwidget.widget.time.TimeView;
import com.example.raccoon.dialogwidget.widget.timeclock.TimeClockCardView;
import com.example.raccoon.dialogwidget.widget.timelist.TimeListView;
import com.example.raccoon.dialogwidget.widget.todayonhistory.TodayOnHistoryView;
import com.example.raccoon.dialogwidget.widget.todo.ToDoView;
import com.example.raccoon.dialogwidget.widget.touchfish.TouchFishView;
import com.example.raccoon.dialogwidget.widget.weather.WeatherView;
import com.example.raccoon.dialogwidget.widget.web.WebVView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The ids of the 71 non-sentinel constants are each used exactly once and cover 1 through 72 with
 * 21 unused. Because of this, fromId(21) falls through to NULL like any other unknown id. A new
 * constant needs an unused id, or fromId will return whichever duplicate is declared first.
 */
public enum WidgetType {

    /**
     * NULL is what fromId returns for any unmatched id. It shares id 0 with END, but because it is
     * declared first, fromId(0) always yields NULL and never END. Its providerClass is null.
     */
    NULL(true, -1, 0, "未设置", 0, ConfigView.class, ConfigEditor.class, null, 1),
    /**
     * Constants are grouped by their second argument, category, running from 0 upward. The third
     * argument is the id, so within a group the ids are not in order; for example, here 1, 9, 3,
     * 30 and 41 all sit in category 0.
     */
    TEXT(true, 0, 1, "气泡·文字", 0, TextView.class, TextEditor.class, TextPreview.class, 1),
    CHIP_TEXT(true, 0, 9, "弹幕·文字", 0, ChipTextView.class, ChatBubbleViewFactory.class, DesignPageProvider.class, 1),
    NOTE(true, 0, 3, "卡片·文字", 0, NoteView.class, NoteEditor.class, NotePreview.class, 1),
    BLOCK_TEXT(true, 0, 30, "方块·文字", 0, BlockTextView.class, BlockTextEditor.class, BlockTextPreview.class, 1),
    MARQUEE(true, 0, 41, "卡片·文字跑马灯", 0, MarqueeView.class, MarqueeEditor.class, BasicWidgetTabsProvider.class, 1),

    /**
     * From this group on, some rows pass an R.string resource as titleRes where earlier rows pass
     * 0. Rows in the same group can differ: CARD_TIME and BLOCK_TIME pass one below, while TIME
     * and CHIP_TIME pass 0.
     */
    BUBBLE_SENTENCE(true, 1, 53, "气泡·句子集", R.string.widget_desc_sentence, BubbleSentenceView.class, GreyBubbleThemePreset.class, WidgetStyleTabsFactoryWithAvatar.class, 2),
    CHIP_SENTENCE(true, 1, 54, "弹幕·句子集", R.string.widget_desc_sentence, ChipSentenceView.class, ChipSentenceEditor.class, ChipSentencePreview.class, 1),
    BLOCK_SENTENCE(true, 1, 55, "方块·句子集", R.string.widget_desc_sentence, BlockSentenceView.class, BlockSentenceEditor.class, BlockSentencePreview.class, 1),
    CARD_SENTENCE(true, 1, 14, "卡片·句子集", R.string.widget_desc_sentence, CardSentenceView.class, DefaultWidgetProvider.class, FullDesignTabs.class, 1),

    WEATHER(true, 2, 4, "气泡·天气", 0, WeatherView.class, WeatherEditor.class, WeatherPreview.class, 1),
    CHIP_WEATHER(true, 2, 34, "弹幕·天气", 0, ChipWeatherView.class, ChipWeatherEditor.class, ChipWeatherPreview.class, 1),
    BLOCK_WEATHER(true, 2, 26, "方块·天气", 0, BlockWeatherView.class, BlockWeatherEditor.class, BlockWeatherPreview.class, 1),
    CARD_WEATHER(true, 2, 44, "卡片·天气", 0, CardWeatherView.class, CityPreviewFactory.class, WeatherStyleTabsProvider.class, 1),

    CARD_ALLINONE_HOT(true, 3, 69, "卡片·多合一热搜榜", 0, CardAllInOneHotView.class, BaiduHotWidgetTemplate.class, CardAllInOneHotPreview.class, 2),
    CARD_WEIBO_HOT(true, 3, 63, "卡片·微博热搜", 0, CardWeiboHotView.class, CardWeiboHotEditor.class, BackgroundFontTabs.class, 2),
    CARD_DOUYIN_HOT(true, 3, 64, "卡片·抖音热搜", 0, CardDouyinHotView.class, HotListViewFactory.class, DouyinHotDesignTabs.class, 2),
    CARD_BAIBU_HOT(true, 3, 68, "卡片·百度热搜", 0, CardBaiduHotView.class, BaiduHotListTemplate.class, BackgroundFontScaleDesignSet.class, 2),
    HISTORY(true, 3, 57, "历史上的今天", 0, TodayOnHistoryView.class, TodayOnHistoryWidgetFactory.class, TodayOnHistoryPreview.class, 2),
    RSS(true, 3, 6, "列表·RSS订阅", R.string.widget_desc_rss, RSSView.class, RssWidgetFactory.class, RSSPreview.class, 2),
    RSS_CARD(true, 3, 22, "卡片·RSS订阅", R.string.widget_desc_rss, RSSCardView.class, RssWidgetViewFactory.class, RSSCardPreview.class, 2),

    TIME(true, 4, 5, "气泡·倒/正计时", 0, TimeView.class, TimeEditor.class, TimePreview.class, 2),
    CHIP_TIME(true, 4, 35, "弹幕·倒/正计时", 0, ChipTimeView.class, TogetherDaysWidget.class, ChipTimePreview.class, 2),
    CARD_TIME(true, 4, 45, "卡片·倒/正计时", R.string.widget_desc_time, CardTimeView.class, AnniversaryPreviewFactory.class, ProfileDesignTabs.class, 1),
    BLOCK_TIME(true, 4, 27, "方块·倒/正计时", R.string.widget_desc_time, BlockTimeView.class, BlockTimeEditor.class, BlockTimePreview.class, 1),
    TIME_LIST(true, 4, 40, "列表·倒/正计时", 0, TimeListView.class, TimeListEditor.class, WidgetTabsProvider.class, 2),

    CARD_USAGE_STATS(true, 5, 62, "卡片·APP使用时间统计", R.string.widget_desc_usage_stats, CardUsageStatsView.class, CardUsageStatsPage.class, DesignTabsProvider.class, 2),
    BUBBLE_USAGE_STATS(true, 5, 56, "气泡·APP使用时间统计", 0, BubbleUsageStatsView.class, GreenBubbleThemePreset.class, WidgetStyleTabsFactoryWithLayout.class, 2),
    CHIP_USAGE_STATS(true, 5, 13, "弹幕·APP使用时间统计", 0, ChipUsageStatsView.class, TimedChatViewFactory.class, ChipUsageStatsPreview.class, 2),
    GRID_USAGE_STATS(true, 5, 25, "网格·APP使用时间统计", R.string.widget_desc_grid_usage_stats, GridUsageStatusView.class, GridUsageStatsEditor.class, GridUsageStatsPreview.class, 2),

    CARD_ANDROID12_ANALOG_CLOCK(true, 6, 70, "安卓12模拟时钟", 0, CardAndroid12AnalogClockView.class, Android12AnalogClockEditor.class, BackgroundTickerDesignSet.class, 1),
    /**
     * This label matches the one on the line above. Labels are not unique (CLOCK and TIME_CLOCK,
     * and both music constants, also share one), so only id identifies a constant.
     */
    CARD_ANDROID12_2_ANALOG_CLOCK(true, 6, 71, "安卓12模拟时钟", 0, CardAndroid12AnalogClock2View.class, PlainWidgetTemplate.class, BackgroundFontDesignSet.class, 1),
    CALENDAR_HOLIDAY(true, 6, 61, "日历假期", 0, CalendarHolidayView.class, CalendarHolidayEditor.class, CalendarHolidayPreview.class, 2),
    CLOCK(true, 6, 15, "桌面时钟", 0, ClockView.class, ClockEditor.class, ClockPreview.class, 2),
    /**
     * Shares its label with CLOCK but has its own id (23 against 15), its own view class and its
     * own size (2, like CLOCK).
     */
    TIME_CLOCK(true, 6, 23, "桌面时钟", 0, TimeClockCardView.class, TimeClockEditor.class, ExtendedDesignTabs.class, 2),
    BUBBLE_CLOCK(true, 6, 36, "气泡·时钟", 0, BubbleClockView.class, RedBubbleThemePreset.class, WidgetStyleTabsFactory.class, 1),
    CLIP_CLOCK(true, 6, 37, "弹幕·时钟", 0, ChipClockView.class, ChipClockEditor.class, ChipClockPreview.class, 1),
    CARD_CLOCK(true, 6, 46, "卡片·时钟", 0, CardClockView.class, BubbleWhiteTemplate.class, BackgroundFontLocationDesignSet.class, 1),
    BLOCK_CLOCK(true, 6, 31, "方块·时钟", 0, BlockClockView.class, BlockClockEditor.class, BlockClockPreview.class, 1),

    NEW_IMAGE(true, 7, 50, "桌面图片", R.string.widget_desc_image, NewImageView.class, NewImageEditor.class, NewImagePreview.class, 1),
    GIF_IMAGE(true, 7, 51, "桌面动态图（高耗电）", R.string.widget_desc_gif, GIFImageView.class, GifImageEditor.class, GifImagePreview.class, 1),
    /**
     * This is the only constant built with enabled false. getSelectable does not look at enabled,
     * so it still returns IMAGE. It also reuses NewImageEditor, the same editor class as
     * NEW_IMAGE.
     */
    IMAGE(false, 7, 12, "桌面图片（弃用）", 0, ImageView.class, NewImageEditor.class, ImagePreview.class, 1),

    CHIP_EXPRESS(true, 8, 11, "弹幕·快递", R.string.widget_desc_express, ChipExpressView.class, ChipExpressEditor.class, ChipExpressPreview.class, 1),
    EXPRESS_LIST(true, 8, 39, "列表·快递", R.string.widget_desc_express, ExpressView.class, ExpressListEditor.class, ExpressListPreview.class, 1),

    TODO(true, 9, 7, "ToDo清单", 0, ToDoView.class, ToDoWidgetViewFactory.class, ToDoPreview.class, 2),
    CALENDAR(true, 9, 17, "日历+ToDo清单", R.string.widget_desc_calendar, CalendarView.class, CalendarEditor.class, CalendarPreview.class, 2),

    CONSTELLATION(true, 10, 2, "星座运势", 0, ConstellationView.class, ConstellationWidgetFactory.class, SimpleDesignTabs.class, 2),
    CARD_TOUCH_FISH(true, 10, 59, "卡片·摸鱼人", 0, CardTouchFishView.class, DefaultWidgetViewProvider.class, BackgroundFontOnlyTabs.class, 2),
    TOUCH_FISH(true, 10, 58, "气泡·摸鱼人", 0, TouchFishView.class, TouchFishEditor.class, TouchFishPreview.class, 2),
    DORAEMON(true, 10, 19, "哆啦A梦", 0, DoraemonView.class, ChatWidgetFactory.class, DoraemonPreview.class, 2),
    P_SITE_LOGO(true, 10, 20, "自定某站Logo", 0, PrSiteLogoView.class, PrSiteLogoEditor.class, PrSiteLogoPreview.class, 2),
    CHAT(true, 10, 8, "实时聊天", R.string.widget_desc_chat, ChatView.class, ChatEditor.class, ChatDesignTabs.class, 2),

    GRID_QUICK_START(true, 11, 66, "网格·一键启动", R.string.widget_desc_quick_start, GridQuickStartView.class, GridQuickStartEditor.class, GridQuickStartPreview.class, 1),
    GRID_APP_BOX(true, 11, 65, "网格·APP文件夹", 0, GridAppBoxView.class, GridAppBoxFactory.class, GridAppBoxPreview.class, 1),
    CARD_CHRONOMETER(true, 11, 67, "卡片·计时器", 0, CardChronometerView.class, ChronometerTemplate.class, BackgroundFontTimerDesignSet.class, 1),
    CLIPBOARD(true, 11, 16, "粘贴板", 0, ClipboardView.class, ClipboardWidgetFactory.class, ClipboardDesignTabs.class, 1),
    QUICK_START(true, 11, 10, "一键启动", R.string.widget_desc_quick_start, QuickStartView.class, QuickStartWidgetPreview.class, SettingsItemProvider.class, 1),
    APP_BOX(true, 11, 52, "列表·APP文件夹", 0, AppBoxView.class, AppBoxWidgetView.class, DesignTabFactory.class, 1),
    WEB_VIEW(true, 11, 43, "桌面网页（待完善）", R.string.widget_desc_web_view, WebVView.class, WebViewEditor.class, WebViewPreview.class, 1),


    /**
     * Category groups are not declared in numeric order: 16 comes before 14, 15 and then 12, and
     * category 13 is never used. values() and getSelectable follow this declaration order, not
     * category order.
     */
    CARD_2_MUSIC(true,16, 60, "音乐小部件", 0, Card2MusicView.class, Card2MusicEditor.class, Card2MusicPreview.class, 2),
    CARD_MUSIC(true, 16, 42, "音乐小部件", 0, MusicView.class, MusicEditor.class, MusicPreview.class, 1),

    SYSTEM_PANEL(true,14, 72, "系统信息面板", 0, CardSystemPanelView.class, SystemPanelEditor.class, DefaultStyleTabsProvider.class, 2),
    NOTIFICATION_BOX(true,14, 28, "通知盒子", R.string.widget_desc_notification_box, NotificationBoxView.class, NotificationBoxEditor.class, NotificationBoxPreview.class, 2),
    BLOCK_BATTERY(true,14, 32, "方块·电池信息", R.string.widget_desc_battery, BlockBatteryView.class, BlockBatteryEditor.class, BlockBatteryPreview.class, 1),
    CARD_BATTERY(true,14, 49, "卡片·电池信息", R.string.widget_desc_battery, CardBatteryView.class, BubbleColorTemplate.class, BackgroundFontCounterDesignSet.class, 1),


    CHECK_IN(true,15, 38, "打卡小部件", 0, CheckInView.class, CheckInEditor.class, CheckInPreview.class, 2),
    TARGET(true,15, 24, "目标达成", 0, TargetView.class, TargetEditor.class, TargetPreview.class, 2),

    CHIP_COUNT_TOOL(true,12, 18, "弹幕·计数器", R.string.widget_desc_count_tool, ChipCountToolView.class, WaterCountWidgetFactory.class, ChipCountToolPreview.class, 1),
    BLOCK_COUNT_TOOL(true,12, 29, "方块·计数器", 0, BlockCountToolView.class, BlockCountToolEditor.class, BlockCountToolPreview.class, 1),
    CARD_COUNT_TOOL(true,12, 47, "卡片·计数器", 0, CardCountToolView.class, CountdownChatTemplate.class, BackgroundFontCounterTitleDesignSet.class, 1),
    BLOCK_RANDOM(true,12, 33, "方块·随机数", 0, BlockRandomView.class, BlockRandomEditor.class, BlockRandomPreview.class, 1),
    CARD_RANDOM(true,12, 48, "卡片·随机数", 0, CardRandomView.class, BubblePreviewFactory.class, BackgroundAvatarTabs.class, 1),

    /**
     * END has null editorClass and providerClass, so reading either field on END gives null. Like
     * NULL, it is left out of getSelectable().
     */
    END(true, -1, 0, "未设置", 0, ConfigView.class, null, null, 1);

    /**
     * The stored key that fromId matches on. It is 0 for both NULL and END.
     */
    public int id;
    public String label;
    /**
     * An R.string id for a description, or 0 in rows that do not pass one.
     */
    public int titleRes;
    public Class viewClass;
    public boolean enabled;
    /**
     * Group number, from 0 to 16 for real widgets and -1 for the two sentinels.
     */
    public int category;
    /**
     * Null only on END.
     */
    public Class editorClass;
    /**
     * Null on NULL and END and set on every other constant.
     */
    public Class providerClass;
    /**
     * Every constant passes either 1 or 2 here.
     */
    public int size;

    /**
     * The argument order differs from the field order above: enabled, category, id, label,
     * titleRes, viewClass, editorClass, providerClass, size. Because category and id are both int,
     * swapping them still compiles.
     */
    WidgetType(boolean enabled, int category, int id, String label, int titleRes, Class viewClass, Class editorClass, Class providerClass, int size) {
        // Arguments are stored as given with no checks, so null classes are accepted, as END
        // shows.
        this.enabled = enabled;
        this.category = category;
        this.id = id;
        this.label = label;
        this.titleRes = titleRes;
        this.viewClass = viewClass;
        this.editorClass = editorClass;
        this.providerClass = providerClass;
        this.size = size;
    }

    /**
     * Scans the constants in declaration order and returns the first whose id equals the argument.
     * Example: fromId(4) returns WEATHER. fromId(0) returns NULL, not END, because NULL is
     * declared first. fromId(-1) returns NULL only through the fallback, because no constant has
     * id -1; the sentinels' -1 is their category, not their id.
     */
    public static WidgetType fromId(int id) {
        // values() returns a fresh copy of the constant array on each call, so every lookup
        // allocates and costs time linear in the number of constants.
        for (WidgetType g : WidgetType.values()) {
            if (g.id == id) {
                return g;
            }
        }
        // Any id with no match, such as 21, negative values or ids above 72, ends here rather than
        // producing null or an exception.
        return NULL;
    }

    /**
     * Builds a new list on each call, so callers can reorder or trim it without affecting other
     * callers. It holds 71 entries in declaration order and includes the disabled IMAGE.
     */
    public static List<WidgetType> getSelectable() {
        // The copy into an ArrayList is required because the list from Arrays.asList is
        // fixed-size, and removing from it directly would throw UnsupportedOperationException.
        List<WidgetType> all = new ArrayList<>(Arrays.asList(WidgetType.values()));
        // remove(Object) drops the first equal element. Each sentinel appears exactly once, so
        // these two calls remove both sentinels and nothing else.
        all.remove(NULL);
        all.remove(END);
        return all;
    }

}
