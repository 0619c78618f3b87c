/*
 * Chooses which child a snap helper settles on and how far to scroll so that child's edge meets
 * the padded edge named by the gravity. findSnapView looks at the first or last visible item and
 * keeps it when more than half is on screen; otherwise it moves one row on. It gives no target
 * once the far end of the list is fully shown, unless allowSnapAfterFull is set.
 * calculateDistanceToFinalSnap then measures with OrientationHelper, swapping start and end in
 * right-to-left locales. snapPending links findSnapView to the scroll listener, which reports the
 * snapped position when scrolling goes idle.
 */
package com.talrovex.commonlib.recyclerview;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import java.util.Locale;

class GravitySnapDelegate {
    private int gravity;
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;
    /**
     * Read from the default locale at attach time and only for START and END; vertical gravities
     * leave it false, so the vertical axis never swaps.
     */
    private boolean isRtl;
    private GravityLinearSnapHelper.OnSnapPositionChangeListener snapListener;
    /**
     * Set by each findSnapView call, cleared when settling starts or after an idle report.
     */
    private boolean snapPending;
    /**
     * When true, a list whose far end is already fully visible still snaps to the current edge
     * item instead of returning no target.
     */
    private boolean allowSnapAfterFull;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Settling clears the flag, so a report happens only at an IDLE that arrives while the
            // flag is still set, which only findSnapView can do.
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                snapPending = false;
                return;
            }

            if (newState == RecyclerView.SCROLL_STATE_IDLE && snapPending) {
                if (snapListener != null) {
                    int position = findSnapPosition(recyclerView);
                    // NO_POSITION comes back when no item at that edge is completely visible;
                    // nothing is reported then.
                    if (position != RecyclerView.NO_POSITION)
                        snapListener.onSnapPositionChanged(position);
                }
                snapPending = false;
            }
        }
    };

    public GravitySnapDelegate(int gravity, boolean allowSnapAfterFull, @Nullable GravityLinearSnapHelper.OnSnapPositionChangeListener onSnapPositionChangeListener) {
        // Only these four constants pass; LEFT, RIGHT, CENTER or combined values such as START |
        // TOP throw.
        if (gravity != Gravity.START
                && gravity != Gravity.END
                && gravity != Gravity.BOTTOM
                && gravity != Gravity.TOP) {
            throw new IllegalArgumentException(
                    "Invalid gravity value. Use START | END | BOTTOM | TOP constants");
        }
        this.allowSnapAfterFull = allowSnapAfterFull;
        this.gravity = gravity;
        this.snapListener = onSnapPositionChangeListener;
    }

    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        if (recyclerView != null) {
            // Removes the current fling listener so the SnapHelper attaching after this call does
            // not find one already set.
            recyclerView.setOnFlingListener(null);

            if (gravity == Gravity.START || gravity == Gravity.END) {
                isRtl = isRtlLayout();
            }

            if (snapListener != null) {
                // Added only when there is a listener; without one, snapPending is still written
                // but never read.
                recyclerView.addOnScrollListener(scrollListener);
            }
        }
    }

    private boolean isRtlLayout() {
        // Layout direction from a locale needs API 17, so older devices are treated as
        // left-to-right.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return false;
        }
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                == View.LAYOUT_DIRECTION_RTL;
    }

    @NonNull
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
                                              @NonNull View targetView) {
        // out[0] is the horizontal scroll and out[1] the vertical, and an axis the manager cannot
        // scroll stays 0. Horizontally only START aligns starts, and vertically only TOP does; any
        // other gravity aligns ends. Example: a decorated start of 120 with 16 start padding gives
        // 104, which scrolls the child onto the padded edge.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            if (gravity == Gravity.START) {
                out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager), false);
            } else {
                out[0] = distanceToEnd(targetView, getHorizontalHelper(layoutManager), false);
            }
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            if (gravity == Gravity.TOP) {
                out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager), false);
            } else {
                out[1] = distanceToEnd(targetView, getVerticalHelper(layoutManager), false);
            }

        } else {
            out[1] = 0;
        }

        return out;
    }

    @Nullable
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Any manager that is not a LinearLayoutManager gets null here.
        View snapView = null;
        if (layoutManager instanceof LinearLayoutManager) {
            if (gravity == Gravity.TOP) {
                snapView = findStartSnapView(layoutManager, getVerticalHelper(layoutManager));
            } else if (gravity == Gravity.BOTTOM) {
                snapView = findEndSnapView(layoutManager, getVerticalHelper(layoutManager));
            } else if (gravity == Gravity.START) {
                snapView = findStartSnapView(layoutManager, getHorizontalHelper(layoutManager));
            } else if (gravity == Gravity.END) {
                snapView = findEndSnapView(layoutManager, getHorizontalHelper(layoutManager));
            }
        }
        // Each call overwrites the flag, so only the latest lookup decides whether the listener
        // will report.
        snapPending = snapView != null;
        return snapView;
    }

    public void setAllowSnapAfterFull(boolean allowSnapAfterFull) {
        this.allowSnapAfterFull = allowSnapAfterFull;
    }

    private int distanceToStart(View targetView, @NonNull OrientationHelper helper, boolean fromEnd) {
        // In RTL the visual start is the layout end, so the work goes to distanceToEnd with its
        // flag true, which stops the swap from bouncing back and ends the recursion after one
        // step.
        if (isRtl && !fromEnd) {
            return distanceToEnd(targetView, helper, true);
        }
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    private int distanceToEnd(View targetView, @NonNull OrientationHelper helper, boolean fromStart) {
        if (isRtl && !fromStart) {
            return distanceToStart(targetView, helper, true);
        }
        // Negative when the child's end lies before the padded end, meaning a scroll back; for
        // example, an end of 700 against 1064 gives -364.
        return helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
    }

    @Nullable
    private View findStartSnapView(RecyclerView.LayoutManager layoutManager,
                                   @NonNull OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            boolean reverseLayout = linearLayoutManager.getReverseLayout();
            // In a reversed layout the item nearest the start is the last visible position.
            int position = reverseLayout ? linearLayoutManager.findLastVisibleItemPosition()
                    : linearLayoutManager.findFirstVisibleItemPosition();

            boolean isLastItem = false;
            int spanCount = 1;

            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                spanCount = gridLayoutManager.getSpanCount();
            }

            if (position == RecyclerView.NO_POSITION) {
                return null;
            }

            View currentView = layoutManager.findViewByPosition(position);

            // The share of the child that is on screen, counting the start edge as 0. In LTR it is
            // decorated end over width: a 300-pixel child ending at 200 gives 0.67 and is kept,
            // while an end at 120 gives 0.4. In RTL the span from its start to the total space is
            // used instead.
            float visibleWidthPercent = isRtl ? ((float) (helper.getTotalSpace() - helper.getDecoratedStart(currentView))
                    / helper.getDecoratedMeasurement(currentView)) : ((float) helper.getDecoratedEnd(currentView)
                    / helper.getDecoratedMeasurement(currentView));

            // isLastItem means the list's far end is already completely visible: position 0 in a
            // reversed layout, the last adapter position otherwise.
            if (reverseLayout) {
                isLastItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
            } else {
                isLastItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                        == layoutManager.getItemCount() - 1;
            }

            if (visibleWidthPercent > 0.5F && !isLastItem) {
                return currentView;
            } else if (allowSnapAfterFull && isLastItem) {
                return currentView;
            } else if (isLastItem) {
                return null;
            } else {
                // With half or less visible, the next row is taken, spanCount positions on; for
                // example, position 6 with 3 spans gives 9. A reversed layout steps backward, and
                // a row that is not laid out yields null.
                return reverseLayout ? layoutManager.findViewByPosition(position - (spanCount))
                        : layoutManager.findViewByPosition(position + (spanCount));
            }
        }
        return null;
    }

    @Nullable
    private View findEndSnapView(RecyclerView.LayoutManager layoutManager,
                                 @NonNull OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            boolean reverseLayout = linearLayoutManager.getReverseLayout();
            int position = reverseLayout ? linearLayoutManager.findFirstVisibleItemPosition()
                    : linearLayoutManager.findLastVisibleItemPosition();

            boolean isLastItem = false;
            int spanCount = 1;

            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                spanCount = gridLayoutManager.getSpanCount();
            }

            if (position == RecyclerView.NO_POSITION) {
                return null;
            }

            View currentView = layoutManager.findViewByPosition(position);
            // Mirror of the start case measured from the end edge: in LTR, the span from the
            // child's start to the total space over its width.
            float visibleWidthPercent = isRtl ? ((float) helper.getDecoratedEnd(currentView)
                    / helper.getDecoratedMeasurement(currentView)) : ((float) (helper.getTotalSpace()
                    - helper.getDecoratedStart(currentView)) / helper.getDecoratedMeasurement(currentView));

            // Here the far end is the list's start: position 0 fully visible, or the last position
            // in a reversed layout.
            if (reverseLayout) {
                isLastItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                        == layoutManager.getItemCount() - 1;
            } else {
                isLastItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
            }

            if (visibleWidthPercent > 0.5F && !isLastItem) {
                return currentView;
            } else if (allowSnapAfterFull && isLastItem) {
                return currentView;
            } else if (isLastItem) {
                return null;
            } else {
                return reverseLayout ? layoutManager.findViewByPosition(position + (spanCount))
                        : layoutManager.findViewByPosition(position - (spanCount));
            }
        }
        return null;
    }


    private int findSnapPosition(@NonNull RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }

        // Start-side gravities report the first completely visible item, and end-side ones report
        // the last.
        if (gravity == Gravity.START || gravity == Gravity.TOP) {
            return ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
        } else if (gravity == Gravity.END || gravity == Gravity.BOTTOM) {
            return ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        }

        return RecyclerView.NO_POSITION;
    }


    /**
     * Created from the first layout manager passed in and kept, so later calls reuse that same
     * helper.
     */
    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }
}
