package com.example.raccoon.dialogwidget.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A Material palette group: its shades and the colour its card shows (the 500 shade).
 */
public class MDGroup {
    /**
     * Callers add shades straight to this list; foreColor starts null until someone assigns it.
     */
    public List<MDColor> mdColors = new ArrayList<>();
    public String foreColor;
}
