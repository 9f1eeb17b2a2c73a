/*
 * A mutable list of rows, each holding only a title; callers add rows to the public list directly.
 */
package com.example.raccoon.dialogwidget.app.activity;

import java.util.ArrayList;
import java.util.List;

/** The rows of a choice list. */
public class ChoiceData {
    public List<Choice> items = new ArrayList<>();

    public static class Choice {
        public String title;

        public Choice(String title) {
            this.title = title;
        }
    }
}
