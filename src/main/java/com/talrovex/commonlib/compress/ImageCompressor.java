package com.talrovex.commonlib.compress;

import android.content.Context;

import com.talrovex.commonlib.interf.IDataCallBack;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.compress.CompressImageUtil;

public class ImageCompressor {


    private CompressImageUtil compressor;

    /**
     * Field initialisers run before the constructor body, so this is ready when passed to CompressImageUtil. It
     * uses the same chain as PhotoUtils.configureCompress; keep the two in step.
     */
    private CompressConfig compressConfig = new CompressConfig.Builder()
            .setMaxPixel(600).setMaxSize(51200).enableReserveRaw(true).create();

    public ImageCompressor(Context context) {
        compressor = new CompressImageUtil(context, compressConfig);
    }

    public void compress(String imagePath, IDataCallBack<String> callBack) {
        compressor.compress(imagePath, new CompressImageUtil.CompressListener() {
            @Override
            public void onCompressSuccess(String scaleUrl) {
                // With no callback, the result is dropped.
                if (callBack == null) return;
                callBack.onSuccess(scaleUrl);
            }

            @Override
            public void onCompressFailed(String scaleUrl, String error) {
                if (callBack == null) return;
                callBack.onSuccess(scaleUrl);
            }
        });
    }
}
