/*
 * Runs an in-app update: shows the release notes in a confirm dialog, downloads the APK on a
 * background thread while a progress dialog runs, then opens the system installer for the saved
 * file. The thread and a Handler share the progress and cancelUpdate fields; the thread writes
 * progress and posts DOWNLOAD or DOWNLOAD_FINISH, and the Handler updates the dialog or starts
 * installation. Calls go showNoticeDialog, then on confirm showDownloadDialog, which starts the
 * thread. On Android O and later installing may first need the install-packages permission, after
 * which hasInstallApkPermission runs installApk.
 */
package cn.alnonor.customer.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import cn.alnonor.customer.R;
import cn.alnonor.customer.constant.Constants;
import cn.alnonor.customer.widget.CommonDialog;
import cn.alnonor.customer.widget.DownloadDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class UpdateManager {

    /**
     * Handler message codes; the thread sends DOWNLOAD after every read and DOWNLOAD_FINISH once
     * at end of stream.
     */
    private static final int DOWNLOAD = 1;  // 正在下载

    private static final int DOWNLOAD_FINISH = 2; //下载完成

    private String desc; // 更新日志

    private String downloadUrl; // 下载链接

    /**
     * Fixed file name, so each download overwrites the previous APK and installApk finds it by the
     * same name.
     */
    private String appName = "customer.apk";

    /**
     * Written by the download thread, read by the Handler when it redraws the progress bar.
     */
    private int progress; // 下载进度

    /**
     * Set by either download dialog button; the thread checks it after each chunk is written.
     */
    private boolean cancelUpdate = false;

    /**
     * Must be an Activity, because it hosts the dialogs and receives requestPermissions.
     */
    private Activity mContext; //上下文

    private CommonDialog updateDialog; // 更新对话框

    private DownloadDialog downloadDialog; // 下载对话框

    /**
     * description must be non-null, since showNoticeDialog calls replace on it.
     */
    public UpdateManager(Activity context, String description, String url) {
        this.mContext = context;
        this.desc = description;
        this.downloadUrl = url;
    }

    /**
     * install the downloaded apk
     */
    public void hasInstallApkPermission() {
        // Public entry to installApk for use after the install permission request is answered.
        installApk();
    }

    /**
     * show update dialog
     */
    public void showNoticeDialog() {
        // Each full-width colon and full-width full stop in the notes becomes a line break,
        // putting every clause on its own line.
        String desc = "检测到新版本，更新如下：\r\n" + this.desc.replace("：", "\r\n").replace("。", "\r\n");
        updateDialog = new CommonDialog(mContext, desc);
        updateDialog.setOnSelectListener(new CommonDialog.OnSelectListener() {
            @Override
            public void ClickSure() {
                // Dismiss before showing the next dialog so two dialogs never stack.
                updateDialog.dismiss();
                showDownloadDialog();
            }

            @Override
            public void ClickCancel() {
                updateDialog.dismiss();
            }
        });
        updateDialog.show();
    }

    /**
     * show download dialog
     */
    private void showDownloadDialog() {
        downloadDialog = new DownloadDialog(mContext, R.style.commonDialog, "下载进度");
        // Outside taps are ignored, so the download stops only through the buttons.
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setOnSelectListener(new DownloadDialog.OnSelectListener() {
            @Override
            public void ClickBtnLeft() {
                downloadDialog.dismiss();
                // Setting the flag does not stop the thread at once; it leaves after its current
                // chunk.
                cancelUpdate = true;
            }

            @Override
            public void ClickBtnRight() {
                downloadDialog.dismiss();
                cancelUpdate = true;
            }
        });
        downloadDialog.show();
        // The dialog is shown before the thread starts, so the first progress message has a dialog
        // to update.
        downloadApk();
    }

    private void downloadApk() {
        new downloadApkThread().start();
    }

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so UpdateManager
     * must be built on the main thread for these dialog updates to be allowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    if(downloadDialog != null) {
                        // The null check covers messages that arrive before a download dialog
                        // exists.
                        downloadDialog.setProgressBar(progress);
                    }
                    break;
                case DOWNLOAD_FINISH:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // From O on, the app needs the user's install-unknown-apps grant before
                        // the installer accepts the file.
                        if (mContext.getPackageManager().canRequestPackageInstalls()) {
                            installApk();
                        } else {
                            // Result arrives under Constants.INSTALL_APK_REQUESTCODE; installation
                            // waits until hasInstallApkPermission is called.
                            ActivityCompat.requestPermissions(
                                    mContext,
                                    new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES},
                                    Constants.INSTALL_APK_REQUESTCODE
                            );
                        }
                    } else {
                        installApk();
                    }
                    break;
            }
        }
    };

    /**
     * Download thread
     */
    private class downloadApkThread extends Thread {
        @Override
        public void run() {
            try {
                // Same folder that installApk reads from, so both must stay in step.
                String savePath =  FileUtils.getFileRoot(mContext)+ "/xings/download/";
                // If external storage is not mounted nothing is downloaded and the code goes
                // straight to dismissing the dialog.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // create url
                    URL url = new URL(downloadUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    // get file size
                    int length = conn.getContentLength();
                    // open input stream
                    InputStream is = conn.getInputStream();

                    File file = new File(savePath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File ApkFile = new File(savePath, appName);
                    // FileOutputStream truncates an existing file, replacing the old APK.
                    FileOutputStream fos = new FileOutputStream(ApkFile);
                    int count = 0;
                    // read 1K one time
                    byte[] buf = new byte[1024];
                    // read to the end
                    while (true) {
                        int numread = is.read(buf);
                        count += numread;
                        // calculate progress
                        progress = (int) (((float) count / length) * 100);
                        // update progress
                        mHandler.sendEmptyMessage(DOWNLOAD);
                        // read returns -1 at end of stream, the only way this branch is reached
                        // with a non-empty buffer.
                        if (numread <= 0) {
                            // download success
                            mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                            break;
                        }
                        // write into file
                        fos.write(buf, 0, numread);
                        // user cancel the download
                        if (cancelUpdate) {
                            // Leaving here skips DOWNLOAD_FINISH, so a cancelled download is never
                            // installed.
                            break;
                        }
                    }
                    // close IO
                    fos.close();
                    is.close();
                }
            } catch (MalformedURLException e) {
                // Errors are only logged; the dialog is still dismissed after the try block.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // cancel download dialog
            downloadDialog.dismiss();
        }
    }

    private void installApk() {
        String savePath =  FileUtils.getFileRoot(mContext)+ "/xings/download/";
        File file = new File(savePath, appName);
        // Returns silently when no APK has been saved.
        if (!file.exists()) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start outside this app's task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".fileprovider" and must match the provider
            // declared in the manifest, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(
                    mContext,
                    mContext.getPackageName() + ".fileprovider",
                    file
            );
            // The installer can read the content URI only with this grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            // Before N a plain file URI is accepted, so no provider is needed.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        mContext.startActivity(intent);
    }
}
