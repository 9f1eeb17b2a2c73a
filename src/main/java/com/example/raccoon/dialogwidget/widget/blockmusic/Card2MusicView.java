/*
 * Binds the music widget to a second card layout and leaves all data loading and click handling to
 * MusicView.
 */
package com.example.raccoon.dialogwidget.widget.blockmusic;

import android.content.Context;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.cardmusic.MusicView;

/**
 * 音乐Display控件
 */
public class Card2MusicView extends MusicView {

    public Card2MusicView(Context c, AppWidget a) {
        super(c, R.layout.dialog_list_layout1_music2, a);
    }

}
