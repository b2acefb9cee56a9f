package com.lorvarel.content.basic;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * With a see-through status bar (StatusBarCompat) the window no longer shrinks for the soft
 * keyboard. This resizes the activity's content to the part of the screen the keyboard leaves
 * visible and tells the listener when the keyboard opens or closes.
 */
public class InputMethodSolution {

    public interface OnKeyboardListener {
        /**
         * @param state 1 when the keyboard has opened, 0 when it has closed
         */
        void onKeyboardChanged(int state);
    }

    private final View mChild;
    private final OnKeyboardListener mListener;
    private int mUsableHeightPrevious;
    private int mState;

    public static void assistActivity(Activity activity, OnKeyboardListener listener) {
        new InputMethodSolution(activity, listener);
    }

    private InputMethodSolution(Activity activity, OnKeyboardListener listener) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChild = content.getChildAt(0);
        mListener = listener;
        if (mChild == null) {
            return;
        }
        mChild.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChild.getWindowVisibleDisplayFrame(r);
        // The content reaches the top of the screen, so the usable height runs down to the
        // visible frame's bottom.
        int usableHeightNow = r.bottom;
        if (usableHeightNow == mUsableHeightPrevious) {
            return;
        }
        int fullHeight = mChild.getRootView().getHeight();
        // A loss of more than a quarter of the screen can only be the keyboard.
        boolean keyboardShown = fullHeight - usableHeightNow > fullHeight / 4;
        ViewGroup.LayoutParams params = mChild.getLayoutParams();
        params.height = keyboardShown ? usableHeightNow : ViewGroup.LayoutParams.MATCH_PARENT;
        mChild.requestLayout();
        mUsableHeightPrevious = usableHeightNow;
        int state = keyboardShown ? 1 : 0;
        if (state != mState) {
            mState = state;
            if (mListener != null) {
                mListener.onKeyboardChanged(state);
            }
        }
    }
}
