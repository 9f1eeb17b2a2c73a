/*
 * An immutable shade, set once in the constructor, with getters for the name and the colour value.
 */
package com.example.raccoon.dialogwidget.app.bean;

/**
 * One shade of a Material palette group: its shade name ("500", "A200"), its "#rrggbb" value, the
 * group it belongs to and the text colour readable on it.
 */
public class MDColor {
    private final String name;
    private final String value;
    private final String group;
    private final String textColor;

    public MDColor(String name, String value, String group, String textColor) {
        this.name = name;
        this.value = value;
        this.group = group;
        this.textColor = textColor;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
