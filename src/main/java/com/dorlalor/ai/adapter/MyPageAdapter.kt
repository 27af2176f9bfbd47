/*
 * Serves a fixed fragment list by index. The page count is the list size, and an index outside it
 * throws from the list lookup.
 */
package com.dorlalor.ai.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 测试页的分组页面，页标题由 EteTabLayout 补为“第N组”
 */
class MyPageAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
