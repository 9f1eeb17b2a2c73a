/*
 * Renders a system status panel widget with battery level and charging state, free external
 * storage with a used-space bar, and device brand, model and Android version. It also shows on/off
 * icons for Wi-Fi, Bluetooth, mobile data, GPS and airplane mode. onInitView reads style and
 * feature settings, falls back to defaults for missing values, and fills each block in turn.
 * onLoadData attaches click intents to the tiles, and onChildClickEvent turns the clicked view id
 * into a DrawboardActivity flag. The remaining callbacks only refresh the widget or its
 * collection.
 */
package com.example.raccoon.dialogwidget.widget.cardsystempanel;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.TypedValue;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.service.widget.CommonService;
import com.example.raccoon.dialogwidget.widget.blockbattery.CardBatteryView;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.io.File;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.Locale;

import unnamed.AppUtils;
import unnamed.BaseCollectionWidget;
import unnamed.WidgetType;

public class CardSystemPanelView extends BaseCollectionWidget {
    public CardSystemPanelView(Context context, AppWidget widget) {
        super(context, R.layout.system_panel_layout, widget);
    }

    /**
     * No adapter setup is needed; all content is set directly in onInitView.
     */
    @Override
    public void onInitAdapter() {
    }

    @Override
    public void onIntent(Intent intent) {
        FrameWorkWidget.refreshWidget(context, widget);
    }

    @Override
    public void onItemClickEvent(int id, Intent data) {
        // An item click only re-renders the collection; it has no per-item handling.
        refreshCollection();
    }

    @Override
    public void onInitView() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        Integer systemPanelBoldFontSize = widgetStyle.getSystemPanelBoldFontSize();
        // Unset sizes fall back to 14sp for bold labels and 12sp for normal labels.
        int bold = systemPanelBoldFontSize == null ? 14 : systemPanelBoldFontSize;
        Integer systemPanelNormalFontSize = widgetStyle.getSystemPanelNormalFontSize();
        int normal = systemPanelNormalFontSize == null ? 12 : systemPanelNormalFontSize;

        String systemPanelBlockColor = widgetStyle.getSystemPanelBlockColor();
        // The block colour tints every background tile icon below and falls back to white.
        String blockColor = systemPanelBlockColor == null ? "#ffffff" : systemPanelBlockColor;

        String bubbleColor = widgetStyle.getBubbleColor();
        String selectColor = bubbleColor == null ? "#eeeeee" : bubbleColor;

        // The selected-slot highlight uses the bubble colour, or light grey when none is stored.
        showSelectedSlot(selectColor, widgetStyle.getRoundRadius());


        // 电池信息
        String batCapacity = CommonService.batteryInfo.getBatCapacity();
        // The capacity string must be integer text, because it is also passed through
        // Integer.parseInt to draw the battery ring.
        setTextViewText(R.id.battery_tv, batCapacity + "%");

        setTextColorSafe(R.id.battery_tv, widgetStyle.getFontColor());
        setTextColorSafe(R.id.battery_text_tv, widgetStyle.getFontColor());

        setTextViewTextSize(R.id.battery_tv, TypedValue.COMPLEX_UNIT_SP, bold);
        setTextViewTextSize(R.id.battery_text_tv, TypedValue.COMPLEX_UNIT_SP, normal);


        Bitmap batteryRingBitmap = CardBatteryView.getBatteryRingBitmap(context, Integer.parseInt(batCapacity));
        setImageViewBitmap(R.id.battery_iv, batteryRingBitmap);

        // The flash icon is green only while the status is CHARGING; full, discharging and unknown
        // states all show grey.
        setIconWithColor(R.id.battery_charge_iv, R.drawable.framework_baseline_flash_auto_24, CommonService.batteryInfo.getStatus() == BatteryManager.BATTERY_STATUS_CHARGING ? "#4caf50" : "#9e9e9e");

        setIconWithColor(R.id.battery_image_iv, R.drawable.framework_baseline_battery_std_24, blockColor);


        // 存储 信息
        long availStorage = -1l;
        // Free space stays -1 when external storage is not mounted.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);//判断sd卡是否存在
        if (sdCardExist) {
            File file = Environment.getExternalStorageDirectory();//获取跟目录
            StatFs statFs = new StatFs(file.getAbsolutePath() + File.separator);
            long blockSize = statFs.getBlockSizeLong();//获取每格大小,每格不一定都是1024byte
            //空闲大小
            availStorage = statFs.getAvailableBlocksLong() * blockSize;
        }
        // Total space is the block count times the block size, and it also stays -1 when storage
        // is not mounted.
        long allStorage = -1l;
        sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);//判断sd卡是否存在
        if (sdCardExist) {
            File file = Environment.getExternalStorageDirectory();//获取跟目录
            StatFs statFs = new StatFs(file.getAbsolutePath() + File.separator);
            long blockSize = statFs.getBlockSizeLong();//获取每格大小,每格不一定都是1024byte
            //总大小
            allStorage = statFs.getBlockCountLong() * blockSize;
        }
        String storageText;
        // The unit is picked by integer division from GB down to bytes. For example, 1,610,612,736
        // free bytes divide to 1 GB, so the text is "1.5GB". 524,288,000 bytes give 0 GB but 500
        // MB, so the text is "500MB". An unmounted -1 divides to 0 at every level and shows "-1B".
        if (availStorage / (1024 * 1024 * 1024) > 0) {
            DecimalFormat format = new DecimalFormat("#.##");
            // The float cast keeps the fraction, and the "#.##" pattern keeps at most two decimals
            // while dropping trailing zeros.
            storageText = AppUtils.newBuilder("").append(format.format((float) availStorage / (1024 * 1024 * 1024))).append("GB").toString();
        } else if (availStorage / (1024 * 1024) > 0) {
            DecimalFormat format = new DecimalFormat("#.##");
            storageText = AppUtils.newBuilder("").append(format.format((float) availStorage / (1024 * 1024))).append("MB").toString();
        } else if (availStorage / (1024) > 0) {
            storageText = String.valueOf(availStorage / 1024) + "KB";
        } else {
            storageText = String.valueOf(availStorage) + "B";
        }
        setTextViewText(R.id.storage_tv, storageText);
        setTextColorSafe(R.id.storage_tv, widgetStyle.getFontColor());
        setTextColorSafe(R.id.storage_text_tv, widgetStyle.getFontColor());
        setTextViewTextSize(R.id.storage_tv, TypedValue.COMPLEX_UNIT_SP, bold);
        setTextViewTextSize(R.id.storage_text_tv, TypedValue.COMPLEX_UNIT_SP, normal);

        // The bar shows used space as 100 minus the free share. With 16 GB free of 64 GB the share
        // is 25, so the progress is 75. When both values are -1 the ratio is 1.0 and the bar shows
        // 0.
        setProgressBar(R.id.storage_pb, 100, 100 - (int) ((float) availStorage / allStorage * 100), false);

        setIconWithColor(R.id.storage_image_iv, R.drawable.framework_baseline_battery_std_24, blockColor);


        // 设备 信息
        final String BRAND = Build.BRAND;

        String brand_color;
        // The brand is upper-cased with Locale.ROOT so matching does not depend on the device
        // language. Brands not listed get the default colour.
        switch (BRAND.toUpperCase(Locale.ROOT)) {
            case "HUAWEI":
                brand_color = "#f44336";
                break;
            case "VIVO":
                brand_color = "#3464fa";
                break;
            case "OPPO":
                brand_color = "#116a3c";
                break;
            case "ONEPLUS":
                brand_color = "#ef5350";
                break;
            case "REDMI":
            case "XIAOMI":
                brand_color = "#f57c00";
                break;
            case "BLACKSHARK":
                brand_color = "#28cf6b";
                break;
            default:
                brand_color = "#26a69a";
        }


        String systemPanelCustomText = widgetFeature.getSystemPanelCustomText();
        // Without a custom text, the nickname line shows the default label.
        String paneText = systemPanelCustomText == null ? "会话微件" : systemPanelCustomText;

        setIconWithColor(R.id.device_usable_image_iv, R.drawable.framework_baseline_battery_std_24, brand_color);
        setTextViewText(R.id.device_tv, Build.DEVICE);
        setTextViewText(R.id.device_brand_tv, BRAND);
        setTextViewText(R.id.system_tv, "Android " + Build.VERSION.RELEASE);
        setTextViewText(R.id.avter_nickname_tv, paneText);

        setTextColorSafe(R.id.device_tv, widgetStyle.getFontColor());
        setTextColorSafe(R.id.system_tv, widgetStyle.getFontColor());
        setTextColorSafe(R.id.avter_nickname_tv, widgetStyle.getFontColor());

        setTextViewTextSize(R.id.device_tv, TypedValue.COMPLEX_UNIT_SP, normal);
        setTextViewTextSize(R.id.device_brand_tv, TypedValue.COMPLEX_UNIT_SP, bold);
        setTextViewTextSize(R.id.system_tv, TypedValue.COMPLEX_UNIT_SP, normal);
        setTextViewTextSize(R.id.avter_nickname_tv, TypedValue.COMPLEX_UNIT_SP, normal);


        setIconWithColor(R.id.shape_image_iv, R.drawable.framework_baseline_battery_std_24, blockColor);


        // 开关设置
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The Wi-Fi manager comes from the application context. Its icon is blue when Wi-Fi is on
        // and grey otherwise.
        setIconWithColor(R.id.wifi_switch_iv, R.drawable.framework_baseline_wifi_24, wifiManager.isWifiEnabled() ? "#2196f3" : "#9e9e9e");
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        // 设备不支持蓝牙时 defaultAdapter 为 null
        setIconWithColor(R.id.bluelight_switch_iv, R.drawable.framework_baseline_bluetooth_24, defaultAdapter != null && defaultAdapter.isEnabled() ? "#2196f3" : "#9e9e9e");

        // 获取系统网络开关状态
        boolean mobileDataEnabled = false; // Assume disabled
        // getDataEnabled is looked up by reflection among the methods declared on the service's
        // runtime class. Any lookup or invoke failure leaves the value false, so the icon shows
        // grey.
        try {
            TelephonyManager telephonyService = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Method getMobileDataEnabledMethod = telephonyService.getClass().getDeclaredMethod("getDataEnabled");
            mobileDataEnabled = (Boolean) getMobileDataEnabledMethod.invoke(telephonyService);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        setIconWithColor(R.id.cellular_switch_iv, R.drawable.framework_baseline_signal_cellular_alt_24, mobileDataEnabled ? "#4caf50" : "#9e9e9e");

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; network-based location alone leaves the icon grey.
        boolean providerEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        setIconWithColor(R.id.position_switch_iv, R.drawable.framework_baseline_my_location_24, providerEnabled ? "#4caf50" : "#9e9e9e");

        // A missing setting reads as 0, and only the value 1 is treated as airplane mode on.
        int isAirplaneModeOn = Settings.System.getInt(context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0);
        setIconWithColor(R.id.airplane_switch_iv, R.drawable.framework_baseline_flight_24, isAirplaneModeOn == 1 ? "#4caf50" : "#9e9e9e");

        // The paw tile has no state behind it and is always drawn grey.
        setIconWithColor(R.id.paw_switch_iv, R.drawable.framework_baseline_pan_tool_24, "#9e9e9e");

        setIconWithColor(R.id.background_iv, R.drawable.framework_baseline_battery_std_24, blockColor);


        setTextColorSafe(R.id.bubble_settings_tv, widgetStyle.getFontColor());
        setTextViewTextSize(R.id.bubble_settings_tv, TypedValue.COMPLEX_UNIT_SP, bold);

        setIconWithColor(R.id.bubble_settings_iv, R.drawable.framework_baseline_battery_std_24, blockColor);

        setTextViewTextSize(R.id.widget_settings_tv, TypedValue.COMPLEX_UNIT_SP, bold);
        setTextColorSafe(R.id.widget_settings_tv, widgetStyle.getFontColor());


        setIconWithColor(R.id.widget_settings_iv, R.drawable.framework_baseline_battery_std_24, blockColor);

    }


    @Override
    public void onChildClickEvent(int id, Intent data) {
        // Maps the clicked view id to a DrawboardActivity flag. Both settings texts lead to flag 6.
        switch (id) {
            //系统版本
            case R.id.system_tv:
                // Each tile opens DrawboardActivity with its own flag from 0 to 9. The system
                // version text uses 7.
                DrawboardActivity.startWithFlag(context, 7);
                break;
            case R.id.panel_battery:
                DrawboardActivity.startWithFlag(context, 4);
                break;
            case R.id.panel_bluetooth:
                DrawboardActivity.startWithFlag(context, 1);
                break;
            case R.id.bubble_settings_tv:
            case R.id.widget_settings_tv:
                DrawboardActivity.startWithFlag(context, 6);

                break;
            case R.id.panel_airplane:
                DrawboardActivity.startWithFlag(context, 9);
                break;
            case R.id.panel_location:
                DrawboardActivity.startWithFlag(context, 3);
                break;
            case R.id.panel_cellular:
                DrawboardActivity.startWithFlag(context, 2);
                break;
            case R.id.panel_settings:
                DrawboardActivity.startWithFlag(context, 8);
                break;
            case R.id.panel_storage:
                DrawboardActivity.startWithFlag(context, 5);
                break;
            case R.id.panel_wifi:
                DrawboardActivity.startWithFlag(context, 0);
                break;
            // panel_paw is registered in onLoadData but has no case, so tapping it ends here and
            // opens nothing.
            default:
                break;
        }
    }

    @Override
    public void onLoadData() {
        // The intents carry no action or extras, so only the view id tells the tiles apart. Any id
        // added here needs a matching case in onChildClickEvent to have an effect.
        setClickIntent(context, R.id.panel_paw, new Intent());
        setClickIntent(context, R.id.panel_wifi, new Intent());
        setClickIntent(context, R.id.panel_bluetooth, new Intent());
        setClickIntent(context, R.id.panel_cellular, new Intent());
        setClickIntent(context, R.id.panel_location, new Intent());
        setClickIntent(context, R.id.panel_battery, new Intent());
        setClickIntent(context, R.id.panel_storage, new Intent());
        setClickIntent(context, R.id.panel_airplane, new Intent());
        setClickIntent(context, R.id.panel_settings, new Intent());
        setClickIntent(context, R.id.bubble_settings_tv, new Intent());
        setClickIntent(context, R.id.widget_settings_tv, new Intent());
        setClickIntent(context, R.id.system_tv, new Intent());
    }

    @Override
    public void onConfigure() {

    }

    @Override
    public void onBindItem(Intent data, WidgetType widgetType) {
        // Binding an item only redraws the whole widget; the data and widget type are not used.
        FrameWorkWidget.refreshWidget(context, widget);
    }


}
