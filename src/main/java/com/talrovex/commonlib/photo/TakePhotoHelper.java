package com.talrovex.commonlib.photo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talrovex.commonlib.R;
import com.talrovex.commonlib.interf.IDataCallBack;
import com.zenberix.PermissionCallback;
import com.zenberix.PermissionHelper;
import com.selmerix.dialog.BottomDialog;
import com.selmerix.util.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.c.a.d;
import org.devio.takephoto.b.e;
import org.devio.takephoto.b.h;
import org.devio.takephoto.b.j;
import org.devio.takephoto.c.c_2;

/**
 * Drives the picture chooser dialog, the permission requests and the photo result for one
 * Activity. The host must forward its onCreate, onSaveInstanceState, onActivityResult and
 * permission-result calls to the handle methods.
 */
public class TakePhotoHelper implements org.devio.takephoto.app.a_2.a_3, org.devio.takephoto.c.a_2 {

    /**
     * Held weakly so this helper does not keep the Activity alive. Entry points that check it
     * return quietly once it is gone.
     */
    private WeakReference<Activity> activityRef;

    private org.devio.takephoto.app.a_2 takePhoto;
    /**
     * Set only when a() reports WAIT, and read later by handlePermissionResult.
     */
    private org.devio.takephoto.b.b_2 invokeParam;
    private PermissionHelper permissionHelper;


    /**
     * Both callbacks are kept until replaced, and each one that is set receives every result.
     */
    private IDataCallBack<String> pathCallback;

    private IDataCallBack<ArrayList<h>> listCallback;

    public TakePhotoHelper(Activity activity, PermissionHelper permissionHelper) {
        this.activityRef = new WeakReference<>(activity);
        this.permissionHelper = permissionHelper;
    }

    /**
     * Call from the Activity's onCreate. Does nothing once the Activity is gone.
     */
    public void handleCreate(Bundle savedInstanceState) {
        if (getTakePhoto() == null)
            return;
        getTakePhoto().a(savedInstanceState);
    }

    /**
     * Call from the Activity's onSaveInstanceState. Does nothing once the Activity is gone.
     */
    public void handleSaveState(Bundle outState) {
        if (getTakePhoto() == null)
            return;
        getTakePhoto().b(outState);
    }

    /**
     * Single-picture chooser. The title goes into view0, view1 opens the camera path and view2 the
     * gallery path. Any other view, view3 included, only dismisses the dialog.
     */
    public void showPicChooser(IDataCallBack<String> callBack, String title) {
        this.pathCallback = callBack;
        final BottomDialog dialog = new BottomDialog(activityRef.get(), R.style.DialogBottomViewWhiteMask);
        dialog.setContentLayout(R.layout.lib_dialog_choose_pic);

        final TakePhotoHelper helper = this;
        View.OnClickListener clickListener = (v) -> helper.onChooserItemClick(dialog, v);
        View root = dialog.getRootView();
        ((TextView) root.findViewById(R.id.view0)).setText(title);
        root.findViewById(R.id.view1).setOnClickListener(clickListener);
        root.findViewById(R.id.view2).setOnClickListener(clickListener);
        root.findViewById(R.id.view3).setOnClickListener(clickListener);
        dialog.show();
    }

    private void onChooserItemClick(BottomDialog dialog, View clickedView) {
        dialog.dismiss();
        int id = clickedView.getId();
        if (id == R.id.view1) {
            requestCameraPermission();
        } else if (id == R.id.view2) {
            // A limit of 0 selects the single-picture branch in requestStoragePermission.
            requestStoragePermission(0);
        }
    }

    private void requestStoragePermission(final int limit) {
        final Activity activity = activityRef.get();
        if (activity == null)
            return;

        // The second argument fills the placeholder in the denial message resource.
        String readStorageTips = activity.getResources().getString(R.string.permissions_denied_storage, "\u7231\u5c0f\u94fa");
        permissionHelper.requestWithTips(Manifest.permission.WRITE_EXTERNAL_STORAGE, readStorageTips, new PermissionCallback() {

            @Override
            public void onGranted() {
                // A positive limit means multi-select capped at limit; otherwise one picture is
                // picked.
                if (limit > 0) {
                    PhotoUtils.startPhotoTask(getTakePhoto(), false, true, limit);
                } else {
                    PhotoUtils.startPhotoPicker(getTakePhoto(), false);
                }
            }

            @Override
            public void onDenied(@d String permission, @d String permissionPathTips) {
                // After the base handling, the denial tip is shown as a toast.
                super.onDenied(permission, permissionPathTips);
                ToastUtils.makeShort(activity, permissionPathTips);
            }
        });
    }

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
            public void onDenied(@d String permission, @d String permissionPathTips) {
                super.onDenied(permission, permissionPathTips);
                ToastUtils.makeShort(activity, permissionPathTips);
            }
        });
    }


    /**
     * List variant. It hides the title and lets the gallery pick up to maxPicCount pictures, while
     * the camera path still takes one.
     */
    public void showPicChooserForList(IDataCallBack<ArrayList<h>> callBack, int maxPicCount) {
        this.listCallback = callBack;

        final BottomDialog dialog = new BottomDialog(activityRef.get(), R.style.DialogBottomViewWhiteMask);
        dialog.setContentLayout(R.layout.lib_dialog_choose_pic);

        final TakePhotoHelper helper = this;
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
     * Created once on first use with the live Activity. Returns null, without creating anything,
     * when the Activity is gone.
     */
    private org.devio.takephoto.app.a_2 getTakePhoto() {
        if (activityRef.get() == null) return null;

        if (takePhoto == null) {
            takePhoto = (org.devio.takephoto.app.a_2) c_2.a(this).a(new org.devio.takephoto.app.d(activityRef.get(), this));
        }
        return takePhoto;
    }


    @Override
    public org.devio.takephoto.c.b_2.b_3 a(org.devio.takephoto.b.b_2 invokeParam) {
        if (activityRef.get() == null) return null;

        org.devio.takephoto.c.b_2.b_3 permissionManager = org.devio.takephoto.c.b_2.a(e.a(activityRef.get()), invokeParam.b());
        if (org.devio.takephoto.c.b_2.b_3.WAIT.equals(permissionManager)) {
            // Only a WAIT result is kept, so the call can be resumed once the system permission
            // result reaches handlePermissionResult.
            this.invokeParam = invokeParam;
        }
        return permissionManager;

    }

    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        org.devio.takephoto.c.b_2.b_3 result = org.devio.takephoto.c.b_2.a(requestCode, permissions, grantResults);
        // If the Activity is gone, the result is parsed but dropped.
        if (activityRef.get() != null)
            org.devio.takephoto.c.b_2.a(activityRef.get(), result, invokeParam, this);

    }

    /**
     * Call from the Activity's onActivityResult. Ignored once the Activity is gone.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (getTakePhoto() == null)
            return;
        getTakePhoto().a(requestCode, resultCode, data);

    }


    /**
     * 处理成功后的Callback
     *
     * @param result 结果集
     */
    @Override
    public void a(j result) {
        if (pathCallback != null)
            pathCallback.onSuccess(result.b().b());
        if (listCallback != null)
            listCallback.onSuccess(result.a());

    }

    /**
     * 处理失败后的Callback
     *
     * @param result 结果集
     * @param msg    失败信息
     */
    @Override
    public void a(j result, String msg) {
        if (pathCallback != null)
            pathCallback.onSuccess(result.b().b());
        if (listCallback != null)
            listCallback.onSuccess(result.a());
    }

    /**
     * 处理取消拍照后的Callback
     */
    @Override
    public void a() {

    }
}
