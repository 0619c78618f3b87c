/*
 * Rounds selected corners of a bitmap as a Glide transformation. transform hands the source to
 * roundCrop, which draws it through a BitmapShader into a same-size ARGB_8888 bitmap, shaped by a
 * path whose corners are curved or square according to the flag bits. The paint and path are
 * instance fields, reused and reset on each call. equals, hashCode and updateDiskCacheKey all
 * derive from the pixel radius and the flags, so transformations with equal settings match in
 * Glide's caches.
 */
package com.talrovex.commonlib.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.selmerix.util.LogUtils;
import com.selmerix.util.ViewUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 圆角图片
 */
public class RoundTransform extends BitmapTransformation {
    private static final String ID = RoundTransform.class.getSimpleName() + ".GlideRoundTransform";
    /**
     * The ID string, encoded with the CHARSET that Glide's Key interface defines, prefixes every
     * disk cache key this class writes.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private Paint paint = null;
    private Path path = null;

    //圆角半径
    final int radius;
    //圆角位置
    final int cornerFlags;

    /**
     * @param radius  圆角半径,dp
     * @param flags CornerFlags 按位组合
     */
    public RoundTransform(Context context, int radius, int flags) {
        // The dp argument is stored converted to pixels, so radius, equality and cache keys all
        // work in pixels.
        this.radius = ViewUtils.dpToPx(radius);
        // Kept as given; hasCorner tests it bit by bit against CornerFlags values.
        this.cornerFlags = flags;
        paint = new Paint();
        paint.setAntiAlias(true);
        path = new Path();
    }

    /**
     * @param radius 圆角半径
     */
    public RoundTransform(Context context, int radius) {
        // CornerFlags.NONE sets no bits, so every hasCorner check fails and the path is the plain
        // rectangle, giving an unrounded copy of the source.
        this(context, radius, CornerFlags.NONE);
    }


    /**
     * 圆角半径默认4dp
     *
     * @param context
     */
    public RoundTransform(Context context) {
        // A 4 dp radius with no corner flags, so as above no corner is rounded.
        this(context, 4);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The result takes the source's own width and height rather than outWidth and outHeight.
        return roundCrop(pool, toTransform);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        int width = source.getWidth();     //获取位图的宽
        int height = source.getHeight();   //获取位图的高

        LogUtils.log("roundCrop ==>> width:" + width + "  height:" + height);

        // A pooled bitmap of matching size and config is reused when one is returned; otherwise a
        // new one is created.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        // The path is shared across calls, so it is reset before tracing, which starts at the top
        // edge's midpoint and runs clockwise down the right edge, across the bottom, up the left
        // edge and back along the top.
        path.reset();
        path.moveTo(width / 2, 0);

        if (hasCorner(CornerFlags.TOP_RIGHT)) {
            path.lineTo(width - radius, 0);
            // With radius 8 px and width 100 the arc box is (84,0)-(100,16); starting at 270
            // degrees and sweeping 90 runs from (92,0) at the top of that box to (100,8) on its
            // right side.
            path.arcTo(new RectF(width - 2 * radius, 0, width, 0 + 2 * radius), 270, 90);
            path.lineTo(width, radius);
        } else {
            path.lineTo(width, 0);
        }

        if (hasCorner(CornerFlags.BOTTOM_RIGHT)) {
            path.lineTo(width, height - radius);
            // The cubic's first control point equals its start and the second sits at the square
            // corner, so the curve bends toward (width, height) and ends radius pixels left of it.
            path.cubicTo(width, height - radius, width, height, width - radius, height);
            path.lineTo(width - radius, height);
        } else {
            path.lineTo(width, height);
        }

        if (hasCorner(CornerFlags.BOTTOM_LEFT)) {
            path.lineTo(0 + radius, height);
            path.cubicTo(0 + radius, height, 0, height, 0, height - radius);
            path.lineTo(0, height - radius);
        } else {
            path.lineTo(0, height);
        }

        if (hasCorner(CornerFlags.TOP_LEFT)) {
            path.lineTo(0, radius);
            path.cubicTo(0, 0 + radius, 0, 0, 0 + radius, 0);
        } else {
            path.lineTo(0, 0);
        }

        // The last line runs along the top edge to x = radius; filling with drawPath closes the
        // shape back to the starting midpoint.
        path.lineTo(0 + radius, 0);

        canvas.drawPath(path, paint);

        return result;
    }

    private boolean hasCorner(int flag) {
        // Every bit of flag must be set: with cornerFlags TOP (0x3), TOP_RIGHT (0x2) passes since
        // 0x3 & 0x2 = 0x2, while BOTTOM_RIGHT (0x4) gives 0.
        return (cornerFlags & flag) == flag;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash depend on both radius and cornerFlags.
        return o instanceof RoundTransform
                && ((RoundTransform) o).radius == radius
                && ((RoundTransform) o).cornerFlags == cornerFlags;
    }

    @Override
    public int hashCode() {
        // Adds the pixel radius times 31 plus the flags to the ID's hash; for radius 8 and flags
        // 0xF the offset is 248 + 15 = 263.
        return ID.hashCode() + radius * 31 + cornerFlags;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // ID_BYTES goes first so this key differs from other transformations that write the same
        // numbers.
        messageDigest.update(ID_BYTES);
        // The radius and then cornerFlags go in as 4 big-endian bytes each after ID_BYTES.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(cornerFlags).array());
    }

    /**
     * 圆角位置标记,可按位组合
     */
    public static class CornerFlags {
        /**
         * Each single corner owns one bit; ALL (0xF) is the union of the four, and the side values
         * below each join two of them.
         */
        public static int NONE = 0x0;
        public static int ALL = 0xF;
        public static int TOP_LEFT = 0x1;
        public static int TOP_RIGHT = 0x2;
        public static int BOTTOM_RIGHT = 0x4;
        public static int BOTTOM_LEFT = 0x8;

        public static int TOP = TOP_LEFT | TOP_RIGHT;
        public static int BOTTOM = BOTTOM_LEFT | BOTTOM_RIGHT;
        public static int LEFT = TOP_LEFT | BOTTOM_LEFT;
        public static int RIGHT = TOP_RIGHT | BOTTOM_RIGHT;
    }

}
