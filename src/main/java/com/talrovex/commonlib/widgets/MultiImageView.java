/*
 * Lays out a list of PhotoInfo images in a vertical LinearLayout. A single photo is shown at a
 * size taken from its own dimensions, while several are placed in horizontal rows of up to
 * maxPerRow equal cells. Sizes come from the static containerWidth, learned in onMeasure or
 * onSizeChanged; setList turns it into itemWidth, maxWidth and shared LayoutParams, then
 * layoutRows rebuilds all children. Until a width is known only an empty placeholder View is
 * added, and a later size callback reruns setList. Each image loads through ImageLoader and
 * reports its list position to the OnItemClickListener.
 */
package com.talrovex.commonlib.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talrovex.commonlib.R;
import com.talrovex.commonlib.bean.PhotoInfo;
import com.selmerix.util.ViewUtils;
import com.solnevik.imageloader.ImageLoader;
import com.solnevik.imageloader.LoaderOptions;

import java.util.List;

/**
 * Description: 图片列表形式
 *
 */
public class MultiImageView extends LinearLayout {
    private static final int DEFAULT_COUNT = 3;

    private OnItemClickListener itemClickListener;

    private int placeholderRes; //占位图

    /**
     * Static, so one width is shared by every MultiImageView; once any instance records it,
     * setList in the others sizes from it at once.
     */
    public static int containerWidth;  //图片显示容器,父容器宽度
    private float padding;  //图片间隔
    private List<PhotoInfo> photoList; //图片
    private int maxPerRow = DEFAULT_COUNT;  //每行显示最大数
    private int columns = DEFAULT_COUNT;
    /**
     * Cell height is itemWidth times this value; the 0.75 default gives 4:3 cells.
     */
    private float factor; //Item的宽,高倍数,即宽,高比例
    /**
     * Stays 0 until setList runs with a known width; onSizeChanged uses that to find lists set too
     * early.
     */
    private int itemWidth = 0;  //图片item默认宽度
    /**
     * Upper bound for a single photo's width, computed in setList.
     */
    private int maxWidth; //图片最大宽度
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    //布局属性
    private LayoutParams wrapParams; //宽度高度自适应
    private LayoutParams firstColumnParams;  //每个item第一列的布局属性
    private LayoutParams otherParams;  //每个item非第一列的布局属性


    private LayoutParams matchWidthParams; // 父窗口宽度,LinearLayout高度自适应


    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.MultiImageView);

        factor = array.getFloat(R.styleable.MultiImageView_factor, 0.75f);
        padding = array.getDimension(R.styleable.MultiImageView_pxImagePadding, ViewUtils.dpToPx(10.0F));
        placeholderRes = array.getResourceId(R.styleable.MultiImageView_drawableHolder, R.drawable.icon_back_gray);
        maxPerRow = array.getInteger(R.styleable.MultiImageView_maxPerRowCount, DEFAULT_COUNT);
        // At least 1, so the divisions by maxPerRow in setList and layoutRows never divide by
        // zero.
        maxPerRow = Math.max(maxPerRow, 1);
        columns = maxPerRow;
        // The TypedArray must be recycled once read.
        array.recycle();
    }

    /**
     * 图片点击事件
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 设置图片集合
     *
     * @param list
     */
    public void setList(List<PhotoInfo> list) throws IllegalArgumentException {
        // A null list throws; an empty one yields no rows once a width is known.
        if (list == null)
            throw new IllegalArgumentException("imageList is null...");

        photoList = list;

        if (containerWidth > 0) {
            // With containerWidth 1080, padding 30 and maxPerRow 3: itemWidth = (1080 - 60) / 3 =
            // 340 and maxWidth = 1080 * 2 / 3 = 720; with maxPerRow 1 both equal the full width.
            itemWidth = (int) ((containerWidth - padding * (maxPerRow - 1)) / maxPerRow);
            maxWidth = containerWidth * Math.max(maxPerRow - 1, 1) / maxPerRow;
            createLayoutParams();
        }

        layoutRows();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Acts only while no width is known; getWidth() is the last laid-out width, 0 before any
        // layout, so the first measure passes do nothing here.
        if (containerWidth == 0) {
            int width = getWidth();
            if (width > 0) {
                containerWidth = width;

                if (photoList != null && photoList.size() > 0)
                    setList(photoList);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Records the new width. Rows set before any width was known hold only the placeholder,
        // so they are built once it is in; other rows are rebuilt on the next setList call.
        containerWidth = w;
        // Posting moves the rebuild out of the current layout pass, since setList removes and adds
        // child views.
        if (itemWidth == 0 && w > 0 && photoList != null && photoList.size() > 0) {
            post(() -> setList(photoList));
        }
    }

    /**
     * Returns the spec size only in EXACTLY mode; AT_MOST gives Math.min(0, size), which is 0 for
     * any non-negative size, and UNSPECIFIED gives 0.
     */
    private int resolveSize(int measureSpec) {
        int modeSpec = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        if (modeSpec == View.MeasureSpec.EXACTLY) {
            return size;
        } else if (modeSpec == View.MeasureSpec.AT_MOST) {
            return Math.min(0, size);
        }
        return 0;
    }

    /**
     * 设置图片展示的格式,默认是CENTER_CROP
     *
     * @param scaleType
     */
    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    private void createLayoutParams() {
        wrapParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // With itemWidth 340 and factor 0.75 each cell is 340 x 255. The same LayoutParams object
        // goes to every view of its kind, so editing one changes them all.
        firstColumnParams = new LayoutParams(itemWidth, (int) (itemWidth * factor));
        otherParams = new LayoutParams(itemWidth, (int) (itemWidth * factor));
        // Only non-first cells get a left margin, so gaps fall between cells and each row starts
        // flush with the edge.
        otherParams.setMargins((int) padding, 0, 0, 0);

        matchWidthParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private void layoutRows() {
        setOrientation(LinearLayout.VERTICAL);
        // Clearing first keeps repeated setList calls from stacking rows.
        removeAllViews();

        if (containerWidth == 0) {
            addView(new View(getContext()));
            return;
        }

        if (photoList == null || photoList.size() == 0)
            return;

        if (photoList.size() == 1) {
            // A single photo takes the natural-size branch of createImageView instead of a grid
            // cell.
            addView(createImageView(0, false));
            return;
        }

        final int size = photoList.size();
        // Ceiling division: 7 photos with 3 per row give 2 + 1 = 3 rows.
        final int rowCount = size / maxPerRow + (size % maxPerRow > 0 ? 1 : 0);
        for (int rowCursor = 0; rowCursor < rowCount; rowCursor++) {

            LinearLayout rowLayout = new LinearLayout(getContext());
            rowLayout.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setLayoutParams(matchWidthParams);

            if (rowCursor != 0) {
                // Top padding equal to the horizontal gap separates each row from the one above.
                rowLayout.setPadding(0, (int) padding, 0, 0);
            }

            // Only the last row can be short: for 7 photos and 3 per row it holds 7 % 3 = 1 cell,
            // while a remainder of 0 means it is full.
            int columnCount = size % maxPerRow == 0 ? maxPerRow : size % maxPerRow;

            if (rowCursor != rowCount - 1) {
                columnCount = maxPerRow;
            }

            addView(rowLayout);
            // A cell's list index is row times maxPerRow plus column, so row 2, column 0 is photo
            // 6.
            final int rowOffset = rowCursor * maxPerRow;
            for (int columnCursor = 0; columnCursor < columnCount; columnCursor++) {
                View imageView = createImageView(columnCursor + rowOffset, true);
                rowLayout.addView(imageView);
            }
        }
    }

    private ImageView createImageView(final int position, final boolean isNineImage) {

        final PhotoInfo photoInfo = photoList.get(position);

        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.ic_default_img);
        if (isNineImage) {
            imageView.setScaleType(scaleType);
            // Because rowOffset is a multiple of maxPerRow, position % maxPerRow is 0 exactly for
            // the first cell of a row.
            imageView.setLayoutParams(position % maxPerRow == 0 ? firstColumnParams : otherParams);
        } else {
            imageView.setAdjustViewBounds(true); //调整大小
            imageView.setScaleType(scaleType);
            //按图片的原始尺寸显示
            int width = photoInfo.getWidth();
            int height = photoInfo.getHeight();

            float multiple = 0;  //倍数
            // A missing width or height falls back to wrap_content.
            if (width == 0 || height == 0) {
                imageView.setLayoutParams(wrapParams);
            } else {
                multiple = (float) height / width;
                // The aspect ratio is kept while the width is clamped: a 2000 x 1000 photo with
                // maxWidth 720 becomes 720 x 360, a 200 x 400 photo with itemWidth 340 becomes 340
                // x 680, and widths in between stay as given.
                if (width > maxWidth) {
                    width = maxWidth;
                    height = (int) (width * multiple);
                } else if (width < itemWidth) {
                    width = itemWidth;
                    height = (int) (width * multiple);
                }
                imageView.setLayoutParams(new LayoutParams(width, height));
            }
        }


        // The id comes from the URL's hash, so photos with the same URL share an id; a null URL
        // throws NullPointerException here.
        imageView.setId(photoInfo.getUrl().hashCode());
        imageView.setOnClickListener(new PositionClickListener(position));

        // Loads asynchronously into the view, showing the default image meanwhile, with an angle
        // of 3.0 for all corner types.
        ImageLoader.getInstance()
                .with(getContext())
                .drawable(R.drawable.ic_default_img)
                .placeholderRes(R.drawable.ic_default_img)
                .angle(3.0F, LoaderOptions.ImageCornerType.ALL)
                .load(photoInfo.getUrl())
                .into(imageView);
        Log.d("position   ->", "----" + position);
        return imageView;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Captures the position when created but reads itemClickListener on each click, so a listener
     * set after setList still receives clicks; with none set, clicks are ignored.
     */
    private class PositionClickListener implements OnClickListener {
        private int position;

        public PositionClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null)
                itemClickListener.onItemClick(view, position);
        }
    }
}
