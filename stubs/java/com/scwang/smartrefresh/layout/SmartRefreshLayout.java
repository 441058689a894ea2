// Small replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this project
// because the library is not served by Maven Central: a ViewGroup around one content view. Pulling the
// content down past a threshold while it is scrolled to its top (or calling autoRefresh()) calls the
// OnRefreshListener; finishRefresh() ends the refresh. No header art is drawn; the content follows the finger.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Once a pull or autoRefresh() starts a refresh, the content does not stay pulled down. The
 * library holds it open by the header height until finishRefresh(); this stub snaps it back at
 * once.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private boolean enableRefresh = true;
    private boolean refreshing;
    private OnRefreshListener refreshListener;
    private final int touchSlop;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /**
     * Ends the refresh at once, with no closing animation. The library animates the header shut,
     * after a short delay.
     */
    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        View content = content();
        if (content != null) content.setTranslationY(0);
        return this;
    }

    /** Starts a refresh as a pull would; false when refreshing is disabled or already under way. */
    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing) return false;
        refreshing = true;
        // The listener runs at once, inside this call. The library first animates the header open
        // and calls onRefresh only when that animation ends.
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    // ---- pull gesture ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (!enableRefresh || refreshing || content == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - downY > touchSlop && !content.canScrollVertically(-1)) dragging = true;
                break;
            default:
                dragging = false;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (!dragging || content == null) return super.onTouchEvent(ev);
        float pulled = Math.max(0, ev.getY() - downY);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(pulled / 2);
                return true;
            case MotionEvent.ACTION_UP:
                dragging = false;
                content.setTranslationY(0);
                if (pulled / 2 > getResources().getDisplayMetrics().density * 60) autoRefresh();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                content.setTranslationY(0);
                return true;
            default:
                return true;
        }
    }

    // ---- layout: the content fills the padded area ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int w = 0, h = 0;
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            w = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            h = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        w = Math.max(w + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        h = Math.max(h + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = content();
        if (content == null || content.getVisibility() == GONE) return;
        MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
        int left = getPaddingLeft() + lp.leftMargin;
        int top = getPaddingTop() + lp.topMargin;
        content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }
}
