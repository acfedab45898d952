package com.telrira.mygeocell.activities.menu

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.children

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu
import com.telrira.mygeocell.MyGeocellApp
import com.telrira.mygeocell.R
import com.telrira.mygeocell.activities.MyInformationActivity
import com.telrira.mygeocell.activities.cards.list.CardListFragment
import com.telrira.mygeocell.chemi_package.romer_project.ContactsListFragment
import com.telrira.mygeocell.deeplinks.DeepLinkDestination
import com.telrira.mygeocell.fragment.BaseFragment
import com.telrira.mygeocell.fragment.MainPageFragment
import com.telrira.mygeocell.fragment.login.LoginFragment
import com.telrira.mygeocell.fragment.menu_item_ragments.AboutFragment
import com.telrira.mygeocell.fragment.menu_item_ragments.ContactFragment
import com.telrira.mygeocell.fragment.menu_item_ragments.MapFragment
import com.telrira.mygeocell.fragment.menu_item_ragments.NewsFragment
import com.telrira.mygeocell.fragment.menu_item_ragments.SettingsFragment
import com.telrira.mygeocell.utils.InputMethodUtils
import com.telrira.mygeocell.utils.Settings
import com.telrira.mygeocell.utils.ViewUtils
import com.telrira.mygeocell.view.menu.MenuItem
import com.telrira.mygeocell.view.menu.MenuItemModel
import com.telrira.mygeocell.view.text.CTextBasic
import com.jalsano.myextensions.makeVisible
import com.jalsano.myextensions.makeVisibleOrGone
import com.squareup.picasso.Picasso

/**
 * Class that assists us to handle the navigation view (sliding menu).
 */
class MenuHelper {

  // Menu and menu items related properties and values:
  companion object {
    /**
     * Menu ids, not positions. The display order comes from the order items are added in initMenu.
     */
    const val BALANCE = 0
    const val PAYMENTS = 1
    const val SETTINGS = 2
    const val NEWS = 3
    const val ROAMER = 4
    const val OFFICES = 5
    const val ABOUT = 6
    const val HELP = 7
  }

  lateinit var menu: SlidingMenu
  private lateinit var authorizeHeader: ViewGroup
  private lateinit var nonAuthorizeHeader: ViewGroup
  lateinit var logOutView: View
  private lateinit var profilePictureInHeader: ImageView
  private lateinit var userNameInHeader: CTextBasic
  private lateinit var phoneNumberInHeader: CTextBasic
  private lateinit var itemsContainer: LinearLayout
  /**
   * -1 means no item is selected. It matches no menu id, so the first tap always counts as a
   * change.
   */
  var lastMenuClickedIndex: Int = -1

  private lateinit var activity: Activity
  var fromPinActivity: Boolean = false
  private var loginWithAnotherNumber: Boolean = false
  private lateinit var myGeocellApp: MyGeocellApp
  private lateinit var settings: Settings
  private lateinit var toolbarTitleTextView: CTextBasic

  /**
   * Method to initialize all the properties we need and configure the menu.
   *
   * @param activity The activity that the menu should be attached.
   * @param fromPinActivity A simple flag that says whether initialization happens from the pin activity or not.
   * @param onLogOutClick A function to be executed when user click on logOut button in the menu.
   */
  fun init(
    activity: Activity,
    settings: Settings,
    myGeocellApp: MyGeocellApp,
    geocellLogo: ImageView,
    fromPinActivity: Boolean,
    loginWithAnotherNumber: Boolean,
    toolbarTitleTextView: CTextBasic,
    onLogOutClick: () -> Unit
  ) {

    menu = SlidingMenu(activity)
    this.activity = activity
    this.settings = settings
    this.myGeocellApp = myGeocellApp
    this.fromPinActivity = fromPinActivity
    this.loginWithAnotherNumber = loginWithAnotherNumber
    this.toolbarTitleTextView = toolbarTitleTextView
    // The order matters. configure inflates the menu layout, initViews binds its views, and
    // initMenu fills the item list. updateResideMenuHeaderAndFooter uses the views bound here, so
    // it must not run before init.
    configure(activity)
    initListeners(activity)
    initViews(onLogOutClick)
    initMenu(activity, geocellLogo)
  }


  /**
   * Method to init menu items that we want to show to user in the menu.
   *
   * @param activity The activity that the menu should be attached.
   * @param geocellLogo The geocell logo view.
   *
   */
  private fun initMenu(activity: Context, geocellLogo: ImageView) {
    // The list order sets the on-screen order. Balance must stay first, because the unauthorized
    // header clicks child 0.
    val items = ArrayList<MenuItemModel>()


    items.add(
      MenuItemModel(
        R.drawable.ic_wallet,
        R.drawable.ic_wallet_selected,
        R.string.balance,
        R.color.geocell,
        BALANCE
      )
    )

    items.add(
      MenuItemModel(
        R.drawable.ic_payment,
        R.drawable.ic_payment_selected,
        R.string.cards,
        R.color.geocell,
        PAYMENTS
      )
    )

    items.add(
      MenuItemModel(
        R.drawable.ic_news,
        R.drawable.ic_news_selected,
        R.string.news,
        R.color.geocell,
        NEWS
      )
    )

    items.add(
      MenuItemModel(
        R.drawable.ic_roamer,
        R.drawable.ic_roamer_selected,
        R.string.roamer,
        R.color.geocell,
        ROAMER
      )
    )
    items.add(
      MenuItemModel(
        R.drawable.ic_offieces,
        R.drawable.ic_offieces_selected,
        R.string.regions_and_offices,
        R.color.geocell,
        OFFICES
      )
    )
    items.add(
      MenuItemModel(
        R.drawable.ic_about,
        R.drawable.ic_about_selected,
        R.string.about_app,
        R.color.geocell,
        ABOUT
      )
    )
    items.add(
      MenuItemModel(
        R.drawable.ic_help,
        R.drawable.ic_help_selected,
        R.string.help,
        R.color.geocell,
        HELP
      )
    )

    items.add(
      MenuItemModel(
        R.drawable.ic_settings,
        R.drawable.ic_settings_selected,
        R.string.settings,
        R.color.geocell,
        SETTINGS
      )
    )

    loadMenuItems(activity, items)

    // Specifying button names.
    (menu.findViewById<View>(R.id.authorize_btn) as CTextBasic).setText(R.string.authorization)
    (menu.findViewById<View>(R.id.log_out) as CTextBasic).setText(R.string.log_out)

    // Setting the image of company logo.
    (menu.findViewById<View>(R.id.company_logo) as ImageView).setImageDrawable(
      AppCompatResources.getDrawable(
        activity,
        R.drawable.ic_splash_logo
      )
    )

    geocellLogo.setImageDrawable(
      AppCompatResources.getDrawable(
        activity,
        R.mipmap.ic_launcher_app
      )
    )
  }

  /**
   * Configuration method of the sliding menu.
   */
  private fun configure(activity: Activity) {
    menu.mode = SlidingMenu.LEFT
    menu.touchModeAbove =
      SlidingMenu.TOUCHMODE_FULLSCREEN // Set whether the sliding menu can be dragged to show whenever the content view is or only at the edge.
    menu.setShadowDrawable(R.drawable.jemo_shadow)
    menu.setShadowWidthRes(R.dimen.menu_shadow_width) // Shadow width.
    menu.setBehindOffsetRes(R.dimen.slidingmenu_offset) // Padding point.
    menu.setFadeDegree(0.35f) // Fading degree of the menu.
    // Attaching must come before setMenu and before any findViewById on the menu. initViews and
    // initMenu look up views inside the inflated menu layout, so they must run after configure.
    menu.attachToActivity(activity, SlidingMenu.SLIDING_CONTENT)
    // Inflating layout for sliding menu.
    menu.setMenu(R.layout.residemenu_custom_left_scrollview)
    // Full-screen drag mode is in force only while the menu is attached and inflated. After that,
    // drags that open the menu are limited to the screen edge.
    menu.touchModeAbove =
      SlidingMenu.TOUCHMODE_MARGIN // Set whether the sliding menu can be dragged to show whenever the content view is or only at the edge.
  }

  /**
   * Method to assign listeners to menu.
   */
  private fun initListeners(activity: Activity) {


    // Saves whether the keyboard was up when the menu opened, and which item was current then. On
    // close, the keyboard is shown again only if it was hidden on open and no other item was
    // picked while the menu was open.
    val openClosedListeners = object : SlidingMenu.OnOpenedListener, SlidingMenu.OnClosedListener {
      private var isPreviouslyShown = false
      private var previouslySelectedIndex = 0
      override fun onClosed() {
        if (previouslySelectedIndex != lastMenuClickedIndex || !isPreviouslyShown) {
          return
        }
        InputMethodUtils.showSoftInput(activity)
      }

      override fun onOpened() {
        // Records the result of hiding the keyboard, so onClosed can tell whether there was a
        // keyboard to give back.
        isPreviouslyShown = InputMethodUtils.hideSoftInput(activity)
        previouslySelectedIndex = lastMenuClickedIndex
      }

    }
    menu.setOnOpenedListener(openClosedListeners)

    menu.setOnClosedListener(openClosedListeners)
  }

  /**
   * Method to init views for menu.
   */
  private fun initViews(onLogOutClick: () -> Unit) {

    logOutView = menu.findViewById<View>(R.id.log_out)
    logOutView.setOnClickListener {
      // Reset to -1 so that the next tap on any item, including the one shown before log-out,
      // counts as a change and yields a destination.
      lastMenuClickedIndex = -1
      onLogOutClick()
      updateResideMenuHeaderAndFooter()
      // Closes the menu only if it is open. toggle would otherwise open it.
      if (menu.isMenuShowing) menu.toggle()
    }


    authorizeHeader = menu.findViewById<View>(R.id.authorize_header) as ViewGroup
    nonAuthorizeHeader = menu.findViewById<View>(R.id.non_authorize_header) as ViewGroup
    authorizeHeader.setOnClickListener(OnResideMenuHeaderClickListener())
    nonAuthorizeHeader.setOnClickListener(OnResideMenuHeaderClickListener())

    profilePictureInHeader = authorizeHeader.findViewById(R.id.profile_photo) as ImageView
    phoneNumberInHeader = authorizeHeader.findViewById(R.id.phone_number) as CTextBasic
    userNameInHeader = authorizeHeader.findViewById(R.id.user_name) as CTextBasic
  }

  /**
   * Method to update the picture and some other fields inside the sliding menu.
   */
  fun updateResideMenuHeaderAndFooter() {
    val userAuthorized = myGeocellApp.isUserAuthorized

    val settings = settings
    val information = settings.userInformation

    nonAuthorizeHeader.makeVisibleOrGone(!userAuthorized)
    authorizeHeader.makeVisibleOrGone(userAuthorized)
    // Only the authorized header is filled in. With no stored user information, it stays as last
    // set.
    if (userAuthorized && information != null) {
      Picasso.get()
        .load(if (information.profilePictureUrl != null && information.profilePictureUrl.isNotEmpty()) information.profilePictureUrl else null)
        .placeholder(R.mipmap.default_profile)
        .error(R.mipmap.default_profile)
        .into(profilePictureInHeader)

      // This reads settings.userInformation a second time rather than using the local information
      // value checked above.
      if (settings.userInformation.userNumber != null) {
        phoneNumberInHeader.text = settings.formattedNumber
      }

      // If user has entered or chosen profile name we show it, if not, we show hint to add name.
      if (!information.isNameAndLastNameSet()) {
        // With no name set, the hint stays in the name slot. The visibility and layout rule for
        // the phone number is left as before.
        userNameInHeader.setText(R.string.add_name)
      } else {
        userNameInHeader.text = information.fullName
        userNameInHeader.makeVisible()
        // With a name shown, the phone number is no longer centered vertically, so it sits beside
        // the name line.
        ViewUtils.addOrRemovePropertyRelativeLayout(phoneNumberInHeader, RelativeLayout.CENTER_VERTICAL, false)
      }
    }

    // Log-out is offered only to authorized users.
    logOutView.makeVisibleOrGone(userAuthorized)
  }

  /**
   * Method to load menu items to sliding menu.
   * @param menuItems List of menu items, where properties of the item are specified.
   */
  private fun loadMenuItems(context: Context, menuItems: List<MenuItemModel>) {
    itemsContainer = menu.findViewById<View>(R.id.items) as LinearLayout
    // Clears existing items, so loading again does not duplicate them.
    itemsContainer.removeAllViews()
    for (model in menuItems) {
      // Each item gets the last clicked id, so it can draw itself as selected when its id matches.
      val item = MenuItem(context, model, lastMenuClickedIndex)
      itemsContainer.addView(item)
    }
  }

  /**
   * Method to set all menu as unselected.
   * @param menuItem Item which will stay selected.
   */
  private fun resetMenuItems(menuItem: MenuItem) {
    // Clears the selection on every child before marking one. Every child of the container must be
    // a MenuItem, or the cast fails.
    var i = itemsContainer.childCount
    while (i > 0) {
      val item = itemsContainer.getChildAt(i - 1) as MenuItem
      item.stateSelected(false)
      i--
    }
    menuItem.stateSelected(true)
  }

  /**
   * Method to set which fragment should be navigated based on the menu item clicked.
   * @param menuItem Clicked item.
   */

  private fun getMenuDestination(menuItem: MenuItem, deepLinkDestination: DeepLinkDestination? = null): MenuDestination {

    return when (menuItem.menuId) {
      BALANCE -> {
        // Unauthorized users are sent to Login instead of Balance. The pin flag is true only when
        // this was not started from the pin activity and the saved user has a pin code set. A null
        // user gives false.
        if (!myGeocellApp.isUserAuthorized) {
          MenuDestination.Login(!fromPinActivity && com.telrira.mygeocell.utils.Settings.getInstance().userInformation?.pinCodeIsSet() == true, loginWithAnotherNumber)
        } else {
          // Offers and Offer deep links land on the Offers tab of the main page. Every other case
          // shows Balance.
          if (deepLinkDestination is DeepLinkDestination.Offers || deepLinkDestination is DeepLinkDestination.Offer) MenuDestination.Offers else MenuDestination.Balance
        }
      }
      PAYMENTS -> {
        if (!myGeocellApp.isUserAuthorized) {
          MenuDestination.Login(!fromPinActivity && com.telrira.mygeocell.utils.Settings.getInstance().userInformation?.pinCodeIsSet() == true, loginWithAnotherNumber)
        } else {
          MenuDestination.Payments
        }
      }
      NEWS ->
        MenuDestination.News
      ROAMER ->
        MenuDestination.Roamer
      OFFICES ->
        MenuDestination.Branches
      ABOUT ->
        MenuDestination.About
      HELP ->
        MenuDestination.Help
      SETTINGS ->
        MenuDestination.Settings
      else -> {
        MenuDestination.About
      }
    }
  }

  fun selectMenuItem(id: Int, deepLinkDestination: DeepLinkDestination? = null) : MenuDestination? {
    // Returns null when no item with this id is in the container.
    return itemsContainer.children.filterIsInstance<MenuItem>().firstOrNull { it.menuId == id }?.let { onMenuItemClicked(it, deepLinkDestination) }
  }

  fun selectMenuItem(deepLinkDestination: DeepLinkDestination) : MenuDestination? {
    // Several deep links share one menu item. Offers and Offer map to BALANCE, and NewsItem maps
    // to NEWS.
    val menuItemIndex = when (deepLinkDestination) {
      is DeepLinkDestination.About -> ABOUT
      is DeepLinkDestination.Balance -> BALANCE
      is DeepLinkDestination.Branches -> OFFICES
      is DeepLinkDestination.Settings -> SETTINGS
      is DeepLinkDestination.Help -> HELP
      is DeepLinkDestination.News -> NEWS
      is DeepLinkDestination.Offers -> BALANCE
      is DeepLinkDestination.Payments -> PAYMENTS
      is DeepLinkDestination.Roamer -> ROAMER
      is DeepLinkDestination.Offer -> BALANCE
      is DeepLinkDestination.NewsItem -> NEWS
    }
    return selectMenuItem(menuItemIndex, deepLinkDestination)
  }

  /**
   * Method of click listener for menu items. It will specify which fragment we should show in content view.
   */
  fun onMenuItemClicked(menuItem: MenuItem, deepLinkDestination: DeepLinkDestination? = null) : MenuDestination? {

    var menuDestination: MenuDestination? = null

    // Setting title for toolbar
    toolbarTitleTextView.text = activity.getString(menuItem.title)

    // Tapping the item that is already current returns null, so the caller keeps the current
    // screen. A deep link always resolves a destination, even for the current item, because it may
    // point to another tab, such as Offers under Balance.
    if (lastMenuClickedIndex != menuItem.menuId || deepLinkDestination != null) {
      resetMenuItems(menuItem)
      menuDestination = getMenuDestination(menuItem, deepLinkDestination)
    }
    // Updated even when nothing changed, so a repeated tap stays a no-op.
    lastMenuClickedIndex = menuItem.menuId
    if (menu.isMenuShowing) {
      menu.toggle()
    }

    return menuDestination
  }


  /**
   * Listener to assign actions to elements inside sliding menu.
   */
  private inner class OnResideMenuHeaderClickListener : View.OnClickListener {
    override fun onClick(v: View) {
      when {
        v.id == R.id.non_authorize_header -> {
          // Clicks the first item in the list, which is Balance. With no authorized user, that
          // leads to Login.
          itemsContainer.getChildAt(0).performClick()
        }
        v.id == R.id.authorize_header -> {
          // Opens the profile screen for an authorized user.
          activity.startActivity(MyInformationActivity.createIntent(activity, true, false))
        }
      }
    }
  }


  fun createFragmentForMenuDestination(destination: MenuDestination): BaseFragment {
    return when (destination) {
      MenuDestination.About ->
        AboutFragment.createInstance()
      // Balance and Offers open the same fragment on tabs 0 and 1.
      MenuDestination.Balance ->
        MainPageFragment.createInstance(0)
      MenuDestination.Branches ->
        MapFragment.createInstance()
      MenuDestination.Payments ->
        CardListFragment.createInstance()
      MenuDestination.Help ->
        ContactFragment.createInstance()
      is MenuDestination.Login ->
        LoginFragment.createInstance(destination.withAnotherNumber)
      MenuDestination.News ->
        NewsFragment.createInstance()
      MenuDestination.Offers ->
        MainPageFragment.createInstance(1)
      MenuDestination.Roamer ->
        ContactsListFragment.createInstance(0)
      MenuDestination.Settings -> {
        SettingsFragment.createInstance()
      }
    }
  }

  fun toggleMenu() {
    menu.toggle()
  }


  /**
   * delay and pageState are read by callers. Roamer and Branches set delay to true. Login uses the
   * logo action bar.
   */
  sealed class MenuDestination(
    val delay: Boolean = false,
    val pageState: PageState = PageState.SIMPLE_ACTIONBAR
  ) {
    object Balance : MenuDestination(false, PageState.NUMBER_ACTIONBAR)
    object Payments : MenuDestination(false, PageState.PAYMENTS)
    object News : MenuDestination()
    object Roamer : MenuDestination(true)
    object Help : MenuDestination()
    object Offers : MenuDestination(false, PageState.NUMBER_ACTIONBAR)
    object About : MenuDestination()
    object Settings : MenuDestination()
    class Login(val pin: Boolean = false, val withAnotherNumber: Boolean = false) :
      MenuDestination(pageState = PageState.GEOCELL_LOGO_ACTIONBAR)

    object Branches : MenuDestination(true)
  }
}
