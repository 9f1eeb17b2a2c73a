/*
 * Shows a fixed, scrollable list of open-source repositories, one row per entry of projects.
 * initView binds the RecyclerView to a RepoAdapter. Because the adapter is an inner class, it
 * reads this activity's projects array for both the item count and each row's content, so the
 * array order is the on-screen order. Each row is a RepoViewHolder holding a title and a URL text
 * view. Its click goes to a RepoClickListener built with the adapter and that row's Repo.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

public class OpenSourceActivity extends AppBaseActivity {

    /**
     * Row count and display order come straight from this array, since getItemCount returns its
     * length, so adding an entry adds a row with no other change.
     */
    public Repo[] projects = new Repo[]{
            new Repo("LuckSiege/PictureSelector", "https://github.com/LuckSiege/PictureSelector"),
            new Repo("bumptech/glide", "https://github.com/bumptech/glide"),
            new Repo("ReactiveX/RxJava", "https://github.com/ReactiveX/RxJava"),
            new Repo("ReactiveX/RxAndroid", "https://github.com/ReactiveX/RxAndroid"),
            new Repo("google/gson", "https://github.com/google/gson"),
            new Repo("guolindev/PermissionX", "https://github.com/guolindev/PermissionX"),
            new Repo("guolindev/LitePal", "https://github.com/guolindev/LitePal"),
            new Repo("gsquare/retrofit", "https://github.com/square/retrofit")
    };

    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.act_open_source;
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // findViewById returns null if act_open_source has no rv_repo_list, and the next call
        // would then throw.
        recyclerView = findViewById(R.id.rv_repo_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RepoAdapter());
    }

    @Override
    public void onBtnClick(View view) {

    }

    public class Repo {
        public String name;
        public String url;

        public Repo(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }

    /**
     * Raw, untyped adapter; every holder its onCreateViewHolder makes is a RepoViewHolder, which
     * is why onBindViewHolder casts without a check.
     */
    public class RepoAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_open_source, null);
            return new RepoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RepoViewHolder repoHolder = (RepoViewHolder) holder;
            final Repo project = projects[position];
            repoHolder.titleView.setText(project.name);
            repoHolder.urlView.setText(project.url);
            // A new listener is set on each bind because holders are recycled across positions;
            // keeping the old one would leave the row pointing at the Repo it first showed.
            repoHolder.itemView.setOnClickListener(new RepoClickListener(this, project));
        }

        @Override
        public int getItemCount() {
            return projects.length;
        }
    }


    /**
     * Looks up the two text views once per holder so binding only sets text; item_open_source must
     * contain tv_title and tv_url or binding hits null.
     */
    public class RepoViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView urlView;

        public RepoViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            urlView = itemView.findViewById(R.id.tv_url);
        }
    }

}
