package zaldenia.tr;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

public class GLView extends GLSurfaceView {
	Context 	mContext;
    public GameMain gameMain;

	public GLView(Context context, GameMain gameMain) {
		super(context);
		setFocusable(true);
		mContext = context;
		this.gameMain = gameMain;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction(); 
		
        // Touch events arrive on the UI thread; holding gameMain.mGL keeps TouchX, TouchY and the
        // button state from changing halfway through code that holds the same lock.
        synchronized(gameMain.mGL)
        {
        	// Maps view pixels into game coordinates; with ScalePx 0.5, a touch at x=1600 becomes
        	// 800.
        	gameMain.TouchX = (int)(event.getX(event.getActionIndex()) * gameMain.gInfo.ScalePx);
        	gameMain.TouchY = (int)(event.getY(event.getActionIndex()) * gameMain.gInfo.ScalePy);
        
	        // Masking strips the pointer index bits, so second-finger down and up events still
	        // match these cases; MOVE keeps the button pressed while a finger slides.
	        switch(action & MotionEvent.ACTION_MASK)
	        {
	        	case MotionEvent.ACTION_DOWN:
	        	case MotionEvent.ACTION_MOVE:
	        	case MotionEvent.ACTION_POINTER_DOWN:
	        		gameMain.PushButton(true);
	        		break;
	        	case MotionEvent.ACTION_UP:
	           	case MotionEvent.ACTION_POINTER_UP:
	        		gameMain.PushButton(false);
	        		break;
	        
	        }
        }
		// Returning true consumes the gesture, so the MOVE and UP events that follow keep
		// arriving.
		return true; 
	}
}
