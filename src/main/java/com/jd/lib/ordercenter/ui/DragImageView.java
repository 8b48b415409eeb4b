/*
 * An image view the user can drag around its RelativeLayout parent and release to snap to the
 * nearer side edge. On the first move it hides itself and adds a floating SimpleDraweeView showing
 * its drawable at its own position, and later moves reposition that copy, clamped to the parent.
 * On release the view is re-laid out against the left or right edge at the dragged top, and the
 * copy is animated toward that edge with a listener attached. dispatchTouchEvent must see the down
 * event first, because it records the start point and the drawable that the move handling uses.
 */
package com.jd.lib.ordercenter.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltetia.jdsdk.utils.DPIUtil;

public class DragImageView extends SimpleDraweeView {

	private int screenWidth;
	private int downX;
	private int downY;
	private int left;
	private int top;
    private RelativeLayout.LayoutParams layoutParams;
    RelativeLayout parentLayout;
    SimpleDraweeView floatView;
	private Drawable drawable;
	private boolean dragging = false;
	{
		screenWidth = DPIUtil.getWidth();
	}

    public DragImageView(Context context, AttributeSet attrs) {
    	super(context,attrs);
    }

    // Removes the floating copy that was added to the parent while dragging
    void removeFloatView() {
    	if(floatView!=null){
    		parentLayout.removeView(floatView);
    		floatView = null;
    	}
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
    	 switch(event.getAction()){
    	    case MotionEvent.ACTION_DOWN:
    	    	// Coordinates are relative to this view, which stays at its original place while
    	    	// hidden, so move offsets are measured from there.
    	    	int x = (int) event.getX();
    	    	int y = (int) event.getY();
    	    	downX = x;
    	    	downY = y;
    	    	drawable = getDrawable();
    	    	break;
    	 }
    	 return super.dispatchTouchEvent(event);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	switch(event.getAction()){
		    case MotionEvent.ACTION_UP:
		    	if(floatView!=null){
		    		if(dragging){
		    			// The side is chosen by the copy's center: parent width 1080, left 500 and
		    			// width 200 give 600 ≥ 540, so it snaps right.
		    			if(left + floatView.getWidth()/2 >= parentLayout.getWidth()/2){
		    				RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(getWidth(),getHeight());
		    				p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			    			p.topMargin = top;
			    			setLayoutParams(p);
		    				// Slides the copy by the distance from its right edge to the screen's
		    				// right edge.
		    				TranslateAnimation animation = new TranslateAnimation(0.0f, screenWidth - floatView.getRight(),0.0f, 0.0f);
		    				animation.setDuration(100);
		    				floatView.startAnimation(animation);
		    				animation.setAnimationListener(new DragEndRightListener(this));
		    			}else{
		    				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		    				RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(getWidth(),getHeight());
		    				p.leftMargin = 0;
			    			p.topMargin = top;
			    			setLayoutParams(p);
		    				TranslateAnimation animation = new TranslateAnimation(0.0f,-floatView.getLeft(),0.0f, 0.0f);
		    				animation.setDuration(100);
		    				floatView.startAnimation(animation);
		    				animation.setAnimationListener(new DragEndLeftListener(this));
		    			}
		    		}
		    	}else{
		    		// A release without any drag just makes sure the view is visible.
		    		setVisibility(View.VISIBLE);
		    	}
		    	dragging = false;
		    	break;
		    
		    case MotionEvent.ACTION_CANCEL:
		    	// A cancelled gesture drops the copy and restores the view in place, with no snap.
		    	removeFloatView();
		    	setVisibility(View.VISIBLE);
		    	dragging = false;
		    	break;
		    
		    case MotionEvent.ACTION_MOVE:
		    	if(!dragging){
		    		dragging = true;
		    		setVisibility(View.INVISIBLE);
		    		// The cast requires the parent to be a RelativeLayout.
		    		parentLayout = ((RelativeLayout)getParent());
			    	layoutParams = new RelativeLayout.LayoutParams(getWidth(),getHeight());
			    	layoutParams.leftMargin = getLeft();
			    	layoutParams.topMargin = getTop();
			    	floatView = new SimpleDraweeView(getContext());
			    	floatView.setScaleType(ImageView.ScaleType.FIT_XY);
			    	floatView.setImageDrawable(drawable);
			    	parentLayout.addView(floatView,layoutParams);
		    	}
		    	
		    	// The new position is the original position plus finger travel: getLeft 100, downX
		    	// 20 and x 50 give left 130.
		    	left = (int) (getLeft() + event.getX() - downX);
		    	top = (int) (getTop() + event.getY() - downY);
		    	
		    	// Clamps so the copy stays fully inside the parent: parent width 1080 and view
		    	// width 200 cap left at 880.
		    	if(left>parentLayout.getWidth() - getWidth()){
		    		left = parentLayout.getWidth() - getWidth();
		    	}else if(left<0){
		    		left = 0;
		    	}
		    	
		    	if(top > parentLayout.getHeight() - getHeight()){
		    		top = parentLayout.getHeight() - getHeight();
				}else if(top<0){
					top=0;
				}
		    	
		    	layoutParams.leftMargin = left;
		    	layoutParams.topMargin = top;
		    	
		    	if(floatView!=null){
		    		floatView.setLayoutParams(layoutParams);
		    	}
		    	break;
		}
		// Consuming every event keeps the move and up events coming to this view.
		return true;
    }
}
