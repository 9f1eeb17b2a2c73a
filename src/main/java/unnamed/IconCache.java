/*
 * Builds package-to-icon maps for app lists. Every icon goes through iconOf. When an icon pack
 * package is given, iconOf loads that pack's resources, looks up the app's launcher component in
 * the pack's parsed filter and uses the named drawable. Any miss or lookup failure falls back to
 * the app's own icon. Filters are parsed once per pack name and kept in a static map shared by all
 * instances under a class-wide lock.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App icons, drawn from an icon pack when one is set (its res/xml/appfilter.xml maps components
 * to drawables), else each app's own icon. withIcon and forPackages are one lookup.
 */
public class IconCache {

    /** One app's icon; getModel, getIconModel and getIconUrl give it to Glide. */
    public static class IconEntry {
        public final String packageName;
        public final Bitmap bitmap;

        public IconEntry(String packageName, Bitmap bitmap) {
            this.packageName = packageName;
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Object getModel() {
            return bitmap;
        }

        public Object getIconModel() {
            return bitmap;
        }

        public Object getIconUrl() {
            return bitmap;
        }
    }

    /** Parsed appfilter maps per icon pack: component string -> drawable name. */
    private static final Map<String, Map<String, String>> FILTERS = new HashMap<>();

    public final Context context;

    public IconCache(Context context) {
        this.context = context;
    }

    /**
     * Entries are keyed by package name, so when a package has several launcher activities the
     * last one in apps replaces the earlier ones. Each entry uses the activity from its
     * ResolveInfo, not the launch intent.
     */
    public Map<String, IconEntry> loadIcons(String iconPackPkg, List<ResolveInfo> apps) {
        Map<String, IconEntry> icons = new HashMap<>();
        for (ResolveInfo ri : apps) {
            String pkg = ri.activityInfo.applicationInfo.packageName;
            icons.put(pkg, new IconEntry(pkg, AppIconLoader.toBitmap(iconOf(iconPackPkg, pkg, ri.activityInfo.name))));
        }
        return icons;
    }

    public Map<String, IconEntry> withIcon(String iconPackPkg, String packageName) {
        Map<String, IconEntry> icons = new HashMap<>();
        // Passes a null activity, so iconOf resolves it from the package's launch intent.
        icons.put(packageName, new IconEntry(packageName, AppIconLoader.toBitmap(iconOf(iconPackPkg, packageName, null))));
        return icons;
    }

    public Map<String, IconEntry> forPackages(String iconPackPkg, String packageName) {
        return withIcon(iconPackPkg, packageName);
    }

    private Drawable iconOf(String iconPackPkg, String pkg, String activity) {
        if (!TextUtils.isEmpty(iconPackPkg)) {
            try {
                Resources res = context.getPackageManager().getResourcesForApplication(iconPackPkg);
                Map<String, String> filter = filterOf(res, iconPackPkg);
                if (activity == null) {
                    Intent launch = context.getPackageManager().getLaunchIntentForPackage(pkg);
                    ComponentName cn = launch == null ? null : launch.getComponent();
                    activity = cn == null ? null : cn.getClassName();
                }
                // Keys follow the appfilter format: package com.x with activity com.x.Main looks
                // up ComponentInfo{com.x/com.x.Main}. If no launch activity is found, the key ends
                // in /null, matches nothing, and the app icon is used.
                String name = filter.get("ComponentInfo{" + pkg + "/" + activity + "}");
                // getIdentifier returns 0 for an unknown name, and 0 also marks "no mapping", so
                // both cases fall through to the app's own icon.
                int id = name == null ? 0 : res.getIdentifier(name, "drawable", iconPackPkg);
                if (id != 0) return res.getDrawable(id, null);
            } catch (PackageManager.NameNotFoundException | Resources.NotFoundException ignored) {
            }
        }
        return AppIconLoader.loadIcon(context, pkg);
    }

    /**
     * Synchronized because FILTERS is a plain HashMap shared by every instance. The whole parse
     * runs under the lock, so a second caller waits and then reads the stored map.
     */
    private static synchronized Map<String, String> filterOf(Resources res, String iconPackPkg) {
        Map<String, String> filter = FILTERS.get(iconPackPkg);
        if (filter != null) return filter;
        filter = new HashMap<>();
        int xmlId = res.getIdentifier("appfilter", "xml", iconPackPkg);
        if (xmlId != 0) {
            try {
                XmlPullParser parser = res.getXml(xmlId);
                for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                    if (e == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                        String component = parser.getAttributeValue(null, "component");
                        String drawable = parser.getAttributeValue(null, "drawable");
                        if (component != null && drawable != null) filter.put(component, drawable);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        // The map is stored even when empty, so a pack without appfilter, or one whose parse
        // failed, is not parsed again.
        FILTERS.put(iconPackPkg, filter);
        return filter;
    }
}
