/*
 * Switches the main menu toolbar between header layouts and runs its delete-edit toggle. init must
 * be called first, because it looks up every child view from the toolbar and wires the edit
 * button. Each tap flips editState, posts the new value over EventBus for the cards page and swaps
 * the icon. updatePageState shows exactly one of title, phone number or logo for each listed
 * state. The chat button is hidden only in PAYMENTS, and the edit button is shown only there.
 */
package com.telrira.mygeocell.activities.menu

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.telrira.mygeocell.R
import com.telrira.mygeocell.events.CardsPageShowDeleteEvent
import com.telrira.mygeocell.utils.Settings
import com.telrira.mygeocell.view.text.CTextBasic
import com.jalsano.myextensions.makeGone
import com.jalsano.myextensions.makeVisible

import org.greenrobot.eventbus.EventBus

class MainMenuToolbarHelper(private val settings: Settings) {


    /**
     * Flipped by the edit button and reset to false on entering PAYMENTS; other code learns of it
     * only through posted events.
     */
    var editState: Boolean = false

    /**
     * Set in init; reading any of these lateinit views before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toolbar: Toolbar
    lateinit var toolbarTitle: CTextBasic
    lateinit var phoneNumberContainer: ViewGroup
    lateinit var phoneNumberTv: CTextBasic
    lateinit var expiredStatusTv: CTextBasic
    lateinit var geocellLogo: View
    lateinit var chatWrapper: View
    lateinit var editWrapper: ViewGroup
    lateinit var editImageView: ImageView

    fun init(context: Context, toolbar: Toolbar) {
        this.toolbar = toolbar
        toolbarTitle = toolbar.findViewById(R.id.title)
        phoneNumberContainer = toolbar.findViewById(R.id.phone_number_container)
        // The number and status views are looked up inside the container, not directly in the
        // toolbar.
        phoneNumberTv = phoneNumberContainer.findViewById(R.id.phone_number)
        expiredStatusTv = phoneNumberContainer.findViewById(R.id.status_text)
        geocellLogo = toolbar.findViewById(R.id.geocell_logo)
        chatWrapper = toolbar.findViewById(R.id.chat_wrapper)
        editWrapper = toolbar.findViewById(R.id.edit_wrapper)
        editImageView = toolbar.findViewById(R.id.edit_image_view)
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.geocell))
        // Zero insets remove the toolbar's default start and end padding, so the custom layout
        // reaches both edges.
        toolbar.setContentInsetsAbsolute(0, 0)


        editWrapper.setOnClickListener {
            editState = !editState
            // Each tap posts the state after the flip; for example, going from false to true posts
            // true and shows the done icon.
            EventBus.getDefault().post(CardsPageShowDeleteEvent(editState))
            editImageView.setImageResource(if (editState) R.drawable.ic_delete_done else R.drawable.ic_delete_edit)
        }
    }

    fun updatePageState(pageState: PageState) {
        // States not listed here leave every view as it was.
        when (pageState) {
            PageState.SIMPLE_ACTIONBAR -> {
                toolbarTitle.makeVisible()
                phoneNumberContainer.makeGone()
                geocellLogo.makeGone()
                chatWrapper.makeVisible()
                editWrapper.makeGone()
            }
            PageState.GEOCELL_LOGO_ACTIONBAR -> {
                toolbarTitle.makeGone()
                phoneNumberContainer.makeGone()
                geocellLogo.makeVisible()
                chatWrapper.makeVisible()
                editWrapper.makeGone()
            }
            PageState.NUMBER_ACTIONBAR -> {
                toolbarTitle.makeGone()
                phoneNumberContainer.makeVisible()
                geocellLogo.makeGone()
                // The number text is read again from settings each time this state is shown.
                phoneNumberTv.text = settings.selectedFormattedNumber
                chatWrapper.makeVisible()
                editWrapper.makeGone()
            }
            PageState.PAYMENTS -> {
                // Entering payments resets edit mode and its icon here but posts no event, so
                // subscribers are not told of this reset.
                editState = false
                editImageView.setImageResource(R.drawable.ic_delete_edit)
                toolbarTitle.makeVisible()
                phoneNumberContainer.makeGone()
                geocellLogo.makeGone()
                chatWrapper.makeGone()
                editWrapper.makeVisible()
            }
            else -> {}
        }
    }


}
