package com.example.raccoon.dialogwidget.app.db;

import org.litepal.crud.LitePalSupport;

/**
 * A log row; the home screen clears them.
 */
public class SystemLog extends LitePalSupport {
}
