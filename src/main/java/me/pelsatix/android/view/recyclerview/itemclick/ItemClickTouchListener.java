package me.pelsatix.android.view.recyclerview.itemclick;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * RecyclerView Item Click Touch Listener.
 *
 */
abstract class ItemClickTouchListener implements RecyclerView.OnItemTouchListener {

    /**
     * Each event stream goes through this one detector, which decides whether it was a tap or a
     * long press.
     */
    private GestureDetector mGestureDetector;

    public ItemClickTouchListener(RecyclerView recyclerView) {
        mGestureDetector = new GestureDetector(recyclerView.getContext(), new ItemClickGestureListener(recyclerView));
    }

    /**
     * performItemClick
     *
     * @param parent   view
     * @param view     item view
     * @param position item position
     * @param id       item id
     * @return true if handle the click, else false
     */
    abstract boolean performItemClick(RecyclerView parent, View view, int position, long id);


    /**
     * performItemLongClick
     *
     * @param parent   view
     * @param view     item view
     * @param position item position
     * @param id       item id
     * @return true if handle the click, else false
     */
    abstract boolean performItemLongClick(RecyclerView parent, View view, int position, long id);

    /**
     * Feeds the event to the gesture detector without intercepting it.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent ev) {
        // The detector sees every event, but returning false never intercepts, so scrolling and
        // the children's own touch handling go on as usual.
        mGestureDetector.onTouchEvent(ev);
        return false;
    }

    /**
     * Never reached for these events, because onInterceptTouchEvent always returns false.
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        // do nothing
    }

    /**
     * If a component of this RecyclerView requests that the RecyclerView not intercept touch events
     * via ViewGroup#requestDisallowInterceptTouchEvent(boolean) , this method will be called
     * </br>
     * with disallowIntercept set to true.
     * <p>
     * do nothing
     *
     * @param disallowIntercept
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // do nothing
    }


    /**
     * ItemClickGestureListener
     */
    private class ItemClickGestureListener extends GestureDetector.SimpleOnGestureListener {

        private RecyclerView mHostView;
        /**
         * Set on each down event and reused by the tap or long press that follows, even if the
         * finger moved off that child.
         */
        private View mTargetChild;

        ItemClickGestureListener(RecyclerView hostView) {
            mHostView = hostView;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            int x = (int) e.getX();
            int y = (int) e.getY();
            // A down on empty space leaves this null, so neither click callback fires for that
            // gesture.
            mTargetChild = mHostView.findChildViewUnder(x, y);
            return mTargetChild != null;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (mTargetChild != null) {
                int position = mHostView.getChildPosition(mTargetChild);
                long id = mHostView.getAdapter().getItemId(position);
                ItemClickTouchListener.this.performItemClick(mHostView, mTargetChild, position, id);
            }
            // The tap is reported as handled even when no child was hit.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (mTargetChild != null) {
                // The position is looked up at press time from the child captured on down.
                int position = mHostView.getChildPosition(mTargetChild);
                long id = mHostView.getAdapter().getItemId(position);
                ItemClickTouchListener.this.performItemLongClick(mHostView, mTargetChild, position, id);
            }
        }

    }

}
