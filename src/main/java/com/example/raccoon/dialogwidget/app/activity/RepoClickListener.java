/*
 * On click, parses the repo's url and starts an ACTION_VIEW intent from the clicked view's own
 * context, so no activity reference is needed.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Opens a credited project's page in the browser. */
public class RepoClickListener implements View.OnClickListener {
    public final OpenSourceActivity.RepoAdapter adapter;
    public final OpenSourceActivity.Repo repo;

    public RepoClickListener(OpenSourceActivity.RepoAdapter adapter, OpenSourceActivity.Repo repo) {
        this.adapter = adapter;
        this.repo = repo;
    }

    @Override
    public void onClick(View v) {
        v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(repo.url)));
    }
}
