// Stand-in for SwipeMenuLayout (cn.ljp.swipemenu), which no registry here serves: a row whose first child is the
// content and whose second child is a menu laid out to the content's right (a third child, the left menu, is
// laid out to its left). A horizontal drag moves the row; on release it opens the menu if more than half of it
// shows and closes it otherwise, telling the state listener when the state changes.
package cn.ljp.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeMenuLayout extends FrameLayout {

    private final int touchSlop;
    private boolean openChoke = true;
    private boolean enableLeftMenu = true;
    private boolean clickMenuAndClose;
    private SwipeMenuStateListener stateListener;
    private boolean open;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Whether a touch on the content of an open row only closes the menu. */
    public void setOpenChoke(boolean openChoke) {
        this.openChoke = openChoke;
    }

    public void setEnableLeftMenu(boolean enableLeftMenu) {
        this.enableLeftMenu = enableLeftMenu;
    }

    /** Whether a click on a menu item also closes the menu. */
    public void setClickMenuAndClose(boolean clickMenuAndClose) {
        this.clickMenuAndClose = clickMenuAndClose;
    }

    public void setSwipeMenuStateListener(SwipeMenuStateListener listener) {
        stateListener = listener;
    }

    private View rightMenu() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private View leftMenu() {
        return enableLeftMenu && getChildCount() > 2 ? getChildAt(2) : null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() == 0) {
            return;
        }
        View content = getChildAt(0);
        View menu = rightMenu();
        if (menu != null) {
            menu.layout(content.getRight(), menu.getTop(), content.getRight() + menu.getMeasuredWidth(), menu.getBottom());
        }
        View left2 = leftMenu();
        if (left2 != null) {
            left2.layout(content.getLeft() - left2.getMeasuredWidth(), left2.getTop(), content.getLeft(), left2.getBottom());
        }
    }

    private int minScroll() {
        View menu = leftMenu();
        return menu == null ? 0 : -menu.getMeasuredWidth();
    }

    private int maxScroll() {
        View menu = rightMenu();
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    private void setOpen(boolean show, int scrollX) {
        scrollTo(scrollX, 0);
        if (open != show) {
            open = show;
            if (stateListener != null) {
                stateListener.menuIsOpen(show);
            }
        }
    }

    private boolean onContent(MotionEvent ev) {
        float x = ev.getX() + getScrollX();
        return getChildCount() > 0 && x >= getChildAt(0).getLeft() && x < getChildAt(0).getRight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && open && clickMenuAndClose && !dragging && !onContent(ev)) {
            boolean handled = super.dispatchTouchEvent(ev);
            setOpen(false, 0);
            return handled;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                if (open && onContent(ev)) {
                    setOpen(false, 0);
                    return openChoke;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                int target = Math.round(getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(minScroll(), Math.min(maxScroll(), target)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int x = getScrollX();
                if (x > 0 && x > maxScroll() / 2) {
                    setOpen(true, maxScroll());
                } else if (x < 0 && -x > -minScroll() / 2) {
                    setOpen(true, minScroll());
                } else {
                    setOpen(false, 0);
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
