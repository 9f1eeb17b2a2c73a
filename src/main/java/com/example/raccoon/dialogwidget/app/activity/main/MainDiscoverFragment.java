/*
 * Builds the widget discovery screen: a tab strip and pager of widget previews grouped by
 * category, with a search bar that swaps in for the tabs. loadCards runs cardsObservable on
 * IoScheduler and delivers its one category map to cardsObserver on the main scheduler, which
 * rebuilds the pager and tab titles. The search text is read inside the subscribe task, so each
 * load reflects the input at that moment. Empty text groups every WidgetType under its HomeModule,
 * and any other text yields a single result page. Preview taps reach onItemClick, which stores the
 * chosen type in CommonService and asks the launcher to pin a widget.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.BuiltInWebActivity;
import com.example.raccoon.dialogwidget.app.service.widget.CommonService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import unnamed.Disposable;
import unnamed.HomeModule;
import unnamed.IoScheduler;
import unnamed.MainScheduler;
import unnamed.RxEmitter;
import unnamed.RxObservable;
import unnamed.RxSubscribeTask;
import unnamed.ResultObserver;
import unnamed.WidgetType;
import unnamed.WidgetProviderResolver;

/**
 * 功能：按分类显示所有的小部件
 */
public class MainDiscoverFragment extends Fragment implements
        View.OnClickListener,
        PreviewAdapter.OnItemClickListener {

    /**
     * Supplies the provider class that the pin request in onItemClick targets.
     */
    public WidgetProviderResolver providerResolver = new WidgetProviderResolver();

    public CategoryPagerAdapter pagerAdapter;
    /**
     * Each onSubscribe overwrites this, so onDestroy disposes only the most recent load.
     */
    public Disposable disposable;
    public AppWidgetManager appWidgetManager;

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public LinearLayout searchBar;
    public ImageButton searchButton;
    public ImageButton refreshButton;
    public EditText searchInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched once here, before any view exists, because onItemClick relies on it for both the
        // pin-support check and the pin request.
        appWidgetManager = AppWidgetManager.getInstance(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.home_bar_fragment, container, false);
        tabLayout = rootView.findViewById(R.id.category_tabs);
        viewPager = rootView.findViewById(R.id.category_content_panel);
        searchBar = rootView.findViewById(R.id.search_bar);
        searchButton = rootView.findViewById(R.id.search_icon);
        refreshButton = rootView.findViewById(R.id.refresh_icon);
        searchInput = rootView.findViewById(R.id.search_input);

        searchButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        // the keyboard's search action runs the query, as the refresh icon does
        searchInput.setOnEditorActionListener((v, actionId, event) -> { loadCards(); return true; });

        // The first load runs after every view field is bound, because the subscribe task reads
        // searchInput and the observer writes to viewPager and tabLayout.
        loadCards();
        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_icon:
                // The icon's tag is a two-state toggle between "search" and "close", so getTag()
                // must be non-null here or equals throws.
                if (view.getTag().equals("search")) {//打开搜索框
                    searchBar.setVisibility(View.VISIBLE);
                    tabLayout.setVisibility(View.GONE);
                    searchButton.setImageResource(R.drawable.ic_clear_black_24dp);
                    searchButton.setTag("close");// switch icon and tag
                } else {// 关闭搜索框
                    searchBar.setVisibility(View.GONE);
                    tabLayout.setVisibility(View.VISIBLE);
                    searchButton.setImageResource(R.drawable.ic_search_black);
                    searchButton.setTag("search");
                    // The list is reloaded only if a query was active, so closing an empty search
                    // does not rebuild the pager.
                    if (!TextUtils.isEmpty(searchInput.getText().toString())) {// 重置搜索框为默认状态
                        searchInput.setText("");
                        loadCards();
                    }
                    searchInput.setText("");
                }
                break;
            case R.id.refresh_icon:
                loadCards();
                break;
            default:
        }
    }

    // 显示所有的“小部件”
    public final Observable<Map<HomeModule, List<WidgetType>>> cardsObservable = new RxObservable<>(
            new RxSubscribeTask<Map<HomeModule, List<WidgetType>>>() {
                @Override
                public void subscribe(
                        RxEmitter<Map<HomeModule, List<WidgetType>>> emitter
                ) {
                    Map<HomeModule, List<WidgetType>> categoryMap = new LinkedHashMap<>();
                    // Read at subscribe time rather than captured once, so every loadCards call
                    // filters by the current input.
                    String searchKey = searchInput.getText().toString();

                    if (!TextUtils.isEmpty(searchKey)) {// 搜索
                        // Search looks only at getSelectable(), while browsing walks
                        // WidgetType.values().
                        List<WidgetType> allCards = WidgetType.getSelectable();

                        List<WidgetType> resultCards = new ArrayList<>();
                        // The list goes into the map before it is filled and is mutated in place,
                        // so HomeModule.NULL becomes the single page. The match is a
                        // case-sensitive substring test, so a query of "日历" keeps every label
                        // containing those characters.
                        categoryMap.put(HomeModule.NULL, resultCards);
                        for (WidgetType wt : allCards) {
                            if (wt.label.contains(searchKey)) {
                                resultCards.add(wt);
                            }
                        }

                    } else {// 加载所有的组件
                        List<HomeModule> categories = new ArrayList<>();
                        for (HomeModule hm : HomeModule.values()) {
                            // Modules with typeId -1 get no tab. The LinkedHashMap keeps enum
                            // declaration order as tab order.
                            if (hm.typeId != -1) {
                                categories.add(hm);
                            }
                        }
                        for (HomeModule category : categories) {
                            List<WidgetType> cards = new ArrayList<>();
                            // A type lands on the page whose typeId equals its category. A type
                            // matching no listed module appears on no page, and a module with no
                            // types still gets an empty page.
                            for (WidgetType wt : WidgetType.values()) {
                                if (wt.category == category.typeId) {
                                    cards.add(wt);
                                }
                            }
                            categoryMap.put(category, cards);
                        }
                    }

                    // Exactly one map is emitted per subscription, then the stream completes.
                    emitter.onNext(categoryMap);
                    emitter.onComplete();
                }
            }
    );
    public final ResultObserver<Map<HomeModule, List<WidgetType>>> cardsObserver = new ResultObserver<Map<HomeModule, List<WidgetType>>>() {

        @Override
        public void onSubscribe(Disposable d) {
            disposable = d;
        }

        @Override
        public void onNext(Map<HomeModule, List<WidgetType>> categoryMap) {
            // A new adapter is built on every load, so the pages and tab count always follow the
            // latest map's key order.
            pagerAdapter = new CategoryPagerAdapter(categoryMap, MainDiscoverFragment.this);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            // 用分类名作为标签文字
            for (int i = 0; i < pagerAdapter.categories.size(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setText(pagerAdapter.categories.get(i).title);
                }
            }
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Each call subscribes again to the same cold observable and observer, so refresh, search and
     * closing search all go through this single path.
     */
    public void loadCards() {
        cardsObservable
                .subscribeOn(IoScheduler.INSTANCE)
                .observeOn(MainScheduler.get())
                .subscribe(cardsObserver);
    }

    @Override
    public void onItemClick(final WidgetType type) {

        // Pinning needs API 26 or later and a launcher that reports support. Otherwise the else
        // branch only points the user to manual adding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && appWidgetManager.isRequestPinAppWidgetSupported()) {// 判断当前是否允许添加组建
            // A disabled type shows a message and returns before any dialog is built.
            if (!type.enabled) {
                FrameWorkWidget.showMessage(getContext(), "该功能已被弃用，不再建议使用，请使用新提供的功能。");
                return;
            }

            View dialogMessage = View.inflate(getContext(), R.layout.dialog_add_card_hint, null);
            TextView textView = dialogMessage.findViewById(R.id.add_tips);
            textView.setText(new StringBuilder().append("将「").append(type.label).append("」添加到桌面？").toString());

            new AlertDialog.Builder(getContext())
                    .setView(dialogMessage)
                    .setNegativeButton("如何手动添加", new DialogInterface.OnClickListener() {// 跳帮助
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            BuiltInWebActivity.start(getContext(), "https://docs.example/v2/user-manual.html");
                        }
                    })
                    .setPositiveButton("添加到桌面", new DialogInterface.OnClickListener() {// 请求添加小部件
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The chosen type is stored in a static field before the request
                            // because requestPinAppWidget receives null extras and a null
                            // callback, so nothing else carries the choice.
                            CommonService.defaultWidgetType = type;
                            ComponentName myProvider = new ComponentName(getContext(), providerResolver.resolve(getContext()));
                            appWidgetManager.requestPinAppWidget(myProvider, null, null);
                        }
                    })
                    .show();
        } else {
            new AlertDialog.Builder(getContext())
                    .setMessage("检测到当前桌面不支持「自动添加小部件」功能，请使用手动添加方式。")
                    .setPositiveButton("了解", null)
                    .show();
        }
    }

}
