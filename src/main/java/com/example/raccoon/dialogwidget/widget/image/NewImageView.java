/*
 * Adds a random-folder mode to ImageView by overriding only imagePath, so loading, sizing and
 * clicks stay the same.
 */
package com.example.raccoon.dialogwidget.widget.image;

import android.content.Context;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * 桌面图片: show mode 1 shows style.imgPath, any other mode a picture picked at random from
 * style.imgDirPath on every redraw.
 */
public class NewImageView extends ImageView {

    /**
     * Matches the whole name, ignoring case: "Cat.JPG" and "a.jpeg" pass, but ".png" does not,
     * since at least one character must come before the dot.
     */
    private static final Pattern PICTURE = Pattern.compile("(?i).+\\.(jpe?g|png|webp|gif|bmp)");

    public NewImageView(Context context, AppWidget widget) {
        super(context, widget);
    }

    @Override
    public String imagePath() {
        WidgetStyle style = widget.getWidgetStyle();
        if (widget.getWidgetFeature().getImgShowMode() == 1 || style.getImgDirPath() == null) {
            return style.getImgPath();
        }
        // listFiles gives null for a missing or unreadable folder, which falls through to the
        // imgPath fallback below.
        File[] files = new File(style.getImgDirPath()).listFiles();
        List<File> pictures = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && PICTURE.matcher(file.getName()).matches()) pictures.add(file);
            }
        }
        if (pictures.isEmpty()) return style.getImgPath();
        // A new pick on every call, so each redraw may show a different picture.
        return pictures.get(new Random().nextInt(pictures.size())).getPath();
    }
}
