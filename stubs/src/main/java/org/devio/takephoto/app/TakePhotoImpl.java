// Stands in for TakePhoto 4.1 (org.devio.takephoto.app.TakePhotoImpl), not served: starts the
// system camera (writing to the given Uri) or picker, reads the returned pictures into local files,
// compresses them with CompressImageUtil when enabled, and reports a TResult.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.compress.CompressImageUtil;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;
import org.devio.takephoto.permission.PermissionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class TakePhotoImpl implements TakePhoto {

    private static final int RC_CAPTURE = 1001, RC_GALLERY = 1002, RC_MULTIPLE = 1003;

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private int limit = 1;
    private CompressConfig compressConfig;
    private PermissionManager.TPermissionType permissionType;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        outPutUri = savedInstanceState.getParcelable("outPutUri");
        compressConfig = (CompressConfig) savedInstanceState.getSerializable("compressConfig");
        limit = savedInstanceState.getInt("limit", 1);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
        outState.putSerializable("compressConfig", compressConfig);
        outState.putInt("limit", limit);
    }

    @Override
    public void permissionNotify(PermissionManager.TPermissionType type) {
        permissionType = type;
    }

    private boolean waitingForPermission() {
        return permissionType == PermissionManager.TPermissionType.WAIT;
    }

    /**
     * This stub ignores the options, unlike TakePhoto, which keeps them and applies them to later
     * picks (such as using its own gallery or correcting the picture's rotation).
     */
    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
    }

    /**
     * The showCompressDialog flag is ignored here, unlike TakePhoto, which shows a progress dialog
     * while it compresses when the flag is true; this stub only keeps the config that deliver
     * later uses.
     */
    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        if (waitingForPermission()) return;
        this.outPutUri = outPutUri;
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outPutUri), RC_CAPTURE);
    }

    @Override
    public void onPickFromGallery() {
        if (waitingForPermission()) return;
        start(new Intent(Intent.ACTION_PICK).setType("image/*"), RC_GALLERY);
    }

    @Override
    public void onPickMultiple(int limit) {
        if (waitingForPermission()) return;
        this.limit = limit;
        start(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), RC_MULTIPLE);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            // nothing picked to hand over: as if the user backed out
            listener.takeCancel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_CAPTURE && requestCode != RC_GALLERY && requestCode != RC_MULTIPLE) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        try {
            if (requestCode == RC_CAPTURE) {
                images.add(TImage.of(toFile(outPutUri)));
            } else {
                ClipData clip = data == null ? null : data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && i < limit; i++) {
                        images.add(TImage.of(toFile(clip.getItemAt(i).getUri())));
                    }
                } else if (data != null && data.getData() != null) {
                    images.add(TImage.of(toFile(data.getData())));
                }
            }
        } catch (IOException e) {
            // nothing picked to hand over: as if the user backed out
            listener.takeCancel();
            return;
        }
        if (images.isEmpty()) {
            // nothing picked to hand over: as if the user backed out
            listener.takeCancel();
            return;
        }
        deliver(TResult.of(images));
    }

    private void deliver(TResult result) {
        if (compressConfig == null) {
            listener.takeSuccess(result);
            return;
        }
        final String[] failure = {null};
        CompressImageUtil util = new CompressImageUtil(activity, compressConfig);
        for (final TImage image : result.getImages()) {
            util.compress(image.getOriginalPath(), new CompressImageUtil.CompressListener() {
                @Override
                public void onCompressSuccess(String imgPath) {
                    image.setCompressPath(imgPath);
                }

                @Override
                public void onCompressFailed(String imgPath, String msg) {
                    failure[0] = msg;
                }
            });
        }
        if (failure[0] == null) listener.takeSuccess(result);
        else listener.takeFail(result, failure[0]);
    }

    /** The picture as a local file path; content the app can only stream is copied to the cache. */
    private String toFile(Uri uri) throws IOException {
        if (uri == null) throw new IOException("no uri");
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File dir = new File(activity.getCacheDir(), "takephoto");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("cannot open " + uri);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return file.getPath();
    }
}
