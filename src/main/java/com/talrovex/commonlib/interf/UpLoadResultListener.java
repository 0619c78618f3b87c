/*
 * Listener interface that OssUploader calls once for each successful upload.
 */
package com.talrovex.commonlib.interf;

/**
 * Told once per uploaded file: its url, the file name the server keeps, and its index in the
 * batch.
 */
public interface UpLoadResultListener {
    void onUploadFile(String url, String fileName, int index);
}
