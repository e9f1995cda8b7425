/*
 * Fragment pager adapter that turns each TierInfoPerPage in its list into a TierPagerFragement
 * page. addAll must run before the pager asks for its count or items, since the list field is
 * unset until then.
 */
package com.app.tbd.ui.Activity.Tier;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.app.tbd.base.BaseFragmentPagerAdapter;

import java.util.List;

public class TierInfoHomeAdapter extends BaseFragmentPagerAdapter {
    private List<TierInfoPerPage> listTierObj;

    public TierInfoHomeAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    public void addAll(List<TierInfoPerPage> list) {
        // The given list is stored directly, not copied, and the pager is told that its data
        // changed.
        listTierObj = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        Log.e("ProductImagesFragment", Integer.toString(position));
        return TierPagerFragement.newInstance(listTierObj.get(position));
    }

    @Override
    public int getCount() {
        return listTierObj.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes 97% of the pager width, so an edge of the next page stays in view.
        return 0.97f;
    }
}
