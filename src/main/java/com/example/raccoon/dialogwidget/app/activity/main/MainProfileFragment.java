/*
 * Account screen built on SetMealFragment, routing toolbar menu and view clicks to login,
 * activation and meal-selection dialogs, Alipay or WeChat order requests, a web page, an
 * activation-code prompt, and logout or cancel-account confirmations. Three request codes return
 * through onActivityResult, and a local "ACTION_MAIN_LOGIN_REFRESH" broadcast also arrives; both
 * lead to refreshMemberInfo. The receiver is registered in onCreate and unregistered in onDestroy,
 * so those two calls must stay paired. An account update is requested when the fragment is created
 * and again from a menu item.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.raccoon.dialogwidget.app.activity.BuiltInWebActivity;
import com.example.raccoon.dialogwidget.app.db.LoginInfo;
import com.example.raccoon.dialogwidget.app.service.AccountUpdateService;
import com.example.raccoon.dialogwidget.app.widgetbase.DialogActivity;

import unnamed.ActivateFragment;
import unnamed.ActivationConfirmListener;
import unnamed.AlipayObserver;
import unnamed.AlipayOrderHandler;
import unnamed.ApiClient;
import unnamed.ApiConfig;
import unnamed.CallAdapterFactory;
import unnamed.CancelAccountShowListener;
import unnamed.ConfirmDialog;
import unnamed.GsonConverterFactory;
import unnamed.IoScheduler;
import unnamed.LoginFragment;
import unnamed.LogoutClickListener;
import unnamed.MainScheduler;
import unnamed.PayService;
import unnamed.PendingIntentFlags;
import unnamed.SelectMealFragment;
import unnamed.SetMealFragment;
import unnamed.WechatOrderHandler;
import unnamed.WechatPayObserver;

public class MainProfileFragment extends SetMealFragment
        implements Toolbar.OnMenuItemClickListener {

    /**
     * Re-reads member info whenever the login-refresh broadcast arrives, for as long as the
     * fragment is registered.
     */
    public class LoginOkBR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshMemberInfo();
        }
    }

    /**
     * A single instance is kept so that onDestroy unregisters the same object that onCreate
     * registered.
     */
    public LoginOkBR loginReceiver = new LoginOkBR();
    public LocalBroadcastManager broadcastManager;
    public Toolbar toolbar;

    /**
     * Codes match the dialogs started below: 4533 activation, 23321 meal selection, 31223 login; a
     * cancelled dialog leaves the shown info unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4533:
                if (resultCode == Activity.RESULT_OK) {
                    refreshMemberInfo();
                }
                break;
            case 23321:
                if (resultCode == Activity.RESULT_OK) {
                    refreshMemberInfo();
                }
                break;
            case 31223:
                if (resultCode == Activity.RESULT_OK) {
                    refreshMemberInfo();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        // LocalBroadcastManager delivers only within this process.
        broadcastManager.registerReceiver(loginReceiver
                , new IntentFilter("ACTION_MAIN_LOGIN_REFRESH"));

        //进入主界面获取一次最新数据,不管是否登录
        AccountUpdateService.startWithAction(getContext(), "ACTION_CLICK_UPDATE");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The toolbar and the two click targets wired here are found by raw resource ids, which
        // must match the layout inflated by the superclass.
        toolbar = view.findViewById(2131297257);
        toolbar.setTitle("账户");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setOnMenuItemClickListener(this);
        view.findViewById(2131297008).setOnClickListener(this);
        view.findViewById(2131297322).setOnClickListener(this);

        // Runs on every view creation, not only the first, so a recreated view shows current data.
        refreshMemberInfo();
        return view;
    }

    @Override
    public void onClick(View v) {
        // Each branch that needs a logged-in user falls back to the login dialog with code 31223;
        // its OK result refreshes member info.
        switch (v.getId()) {
            case 2131296973:
                DialogActivity.startDialogForResult(this, ActivateFragment.class, 4533);
                break;
            // Expands the meal section: hides the see-more view and shows the list, selected text
            // and pay layout.
            case 2131296679:
                seeMoreView.setVisibility(View.GONE);
                mealListView.setVisibility(View.VISIBLE);
                selectedText.setVisibility(View.VISIBLE);
                payLayout.setVisibility(View.VISIBLE);
                break;
            case 2131296796:
                DialogActivity.startDialogForResult(this, LoginFragment.class, 31223);
                break;
            case 2131296969:
                DialogActivity.startDialogForResult(this, SelectMealFragment.class, 23321);
                break;
            // The product id comes from selectedText's tag, so a tag must be set before paying;
            // toString on a null tag throws NullPointerException.
            case 2131296334: {
                if (LoginInfo.isLogin()) {
                    //支付宝购买
                    String productId = selectedText.getTag().toString();

                    // Created non-cancelable and passed to the observer together with the
                    // fragment.
                    final ProgressDialog progressDialog = new ProgressDialog(getContext());
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("正在调起支付宝支付订单...");

                    ApiClient.Builder builder = new ApiClient.Builder();
                    builder.baseUrl(ApiConfig.BASE_URL);
                    builder.converterFactories.add(GsonConverterFactory.create());
                    builder.callAdapterFactories.add(CallAdapterFactory.create());
                    // A fresh client is built per click; subscribeOn moves the request and both
                    // map steps to the IO scheduler, and observeOn delivers the result to the
                    // observer on the main thread.
                    builder.build()
                            .create(PayService.class)
                            .createAlipayOrder(ApiConfig.currentUserId(), productId)
                            .subscribeOn(IoScheduler.INSTANCE)
                            .map(new PendingIntentFlags(MainProfileFragment.this))
                            .map(new AlipayOrderHandler(MainProfileFragment.this))
                            .observeOn(MainScheduler.get())
                            .subscribe(new AlipayObserver(this, progressDialog));
                } else {
                    DialogActivity.startDialogForResult(this, LoginFragment.class, 31223);
                }
                break;
            }//end case
            case 2131297326: {
                if (LoginInfo.isLogin()) {
                    //微信购买
                    String productId = selectedText.getTag().toString();

                    final ProgressDialog progressDialog = new ProgressDialog(getContext());
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("正在调起微信支付订单...");

                    ApiClient.Builder builder = new ApiClient.Builder();
                    builder.baseUrl(ApiConfig.BASE_URL);
                    builder.converterFactories.add(GsonConverterFactory.create());
                    builder.callAdapterFactories.add(CallAdapterFactory.create());
                    // Same pipeline as the Alipay branch but with a single map step before
                    // switching to the main thread.
                    builder.build()
                            .create(PayService.class)
                            .createWechatOrder(ApiConfig.currentUserId(), productId)
                            .subscribeOn(IoScheduler.INSTANCE)
                            .map(new WechatOrderHandler(MainProfileFragment.this))
                            .observeOn(MainScheduler.get())
                            .subscribe(new WechatPayObserver(this, progressDialog));

                } else {
                    DialogActivity.startDialogForResult(this, LoginFragment.class, 31223);
                }
                break;
            } //end case
            case 2131297008: {
                // Opens the benefits page without a login check.
                BuiltInWebActivity.start(getContext(), "https://docs.example/v2/member-benefits.html");
                break;
            }
            case 2131297322: {

                // Both buttons get null click listeners; the confirm action is handled by
                // ActivationConfirmListener, which receives this fragment.
                if (LoginInfo.isLogin()) {
                    //输入激活码，点激活
                    ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                    confirmDialog.setTitle("输入激活码");
                    confirmDialog.setNegativeButton("取消", null);
                    confirmDialog.setPositiveButton("激活", null);
                    confirmDialog.confirmListener = new ActivationConfirmListener(this);
                    confirmDialog.showDialog();

                } else {
                    DialogActivity.startDialogForResult(this, LoginFragment.class, 31223);
                }

                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the instance registered in onCreate.
        broadcastManager.unregisterReceiver(loginReceiver);
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {

            // Logout needs a confirmation; the actual logout is left to LogoutClickListener.
            case 2131296798: {
                if (LoginInfo.isLogin()) {
                    new AlertDialog.Builder(getContext())
                            .setMessage("是否退出当前账号?")
                            .setPositiveButton("退出", new LogoutClickListener(this)) //退出登录
                            .setNegativeButton("取消", null)
                            .show();

                } else {
                    DialogActivity.startDialogForResult(this, LoginFragment.class, 31223);
                }
                break;
            }
            case 2131296572: {
                //注销账户
                if (LoginInfo.isLogin()) {
                    // The positive text comes from getCancelButtonText, and the dialog is passed
                    // to its own show listener.
                    AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                            .setTitle("注销账户")
                            .setMessage("注销账户会清除用户所有数据，是不可逆转操作，请深思熟虑！")
                            .setNegativeButton("取消", null)
                            .setPositiveButton(getCancelButtonText(), null)
                            .create();

                    // The show listener is set before show() so that it runs on this first
                    // display.
                    alertDialog.setOnShowListener(new CancelAccountShowListener(this, alertDialog));
                    alertDialog.show();

                } else {
                    DialogActivity.startDialogForResult(this, LoginFragment.class, 31223);
                }
                break;
            }
            case 2131297014: {
                // Requests the same account update that onCreate starts.
                AccountUpdateService.startWithAction(getContext(), "ACTION_CLICK_UPDATE");
                break;
            }
        }
        // Returns false for every item, including the ones handled above.
        return false;
    }
}
