/*
 * A collapsible balance header view: it inflates its own layout, fills it with subscriber data,
 * and animates its children as its height changes. fillView writes status, balance and optional
 * rows from a GSMInfo, adds up an expected height from child heights and dp constants, sets that
 * as its layout height and clears the measurement marker. updateCurrentHeight is then called with
 * each new height; it measures start and end positions lazily, turns the height into a completion
 * fraction, and moves and scales the balance text, status text, small fill-balance button and
 * background image to match. Clicks on either fill-balance button post an event to the default
 * EventBus.
 */
package com.telrira.mygeocell.test_balance;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.BalanceListActivity;
import com.telrira.mygeocell.events.OnRefillBalanceClickedEvent;
import com.telrira.mygeocell.networks.model.BalanceItem;
import com.telrira.mygeocell.networks.model.GSMInfo;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.Settings;
import com.telrira.mygeocell.view.BalanceItemOnMainPageLayout;

import org.greenrobot.eventbus.EventBus;

public class BalanceFrSumInfoLayout extends LinearLayout {

    private int statusTextMaxTranslateY = 20;
    /**
     * Scale of balanceTV at completion 0 (collapsed); it grows linearly to 1 at completion 1, e.g.
     * 0.7 + 0.3 * 0.5 = 0.85 at half completion.
     */
    private float balanceTextMaxScale = 0.7f; // between (0,1)

    /**
     * -1 marks these values as unmeasured; measureValuesIfNeeded only skips work when
     * balanceTextStartPositionX is above 0, and fillView sets it back to -1 so the next height
     * update measures again.
     */
    private int balanceTextStartPositionX = -1;
    private int balanceTextStartPositionY = -1;
    private int balanceTextEndPositionY = -1;
    /**
     * View height at measurement time, which is the height where balance text completion reaches
     * 1.
     */
    private int balanceTextAnimationStartY = -1;
    private int balanceTextYDifBetweenAnimations = -1;


    /**
     * Start Y is fillBalanceLayout's Y when measured; end Y centres the small button vertically
     * inside the collapsed height.
     */
    int fillBalanceSmallLayout_StartPositionY;
    int fillBalanceSmallLayout_EndPositionY;

    float fillBalanceSmallLayout_StartPositionX;
    /**
     * Gap between the small credit label and the small fill button, interpolated from the final
     * width at completion 0 to the start width at completion 1.
     */
    @BindDimen(R.dimen.fr_balance_sum_info_fill_balance_small_button_padding) int littleFieldFinalWidth;
    @BindDimen(R.dimen.fr_balance_sum_info_fill_balance_small_button_start_padding) int littleFieldStartWidth;

    /**
     * Collapsed height of the view; every completion fraction is 0 at this height.
     */
    @BindDimen(R.dimen.fr_balance_sum_info_min_height) int viewMinHeight;
    @BindDimen(R.dimen.fr_balance_sum_info_main_layout_margin) int backgroundViewMargin;
    @BindDimen(R.dimen.fr_balance_3_items_margin_top_each) int threeItemsMarginTop;
    @BindDimen(R.dimen.fr_balance_scrollview_padding_top) int scrollViewPaddingTop;
    @BindDimen(R.dimen.fr_balance_space_size) int spaceSize;

    /**
     * Horizontal distance the small button travels between its expanded X and its right-aligned
     * collapsed X.
     */
    float fillBalanceSmallLayout_DistanceMoveX;
    @BindDimen(R.dimen.balance_fr_list_item_margin_right)
    int fillBalanceSmallLayout_EndPositionPaddingRight;
    /**
     * Holds the same value as the start Y, but serves as the height base in the small-button
     * fraction in updateMiniLayout.
     */
    int fillBalanceSmallLayout_AnimStartPosition;
    @BindView(R.id.balance_for_roamer) LinearLayout balanceForRoamerLL;
    @BindView(R.id.roaming_limit) LinearLayout roamingLimitLL;
    @BindView(R.id.company_limit) LinearLayout companyLimitLL;
    @BindView(R.id.company_balance) LinearLayout companyBalanceLL;
    @BindView(R.id.personal_balance) LinearLayout personalBalanceLL;
    @BindView(R.id.limit) LinearLayout limitLL;
    @BindView(R.id.prev_month_tax) LinearLayout prevMonthTaxLL;
    @BindDimen(R.dimen.fr_balance_sum_info_balnce_text_end_position) int balanceTextEndPositionX;
    @BindView(R.id.number_status) TextView statusTV;
    @BindView(R.id.geo_credit_small) TextView geoCreditSmallTV;
    @BindView(R.id.roaming_limit_value) TextView roamingLimitValue;
    @BindView(R.id.company_limit_value) TextView companyLimitValue;
    @BindView(R.id.company_balance_value) TextView companyBalanceValue;
    @BindView(R.id.personal_balance_value) TextView personalBalanceValue;
    @BindView(R.id.prevMonthTaxValue) TextView prevMonthTaxValue;
    @BindView(R.id.balance_for_roamer_value) TextView balanceForRoamerValue;
    @BindView(R.id.linear) LinearLayout linear;
    @BindView(R.id.balance) TextView balanceTV;
    @BindView(R.id.limit_value) TextView limitValue;
    @BindView(R.id.fill_balance_small) TextView fillBalanceSmallTV;
    @BindView(R.id.fill_balance) TextView fillBalanceTV;
    @BindView(R.id.fill_balance_layout) LinearLayout fillBalanceLayout;
    @BindView(R.id.fr_balance_sum_info_main_container) ViewGroup balanceSubContainer;
    @BindView(R.id.main_container) View mainContainer;
    @BindView(R.id.sum_balance) TextView sumBalance;

    @BindView(R.id.detailedBalance) View detailedBalance;
    @BindView(R.id.space) Space space;


    @BindView(R.id.fr_balance_sum_info_background_image) ImageView backgroundImage;


    /**
     * balanceTV height is captured on the first fillView only, so later calls reuse it even if the
     * text size or margins changed since.
     */
    boolean cached = false;
    int cachedHeight = 0;
    private Unbinder unbinder;
    /**
     * Kept for dp conversions and for creating child item layouts in fillView.
     */
    private Context context;

    public BalanceFrSumInfoLayout(Context context) {
        super(context);
        inflateLayout(context);
    }

    public BalanceFrSumInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public BalanceFrSumInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    /**
     * Inflates with attachToRoot true so the layout's views become children of this LinearLayout;
     * binding has to follow inflation because ButterKnife looks the bound views up in that
     * hierarchy.
     */
    private void inflateLayout(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.fr_balance_sum_info_layout, this, true);
        initViews();
    }


    /**
     * this method will call everytime when height of this view will be changed.
     * We can use it to benefit some animation.
     * In actual situation we have used it to move "number" + "Kredit balansamde" textview.
     *
     * @param currentHeight - this is the current height of whole balance view
     */
    public void updateCurrentHeight(int currentHeight) {

        // Runs first because it calls measureValuesIfNeeded, which fills the fields
        // updateMiniLayout reads; its result is already clamped to 0..1.
        float complitedPercentage = updateBalanceTV(currentHeight);

        updateStatusText(complitedPercentage);

        updateMiniLayout(currentHeight);

        updateBackgroudnImage(currentHeight);

    }

    private void updateBackgroudnImage(int currHeight) {
        // Image height shrinks by the margin on both sides, e.g. height 300 with margin 10 gives
        // 280; new params are built on every call.
        int newHeight = currHeight - backgroundViewMargin*2;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, newHeight);
        layoutParams.setMargins(backgroundViewMargin,backgroundViewMargin, backgroundViewMargin, backgroundViewMargin);
        backgroundImage.setLayoutParams(layoutParams);
    }

    private void updateMiniLayout(int currentHeight) {
        // The small button has its own fraction with a different base, e.g. min 100, anim start
        // 400, padding 50 gives a denominator of 350, so height 275 yields 0.5. It is not clamped,
        // so heights below the minimum give negative values that the if branch extrapolates.
        float complitedPercentage_mini = (currentHeight - viewMinHeight)*1.0f/(fillBalanceSmallLayout_AnimStartPosition - viewMinHeight + scrollViewPaddingTop);


        if(complitedPercentage_mini<=1.0f) {
            // Y moves from the collapsed centred position at 0 to the measured start Y at 1.
            float dif_Y = fillBalanceSmallLayout_StartPositionY - fillBalanceSmallLayout_EndPositionY;
            float fractionY = dif_Y*complitedPercentage_mini;
            float new_posY = fillBalanceSmallLayout_EndPositionY + fractionY;

            // At 0 the button is right-aligned with the end padding; at 1 the full DistanceMoveX
            // is subtracted, which by its definition lands on StartPositionX as long as the widths
            // are unchanged since measurement.
            float new_posX = getWidth() - fillBalanceSmallTV.getWidth() - fillBalanceSmallLayout_EndPositionPaddingRight - fillBalanceSmallLayout_DistanceMoveX * complitedPercentage_mini;
            int smallFieldWidth = (int)((littleFieldStartWidth - littleFieldFinalWidth) * complitedPercentage_mini) + littleFieldFinalWidth;
            // The credit label sits to the left of the button, separated by the interpolated gap.
            int newPositionGeoSmall = (int) (new_posX - smallFieldWidth - geoCreditSmallTV.getWidth());
            fillBalanceSmallTV.setX(new_posX);
            fillBalanceSmallTV.setY(new_posY);
            geoCreditSmallTV.setY(new_posY);
            geoCreditSmallTV.setTranslationX(newPositionGeoSmall);
        }else{
            // Past full completion the button's top edge is placed at the view's current bottom
            // edge and X returns to its measured start.
            float lastPosY = currentHeight;
            float lastPosX = fillBalanceSmallLayout_StartPositionX;

            fillBalanceSmallTV.setY(lastPosY);
            fillBalanceSmallTV.setX(lastPosX);
            geoCreditSmallTV.setY(lastPosY);
            geoCreditSmallTV.setX(lastPosX - geoCreditSmallTV.getWidth() - littleFieldStartWidth);

        }
    }

    /**
     * update status test (number and Kredit Balanse) by the current height
     * @param completePercentAll - this is % of complete animation related to the min and max height of this view
     */
    private void updateStatusText(float completePercentAll) {
        // Only the last fifth of overall completion drives the status text: 0.8 gives 0, 0.9 gives
        // 0.5, 1 gives 1, and the result is clamped to 0..1.
        float completePercentStatus = Math.max(0f,Math.min(1f, completePercentAll * 5 - 4));
        // Moves the status text down by up to 7.5dp as it fades in.
        int statusTextTranslationY = (int) (AppUtils.convertDpToPixels(7.5f, context) * completePercentStatus);
        statusTV.setAlpha(completePercentStatus);
        sumBalance.setAlpha(completePercentStatus);
        sumBalance.setScaleX(completePercentStatus);
        sumBalance.setScaleY(completePercentStatus);
        statusTV.setTranslationY(statusTextTranslationY);


        // Writes container positions to standard output with a numeric tag.
        print(2141251,"cont = " + balanceSubContainer.getY() + "  // main cont = " + mainContainer.getY() + " // y = " + this.getY());
    }


    private float updateBalanceTV(int currentHeight) {
        measureValuesIfNeeded();
        // Example: min 100, animation start 400, height 250 gives 150 / 300 = 0.5. If the two
        // heights are equal, the float division gives infinity or NaN instead of throwing, and
        // either one takes the else branch.
        int newHeightWithoutMinHeight = currentHeight - viewMinHeight;
        int utilHeigth = balanceTextAnimationStartY - viewMinHeight;
        float complitedPercentage = newHeightWithoutMinHeight*1.0f/utilHeigth;
        if(complitedPercentage<=1.0f) {
            // X grows from 0 when collapsed to the measured start X when fully expanded.
            float newPositionX = balanceTextStartPositionX * complitedPercentage;

            int fullBalance_Y_Dif = (balanceTextStartPositionY - balanceTextEndPositionY);
            float fractionY = fullBalance_Y_Dif * complitedPercentage;
            float newPositionY = balanceTextEndPositionY + fractionY;
            float newScale = balanceTextMaxScale + (1 - balanceTextMaxScale) * complitedPercentage;

            balanceTV.setX(newPositionX);
            balanceTV.setY(newPositionY);
            balanceTV.setScaleX(newScale);
            balanceTV.setScaleY(newScale);
            print(9881155, "pcomplited  = " + complitedPercentage + " // tran y = " + getHeight());
        }else{
            // Above the full height the text is pinned to its measured position at natural scale.
            balanceTV.setX(balanceTextStartPositionX);
            balanceTV.setY(balanceTextStartPositionY);
            balanceTV.setScaleX(1f);
            balanceTV.setScaleY(1f);
        }

        // Clamped to 0..1 so updateStatusText gets a bounded fraction.
        return Math.min(Math.max(complitedPercentage, 0),1f);
    }


    private void initViews(){
        // The Unbinder is kept so finalize can release the bindings.
        unbinder = ButterKnife.bind(this);
    }


    private void measureValuesIfNeeded(){
        // A measured X of 0 or less counts as unmeasured, so measurement runs again on the next
        // call.
        if(balanceTextStartPositionX >0) return;

        // Positions are read from the current layout, so the first call after fillView must come
        // while the view is laid out at full height; getHeight here becomes the height where
        // completion reaches 1.
        balanceTextStartPositionX = (int) balanceTV.getX();
        balanceTextStartPositionY = (int) balanceTV.getY();
        // Centres the text in the collapsed height, e.g. min 100 and text height 40 give 30.
        balanceTextEndPositionY = (viewMinHeight - balanceTV.getHeight())/2;
        balanceTextAnimationStartY = getHeight();
        balanceTextYDifBetweenAnimations = balanceTextStartPositionY - balanceTextEndPositionY;

        // Centres the small button horizontally under the large fill button, using integer halves
        // of both widths.
        fillBalanceSmallLayout_StartPositionX = fillBalanceTV.getX() + fillBalanceTV.getWidth()/2 - fillBalanceSmallTV.getWidth()/2;

        fillBalanceSmallLayout_EndPositionY = (viewMinHeight - fillBalanceSmallTV.getHeight())/2;

        fillBalanceSmallLayout_DistanceMoveX =  getWidth() - fillBalanceSmallLayout_StartPositionX - fillBalanceSmallLayout_EndPositionPaddingRight - fillBalanceSmallTV.getWidth();

        // Chained assignment gives both fields the same Y.
        fillBalanceSmallLayout_StartPositionY = fillBalanceSmallLayout_AnimStartPosition = (int) fillBalanceLayout.getY();

        print(99551222,"startAnimPos = " + fillBalanceSmallLayout_AnimStartPosition);

    }
    /**
     * Releases the ButterKnife bindings when the object is finalized.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        unbinder.unbind();
    }


    /**
     * One handler serves three ids; the switch sends both fill-balance buttons to the same action.
     */
    @OnClick({ R.id.fill_balance, R.id.fill_balance_small,R.id.geo_credit_small})
    void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.geo_credit_small:
                onGeoCreditSmallClicked();
                break;

            case R.id.fill_balance:
            case R.id.fill_balance_small:
                onFillBalanceClicked();
                break;
        }
    }

    private void onGeoCreditSmallClicked() {
    }

    /**
     * A new event instance is posted each time; subscribers registered on the default bus receive
     * it.
     */
    private void onFillBalanceClicked() {
        final OnRefillBalanceClickedEvent onRefillBalanceClickedEvent = new OnRefillBalanceClickedEvent();
        EventBus.getDefault().post(onRefillBalanceClickedEvent);
    }

    /**
     * Set true at the end of fillView and not reset in this class.
     */
    boolean finalheight = false;

    public boolean isFinalHeight(){
        return finalheight;
    }

    /**
     * Returns the text shown in balanceTV after filling.
     */
    public String fillView(final GSMInfo gsmInfo) {

        // Color.parseColor throws IllegalArgumentException if the status colour string cannot be
        // parsed.
        statusTV.setTextColor(Color.parseColor(gsmInfo.getStatusColor()));
        statusTV.setText(gsmInfo.getStatusDescription(Settings.getInstance().getLanguage().getIntValue()));

        if(gsmInfo.getBalanceGEL() != null) {
            SpannableString spannableString = AppUtils.getFormattedBalance(gsmInfo.getBalanceGEL());
            balanceTV.setText(spannableString);
        } else {
            // Without a GEL balance, a localized string is shown at 29sp with a 5dp bottom margin;
            // the cast requires balanceTV's layout params to be LinearLayout params.
            balanceTV.setText(AppUtils.getLocalizedString(gsmInfo.getBalanceStrings()));
            balanceTV.setTextSize(29f);
            LayoutParams params = (LinearLayout.LayoutParams) balanceTV.getLayoutParams();
            params.setMargins(0, 0, 0, AppUtils.convertDpToPixels(5f, context));
            balanceTV.setLayoutParams(params);
            balanceTV.invalidate();
        }
        balanceTV.setTextColor(Color.parseColor(gsmInfo.getStatusColor()));
        // The target height is built from children's heights as of the last layout pass plus fixed
        // dp gaps; a view that has not been laid out reports 0.
        int summaryHeight = statusTV.getHeight();
        summaryHeight += AppUtils.convertDpToPixels(13f,context);
        summaryHeight += AppUtils.convertDpToPixels(20f,context);

        if (!cached){
            cached = true;
            cachedHeight = balanceTV.getHeight();
        }

        summaryHeight += cachedHeight + sumBalance.getHeight() + fillBalanceLayout.getHeight();

        if (gsmInfo.getBalanceGEL() == null) {
            // Matches the 5dp bottom margin added to balanceTV in the no-GEL branch.
            summaryHeight += AppUtils.convertDpToPixels(5f,context);
        }

        boolean visibleItemWasFound = false;





        // Read before any visibility change and later used as the height of each dynamic balance
        // row.
        int limitHeight = limitLL.getHeight();
        // Each optional row follows the same rule: null hides it with GONE, otherwise it is shown
        // and adds its height plus the top margin.
        if (gsmInfo.getLimit() == null) {
            limitLL.setVisibility(GONE);
        } else {
            limitLL.setVisibility(VISIBLE);
            limitValue.setText(AppUtils.getRoundedFormated(gsmInfo.getLimit()));
            summaryHeight += limitLL.getHeight() + threeItemsMarginTop;
            visibleItemWasFound = true;
        }

        if (gsmInfo.getPreviousMonthDue() == null) {
            prevMonthTaxLL.setVisibility(GONE);
        } else {
            prevMonthTaxLL.setVisibility(VISIBLE);
            prevMonthTaxValue.setText(AppUtils.getRoundedFormated(gsmInfo.getPreviousMonthDue()));
            summaryHeight += prevMonthTaxLL.getHeight() + threeItemsMarginTop;
            visibleItemWasFound = true;
        }

        if (gsmInfo.getRoamingBalance() == null) {
            balanceForRoamerLL.setVisibility(GONE);
        } else {
            balanceForRoamerLL.setVisibility(VISIBLE);
            balanceForRoamerValue.setText(AppUtils.getRoundedFormated(gsmInfo.getRoamingBalance()));
            summaryHeight += balanceForRoamerLL.getHeight() + threeItemsMarginTop;
            visibleItemWasFound = true;
        }

        if (gsmInfo.getPersonalBalance() == null) {
            personalBalanceLL.setVisibility(GONE);
        } else {
            personalBalanceLL.setVisibility(VISIBLE);
            personalBalanceValue.setText(AppUtils.getRoundedFormated(gsmInfo.getPersonalBalance()));
            summaryHeight += personalBalanceLL.getHeight() + threeItemsMarginTop;
            visibleItemWasFound = true;
        }

        if (gsmInfo.getCompanyBalance() == null) {
            companyBalanceLL.setVisibility(GONE);
        } else {
            companyBalanceLL.setVisibility(VISIBLE);
            companyBalanceValue.setText(AppUtils.getRoundedFormated(gsmInfo.getCompanyBalance()));
            summaryHeight += companyBalanceLL.getHeight() + threeItemsMarginTop;
            visibleItemWasFound = true;
        }

        if (gsmInfo.getCompanyLimit() == null) {
            companyLimitLL.setVisibility(GONE);
        } else {
            companyLimitLL.setVisibility(VISIBLE);
            companyLimitValue.setText(AppUtils.getRoundedFormated(gsmInfo.getCompanyLimit()));
            summaryHeight += companyLimitLL.getHeight() + threeItemsMarginTop;
            visibleItemWasFound = true;
        }

        if (gsmInfo.getRoamingLimit() == null) {
            roamingLimitLL.setVisibility(GONE);
        } else {
            roamingLimitLL.setVisibility(VISIBLE);
            roamingLimitValue.setText(AppUtils.getRoundedFormated(gsmInfo.getRoamingLimit()));
            summaryHeight += roamingLimitLL.getHeight() + threeItemsMarginTop;
            visibleItemWasFound = true;
        }

        // Clears rows from any earlier call so repeated fills do not duplicate them.
        linear.removeAllViews();

        if (gsmInfo.getBalanceItemList() != null) {
            for (BalanceItem balanceItem : gsmInfo.getBalanceItemList()) {
                if (balanceItem.isShowBalanceOnFrontPage()) {
                    BalanceItemOnMainPageLayout optionLayout;
                    optionLayout = new BalanceItemOnMainPageLayout(context);
                    optionLayout.setBalanceItem(balanceItem);
                    linear.addView(optionLayout);
                    // New rows are not laid out yet, so limitHeight stands in for their height.
                    summaryHeight += threeItemsMarginTop + limitHeight;
                    visibleItemWasFound = true;
                }
            }
        }
        boolean detailedBalanceVisible = false;
        if (gsmInfo.getShowDetailed()) {
            detailedBalance.setVisibility(VISIBLE);
            summaryHeight += threeItemsMarginTop + detailedBalance.getHeight();
            // The listener captures gsmInfo and opens the list activity with its balance items.
            detailedBalance.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(BalanceListActivity.createIntent(getContext(), gsmInfo.getBalanceItemList()));
                }
            });
            detailedBalanceVisible = true;
        } else {
            detailedBalance.setVisibility(GONE);
            detailedBalanceVisible = false;
        }
        // 7.5dp is added in both branches; the extra 5dp is added only when some row is visible
        // and the detailed entry is hidden.
        if(!visibleItemWasFound){
            summaryHeight += AppUtils.convertDpToPixels(7.5f, context);
            space.setVisibility(GONE);
        }else{
            space.setVisibility(VISIBLE);
            summaryHeight += AppUtils.convertDpToPixels(7.5f, context);
            if (!detailedBalanceVisible) {
                summaryHeight += AppUtils.convertDpToPixels(5f, context);
            }
        }
        // Requires the view to already have layout params, as it does once added to a parent.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = summaryHeight;

        setLayoutParams(params);

        // Content and size changed, so the next updateCurrentHeight measures animation positions
        // again.
        balanceTextStartPositionX = -1;
        this.finalheight = true;
        return balanceTV.getText().toString();
    }

    private static void print(int tag, String text){
        System.out.println(tag + " = " + text);
    }



    private static int getDimensionPixel(Context context, int dimetionRes){
        return context.getResources().getDimensionPixelSize(dimetionRes);
    }

    /**
     * Only swaps the backgrounds of both fill buttons; onItemClick does not check this state and
     * still posts the event.
     */
    public void enableFillBalance(boolean enable){
        if(enable) {
            fillBalanceTV.setBackgroundResource(R.drawable.rounded_corner_rectangle);
            fillBalanceSmallTV.setBackgroundResource(R.drawable.rounded_corner_rectangle);
        }else{
            fillBalanceTV.setBackgroundResource(R.drawable.rounded_corner_rectangle_disable);
            fillBalanceSmallTV.setBackgroundResource(R.drawable.rounded_corner_rectangle_disable);
        }
    }
}
