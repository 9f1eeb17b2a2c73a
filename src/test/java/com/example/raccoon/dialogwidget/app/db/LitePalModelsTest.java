/*
 * Saves each LitePal model and reads, updates and deletes it back through the same query forms the
 * app uses, under Robolectric with a plain Application. The first test checks that a widget's
 * style, feature and chat data live in associated rows that load only with eager finds and update
 * by their own ids, and that a widget survives a Parcel round trip. The second test covers
 * condition queries, deleteAll, saveOrUpdate, updateAll with ContentValues, and order and limit on
 * the smaller tables.
 */
package com.example.raccoon.dialogwidget.app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ContentValues;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Date;

/** The models through the LitePal call forms the app's code uses (file:line of the form in comments). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LitePalModelsTest {

    @Test
    public void appWidgetKeepsStyleAndFeatureAndUpdatesBackToDefaults() {
        AppWidget widget = new AppWidget();
        widget.setAppWidgetId(7);
        widget.getWidgetStyle().setImgBgPath("/bg.png");
        widget.getWidgetFeature().setChronometerStatus(true);
        widget.save();

        // WidgetDesignActivity:233 and BubbleColorClickListener:27, CardChronometerView:149
        AppWidget eager = LitePal.find(AppWidget.class, widget.getId(), true);
        assertEquals("/bg.png", eager.getWidgetStyle().getImgBgPath());
        eager.getWidgetStyle().setImgBgPath("");
        // Associated rows are updated by their own ids. The assertions below require that setting
        // back to "" and false reaches the table through update(id).
        eager.getWidgetStyle().update(eager.getWidgetStyle().getId());
        eager.getWidgetFeature().setChronometerStatus(false);
        eager.getWidgetFeature().update(eager.getWidgetFeature().getId());
        // ChatBubbleColorItem:23-26: the chat data of a widget read back
        LeftChatData chat = eager.getWidgetFeature().getOtherChatData();
        chat.setBubbleColor("#80FFFFFF");
        chat.update(chat.getId());

        // MainBuildFragment:58, ChatLeftView:44-48
        AppWidget again = LitePal.findAll(AppWidget.class, true).get(0);
        assertEquals(7, again.getAppWidgetId());
        assertEquals("", again.getWidgetStyle().getImgBgPath());
        assertFalse(again.getWidgetFeature().isChronometerStatus());
        assertEquals("#80FFFFFF", again.getWidgetFeature().getOtherChatData().getBubbleColor());
        // Without eager loading the association is not filled in.
        assertNull(LitePal.find(AppWidget.class, widget.getId()).getWidgetFeature());

        // an extra of the launcher's click intents
        Parcel parcel = Parcel.obtain();
        again.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The copy keeps the style's id and its empty path, so a widget passed in an intent still
        // points at its stored style row.
        AppWidget copy = AppWidget.CREATOR.createFromParcel(parcel);
        assertEquals(again.getWidgetStyle().getId(), copy.getWidgetStyle().getId());
        assertEquals("", copy.getWidgetStyle().getImgBgPath());
    }

    @Test
    public void itemsAreStoredQueriedAndUpdated() {
        ToDoItem toDoItem = new ToDoItem();
        toDoItem.setGuid("g1");
        toDoItem.setTitle("milk");
        toDoItem.setCalendarTime(1000L);
        toDoItem.save();
        // ToDoItemView:71-79: checked, then unchecked again
        ToDoItem find = LitePal.find(ToDoItem.class, toDoItem.getId());
        find.setStatus(1);
        // Each update(id) writes the current status, so checking then unchecking reads back 0.
        find.update(toDoItem.getId());
        find.setStatus(0);
        find.update(toDoItem.getId());
        assertEquals(0, ToDoItem.getList("g1").get(0).getStatus());
        // CalendarFactory:72
        assertEquals(1, LitePal.where("guid = ? and calendartime = ?", "g1", "1000").count(ToDoItem.class));

        // BaiduHotDataService:64-70, CardDouyinHotFactory:36
        new HorizontalTable().setCategory("baiduhot").setKey("newlist").setValue("[1]").setCreateTime(new Date()).save();
        assertEquals("[1]", LitePal.where("category = ? and key = ?", new String[]{"baiduhot", "newlist"})
                .findFirst(HorizontalTable.class).getValue());
        // Deletes only the rows that match both conditions. The lookup after it then finds none
        // and returns null.
        LitePal.deleteAll(HorizontalTable.class, "category = ? and key = ?", "baiduhot", "newlist");
        assertNull(LitePal.where("category = ? and key = ?", "baiduhot", "newlist").findFirst(HorizontalTable.class));

        // ConstellationDataService: saveOrUpdate by name
        new Constellation().setName("水瓶座").setAll("80").saveOrUpdate("name = ?", "水瓶座");
        // The second call matches the row by name and updates it instead of inserting, so the
        // count stays 1 and all reads "90".
        new Constellation().setName("水瓶座").setAll("90").saveOrUpdate("name = ?", "水瓶座");
        assertEquals(1, LitePal.count(Constellation.class));
        assertEquals("90", LitePal.where("name = ?", "水瓶座").findFirst(Constellation.class).getAll());

        // MultipleAppActivity:126-131
        PickApps pickApps = new PickApps().setAppList("a");
        pickApps.setWidgetType(28);
        pickApps.save();
        ContentValues contentValues = new ContentValues();
        contentValues.put("appList", "a&b");
        // Updates the appList column on every row matching the condition without loading the
        // objects.
        LitePal.updateAll(PickApps.class, contentValues, "widgetType = ?", "28");
        assertEquals("a&b", LitePal.where("widgetType = ?", "28").findFirst(PickApps.class).getAppList());

        // HistoryDataService:51, TodayOnHistoryFactory:48, TodayOnHistoryView:105-108
        new TodayOnHistory().seteId("1").setTitle("t").setDate("2000年3月27日").save();
        // The chain above sets no create time, yet the newest row read back by createTime has one.
        assertNotNull(LitePal.order("createTime desc").find(TodayOnHistory.class).get(0).getCreateTime());
        // limit(6) caps the result, so the one stored row comes back alone.
        assertEquals(1, LitePal.limit(6).find(TodayOnHistory.class).size());
        // With no conditions every row of the table is removed.
        LitePal.deleteAll(TodayOnHistory.class);
        assertEquals(0, LitePal.count(TodayOnHistory.class));
    }
}
