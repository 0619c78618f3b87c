/*
 * Lets an activity pick one picture or a list of pictures from a bottom sheet, then hands the
 * result to a caller's callback. The sheet offers camera, gallery and a third item that only
 * closes it. Each chooser stores its callback, and a click asks for camera or storage permission
 * through PermissionHelper. On grant, PhotoUtils starts a TakePhoto task, which getTakePhoto
 * builds on first use. The host activity must forward onCreate, onSaveInstanceState,
 * onActivityResult and permission results to the handle methods, because TakePhoto finishes
 * through them and ends in takeSuccess or takeFail.
 */
package com.talrovex.commonlib.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talrovex.commonlib.R;
import com.talrovex.commonlib.interf.IDataCallBack;
import com.talrovex.commonlib.photo.PhotoUtils;
import com.zenberix.PermissionCallback;
import com.zenberix.PermissionHelper;
import com.selmerix.dialog.BottomDialog;
import com.selmerix.util.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.jetbrains.annotations.NotNull;

public class AvatarPickDialogHelper implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Held weakly so this helper does not keep a finished activity alive; each use reads it again
     * and may get null.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Created on the first getTakePhoto call and then reused, so the pick that is started and the
     * result passed to handleActivityResult go to the same instance.
     */
    private TakePhoto takePhoto;
    /**
     * Set only when invoke() reports WAIT, and read later by handlePermissionResult.
     */
    private InvokeParam invokeParam;
    private PermissionHelper permissionHelper;


    /**
     * Set by showPicChooser and never cleared; takeSuccess sends it the compress path of
     * result.getImage().
     */
    private IDataCallBack<String> pathCallback;

    /**
     * Set by showPicChooserForList and never cleared, so once both choosers have been used on one
     * helper, each success reaches both callbacks.
     */
    private IDataCallBack<ArrayList<TImage>> listCallback;

    public AvatarPickDialogHelper(Activity activity, PermissionHelper permissionHelper) {
        this.activityRef = new WeakReference<>(activity);
        this.permissionHelper = permissionHelper;
    }

    /**
     * Must be called from the activity's onCreate so TakePhoto can restore what handleSaveState
     * stored before the activity was recreated.
     */
    public void handleCreate(Bundle savedInstanceState) {
        if (getTakePhoto() == null)
            return;
        getTakePhoto().onCreate(savedInstanceState);
    }

    public void handleSaveState(Bundle outState) {
        if (getTakePhoto() == null)
            return;
        getTakePhoto().onSaveInstanceState(outState);
    }

    /**
     * Single-picture chooser: the title goes into the top text view, and both camera and gallery
     * end with one compress path in callBack.
     */
    public void showPicChooser(IDataCallBack<String> callBack, String title) {
        this.pathCallback = callBack;
        final BottomDialog dialog = new BottomDialog(activityRef.get(), R.style.BottomViewWhiteMask);
        dialog.setContentLayout(R.layout.lib_dialog_choose_pic);

        final AvatarPickDialogHelper helper = this;
        View.OnClickListener clickListener = (v) -> helper.onChooserItemClick(dialog, v);
        View root = dialog.getRootView();
        ((TextView) root.findViewById(R.id.view0)).setText(title);
        root.findViewById(R.id.view1).setOnClickListener(clickListener);
        root.findViewById(R.id.view2).setOnClickListener(clickListener);
        root.findViewById(R.id.view3).setOnClickListener(clickListener);
        dialog.show();
    }

    private void onChooserItemClick(BottomDialog dialog, View clickedView) {
        // Dismissed before the branch so the sheet closes for every item, including the third one,
        // which matches neither id and so does nothing more.
        dialog.dismiss();
        int id = clickedView.getId();
        if (id == R.id.view1) {
            requestCameraPermission();
        } else if (id == R.id.view2) {
            // A limit of 0 makes requestStoragePermission start a single gallery pick instead of a
            // multi-pick.
            requestStoragePermission(0);
        }
    }

    /**
     * A limit above 0 starts a multi-pick of at most limit pictures, and anything else starts a
     * single gallery pick. For example, showPicChooserForList(cb, 3) reaches
     * startPhotoTask(takePhoto, false, true, 3). Only WRITE_EXTERNAL_STORAGE is requested.
     */
    private void requestStoragePermission(final int limit) {
        final Activity activity = activityRef.get();
        if (activity == null)
            return;

        String readStorageTips = activity.getResources().getString(R.string.permissions_denied_storage, "\u7231\u5c0f\u94fa");
        permissionHelper.requestWithTips(Manifest.permission.WRITE_EXTERNAL_STORAGE, readStorageTips, new PermissionCallback() {

            @Override
            public void onGranted() {
                if (limit > 0) {
                    PhotoUtils.startPhotoTask(getTakePhoto(), false, true, limit);
                } else {
                    PhotoUtils.startPhotoPicker(getTakePhoto(), false);
                }
            }

            @Override
            public void onDenied(@NotNull String permission, @NotNull String permissionPathTips) {
                super.onDenied(permission, permissionPathTips);
                // Shows the path tips passed back by PermissionHelper; no callback is told about
                // the denial, so the caller simply hears nothing.
                ToastUtils.makeShort(activity, permissionPathTips);
            }
        });
    }

    /**
     * Camera capture is always a single pick; maxPicCount never reaches this path, even from the
     * list chooser.
     */
    private void requestCameraPermission() {
        final Activity activity = activityRef.get();
        if (activity == null)
            return;
        String cameraTips = activity.getResources().getString(R.string.permissions_denied_camera, "\u7231\u5c0f\u94fa");
        permissionHelper.requestWithTips(Manifest.permission.CAMERA, cameraTips, new PermissionCallback() {

            @Override
            public void onGranted() {
                PhotoUtils.startPhotoPicker(getTakePhoto(), true);
            }

            @Override
            public void onDenied(@NotNull String permission, @NotNull String permissionPathTips) {
                super.onDenied(permission, permissionPathTips);
                ToastUtils.makeShort(activity, permissionPathTips);
            }
        });
    }


    /**
     * Multi-picture chooser: the title view is hidden. A gallery pick allows up to maxPicCount
     * pictures, and a value of 0 or less falls back to a single pick. Results reach callBack as
     * the TImage list.
     */
    public void showPicChooserForList(IDataCallBack<ArrayList<TImage>> callBack, int maxPicCount) {
        this.listCallback = callBack;

        final BottomDialog dialog = new BottomDialog(activityRef.get(), R.style.BottomViewWhiteMask);
        dialog.setContentLayout(R.layout.lib_dialog_choose_pic);

        final AvatarPickDialogHelper helper = this;
        View.OnClickListener clickListener = (v) -> helper.onChooserItemClickWithCount(dialog, maxPicCount, v);
        View root = dialog.getRootView();
        root.findViewById(R.id.view0).setVisibility(View.GONE);
        root.findViewById(R.id.view1).setOnClickListener(clickListener);
        root.findViewById(R.id.view2).setOnClickListener(clickListener);
        root.findViewById(R.id.view3).setOnClickListener(clickListener);
        dialog.show();
    }

    private void onChooserItemClickWithCount(BottomDialog dialog, int maxPicCount, View clickedView) {
        dialog.dismiss();
        int id = clickedView.getId();
        if (id == R.id.view1) {
            requestCameraPermission();
        } else if (id == R.id.view2) {
            requestStoragePermission(maxPicCount);
        }
    }

    /**
     * Returns null once the activity is gone, and callers check for that. The TakePhotoImpl is
     * wrapped by TakePhotoInvocationHandler with this helper as its InvokeListener, which is how
     * invoke() gets to check permissions for the wrapped calls.
     */
    private TakePhoto getTakePhoto() {
        if (activityRef.get() == null) return null;

        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(activityRef.get(), this));
        }
        return takePhoto;
    }


    /**
     * Checks the permissions of the TakePhoto method about to run against the activity. When the
     * answer is WAIT, it keeps the call so handlePermissionResult can pass it back. With no
     * activity it returns null.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        if (activityRef.get() == null) return null;

        PermissionManager.TPermissionType permissionManager = PermissionManager.checkPermission(TContextWrap.of(activityRef.get()), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(permissionManager)) {
            this.invokeParam = invokeParam;
        }
        return permissionManager;

    }

    /**
     * Must receive the activity's onRequestPermissionsResult arguments. The converted result and
     * the call kept by invoke() go to PermissionManager with this helper as listener.
     */
    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionManager.TPermissionType result = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (activityRef.get() != null)
            PermissionManager.handlePermissionsResult(activityRef.get(), result, invokeParam, this);

    }

    /**
     * Forward of onActivityResult; it is the point where a started capture or gallery pick comes
     * back to TakePhoto.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (getTakePhoto() == null)
            return;
        getTakePhoto().onActivityResult(requestCode, resultCode, data);

    }


    /**
     * 处理成功后的Callback
     *
     * @param result 结果集
     */
    @Override
    public void takeSuccess(TResult result) {
        // Either or both callbacks may fire: the path callback gets one image's compress path, and
        // the list callback gets the whole getImages() list.
        if (pathCallback != null)
            pathCallback.onSuccess(result.getImage().getCompressPath());
        if (listCallback != null)
            listCallback.onSuccess(result.getImages());

    }

    /**
     * 处理失败后的Callback
     *
     * @param result 结果集
     * @param msg    失败信息
     */
    @Override
    public void takeFail(TResult result, String msg) {
        // A failed pick is shown, not handed on as a picture.
        if (activityRef.get() != null)
            ToastUtils.makeShort(activityRef.get(), msg);
    }

    /**
     * 处理取消拍照后的Callback
     */
    @Override
    public void takeCancel() {

    }
}
