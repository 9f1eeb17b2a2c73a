/*
 * A row built in two steps: setTargetItem, then loadProgress, which copies the current count and
 * computes a clamped percentage. Until loadProgress runs, both getCurrentNum and getProgress
 * return 0.
 */
package com.example.raccoon.dialogwidget.app.bean;

import com.example.raccoon.dialogwidget.app.db.TargetItem;

/**
 * 目标列表的一行：目标本身和它的进度（当前数量、完成百分比）
 */
public class TargetData {

    private TargetItem targetItem;

    private long currentNum;

    /**
     * Share of the target reached, 0..100.
     */
    private int progress;

    public TargetItem getTargetItem() {
        return targetItem;
    }

    public void setTargetItem(TargetItem targetItem) {
        this.targetItem = targetItem;
    }

    /**
     * Reads the progress of the goal set with setTargetItem: its current count and the percentage
     * of the target, e.g. 3 of 10 gives 30; a target of 0 or less counts as reached once begun.
     */
    public void loadProgress() {
        // Needs setTargetItem to have been called first; a null item throws NullPointerException
        // here.
        currentNum = targetItem.getCurrentNum();
        long targetNum = targetItem.getTargetNum();
        long percent = targetNum > 0 ? currentNum * 100 / targetNum : (currentNum > 0 ? 100 : 0);
        // The clamp keeps over-target counts at 100 and negative ones at 0. For example, 15 of 10
        // gives 150, which is cut to 100.
        progress = (int) Math.max(0, Math.min(100, percent));
    }

    public long getCurrentNum() {
        return currentNum;
    }

    public int getProgress() {
        return progress;
    }
}
