/*
 * Downloads a URL into a file on the calling thread with OkHttp, streaming 4096-byte chunks and
 * reporting start, cumulative progress, finish or error to a DownloadListener. A static
 * synchronized list of in-flight URLs makes a repeat request for a URL already in progress return
 * at once with no callback; finally removes the URL whatever the outcome. downloadObservable wraps
 * the routine as an RxJava 1 Observable on the io scheduler that emits (received, total) pairs.
 */
package com.dalnefen.talrovex.ui.update;

import android.text.TextUtils;
import android.util.Pair;

import com.selmerix.util.CloseUtils;
import com.selmerix.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class FileDownloader {

    private static final String TAG               = "Downloader";
    private static final int    BUFFER_SIZE       = 4096;
    // URLs whose download is currently in progress
    private static volatile List<String> downloadingUrls;

    /**
     * True only while downloadFile for that exact URL string sits between its add and the remove
     * in finally.
     */
    public static boolean isDownloading(String url) {
        return downloadingUrls != null && downloadingUrls.contains(url);
    }

    private static void downloadFile(String url, String output, DownloadListener listener) {
        LogUtils.d("start download, url=" + url + " ,output=" + output);
        // A null or empty url goes to onError before the URL is tracked, so nothing needs
        // removing.
        if (TextUtils.isEmpty(url)) {
            listener.onError(new IllegalArgumentException("url empty"));
            return;
        }
        if (downloadingUrls != null && downloadingUrls.contains(url)) {
            LogUtils.d("pass, already downloading");
            return;
        }
        if (downloadingUrls == null) {
            downloadingUrls = Collections.synchronizedList(new ArrayList<String>());
        }
        downloadingUrls.add(url);
        File temp = null;
        InputStream inputStream = null;
        FileOutputStream fos = null;
        try {
            temp = new File(output);
            File tempDir = temp.getParentFile();
            // getParentFile is null for a bare file name, so output must include a directory.
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }
            // Deleting then recreating discards any earlier or partial file at this path.
            temp.delete();
            temp.createNewFile();
            fos = new FileOutputStream(output);
            // execute blocks until the response arrives, so this must not run on the main thread;
            // downloadObservable moves it to Schedulers.io.
            Response response = OkHttpHolder.getInstance().getClient().newCall(new Request.Builder().url(url).get().build()).execute();
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                inputStream = body.byteStream();
                // OkHttp reports -1 for an unknown length, which reaches the listener as
                // totalBytes unchanged.
                long totalSize = body.contentLength();
                long downloadSize = 0;
                byte[] buffer = new byte[BUFFER_SIZE];
                int readSize;
                if (listener != null) {
                    // onStart fires only after a successful response; a failed request goes
                    // straight to onError.
                    listener.onStart();
                }
                while (-1 != (readSize = inputStream.read(buffer))) {
                    fos.write(buffer, 0, readSize);
                    downloadSize += readSize;
                    if (listener != null) {
                        listener.onProgress(downloadSize, totalSize);
                    }
                }
                LogUtils.d("finish download, url=" + url + " ,output=" + output);
                // Closed before onFinish so the file is complete on disk when the listener reads
                // it; closing again in finally is harmless.
                inputStream.close();
                fos.close();
                body.close();
                if (listener != null) {
                    listener.onFinish();
                }
            } else {
                temp.delete();
                if (listener != null) {
                    listener.onError(new RuntimeException(response.message()));
                }
            }
        } catch (IOException e) {
            temp.delete();
            if (listener != null) {
                listener.onError(e);
            }
        } finally {
            CloseUtils.closeQuietly(inputStream, fos);
            if (downloadingUrls != null) {
                // Removal lets the same URL be downloaded again later.
                downloadingUrls.remove(url);
            }
        }
    }

    public static Observable<Pair<Long, Long>> downloadObservable(final String url, final String output) {
        // Each subscription starts its own download; onBackpressureBuffer queues progress pairs
        // when the subscriber is slower than the chunks.
        return Observable.<Pair<Long, Long>>create(subscriber -> downloadWithSubscriber(url, output, subscriber)).subscribeOn(Schedulers.io()).onBackpressureBuffer();
    }

    private static void downloadWithSubscriber(String url, String output, Subscriber subscriber) {
        // Maps callbacks one to one: onFinish ends the stream with onCompleted, onError terminates
        // it.
        downloadFile(url, output, new DownloadListener() {
            @Override
            public void onStart() {
                subscriber.onStart();
            }

            @Override
            public void onProgress(long receivedBytes, long totalBytes) {
                subscriber.onNext(new Pair<>(receivedBytes, totalBytes));
            }

            @Override
            public void onFinish() {
                subscriber.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                subscriber.onError(e);
            }
        });
    }

    public interface DownloadListener {

        void onStart();

        void onProgress(long receivedBytes, long totalBytes);

        void onError(Throwable e);

        void onFinish();
    }

    /**
     * No-op implementation for callers that need only some callbacks.
     */
    public static class EmptyDownloadListener implements DownloadListener {

        @Override
        public void onStart() {

        }

        @Override
        public void onProgress(long receivedBytes, long totalBytes) {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onFinish() {

        }
    }
}
