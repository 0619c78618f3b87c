/*
 * Shows an available app update inside a CommonDialogFragment, downloads the apk, verifies it and
 * hands it to the system installer. show serialises the UpdateBean to JSON in the fragment
 * arguments, and initPresenter parses it back before the widgets read it. A click runs
 * startInstall, which installs a file already on disk or calls downloadApk; that shows a progress
 * dialog, checks the finished file's MD5 and on a match calls installApk. On Android O and later a
 * denied install permission sends the user to settings, and onResume retries on return.
 */
package com.dalnefen.talrovex.ui.update;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import com.talrovex.commonlib.AppContext;
import com.zenberix.PermissionCallback;
import com.zenberix.PermissionHelper;
import com.dalnefen.talrovex.R;
import com.dalnefen.talrovex.databinding.DialogUpdateBinding;
import com.dalnefen.talrovex.models.UpdateBean;
import com.selmerix.core.arch.BaseBindingFragment;
import com.selmerix.dialog.CommonDialogFragment;
import com.selmerix.util.ClickUtils;
import com.selmerix.util.JsonUtils;
import com.selmerix.util.LogUtils;
import com.selmerix.util.Md5Utils;
import com.selmerix.util.ThreadUtils;
import com.selmerix.util.ToastUtils;
import com.selmerix.util.ViewUtils;

import java.io.File;
import java.util.Locale;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class UpdateDialog extends     BaseBindingFragment<DialogUpdateBinding> {

    private static final String ARG_UPDATE_KEY   = "UpdateActivity:key";
    /**
     * Set by installApk and kept so a later click or a return from settings can reuse the
     * downloaded file.
     */
    private              File   apkFile;
    private              boolean forceUpdate;
    private PermissionHelper                    permissionHelper;
    /**
     * Set true on the first startInstall and never cleared, so every later click goes straight to
     * downloadApk even when apkFile exists.
     */
    private boolean                             downloading;
    private ProgressDialog                      progressDialog;
    private UpdateBean                          updateBean;
    private static UpdateDialog newInstance(UpdateBean updateBean) {
        Bundle args = new Bundle();
        // The bean travels as JSON so initPresenter can rebuild it from the Bundle.
        args.putString(ARG_UPDATE_KEY, JsonUtils.toJson(updateBean));
        UpdateDialog fragment = new UpdateDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public static void show(FragmentManager fm, UpdateBean updateBean) {
        UpdateDialog updateDialog = UpdateDialog.newInstance(updateBean);
        // A forced update cannot be dismissed by touching outside the dialog.
        CommonDialogFragment fragment = new CommonDialogFragment.CommonDialogBuilder()
                .setGravity(Gravity.CENTER)
                .setCancelOnTouchOutside(!updateBean.isForceUpdate())
                .setStyle(R.style.DialogBottomAnim).build();
        fragment.setKeyListener((dialog, keyCode, event) -> onKey(updateBean, dialog, keyCode, event));
        fragment.showWithFragment(fm, updateDialog);
    }

    // A forced update cannot be dismissed with the back key
    private static boolean onKey(UpdateBean updateBean, DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the key, so only the back key on a forced update is blocked;
        // other keys and optional updates pass through.
        return keyCode == KeyEvent.KEYCODE_BACK && updateBean.isForceUpdate();
    }

    @Override
    protected void initPresenter(Bundle args) {
        super.initPresenter(args);
        // Expects the arguments written by newInstance; a fragment built any other way has no key
        // to parse.
        String key = args.getString(ARG_UPDATE_KEY);
        updateBean = JsonUtils.fromJson(key, UpdateBean.class);
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_update;
    }

    @Override
    protected void initWidgets(View view) {
        forceUpdate = updateBean.isForceUpdate();
        if (forceUpdate) {
            mBinding.rootLayout.setVisibility(View.GONE);
            mBinding.confirmTv.setVisibility(View.VISIBLE);
        }
        // Not cancelable, so progress cannot be dismissed mid-download; onCompleted and onError
        // dismiss it.
        progressDialog=new ProgressDialog(getActivityContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        mBinding.confirmTv.setOnClickListener(this::onUpdateClick);
        mBinding.titleTv.setOnClickListener(this::onCloseClick);
        mBinding.contentTv.setOnClickListener(this::onDownloadClick);
        permissionHelper = new PermissionHelper(getFinalActivity());
    }

    private void onUpdateClick(View view) {
        startInstall();
    }

    private void onCloseClick(View view) {
        CommonDialogFragment.dismissFragment(this);
    }

    private void onDownloadClick(View v) {
        startInstall();
    }

    // Installs an already downloaded apk on the first click, otherwise downloads it
    private void startInstall() {
        // Clicks rejected by ClickUtils.canClick do nothing.
        if(ClickUtils.canClick()){
            if(downloading){
                downloadApk(progressDialog);
            }else {
                downloading=true;
                if(apkFile!=null&&apkFile.exists()){
                    installApk(apkFile);
                }else {
                    downloadApk(progressDialog);
                }
            }
        }
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        mBinding.sizeTv.setText(updateBean.getDesc());
        // The current version shown is the fixed literal 1.0.0, not read from the package.
        mBinding.cancelTv.setText(String.format(Locale.CHINA, "当前版本号：V%s", "1.0.0"));
        mBinding.versionTv.setText(String.format(Locale.CHINA, "最新版本号：V%s", updateBean.getVersion()));
        // Posted so it runs after layout; before layout getLineCount returns 0 and the check could
        // not trigger.
        mBinding.sizeTv.post(this::adjustDescriptionHeight);
    }

    private void adjustDescriptionHeight() {
        // Nine or more lines cap the scroll area at 200 dp; shorter text keeps the layout's own
        // height.
        if (mBinding.sizeTv.getLineCount() >= 9) {
            mBinding.contentScroll.getLayoutParams().height = ViewUtils.dpToPx(200F);
        }
    }
    /**
     * Set when the user is sent to system settings, so onResume retries the install once on
     * return.
     */
    private boolean waitingForInstallPermission=false;
    private void installApk(File file) {
        apkFile=file;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            boolean hasInstallPermission = AppContext.getContext().getPackageManager().canRequestPackageInstalls();
            if (!hasInstallPermission) {
                permissionHelper.requestWithTips(Manifest.permission.REQUEST_INSTALL_PACKAGES, getString(R.string.permissions_denied_tips_install), new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        launchInstaller(file);
                    }

                    @Override
                    public void onDenied(@NonNull String permission, @NonNull String permissionName) {
                        super.onDenied(permission, permissionName);
                        // A denial opens the unknown-sources settings screen instead of failing
                        // outright.
                        openInstallSettings();
                    }
                });
            } else {
                launchInstaller(file);
            }
        } else {
            launchInstaller(file);
        }
    }

    @TargetApi(android.os.Build.VERSION_CODES.O)
    private void openInstallSettings() {
        waitingForInstallPermission=true;
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(waitingForInstallPermission){
            // Cleared before retrying so the retry runs once; if permission is still missing,
            // installApk asks again.
            waitingForInstallPermission=false;
            if(apkFile!=null&&apkFile.exists()){
                installApk(apkFile);
            }
        }
    }

    private void launchInstaller(File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // On N and later a FileProvider content URI with a read grant is used, since handing a
            // file URI to another app throws FileUriExposedException; the authority, package name
            // plus .fileProvider, must match the manifest provider.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LogUtils.i("-->最新apk下载完毕Android N及以上版本");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Uri uriForFile = FileProvider.getUriForFile(getActivityContext(), AppContext.getContext().getPackageName()+".fileProvider", file);
                intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            startActivity(intent);
        } catch (Exception e) {
            // Any failure, a missing provider included, ends in a log entry and a toast instead of
            // a crash.
            LogUtils.e(e.getMessage());
            ToastUtils.makeShort(getActivityContext(), "安装失败");
        }
    }

    private void downloadApk(ProgressDialog progressDialog) {
        String url = updateBean.getUrl();
        // Fixed path, so each download overwrites the previous apk.
        String apkPath = getActivityContext().getExternalCacheDir() + "/download/update.apk";
        progressDialog.show();
        // In RxJava 1 the subscribeOn nearest the source wins, so the download and these callbacks
        // run on the io thread; UI work after the MD5 check is therefore posted through
        // ThreadUtils.
        FileDownloader.downloadObservable(url, apkPath).subscribeOn(Schedulers.immediate()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                updateProgress((Pair) o);
            }

            @Override
            public void onCompleted() {
                progressDialog.dismiss();
                File temp = new File(apkPath);
                // On mismatch the file stays on disk but is not installed; only a toast is shown.
                if (!Md5Utils.checkMd5(temp, updateBean.getApkMd5())) {
                    ThreadUtils.runOnUiThread(this::showChecksumError);
                } else {
                    ThreadUtils.postOnUiThread(() -> installFile(temp));
                }
            }

            private void showChecksumError() {
                ToastUtils.makeShort(getActivityContext(), R.string.update_file_check_failed);
            }

            private void installFile(File temp) {
                installApk(temp);
            }

            @Override
            public void onError(Throwable e) {
                // Shows a toast and closes the progress dialog; downloading stays true, so a new
                // click retries the download.
                ToastUtils.makeShort(getActivityContext(), R.string.update_download_failed);
                progressDialog.dismiss();
            }

            // Progress values are shown in KB
            public void updateProgress(Pair<Long, Long> o) {
                // Integer division converts bytes to KB, e.g. 5,242,880 total and 1,048,576
                // received give max 5120 and progress 1024; an unknown length of -1 yields max 0.
                progressDialog.setMax((int) (o.second / 1024));
                progressDialog.setProgress((int) (o.first / 1024));
            }
        });
    }
}
