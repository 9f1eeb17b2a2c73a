/*
 * Runs one asynchronous version lookup per call and reports either a result or an error to the
 * callback. It also builds the dialog that offers the download. Each call stores its subscription
 * handle in disposable.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.example.raccoon.dialogwidget.app.bean.VersionMeta;

/**
 * Checks for a new version: AppUtils asks the update DNS record for the latest VersionMeta off the
 * main thread, and the callback learns on the main thread whether its code is above the installed
 * version code. A finished check stores its time as SP_KEY_VERSION_CHECK_DATE in "config", which
 * MainActivity reads to check once a day.
 */
public class UpdateChecker {
    /**
     * Handle of the latest check; each call overwrites it, so only the newest check can be
     * disposed through this field.
     */
    public Disposable disposable;

    public interface Callback {
        void onResult(boolean hasUpdate, VersionMeta versionMeta);

        void onError(Throwable err);
    }

    @SuppressWarnings("unchecked")
    public void checkForUpdate(Context context, final Callback callback) {
        // The application context is held instead of the caller's, so a pending check does not
        // keep an activity alive.
        final Context app = context.getApplicationContext();
        // subscribeOn moves the lookup off the main thread, and observeOn brings every callback
        // below back onto it.
        new RxObservable<VersionMeta>(AppUtils.INSTANCE)
                .subscribeOn(IoScheduler.INSTANCE)
                .observeOn(MainScheduler.get())
                .subscribe(new ResultObserver<VersionMeta>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(VersionMeta meta) {
                        int installed;
                        try {
                            installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
                        } catch (PackageManager.NameNotFoundException e) {
                            callback.onError(e);
                            return;
                        }
                        // The check time is saved before the callback, whether or not an update
                        // exists; apply writes it in the background.
                        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                                .putLong("SP_KEY_VERSION_CHECK_DATE", System.currentTimeMillis()).apply();
                        // The comparison is strictly greater. For example, a meta code of 42 with
                        // 42 installed means no update, while 43 means an update.
                        callback.onResult(meta.getCode() > installed, meta);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void check(Context context, Callback callback) {
        // Does exactly what checkForUpdate does.
        checkForUpdate(context, callback);
    }

    /** A dialog with the new version's name and notes; its button opens the download url. */
    public AlertDialog createUpdateDialog(final Context context, final VersionMeta meta) {
        return new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + meta.getName())
                .setMessage(meta.getDetail())
                .setPositiveButton("下载", (dialog, which) ->
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(meta.getUrl()))))
                .setNegativeButton("取消", null)
                .create();
    }
}
