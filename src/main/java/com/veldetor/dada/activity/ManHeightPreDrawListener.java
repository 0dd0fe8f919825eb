/*
 * Does the same placement as the default listener, but the height comes from userStorage, so a
 * saved value reopens at its own ruler position and figure size.
 */
package com.veldetor.dada.activity;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class ManHeightPreDrawListener implements ViewTreeObserver.OnPreDrawListener{
	final ManHeightActivity activity;
	ManHeightPreDrawListener(ManHeightActivity _activity){
		activity = _activity;
	}
	
	@Override
    public boolean onPreDraw()
    {
        if(!activity.positioned){
        	activity.positioned=true;
            activity.rulerImage.getMeasuredHeight();
            
            //身高取自已保存的值
            activity.heightScale = Double.valueOf(activity.userStorage.getHeight());
            double scrollYDouble = ((activity.rulerImage.getHeight() - activity.markerImage.getHeight()) / 1.8) * (activity.heightScale - 0.6);
            double y = activity.rulerImage.getHeight() - activity.markerImage.getHeight() - scrollYDouble + activity.rulerImage.getY(); 
            
            activity.markerImage.setY((float)y);
            // The stored string is shown as it is, not reformatted from heightScale.
            activity.heightValueText.setText(activity.userStorage.getHeight());
            
            LinearLayout.LayoutParams figureParams = (LinearLayout.LayoutParams) activity.figureImage.getLayoutParams();
            activity.figureImage.getLayoutParams();  
            
            // The figure grows from 200 px at 0.6: with a 1000 px ruler, 1.7 gives 700×1.1/1.8 +
            // 200 = 627 px after truncation, for width and height alike.
            figureParams.width = (int)((activity.rulerImage.getHeight()-300)*((activity.heightScale - 0.6) / 1.8) + 200.0);
            figureParams.height = (int)((activity.rulerImage.getHeight()-300)*((activity.heightScale - 0.6) / 1.8) + 200.0);
            activity.figureImage.setLayoutParams(figureParams);
        }
        return true;
	}

}
