package com.talrovex.commonlib.compress;

import android.content.Context;

import com.talrovex.commonlib.interf.IDataCallBack;

import org.devio.takephoto.a.d;

public class ImageCompressor {


    private d compressor;

    /**
     * Field initialisers run before the constructor body, so this is ready when passed to d. It
     * uses the same chain as PhotoUtils.configureCompress; keep the two in step.
     */
    private org.devio.takephoto.a.a_2 compressConfig = new org.devio.takephoto.a.a_2.a_3()
            .b(600).a(51200).c(true).a();

    public ImageCompressor(Context context) {
        compressor = new d(context, compressConfig);
    }

    public void compress(String imagePath, IDataCallBack<String> callBack) {
        compressor.a(imagePath, new d.a_2() {
            @Override
            public void a(String scaleUrl) {
                // With no callback, the result is dropped.
                if (callBack == null) return;
                callBack.onSuccess(scaleUrl);
            }

            @Override
            public void a(String scaleUrl, String error) {
                if (callBack == null) return;
                callBack.onSuccess(scaleUrl);
            }
        });
    }
}
