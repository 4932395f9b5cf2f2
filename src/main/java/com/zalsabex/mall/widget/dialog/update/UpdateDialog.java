/*
 * Update dialog built from a JSON object holding url, forced, versionName and description. The APK
 * goes to a versioned file in the app's external files dir, and if that file already exists the
 * button switches straight to install. Otherwise a tap downloads the file with OkHttp on a
 * background thread, writes it to a .part file and renames it when complete. The handler's message
 * 1 then switches the button to install and launches the package installer. A forced update hides
 * the close control and blocks cancelling.
 */
package com.zalsabex.mall.widget.dialog.update;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSONObject;
import com.zalsabex.mall.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateDialog extends Dialog implements View.OnClickListener {

    TextView tv_update_app, update_title, update_content, cancel_tv;
    LinearLayout ll_content_close;
    ProgressBar probar_download;
    private Context mContext;
    /**
     * Cached by getLocalSavePath on first use; versionName must be set before then because it is
     * part of the file name.
     */
    private String localSavePath = null;
    /**
     * True once the APK exists locally, so the main button installs instead of downloading.
     */
    private boolean install;
    private boolean forceUpdate;
    private String downUrl;
    private String versionName;

    public UpdateDialog(Context context, int themeResId, JSONObject jsonObject) {
        super(context, themeResId);
        mContext = context;
        downUrl = jsonObject.getString("url");
        // forced must be present: getBoolean returns a Boolean, and unboxing a missing value
        // throws.
        forceUpdate = jsonObject.getBoolean("forced");
        versionName = jsonObject.getString("versionName");
        View dialogView = LayoutInflater.from(context).inflate(R.layout.upgradeapp_dialog_layout, null);
        tv_update_app = dialogView.findViewById(R.id.tv_update_app);
        update_title = dialogView.findViewById(R.id.update_title);
        update_content = dialogView.findViewById(R.id.update_content);
        String description = jsonObject.getString("description");
        ll_content_close = dialogView.findViewById(R.id.ll_content_close);
        probar_download = dialogView.findViewById(R.id.probar_download);
        probar_download.setMax(100);
        // The version gets a V prefix, e.g. 2.1.0 is shown as V2.1.0 after the title text.
        update_title.setText("版本更新" + "V" + versionName);
        update_content.setText(Html.fromHtml(description));
        if (forceUpdate) {
            ll_content_close.setVisibility(View.GONE);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
        // A complete file from an earlier download skips the download; partial files carry the
        // .part name, so they never match here.
        if (new File(getLocalSavePath()).exists()) {
            tvUpdateUI();
        }
        tv_update_app.setOnClickListener(this);
        ll_content_close.setOnClickListener(this);
        setContentView(dialogView);
    }

    private void tvUpdateUI() {
        tv_update_app.setText("立即安装");
        install = true;
        tv_update_app.setEnabled(true);
    }

    void updateCompleteContent() {
        // Installs whatever file sits at the versioned path.
        installApk(mContext, getLocalSavePath());
    }

    private void installApk(Context context, String downloadApk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File apkFile = new File(downloadApk);
        // From API 24 a file URI cannot be shared with another app, so a FileProvider content URI
        // with read permission is used. Its authority is the package name plus .fileProvider,
        // which must match the provider declared for the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(context, getContext().getPackageName() + ".fileProvider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            // Below N the plain file URI is used, and NEW_TASK lets the install start from a
            // non-activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    private void startInstallPermissionSettingActivity() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_update_app:
                // The button is disabled during the download so a second tap cannot start a
                // parallel download; the failure message enables it again.
                if (!install) {
                    probar_download.setVisibility(View.VISIBLE);
                    tv_update_app.setEnabled(false);
                    tv_update_app.setText("下载中。。。");
                    download(downUrl, getLocalSavePath());
                } else {
                    updateCompleteContent();
                }
                break;
            case R.id.ll_content_close:
                dismiss();
                break;
        }
    }


    /**
     * Message 1: the APK is saved, install it. Message 0: the download failed; the button is
     * enabled again and a tap downloads anew.
     */
    private Handler handler = new Handler(msg -> {
        if (msg.what == 0) {
            tv_update_app.setEnabled(true);
            tv_update_app.setText("下载失败，重新下载");
            return false;
        }
        // Any other message, which the download sends as 1, marks the APK ready and starts
        // installing at once.
        tvUpdateUI();
        updateCompleteContent();
        return false;
    });

    public void download(final String url, final String saveDir) {
        final Request request = new Request.Builder().url(url).build();
        final Call call = new OkHttpClient().newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure goes through the same message 0 path as a failed write.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                byte[] buf = new byte[1024];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件目录
                String savePath = isExistDir(saveDir);
                Log.w("", "存储下载目录：" + savePath);
                try {
                    is = response.body().byteStream();
                    // An error status carries an error page, not the APK.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    long total = response.body().contentLength();
                    // Written beside the APK's path and moved there once whole, so a file at that
                    // path is always a finished download.
                    File file = new File(savePath + ".part");
                    Log.w("TAG", "最终路径：" + file);
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Progress is a percentage of the body length, e.g. 512 KB read of 2048 KB
                        // gives 25.
                        int progress = (int) (sum * 1.0f / total * 100);
                        probar_download.setProgress(progress);
                    }
                    fos.flush();
                    if (!file.renameTo(new File(savePath))) throw new IOException("rename failed: " + file);
                    // Sent only after the rename, so the handler installs the file from its final
                    // path.
                    handler.sendEmptyMessage(1);
                    // 下载完成
                } catch (Exception e) {
                    Log.w("TAG", "最终路径：" + e.toString());
                    // The partial file is deleted so a retry starts from scratch; the final path
                    // is never touched on failure.
                    new File(savePath + ".part").delete();
                    handler.sendEmptyMessage(0);
                } finally {
                    // Both streams are closed on every path, and errors from close are ignored.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * Creates the parent directory of the given file path when the file is missing, so the .part
     * file can be opened there, and returns the file's absolute path.
     */
    private String isExistDir(String saveDir) {
        File downloadFile = new File(saveDir);
        if (!downloadFile.exists()) {
            File parent = downloadFile.getParentFile();
            parent.mkdirs();
        }
        return downloadFile.getAbsolutePath();
    }

    private String getLocalSavePath() {
        if (localSavePath == null) {
            // E.g. the external files dir, then /appfile/, then the package name followed by
            // .V2.1.0.apk; the version is in the name, so a new version never reuses an older APK.
            localSavePath = getSavePath() + getLocalApkName();
        }
        return localSavePath;
    }

    private String getSavePath() {
        return mContext.getExternalFilesDir(null) + "/appfile/";
    }

    private String getLocalApkName() {
        // Wrapping the name in a File and calling getName keeps only the last path segment.
        return new File(mContext.getPackageName() + ".V" + versionName + ".apk").getName();
    }

    /**
     * Falls back to 1 when the package lookup throws.
     */
    public static int getAppVersionCode(Context context) {
        int versionCode = 1;
        try {
            //获取软件版本号
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {

        }
        return versionCode;
    }

    private String getAppVersionName() {
        // Falls back to 1.0.0 when the lookup fails.
        String versionName = "1.0.0";
        try {
            //获取软件版本号
            versionName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (Exception e) {

        }
        return versionName;
    }
}
