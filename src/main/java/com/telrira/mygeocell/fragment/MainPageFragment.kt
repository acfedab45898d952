/*
 * Shows a TabLayout bound to a ViewPager with a balance tab, plus an offers tab when there is no
 * account or the account type is 2. onCreateView builds the pager, then applies a custom asset
 * font to the tab labels. Page changes are reported to AnalyticsHelper. While started the fragment
 * is registered on EventBus, and a sticky NewAccountSelectedEvent rebuilds the pager with reset
 * set. createInstance stores the tab to open first in the arguments bundle.
 */
package com.telrira.mygeocell.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.telrira.mygeocell.R
import com.telrira.mygeocell.analytics.AnalyticsHelper
import com.telrira.mygeocell.analytics.Screen
import com.telrira.mygeocell.events.NewAccountSelectedEvent
import com.telrira.mygeocell.utils.OnPageChangeAdapter
import com.telrira.mygeocell.utils.Settings
import com.telrira.mygeocell.view.adapter.MainPagerAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainPageFragment : BaseFragment() {

    /**
     * Cleared in onDetach together with the pager's views.
     */
    private var adapter: MainPagerAdapter? = null
    private lateinit var mainTabs: TabLayout
    private lateinit var mainViewPager: ViewPager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_main_page, container, false)
        mainTabs = view.findViewById(R.id.main_tabs)
        mainViewPager = view.findViewById(R.id.balance_viewPager)
        initViewPagerAndTabLayout()
        changeTabsFont()
        return view
    }

    private fun changeTabsFont() {
        // createFromAsset throws if the font asset is missing.
        val typeface = Typeface.createFromAsset(requireContext().assets, "mygeocell_regular.ttf")
        // Relies on the TabLayout's first child being the strip that holds one ViewGroup per tab,
        // and it only restyles direct TextView children. Tabs rebuilt later by
        // initViewPagerAndTabLayout(true) are not passed through here again.
        val vg = mainTabs.getChildAt(0) as ViewGroup
        val tabsCount = vg.childCount
        for (j in 0 until tabsCount) {
            val vgTab = vg.getChildAt(j) as ViewGroup
            val tabChildsCount = vgTab.childCount
            for (i in 0 until tabChildsCount) {
                val tabViewChild = vgTab.getChildAt(i)
                if (tabViewChild is TextView) tabViewChild.typeface = typeface
            }
        }
    }

    override fun setFragmentTag() {
        // Uses BaseFragment's fully qualified name instead of this class's simple name.
        fragmentTag = BaseFragment::class.java.name
    }

    private fun initViewPagerAndTabLayout(reset: Boolean = false) {
        val tabsTitles = mutableListOf<String>().apply {
            add(getString(R.string.balance))
            val account = Settings.getInstance().getUserInformation()?.account
            // Offers are shown when there is no account or for account type 2
            if (account == null || account.type == 2) {
                add(getString(R.string.offer))
            }
        }
        adapter = MainPagerAdapter(context, childFragmentManager, tabsTitles, reset)
        mainViewPager.adapter = adapter

        mainTabs.setupWithViewPager(mainViewPager)
        // Each call adds another listener; the init block fires onPageSelected(0) once on
        // construction so the first page is reported without a swipe.
        mainViewPager.addOnPageChangeListener(object : OnPageChangeAdapter() {
            init {
                //send initial analytics event
                onPageSelected(0)
            }

            override fun onPageSelected(position: Int) {
                // Position 0 maps to BALANCE and every other position to OFFERS.
                AnalyticsHelper.sendScreen(if (position == 0) Screen.BALANCE else Screen.OFFERS)
            }
        })

        // Falls back to 0 when there are no arguments or no stored key; ViewPager clamps an index
        // past the last tab.
        val defaultTab = arguments?.getInt(DEFAULT_TAB, 0) ?: 0
        mainViewPager.currentItem = defaultTab
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the pager's page views when the fragment leaves its activity.
        mainViewPager.removeAllViews()
        adapter = null
    }

    override fun onStart() {
        super.onStart()
        // Registering delivers any pending sticky event right away, so an earlier account change
        // rebuilds the pager on each start.
        EventBus.getDefault().register(this);
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop()
    }

    @Subscribe(sticky = true)
    fun onNewAccountSelectedEvent(newAccountSelectedEvent: NewAccountSelectedEvent) {
        // The sticky event is left for MenuActivity, which registers after this fragment starts
        // and removes it.
        initViewPagerAndTabLayout(true)
    }

    companion object {
        private const val DEFAULT_TAB = "default_tab"

        /**
         * Without an argument, the first (balance) tab opens.
         */
        fun createInstance(defaultTab: Int = 0): MainPageFragment {
            val fragment = MainPageFragment()
            val bundle = Bundle()
            bundle.putInt(DEFAULT_TAB, defaultTab)
            fragment.arguments = bundle
            return fragment
        }
    }
}
