/*
 * Places the height marker and sizes the figure once, before ManHeightActivity first draws, using
 * a fixed default height of 1.7 that is also written into heightValueText.
 */
package com.veldetor.dada.activity;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class ManHeightDefaultPreDrawListener implements ViewTreeObserver.OnPreDrawListener{
	final ManHeightActivity activity;
	ManHeightDefaultPreDrawListener(ManHeightActivity _activity){
		activity = _activity;
	}
	
	@Override
    public boolean onPreDraw()
    {
        // activity.positioned is shared with ManHeightPreDrawListener; the first call sets it, so
        // later frames skip straight to returning true.
        if(!activity.positioned){
        	activity.positioned=true;
            activity.rulerImage.getMeasuredHeight();
            
            //身高默认 設為1.7
            activity.heightScale = Double.valueOf(String.valueOf(1.7));
            // Maps heights 0.6 to 2.4 onto the ruler's free span: with a 1000 px ruler and a 100
            // px marker, 1.7 gives 900/1.8×1.1 = 550 px up from the bottom, so y = rulerY + 350.
            double scrollYDouble = ((activity.rulerImage.getHeight() - activity.markerImage.getHeight()) / 1.8) * (activity.heightScale - 0.6);
            double y = activity.rulerImage.getHeight() - activity.markerImage.getHeight() - scrollYDouble + activity.rulerImage.getY(); 
            
            activity.markerImage.setY((float)y);
            activity.heightValueText.setText(String.valueOf(1.7));
            
            LinearLayout.LayoutParams figureParams = (LinearLayout.LayoutParams) activity.figureImage.getLayoutParams();
            activity.figureImage.getLayoutParams();  
            
            figureParams.width = (int)((activity.rulerImage.getHeight()-300)*((activity.heightScale - 0.6) / 1.8) + 200.0);
            figureParams.height = (int)((activity.rulerImage.getHeight()-300)*((activity.heightScale - 0.6) / 1.8) + 200.0);
            activity.figureImage.setLayoutParams(figureParams);
        }
        // Returning true lets the frame draw; the listener stays attached, so each later frame
        // only checks positioned.
        return true;
	}

}
