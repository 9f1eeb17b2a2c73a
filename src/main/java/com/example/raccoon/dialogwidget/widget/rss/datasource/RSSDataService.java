/*
 * Refreshes the stored RSS entries from every feed URL in the widget feature. process splits the
 * link list and calls fetchFeed for each URL. fetchFeed opens an HTTP connection and passes the
 * stream to parseFeed, which walks the XML with a pull parser, using text for element bodies and
 * parseDate for times. If at least one feed was read, all RSSItem rows are replaced and preview
 * images are optionally downloaded by savePreview. The service then refreshes the widget.
 */
package com.example.raccoon.dialogwidget.widget.rss.datasource;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Xml;

import com.example.raccoon.dialogwidget.app.db.RSSItem;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidget.app.utils.MD5Utils;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import org.litepal.LitePal;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.PictureConfigs;

/**
 * Fetches every feed of widgetFeature.rssLink (joined by "/#,,#/"), reads RSS 2.0 and Atom, and
 * replaces the stored RSSItem rows with the entries; their preview images go to
 * PictureConfigs.thirdDir under the MD5 of their URL, where the list and CacheCleaner look.
 */
public class RSSDataService extends DataSourceService {

    /**
     * Captures the first quoted src of an img tag, case-insensitively; with <IMG class='a'
     * src='p.png'> it yields p.png.
     */
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]+src\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);

    public RSSDataService() {
        super("RSSDataService");
    }

    @Override
    public void process(Intent intent) {
        String rssLink = widgetFeature.getRssLink();
        if (TextUtils.isEmpty(rssLink)) {
            showToast("请先填写RSS数据源地址");
            return;
        }
        List<RSSItem> items = new ArrayList<>();
        boolean fetched = false;
        // "a/#,,#/b" gives the two URLs a and b; blank pieces are skipped and each URL is trimmed.
        for (String url : rssLink.split("/#,,#/")) {
            if (TextUtils.isEmpty(url.trim())) continue;
            // A failing feed only shows a toast; the remaining feeds are still read.
            try {
                items.addAll(fetchFeed(url.trim()));
                fetched = true;
            } catch (Exception e) {
                e.printStackTrace();
                showToast("RSS数据源读取失败：" + url);
            }
        }
        // the old entries stay when no feed could be read
        if (!fetched) return;
        // Deletes every stored RSSItem row, not only this widget's, before saving the new ones.
        LitePal.deleteAll(RSSItem.class);
        for (RSSItem item : items) {
            item.save();
            // An rssLoadImg of 0 downloads each preview during this loop, one after another.
            if (widgetFeature.getRssLoadImg() == 0 && !TextUtils.isEmpty(item.getPreviewImg())) {
                savePreview(item.getPreviewImg());
            }
        }
        showToast("RSS数据已更新");
        FrameWorkWidget.refresh(this, widget);
    }

    private static HttpURLConnection open(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Waits at most 15 s to connect and 20 s between reads.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(20000);
        connection.setInstanceFollowRedirects(true);
        connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android) RSS reader");
        // Any status outside 200–299, such as 304 or 404, closes the connection and throws, so the
        // caller's catch handles it.
        if (connection.getResponseCode() / 100 != 2) {
            connection.disconnect();
            throw new Exception("HTTP " + connection.getResponseCode());
        }
        return connection;
    }

    /** The entries of one RSS 2.0 or Atom feed, with the feed's title as rssTitle. */
    public static List<RSSItem> fetchFeed(String url) throws Exception {
        HttpURLConnection connection = open(url);
        // The stream is closed by try-with-resources and the connection is disconnected in
        // finally, on both success and failure.
        try (InputStream in = connection.getInputStream()) {
            return parseFeed(in);
        } finally {
            connection.disconnect();
        }
    }

    public static List<RSSItem> parseFeed(InputStream in) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        // With namespaces off, names arrive with their written prefix, so only the literal
        // prefixes media:, dc: and content: match below.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        // A null encoding lets the parser take the encoding from the XML declaration.
        parser.setInput(in, null);
        List<RSSItem> items = new ArrayList<>();
        String feedTitle = null;
        RSSItem item = null;
        String body = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                // An RSS item or Atom entry starts a new item and clears the body kept from the
                // one before.
                if ("item".equals(name) || "entry".equals(name)) {
                    item = new RSSItem();
                    body = null;
                } else if (item == null) {
                    if ("title".equals(name) && feedTitle == null) feedTitle = text(parser);
                } else if ("title".equals(name)) {
                    item.setTitle(text(parser));
                } else if ("link".equals(name)) {
                    // Atom: <link rel="alternate" href=".."/>; RSS: <link>..</link>
                    String href = parser.getAttributeValue(null, "href");
                    String rel = parser.getAttributeValue(null, "rel");
                    if (href != null) {
                        // A link with href is an Atom link and is kept only when rel is absent or
                        // "alternate"; a later match overwrites an earlier one.
                        if (rel == null || "alternate".equals(rel)) item.setLink(href);
                    } else {
                        item.setLink(text(parser));
                    }
                } else if ("pubDate".equals(name) || "published".equals(name) || "updated".equals(name) || "dc:date".equals(name)) {
                    long time = parseDate(text(parser));
                    // The first date wins unless a later one is "published": updated then
                    // published keeps published, and published then updated also keeps published.
                    if (item.getPubDateTime() == 0 || "published".equals(name)) item.setPubDateTime(time);
                } else if ("enclosure".equals(name) || "media:content".equals(name) || "media:thumbnail".equals(name)) {
                    String type = parser.getAttributeValue(null, "type");
                    String src = parser.getAttributeValue(null, "url");
                    // The first image-typed or untyped url attribute becomes the preview; later
                    // ones are ignored.
                    if (src != null && item.getPreviewImg() == null && (type == null || type.startsWith("image"))) {
                        item.setPreviewImg(src);
                    }
                } else if ("description".equals(name) || "content".equals(name) || "summary".equals(name) || "content:encoded".equals(name)) {
                    // The parser has already unescaped the HTML, so the regex sees real tags; the
                    // first body is kept as a title fallback.
                    String html = text(parser);
                    if (body == null) body = html;
                    if (item.getPreviewImg() == null && html != null) {
                        Matcher m = IMG_SRC.matcher(html);
                        if (m.find()) item.setPreviewImg(m.group(1));
                    }
                }
            } else if (event == XmlPullParser.END_TAG && item != null
                    && ("item".equals(parser.getName()) || "entry".equals(parser.getName()))) {
                // Each entry gets the feed title read before the first item; a title that appears
                // later stays null here.
                item.setRssTitle(feedTitle);
                // An entry with no usable date gets the parse time, so it sorts as newest.
                if (item.getPubDateTime() == 0) item.setPubDateTime(System.currentTimeMillis());
                if (TextUtils.isEmpty(item.getTitle()) && body != null) {
                    // With no title, the body without tags is used: "<p>Hi <b>there</b></p>"
                    // becomes "Hi there".
                    item.setTitle(body.replaceAll("<[^>]*>", "").trim());
                }
                items.add(item);
                // Clearing item sends elements outside any entry back to the feed-level branch.
                item = null;
            }
        }
        return items;
    }

    /** The text of the current element (CDATA included), trimmed; null for an empty one. */
    private static String text(XmlPullParser parser) throws Exception {
        StringBuilder sb = new StringBuilder();
        // The loop stops at the end tag at this element's own depth, so nested markup is read
        // through: <title>A<b>B</b></title> gives "AB".
        int depth = parser.getDepth();
        for (int event = parser.next(); !(event == XmlPullParser.END_TAG && parser.getDepth() == depth); event = parser.next()) {
            if (event == XmlPullParser.TEXT) sb.append(parser.getText());
            // Stops on a truncated document rather than calling next past its end.
            if (event == XmlPullParser.END_DOCUMENT) break;
        }
        String text = sb.toString().trim();
        return text.isEmpty() ? null : text;
    }

    /** RFC 822 (RSS) or ISO 8601 (Atom) time in ms; now when neither reads. */
    public static long parseDate(String text) {
        if (text != null) {
            // Drops fractional seconds for the ISO patterns: 12:30:45.123+08:00 becomes
            // 12:30:45+08:00.
            String iso = text.replaceAll("\\.\\d+", "");
            String[] patterns = {"EEE, dd MMM yyyy HH:mm:ss Z", "EEE, dd MMM yyyy HH:mm:ss zzz", "dd MMM yyyy HH:mm:ss Z",
                    "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
            // The first pattern that parses wins; parse accepts trailing text, so the zoned ISO
            // pattern must come before the zoneless ones, and the date-only pattern is tried last.
            for (String pattern : patterns) {
                try {
                    // Locale.US makes English day and month names parse whatever the device
                    // language.
                    return new SimpleDateFormat(pattern, Locale.US).parse(pattern.startsWith("yyyy") ? iso : text).getTime();
                } catch (ParseException ignored) {
                }
            }
        }
        return System.currentTimeMillis();
    }

    /** Downloads the picture once, as thirdDir/MD5(url). */
    private static void savePreview(String url) {
        // Previews are only stored when the picture directory is set.
        if (PictureConfigs.thirdDir == null) return;
        File file = new File(PictureConfigs.thirdDir, MD5Utils.encryptionMD5(url.getBytes()));
        // An existing file means this URL was already downloaded, so each picture is fetched once
        // across refreshes.
        if (file.exists()) return;
        file.getParentFile().mkdirs();
        try {
            HttpURLConnection connection = open(url);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed download removes the partial file, so the exists check lets a later refresh
            // try again.
            file.delete();
        }
    }
}
