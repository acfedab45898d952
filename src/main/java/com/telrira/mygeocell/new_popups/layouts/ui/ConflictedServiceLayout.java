/*
 * Popup view for a conflicted-service result. It inflates its layout, binds the child views, and
 * then shows parts of the popup according to the model's renderer type and action type. Confirming
 * the turn-off dialog posts a ConflictedServiceTurnedOffEvent carrying the current model on the
 * default EventBus. Tapping the chat area opens a fixed web address. A presenter is built with
 * this view, but every view callback here is empty, so presenter results change nothing on screen.
 */
package com.telrira.mygeocell.new_popups.layouts.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.BaseActivity;
import com.telrira.mygeocell.dialogs.TwoChoiceDialogFragment;
import com.telrira.mygeocell.networks.model.NodeActionType;
import com.telrira.mygeocell.networks.model.RendererType;
import com.telrira.mygeocell.networks.model.SetActiveServiceResult;
import com.telrira.mygeocell.new_popups.events.ConflictedServiceTurnedOffEvent;
import com.telrira.mygeocell.new_popups.presenters.ConflictedServicePresenter;
import com.telrira.mygeocell.new_popups.views.ConflictedServiceView;
import com.telrira.mygeocell.templates_package.views.layouts.base.BaseLayout;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.OnDialogOptionSelectedListener;

import org.greenrobot.eventbus.EventBus;

public class ConflictedServiceLayout extends BaseLayout implements ConflictedServiceView {
    private View view;
    private ConflictedServicePresenter presenter;
    /**
     * Kept so the turn-off confirmation can send the same model in its event; it stays null until
     * setModel runs.
     */
    private SetActiveServiceResult.ConflictedServiceModel model;

    @BindView(R.id.title1)
    TextView title1TextView;

    @BindView(R.id.title2)
    TextView title2TextView;

    @BindView(R.id.title3)
    TextView title3TextView;

    @BindView(R.id.title4)
    TextView title4TextView;

    @BindView(R.id.turnOffButton)
    Button turnOffButton;

    @BindView(R.id.codeView)
    LinearLayout codeView;

    @BindView(R.id.chatView)
    LinearLayout chatView;

    /**
     * init must run before setModel, because showRightContent touches bound views that are null
     * until ButterKnife.bind has run.
     */
    public ConflictedServiceLayout(Context context, SetActiveServiceResult.ConflictedServiceModel model) {
        super(context);
        init(context);
        setModel(model);
    }

    /**
     * Inflation constructor, which leaves the model unset; call setModel before relying on
     * visibility, titles or the turn-off event.
     */
    public ConflictedServiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // With a non-null root, inflate attaches the layout to this view and returns the root, so
        // view is this layout and bind searches its children.
        view = LayoutInflater.from(context)
                .inflate(R.layout.popup_conflicted_service, this);
        ButterKnife.bind(this, view);
        presenter = new ConflictedServicePresenter(context, this);
    }

    public void setModel(SetActiveServiceResult.ConflictedServiceModel model) {
        this.model = model;
        showRightContent(model);
    }

    /**
     * For CONFLICTING_SERVICE_CANCELED, the turn-off button is shown only when the action type is
     * CANCELABLE and is otherwise gone. The USSD type shows codeView and the chat type shows
     * chatView. This method never hides codeView or chatView, and any other renderer type changes
     * no visibility.
     */
    private void showRightContent(SetActiveServiceResult.ConflictedServiceModel model) {
        if(model.getRendererType() == RendererType.CONFLICTING_SERVICE_CANCELED) {
            if(model.getNodeActionType() == NodeActionType.CANCELABLE) {
                turnOffButton.setVisibility(VISIBLE);
            } else {
                turnOffButton.setVisibility(GONE);
            }
        } else if(model.getRendererType() == RendererType.CONFLICTING_SERVICE_CANCELED_WITH_USSD) {
            codeView.setVisibility(VISIBLE);
        } else if(model.getRendererType() == RendererType.CONFLICTING_SERVICE_CANCELED_CHAT){
            chatView.setVisibility(VISIBLE);
        }

        // The four titles are applied whatever the renderer type is.
        setTextOrHide(title1TextView, model.getTitle1());
        setTextOrHide(title2TextView, model.getTitle2());
        setTextOrHide(title3TextView, model.getTitle3());
        setTextOrHide(title4TextView, model.getTitle4());
    }

    /**
     * The ConflictedServiceView callbacks are left empty, so this layout ignores request progress,
     * results and errors.
     */
    @Override
    public void onSuccess(Object presentationObject) {

    }

    @Override
    public void onPreRequest() {

    }

    @Override
    public void onPreResponse() {

    }

    @Override
    public void onError(String message) {

    }

    @OnClick(R.id.turnOffButton)
    void onTurnOffButtonClicked(Button button) {
        // The cast requires the layout's context to be a BaseActivity; any other context throws
        // ClassCastException when the button is clicked.
        FragmentManager fragmentManager = ((BaseActivity) context).getSupportFragmentManager();
        TwoChoiceDialogFragment.createInstance(context.getString(R.string.would_you_like_to_deactivate), context.getString(R.string.yes), context.getString(R.string.no), new OnDialogOptionSelectedListener() {
            @Override
            public void onPositiveClick() {
                // Only a "yes" posts the event, always with false as its second argument; "no"
                // just closes the dialog.
                EventBus.getDefault().post(new ConflictedServiceTurnedOffEvent(model,false));
            }

            @Override
            public void onNegativeClick() {

            }
        }).show(fragmentManager);
    }

    @OnClick(R.id.chatView)
    void onChatClicked() {
        // Opens the fixed chat address through AppUtils.website, using this layout's context.
        AppUtils.website(context, "https://operator.example/chat");
    }
}
