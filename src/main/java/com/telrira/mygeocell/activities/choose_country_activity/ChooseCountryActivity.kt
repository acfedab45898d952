/*
 * Shows a searchable list of roaming countries and sends a tap on a country to one of two screens.
 * onCreate reads an optional service wrapper from the intent, sets up the toolbar and search box,
 * then builds the presenter and starts the load. The presenter calls back showLoader, hideLoader,
 * onItemLoaded or onError. The adapter exists only after a successful load, so filtering goes
 * through a nullable field. Taps arrive as EventBus events and are received only between onResume
 * and onPause. Whether a wrapper was passed decides the tracked screen, the adapter flag and where
 * a tap leads.
 */
package com.telrira.mygeocell.activities.choose_country_activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.telrira.mygeocell.MyGeocellApp
import com.telrira.mygeocell.R
import com.telrira.mygeocell.activities.BaseActivity
import com.telrira.mygeocell.analytics.IScreen
import com.telrira.mygeocell.analytics.Screen
import com.telrira.mygeocell.events.OnCountryItemClickedEvent
import com.telrira.mygeocell.events.helper.StickyEventsHelper
import com.telrira.mygeocell.fragment.NetworkOrServerErrorFragment
import com.telrira.mygeocell.networks.model.RoamingCountries
import com.telrira.mygeocell.new_popups.activities.PopupActivity
import com.telrira.mygeocell.new_popups.models.ServiceCodeTypeWrapper
import com.telrira.mygeocell.new_popups.models.StartPageType
import com.telrira.mygeocell.templates_package.activities.CountrySpecificRoamingOffersActivity
import com.telrira.mygeocell.utils.AppUtils
import com.telrira.mygeocell.utils.Settings
import com.telrira.mygeocell.view.adapter.ChooseCountryListAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ChooseCountryActivity : BaseActivity(), ChooseCountryView,
    NetworkOrServerErrorFragment.ResetNetworkCallback {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.title)
    lateinit var titleTextView: TextView

    @BindView(R.id.sub_title)
    lateinit var subTitleTextView: TextView

    @BindView(R.id.choose_country_loader_layout)
    lateinit var loaderView: View

    @BindView(R.id.fragment)
    lateinit var fragment: View

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.searchBar)
    lateinit var searchBar: EditText

    private lateinit var presenter: ChooseCountryPresenter
    private var serviceCodeTypeWrapper: ServiceCodeTypeWrapper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.assignTextSize(this)
        // The "service" extra is optional; when it is absent the wrapper stays null and every
        // hasServiceCodeWrapper check takes its false branch.
        serviceCodeTypeWrapper = intent.getSerializableExtra("service") as ServiceCodeTypeWrapper?
        initTwoTitledToolbar(
            toolbar, getString(R.string.countries),
            MyGeocellApp.instance!!.balanceText, titleTextView, subTitleTextView
        )
        initViews()

        presenter =
            ChooseCountryPresenterImpl(
                this@ChooseCountryActivity

            )
        // Loading starts only after the presenter is assigned, because the presenter calls
        // showLoader on this activity right away and later calls onItemLoaded or onError.
        presenter.startLoading()
    }

    override fun getTrackingScreen(): IScreen {
        return if (hasServiceCodeWrapper())
            Screen.COUNTRIES_LIST_FROM_DATA_ROAMING
        else
            Screen.COUNTRIES_LIST_FROM_CHEAP_ROAMING
    }

    /**
     * Null until onItemLoaded builds it, so the search watcher skips filtering until the first
     * list arrives.
     */
    private var adapter: ChooseCountryListAdapter? = null

    private fun initViews() {
        searchAbility()
    }

    override fun getContentView(): Int {
        return R.layout.activity_choose_country
    }


    /**
     * Runs on each successful load, including a retry, so each load installs a new adapter; text
     * already in the search bar is not applied to the new one.
     */
    private fun initRecycler(list: List<RoamingCountries.Country>) {
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = ChooseCountryListAdapter(this, list, hasServiceCodeWrapper())
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter
    }

    private fun hasServiceCodeWrapper() = serviceCodeTypeWrapper != null

    private fun searchAbility() {
        searchBar.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The list may not be loaded yet
                adapter?.filter?.filter(s)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause means country taps are handled only while
        // the activity is in the foreground.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()

    }

    override fun onDestroy() {
        // The presenter drops its view reference, so a callback that arrives after destruction
        // does nothing.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onItemLoaded(item: RoamingCountries) {
        // The countries list is asserted non-null, so a response without countries throws here.
        val list = item.countries!!
        initRecycler(list)
    }

    /**
     * Shows the error container and replaces its content with a new error fragment whose retry
     * action calls onTryAgainClicked.
     */
    override fun onError(error: String?) {
        fragment.visibility = View.VISIBLE
        val fragment = NetworkOrServerErrorFragment.createInstance(error)
        fragment.attachListener(this)
        replaceFragment(R.id.fragment, fragment)
    }

    override fun showLoader() {
        // Hides any earlier error container so that a retry shows only the loader.
        fragment.visibility = View.GONE
        loaderView.visibility = View.VISIBLE

    }

    override fun hideLoader() {
        // INVISIBLE keeps the loader's layout space, unlike the GONE used for the error container
        // in showLoader.
        loaderView.visibility = View.INVISIBLE
    }

    override fun getViewContext(): Context {
        return this
    }

    /**
     * Gets the country's description in the current language and passes it with the wrapper's
     * service description to AppUtils.formatServiceDescription; the wrapper must be non-null,
     * which the caller checks with hasServiceCodeWrapper.
     */
    private fun overrideWrapperBasedOnCountry(
        serviceCodeTypeWrapper: ServiceCodeTypeWrapper?, selectedCountry: RoamingCountries.Country
    ) {
        val settings = Settings.getInstance()
        val descriptionText =
            selectedCountry.getDescription(settings.language.intValue)
        AppUtils.formatServiceDescription(serviceCodeTypeWrapper!!.serviceDescription, descriptionText)
    }

    @Subscribe
    fun onCountryItemClicked(event: OnCountryItemClickedEvent) {
        // With a wrapper, the tap opens the popup for that service; without one, it opens the
        // offers screen for the country.
        if (hasServiceCodeWrapper()) {
            val serviceCodeTypeWrapper: ServiceCodeTypeWrapper? = serviceCodeTypeWrapper
            overrideWrapperBasedOnCountry(serviceCodeTypeWrapper, event.country)
            startActivity(
                PopupActivity.createIntent(
                    this,
                    StartPageType.DEFAULT,
                    this.serviceCodeTypeWrapper
                )
            )
        } else {
            val intent =
                Intent(this, CountrySpecificRoamingOffersActivity::class.java)
            intent.putExtra("title", event.country.getName(Settings.getInstance().language.intValue))
            // The chosen country reaches the offers screen through StickyEventsHelper; only the
            // localized title travels in the intent extras.
            StickyEventsHelper.selectCountry(event.country)
            startActivity(intent)
        }

    }

    override fun onTryAgainClicked() {
        // Retry runs the same load again, and its showLoader call hides the error container.
        presenter.startLoading()
    }

}
