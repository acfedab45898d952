/*
 * Runs the app's main screen: a toggleable menu whose selections swap fragments in one container,
 * and a toolbar whose look follows each destination's page state. Every navigation path ends in
 * handleMenuDestination, which is reached from startup, new intents, EventBus events and the
 * contacts-list callbacks; it picks the fragment, can show a blank one first, updates the toolbar
 * and may open the PIN screen. Deep links come either from a pending value in DeeplinkUtils or
 * from an intent extra, and the pending one wins. Views and the toolbar helper must exist before
 * the menu helper is built, since it is given the toolbar title.
 */
package com.telrira.mygeocell.activities.menu

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.telrira.mygeocell.R
import com.telrira.mygeocell.activities.BaseActivity
import com.telrira.mygeocell.activities.NewsActivity
import com.telrira.mygeocell.activities.menu.MenuHelper.MenuDestination
import com.telrira.mygeocell.activities.multi_account.my_accounts.MyAccountsListActivity
import com.telrira.mygeocell.analytics.AnalyticsHelper
import com.telrira.mygeocell.analytics.IHitEvent
import com.telrira.mygeocell.chemi_package.contac_detailed_pac.ContactDetailActivity
import com.telrira.mygeocell.chemi_package.romer_project.ContactsListFragment
import com.telrira.mygeocell.deeplinks.DeepLinkDestination
import com.telrira.mygeocell.deeplinks.DeeplinkUtils
import com.telrira.mygeocell.events.NewAccountSelectedEvent
import com.telrira.mygeocell.events.OnFingerPrintAuthorizedEvent
import com.telrira.mygeocell.events.OnMenuItemClickedEvent
import com.telrira.mygeocell.events.OnShowExpiredDateEvent
import com.telrira.mygeocell.events.OnUserInfoChangedEvent
import com.telrira.mygeocell.fragment.BaseFragment
import com.telrira.mygeocell.fragment.WhiteFragment
import com.telrira.mygeocell.templates_package.activities.TemplateActivity
import com.telrira.mygeocell.utils.Settings
import com.telrira.mygeocell.view.menu.MenuItem
import com.jalsano.myextensions.makeGone
import com.jalsano.myextensions.makeVisible

import java.text.SimpleDateFormat
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MenuActivity : BaseActivity(), ContactsListFragment.OnContactsInteractionListener {

    private var show: Boolean = false
    private lateinit var menuHelper: MenuHelper
    private lateinit var settings: Settings
    private lateinit var toolbarHelper: MainMenuToolbarHelper

    private lateinit var toolbar: Toolbar
    private lateinit var statusText: TextView
    private lateinit var geocellLogo: ImageView
    private lateinit var fragmentContainer: ViewGroup

    override fun getContentView(): Int = R.layout.activity_menu

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Plays the enter animation for this screen while the previous screen holds in place.
        overridePendingTransition(R.anim.bounce_up, R.anim.hold)
        settings = Settings.getInstance()
        // initViews must run first: initMenu reads geocellLogo and toolbarHelper.toolbarTitle, and
        // reading a lateinit before it is set throws.
        initViews()
        initMenu()
    }

    override fun onResume() {
        super.onResume()
        // Registration is renewed on every resume, so sticky events posted while the screen was
        // stopped are delivered when it returns.
        registerEventBus()
    }

    override fun onStop() {
        super.onStop()
        unregisterEventBus()
    }

    /**
     * An open menu is closed first; otherwise the task goes to the background instead of finishing
     * this screen.
     */
    override fun onBackPressed() {
        if (menuHelper.menu.isMenuShowing) {
            menuHelper.menu.toggle(true)
        } else {
            moveTaskToBack(true)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // If the extra is missing, the nullable cast yields null.
        val deepLinkDestination = intent?.getSerializableExtra(DEEP_LINK_DESTINATION) as DeepLinkDestination?
        val tmpDeep = DeeplinkUtils.deepLinkToHandle
        // A pending deep link wins over the intent extra. If it needs authorization and the user
        // is not authorized, the first menu item is shown and the link is kept, not cleared, so a
        // later pass can still handle it.
        if (tmpDeep != null) {
            if (tmpDeep.needsAuth && !myGeocellApp.isUserAuthorized) navigateToDeepLink(null)
            else {
                navigateToDeepLink(tmpDeep)
                DeeplinkUtils.deepLinkToHandle = null
            }
        } else {
            deepLinkDestination?.let {
                navigateToDeepLink(it)
            }
        }
    }

    private fun initViews() {
        geocellLogo = findViewById(R.id.geocell_logo)
        toolbar = findViewById(R.id.main_toolbar)
        statusText = findViewById(R.id.status_text)
        fragmentContainer = findViewById(R.id.main_fragment_container)

        // Tapping the phone number area in the toolbar opens the account list.
        toolbarHelper = MainMenuToolbarHelper(settings).apply {
            init(this@MenuActivity, this@MenuActivity.toolbar)

            phoneNumberContainer.setOnClickListener {
                startActivity(MyAccountsListActivity.createIntent(this@MenuActivity))
            }
        }

        setSupportActionBar(toolbar)
    }

    //region Menu
    private fun initMenu() {
        val deepLinkDestination = intent.getSerializableExtra(DEEP_LINK_DESTINATION) as DeepLinkDestination?


        //menu setup and header, footer set up
        menuHelper = MenuHelper().apply {
            // The trailing lambda drops authorization, the PIN flag and the stored account, then
            // shows the first menu item.
            init(
                this@MenuActivity,
                settings,
                myGeocellApp,
                geocellLogo,
                intent.getBooleanExtra(FROM_PIN_ACTIVITY, false),
                intent.getBooleanExtra(ENTER_WITH_ANOTHER_NUMBER, false),
                toolbarHelper.toolbarTitle
            ) {
                myGeocellApp.isUserAuthorized = false
                menuHelper.fromPinActivity = false
                Settings.getInstance().userInformation?.account = null
                handleMenuDestination(menuHelper.selectMenuItem(0))
            }
        }

        findViewById<View>(R.id.menu_button_wrapper_id).setOnClickListener { menuHelper.menu.toggle() }
        menuHelper.updateResideMenuHeaderAndFooter()

        //deep link handling
        val tmpDeep = DeeplinkUtils.deepLinkToHandle
        // Uses the same precedence as onNewIntent, but a missing extra still navigates, with null,
        // which falls back to menu item 0.
        if (tmpDeep != null)
            if (tmpDeep.needsAuth && !myGeocellApp.isUserAuthorized) navigateToDeepLink(null)
            else {
                navigateToDeepLink(tmpDeep)
                DeeplinkUtils.deepLinkToHandle = null
            }
        else navigateToDeepLink(deepLinkDestination)
    }

    /**
     * A destination is always selected first, either the matching item or index 0, and its
     * fragment is shown. Offer and NewsItem links then also open a detail activity on top of that
     * fragment.
     */
    private fun navigateToDeepLink(deepLinkDestination: DeepLinkDestination?) {
        if (deepLinkDestination != null) {
            val menuDestination = menuHelper.selectMenuItem(deepLinkDestination)
            handleMenuDestination(menuDestination)
        } else handleMenuDestination(menuHelper.selectMenuItem(0))


        when (deepLinkDestination) {
            is DeepLinkDestination.Offer -> {
                startActivity(
                    TemplateActivity.createIntent(
                        this@MenuActivity,
                        deepLinkDestination.id,
                        null
                    )
                )

            }
            is DeepLinkDestination.NewsItem -> {
                startActivity(NewsActivity.createIntent(this@MenuActivity, deepLinkDestination.id))
            }
            else -> {}
        }

    }

    /**
     * A null destination produces a WhiteFragment and leaves the toolbar state unchanged.
     */
    private fun handleMenuDestination(menuDestination: MenuDestination?) {
        var fragment: BaseFragment? = null
        var needToDelay = false
        var pageState: PageState? = null

        if (menuDestination != null) {
            fragment = menuHelper.createFragmentForMenuDestination(menuDestination)
            needToDelay = menuDestination.delay
            pageState = menuDestination.pageState
        }

        // For delayed destinations a blank fragment is shown at once and the real one 400 ms
        // later; if creation returned null, the delayed fragment is also blank.
        if (needToDelay) {
            replaceFragment(WhiteFragment.createInstance())
            replaceDelayed(fragment ?: WhiteFragment.createInstance())
        } else
            replaceFragment(fragment ?: WhiteFragment.createInstance())

        if (pageState != null) setPageState(pageState)

        // Only a Login destination with pin set opens the PIN activity, after the fragment is
        // already placed.
        if (menuDestination is MenuDestination.Login && menuDestination.pin) createPinActivity(this@MenuActivity)
    }

    private fun setPageState(pageState: PageState) {
        toolbarHelper.updatePageState(pageState)
    }

    /**
     * The detail screen reads the contact URI as the intent data and the extras "hasImage" and
     * "image".
     */
    override fun onContactSelected(contactUri: Uri, hasImage: Boolean, imageColor: String?) {
        val intent = Intent(this, ContactDetailActivity::class.java)
        intent.data = contactUri
        intent.putExtra("hasImage", hasImage)
        intent.putExtra("image", imageColor)
        startActivity(intent)
    }

    override fun onSelectionCleared() {}

    override fun onForceLogout() {
        // Simulates a tap on the logout view, so a forced logout runs the same handler as a user
        // logout.
        menuHelper.logOutView.performClick()
    }

    private fun replaceDelayed(fragment: BaseFragment) {
        val handler = Handler(Looper.getMainLooper())
        // Posted to the main looper; the callback is not cancelled anywhere shown here.
        handler.postDelayed({ replaceFragment(fragment) }, 400)
    }

    private fun replaceFragment(baseFragment: BaseFragment) {
        replaceFragment(R.id.main_fragment_container, baseFragment)
    }

    private fun onMenuItemClicked(menuItem: MenuItem) {
        // Clicking the item that is already selected only toggles the menu and does not rebuild
        // its fragment.
        if (menuHelper.lastMenuClickedIndex != menuItem.menuId) {
            fragmentContainer.requestLayout()
            val menuDestination = menuHelper.onMenuItemClicked(menuItem)
            handleMenuDestination(menuDestination)
        } else {
            menuHelper.toggleMenu()
        }
    }
    //endregion

    //region EventBus

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onUserInfoChangedEvent(chosen: OnUserInfoChangedEvent?) {
        menuHelper.updateResideMenuHeaderAndFooter()
        EventBus.getDefault().removeStickyEvent(chosen)
    }

    /**
     * Uses the default thread mode, so it runs on the thread that posted the event. The analytics
     * label is the item's title string resource.
     */
    @Subscribe
    fun onMenuItemClicked(event: OnMenuItemClickedEvent) {
        val menuItem = event.menuItem
        onMenuItemClicked(menuItem)
        AnalyticsHelper.sendHitEvent(
            IHitEvent.HitEventFactory.create(
                IHitEvent.EventCategory.MENU,
                IHitEvent.EventAction.CLICK,
                getString(menuItem.title)
            )
        )
    }

    @Subscribe
    fun onEvent(event: OnFingerPrintAuthorizedEvent?) {
        myGeocellApp.isUserAuthorized = true
        // Resetting to -1 means the stored index no longer equals the previously selected item's
        // id, so clicking that item again rebuilds it.
        menuHelper.lastMenuClickedIndex = -1
        menuHelper.updateResideMenuHeaderAndFooter()
        handleMenuDestination(menuHelper.selectMenuItem(0))
    }

    @Subscribe
    fun onEvent(event: OnShowExpiredDateEvent) {
        val date = event.expiredDate
        if (date != null) {
            val sdf = SimpleDateFormat("dd.MM.yyyy")
            // expiredDate is in seconds; the Int result is multiplied by a Long, so the product is
            // computed as a Long. Example: 86400 becomes 86,400,000 ms, one day after the epoch,
            // formatted in the default time zone.
            val netDate = Date(date.toInt() * 1000L)
            val formattedDate = sdf.format(netDate)
            toolbarHelper.expiredStatusTv.text = getString(R.string.expired_date, formattedDate)
            toolbarHelper.expiredStatusTv.makeVisible()
        } else {
            // A null date clears and hides the label.
            toolbarHelper.expiredStatusTv.text = ""
            toolbarHelper.expiredStatusTv.makeGone()
        }
    }

    /**
     * Sticky, so a selection made while this screen was not registered is still applied when it
     * registers again.
     */
    @Subscribe(sticky = true)
    fun onNewAccountSelectedEvent(newAccountSelectedEvent: NewAccountSelectedEvent) {
        toolbarHelper.updatePageState(PageState.NUMBER_ACTIONBAR)
        // Removed here, after MainPageFragment (registered earlier, in its onStart) has rebuilt
        // its pages, so that neither handles the same selection again.
        EventBus.getDefault().removeStickyEvent(newAccountSelectedEvent)
    }

    //endregion


    companion object {
        /**
         * Intent extra keys shared by createIntent and the readers in onCreate and onNewIntent.
         */
        private val FROM_PIN_ACTIVITY = "from_pin"
        private val ENTER_WITH_ANOTHER_NUMBER = "enter_with_another_number"
        private val DEEP_LINK_DESTINATION = "deep_link_destination"

        /**
         * JvmOverloads generates the shorter overloads for Java callers that rely on the defaults.
         */
        @JvmOverloads
        fun createIntent(
            context: Context,
            deepLinkDestination: DeepLinkDestination? = null,
            fromPinActivity: Boolean = false,
            enterWithAnotherNumber: Boolean = false
        ): Intent {
            val intent = Intent(context, MenuActivity::class.java)
            // The deep link is added only when present, while both flags are always written;
            // readers default them to false anyway.
            if (deepLinkDestination != null) intent.putExtra(DEEP_LINK_DESTINATION, deepLinkDestination)
            intent.putExtra(FROM_PIN_ACTIVITY, fromPinActivity)
            intent.putExtra(ENTER_WITH_ANOTHER_NUMBER, enterWithAnotherNumber)
            return intent
        }
    }
}
