/*
 * Supplies a ViewPager with fragments from a list the caller owns, plus optional tab titles.
 * FragmentPagerAdapter calls getItem only when its FragmentManager holds no fragment yet for a
 * position, so the list entries are the instances that get shown.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragmentList;
    private String[] mTitles;

    /**
     * Leaves mTitles null, so getPageTitle returns an empty string for every page.
     */
    public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList, String[] titles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be missing or fewer than the fragments. With 3 fragments and 2 titles,
        // positions 0 and 1 get their titles and position 2 gets "".
        if(mTitles!=null){
            if(position<mTitles.length){
                return mTitles[position];
            }
        }
        return "";
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager never asks getItem for a position.
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);

    }

}
