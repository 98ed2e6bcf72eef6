/*
 * Feeds a ViewPager from two lists that can be swapped at any time: the fragment list sets the
 * page count and the pages, and the title list is matched to it by index and may be shorter. Each
 * setter replaces its list and calls notifyDataSetChanged.
 */
package com.ralsavik.pharmacy.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：ViewPager 的 Fragment 适配器，页面和标题由 setFragmentList / setTitles 给出
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        // With this behavior only the page on screen reaches RESUMED; pages kept off screen stop
        // at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setFragmentList(List<Fragment> fragmentList) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show up
        // after the next notify.
        this.fragmentList = fragmentList;
        notifyDataSetChanged();
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // With three fragments and two titles, position 2 gets a null title.
        return position < titles.size() ? titles.get(position) : null;
    }
}
