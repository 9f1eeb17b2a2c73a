/*
 * Holds swatch data: colorKeys is static and shared by every instance, while items and onItemClick
 * belong to one panel. getMaterialColors maps a palette name to three hex strings, lightest first.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.bean.QuickColorItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The swatches of ColorCodePickerFragment: the shared colour keys (filled on first use), the
 * items of one panel and their click listener.
 */
public class QuickColors {
    /**
     * Static and mutable, so anything added here is seen by every panel for the life of the
     * process.
     */
    public static List<String> colorKeys = new ArrayList<>();
    public List<QuickColorItem> items = new ArrayList<>();
    public View.OnClickListener onItemClick;

    /** Shades 300, 500 and 700 of a Material palette. */
    public static List<String> getMaterialColors(String name) {
        // Names match exactly and case-sensitively; "Red" or "green", for example, fall through to
        // default.
        switch (name) {
            case "red":
                // Arrays.asList returns a fixed-size list, so callers cannot add to or remove from
                // the known palettes.
                return Arrays.asList("#e57373", "#f44336", "#d32f2f");
            case "orange":
                return Arrays.asList("#ffb74d", "#ff9800", "#f57c00");
            case "teal":
                return Arrays.asList("#4db6ac", "#009688", "#00796b");
            case "blue":
                return Arrays.asList("#64b5f6", "#2196f3", "#1976d2");
            case "purple":
                return Arrays.asList("#ba68c8", "#9c27b0", "#7b1fa2");
            case "brown":
                return Arrays.asList("#a1887f", "#795548", "#5d4037");
            case "blue_grey":
                return Arrays.asList("#90a4ae", "#607d8b", "#455a64");
            case "grey":
                return Arrays.asList("#e0e0e0", "#9e9e9e", "#616161");
            default:
                // Unknown names get an empty, modifiable list rather than null.
                return new ArrayList<>();
        }
    }
}
