/*
 * Serves the activity's prebuilt pageViews to the age pager. A page's view is added to the
 * container when the pager needs it and removed when the page is dropped. The view itself is the
 * page key, so isViewFromObject compares by identity.
 */
package com.veldetor.dada.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class WomanAgePagerAdapter extends PagerAdapter {

    final WomanAgeActivity activity;

    WomanAgePagerAdapter(WomanAgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.pageViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView((View) activity.pageViews.get(position));

        return activity.pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) activity.pageViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
