// Stand-in for the update library's DownloadBuilder, which no registry serves: it shows the
// version dialog, downloads the APK over HTTP into the app's cache folder and starts its installer.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadBuilder {
    private static final String TAG = "versionchecklib";
    private final UIData uiData;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean silentDownload;
    private boolean forceRedownload;
    /**
     * showNotification is stored but never read in this stub, so no download notification appears,
     * unlike the update library, which shows one while downloading when this is set.
     */
    private boolean showNotification;
    private boolean showDownloadingDialog;
    private boolean showDownloadFailDialog;
    private ForceUpdateListener forceUpdateListener;
    private CustomVersionDialogListener customVersionDialogListener;
    private Context context;
    private File apkFile;
    private boolean downloaded;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setSilentDownload(boolean silentDownload) {
        this.silentDownload = silentDownload;
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    public DownloadBuilder setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        this.showDownloadingDialog = showDownloadingDialog;
        return this;
    }

    public DownloadBuilder setShowDownloadFailDialog(boolean showDownloadFailDialog) {
        this.showDownloadFailDialog = showDownloadFailDialog;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener customVersionDialogListener) {
        this.customVersionDialogListener = customVersionDialogListener;
        return this;
    }

    /** Shows the version dialog; with silent download, once the APK is downloaded. */
    public void excuteMission(Context context) {
        this.context = context;
        apkFile = new File(context.getCacheDir(),
                "update_" + Integer.toHexString(String.valueOf(uiData.downloadUrl).hashCode()) + ".apk");
        if (silentDownload) {
            obtainApk(this::showVersionDialog);
        } else {
            mainHandler.post(this::showVersionDialog);
        }
    }

    private void showVersionDialog() {
        final Dialog dialog;
        if (customVersionDialogListener != null) {
            dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
            setOnClick(dialog, "versionchecklib_version_dialog_commit", v -> {
                dialog.dismiss();
                obtainApk(this::install);
            });
            setOnClick(dialog, "versionchecklib_version_dialog_cancel", v -> dialog.cancel());
        } else {
            dialog = new AlertDialog.Builder(context)
                    .setTitle(uiData.title)
                    .setMessage(uiData.content)
                    .setPositiveButton(android.R.string.ok, (d, which) -> obtainApk(this::install))
                    .setNegativeButton(android.R.string.cancel, (d, which) -> d.cancel())
                    .create();
        }
        dialog.setOnCancelListener(d -> {
            if (forceUpdateListener != null) {
                forceUpdateListener.onShouldForceUpdate();
            }
        });
        dialog.show();
    }

    private void setOnClick(Dialog dialog, String idName, View.OnClickListener listener) {
        View view = dialog.findViewById(context.getResources().getIdentifier(idName, "id", context.getPackageName()));
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /** Runs then on the UI thread once the APK is in the cache folder, downloading it if needed. */
    private void obtainApk(final Runnable then) {
        if (apkFile.exists() && (downloaded || !forceRedownload)) {
            mainHandler.post(then);
            return;
        }
        final ProgressDialog progress = showDownloadingDialog ? new ProgressDialog(context) : null;
        if (progress != null) {
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setMax(100);
            progress.setCancelable(false);
            progress.show();
        }
        new Thread(() -> {
            try {
                download(progress);
                downloaded = true;
                mainHandler.post(() -> {
                    if (progress != null) {
                        progress.dismiss();
                    }
                    then.run();
                });
            } catch (IOException e) {
                Log.e(TAG, "download failed: " + uiData.downloadUrl, e);
                mainHandler.post(() -> {
                    if (progress != null) {
                        progress.dismiss();
                    }
                    if (showDownloadFailDialog) {
                        new AlertDialog.Builder(context).setTitle("下载失败").setMessage(e.toString())
                                .setPositiveButton(android.R.string.ok, null).show();
                    }
                });
            }
        }).start();
    }

    private void download(final ProgressDialog progress) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uiData.downloadUrl).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            long length = connection.getContentLength();
            File part = new File(apkFile.getPath() + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (progress != null && length > 0) {
                        final int percent = (int) (done * 100 / length);
                        mainHandler.post(() -> progress.setProgress(percent));
                    }
                }
            }
            if (!part.renameTo(apkFile)) {
                throw new IOException("cannot write " + apkFile);
            }
        } finally {
            connection.disconnect();
        }
    }

    private void install() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
