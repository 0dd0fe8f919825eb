/*
 * Pager adapter over the activity's prebuilt ageViews list. Each page is the view at that index,
 * added to the container when needed and removed when the pager drops it.
 */
package com.veldetor.dada.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class ManAgePagerAdapter extends PagerAdapter
{
  final ManAgeActivity activity;

  ManAgePagerAdapter(ManAgeActivity paramManAgeActivity)
  {
    super();
    this.activity = paramManAgeActivity;
  }

  public int getCount()
  {
    return this.activity.ageViews.size();
  }

  public Object instantiateItem(ViewGroup paramViewGroup, int paramInt)
  {
    // The view itself is returned as the page key, which is why isViewFromObject compares by
    // identity.
    paramViewGroup.addView((View)this.activity.ageViews.get(paramInt));
    return this.activity.ageViews.get(paramInt);
  }

  public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject)
  {
    paramViewGroup.removeView((View)this.activity.ageViews.get(paramInt));
  }

  public boolean isViewFromObject(View paramView, Object paramObject)
  {
    return paramView == paramObject;
  }
}
