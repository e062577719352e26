/*
 * Feeds a ViewPager2 from a caller-owned list of fragments: the page count is the list size, and
 * each position returns the fragment stored at that index.
 */
package com.telmelor.wearflashlight

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.ArrayList

class ViewPagerAdapter(val items: ArrayList<Fragment>, activity: AppCompatActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): Fragment {
        return items[position]
    }
}
