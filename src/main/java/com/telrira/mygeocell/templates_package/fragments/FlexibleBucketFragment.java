/*
 * Lets the user build a custom bundle by choosing at most one offer per balance type across a row
 * of circular bucket tabs, then buy the combination. The presenter delivers fields, from which the
 * minimum package count is read, and children, each of which becomes a bucket circle whose own
 * children fill the vertical offer list. Offer taps arrive through the SpecialOfferSelectedEvent
 * subscriber. The selection is kept in hashMap keyed by balance type, and updateText turns it into
 * the summary on the buy button. onBuyClicked packs the summary and the selections into a popup
 * activity.
 */
package com.telrira.mygeocell.templates_package.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.events.SpecialOfferSelectedEvent;
import com.telrira.mygeocell.networks.ServiceDescription;
import com.telrira.mygeocell.networks.model.BalanceType;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.ContentNodeField;
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.new_popups.activities.PopupActivity;
import com.telrira.mygeocell.new_popups.models.ServiceCodeTypeWrapper;
import com.telrira.mygeocell.new_popups.models.SpecialOfferWrapper;
import com.telrira.mygeocell.new_popups.models.StartPageType;
import com.telrira.mygeocell.templates_package.fragments.base.BaseOffersFragment;
import com.telrira.mygeocell.templates_package.fragments.views.OffersView;
import com.telrira.mygeocell.templates_package.models.SpecialOfferModel;
import com.telrira.mygeocell.templates_package.models.TwoLinerButton1Model;
import com.telrira.mygeocell.templates_package.presenters.OffersPresenter;
import com.telrira.mygeocell.templates_package.presenters.TemplatePresenter;
import com.telrira.mygeocell.templates_package.views.adapters.TemplateListAdapter;
import com.telrira.mygeocell.templates_package.views.layouts.FlexibleBucketCircleItemLayout;
import com.telrira.mygeocell.templates_package.views.layouts.TwoLinerButtonCMSLayout;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;
import com.telrira.mygeocell.utils.Settings;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class FlexibleBucketFragment extends BaseOffersFragment implements OffersView, TwoLinerButtonCMSLayout.TwoLinerButtonListener {
    @BindView(R.id.linear)
    LinearLayout linearLayout;
    @BindView(R.id.scrollView)
    HorizontalScrollView horizontalScrollView;

    @BindView(R.id.twoLinerButton)
    TwoLinerButtonCMSLayout twoLinerButtonCMSLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindDimen(R.dimen.flexible_bucket_circle_item_size)
    int circleItemSize;

    TemplateListAdapter adapter;
    @BindView(R.id.scrollContainer)
    View scrollContainer;

    /**
     * Parallel to flexibleBucketModelList: the circle views built in initHorizontalScroll, in the
     * same order as the bucket models built in onSuccessChildren.
     */
    private List<FlexibleBucketCircleItemLayout> flexibleBucketCircleItemLayoutList;
    private List<FlexibleBucketCircleItemLayout.FlexibleBucketModel> flexibleBucketModelList;
    private boolean showSections;
    private TwoLinerButton1Model twoLinerButton1Model;
    private int parentId;
    /**
     * The circle whose offers are currently listed; selection events apply to this bucket.
     */
    private FlexibleBucketCircleItemLayout selectedLayout;
    /**
     * Holds at most one chosen offer per balance type and is replaced with an empty map on every
     * new request.
     */
    private HashMap<BalanceType, SpecialOfferModel> hashMap;
    /**
     * Minimum number of chosen balance types before the buy summary is shown; it stays 0 until
     * onSuccessFields has run.
     */
    private int minPackages;


    /**
     * parseBundle here reads only showSections and parentId; startGettingInfo uses the inherited
     * methodType.
     */
    public static FlexibleBucketFragment createInstance(boolean showSections, MethodType methodType, int parentId) {
        FlexibleBucketFragment flexibleBucketFragment = new FlexibleBucketFragment();
        Bundle args = new Bundle();
        args.putBoolean("showSections", showSections);
        args.putSerializable("methodType", methodType);
        args.putInt("parentId", parentId);
        flexibleBucketFragment.setArguments(args);
        return flexibleBucketFragment;

    }


    @Override
    protected OffersPresenter initPresenter() {
        // parentId must already be set by parseBundle, since it is passed to the presenter when
        // the presenter is constructed.
        return new TemplatePresenter(getContext(), this, parentId);
    }


    @Override
    protected void startGettingInfo(boolean refresh) {
        presenter.startGettingInfo(methodType, refresh);
    }


    @Override
    protected void parseBundle() {
        showSections = bundle.getBoolean("showSections", false);
        parentId = bundle.getInt("parentId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds this fragment's view fields to the root before the button and recycler are
        // configured below.
        ButterKnife.bind(this, v);
        twoLinerButton1Model = new TwoLinerButton1Model();
        hashMap = new HashMap<>();
        // Placeholder summary, shown until updateText replaces titles 2 and 3 from real
        // selections.
        twoLinerButton1Model.setTitle1("სულ გადასახდელი");
        twoLinerButton1Model.setTitle2("10₾");
        twoLinerButton1Model.setTitle3("10 MB, 100 SMS, 10 Min International Calls, 100 Min");
        twoLinerButtonCMSLayout.setModel(twoLinerButton1Model);
        twoLinerButtonCMSLayout.setListener(this);

        // Starts with no content nodes; the first bucket and later circle clicks supply them
        // through setContentNodes.
        initRecycler(null);


        return v;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_flexible_bucket;
    }

    private void initRecycler(List<ContentNode> contentNodes) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        adapter = new TemplateListAdapter(getContext(), contentNodes, showSections);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

    }

    private void initHorizontalScroll() {
        // Posted so that the scroll view has been measured and getWidth returns its real width
        // rather than 0.
        horizontalScrollView.post(new Runnable() {
            @Override
            public void run() {
                // Clearing first lets a repeated response rebuild the row without duplicate
                // circles.
                linearLayout.removeAllViews();

                flexibleBucketCircleItemLayoutList = new ArrayList<>();
                for (int i = 0; i < flexibleBucketModelList.size(); i++) {
                    FlexibleBucketCircleItemLayout.FlexibleBucketModel flexibleBucketModel = flexibleBucketModelList.get(i);
                    FlexibleBucketCircleItemLayout flexibleBucketCircleItemLayout = new FlexibleBucketCircleItemLayout(getContext());
                    flexibleBucketCircleItemLayout.setModel(flexibleBucketModel);
                    flexibleBucketCircleItemLayoutList.add(flexibleBucketCircleItemLayout);


                }
                int padding = 0;

                // spread the circles over the visible width; at most four fit on screen
                int apart = horizontalScrollView.getWidth();
                // With more than four circles, spacing is sized so that four circles and six
                // margins fill the width, and the rest scroll. For example, width 1080 and size
                // 200 give (1080 - 800) / 6 = 46.
                if (flexibleBucketCircleItemLayoutList.size() > 4) {
                    int iconsSize = circleItemSize * 4;
                    padding = (apart - iconsSize) / 6;

                } else {
                    // Two to four circles fill the width exactly: the outer two get one margin
                    // each and inner ones get two, which makes 2n - 2 margins. For three circles
                    // of 200 in 1080, (1080 - 600) / 4 = 120. With one or zero circles padding
                    // stays 0, which also avoids dividing by zero when there is one.
                    if (flexibleBucketCircleItemLayoutList.size() != 1 && !flexibleBucketCircleItemLayoutList.isEmpty()) {
                        int iconsSize = circleItemSize * flexibleBucketCircleItemLayoutList.size();
                        padding = (apart - iconsSize) / ((flexibleBucketCircleItemLayoutList.size() * 2) - 2);
                    }

                }
                for (int i = 0; i < flexibleBucketCircleItemLayoutList.size(); i++) {
                    final FlexibleBucketCircleItemLayout circleLayout = flexibleBucketCircleItemLayoutList.get(i);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Outer circles get a margin only on their inner side, so the row starts and
                    // ends flush with the scroll view's edges.
                    if (i == 0) {

                        params.setMarginEnd(padding);
                    } else if (i == flexibleBucketCircleItemLayoutList.size() - 1) {
                        params.setMarginStart(padding);

                    } else {

                        params.setMarginEnd(padding);
                        params.setMarginStart(padding);

                    }
                    circleLayout.setLayoutParams(params);
                    circleLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // Shows the tapped bucket's offers before its state changes.
                                adapter.setContentNodes(circleLayout.getModel().getChildren());


                                // circle states: 1 inactive, 2 selected, 3 filled, 4 filled and selected
                                if (circleLayout.getCircleState() == 2 || circleLayout.getCircleState() == 4) {
                                    // already selected, state stays
                                } else if (circleLayout.getCircleState() == 3) {
                                    circleLayout.setCircleState(4);
                                } else {
                                    circleLayout.setCircleState(2);
                                }

                                // Every other circle loses selection but keeps whether it holds a
                                // chosen offer: 4 falls back to 3, 3 stays, and anything else
                                // becomes 1.
                                selectedLayout = circleLayout;
                                for (FlexibleBucketCircleItemLayout layout : flexibleBucketCircleItemLayoutList) {
                                    if (!layout.equals(circleLayout)) {
                                        if (layout.getCircleState() == 4) {
                                            layout.setCircleState(3);

                                        } else if (layout.getCircleState() != 3) {
                                            layout.setCircleState(1);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Any failure while switching buckets is only logged.
                                e.printStackTrace();
                            }

                        }
                    });
                    // The first circle starts selected, matching the first bucket's offers loaded
                    // below.
                    if (i == 0) {
                        circleLayout.setCircleState(2);
                        selectedLayout = circleLayout;
                    } else {
                        circleLayout.setCircleState(1);
                    }

                    linearLayout.addView(circleLayout);
                }

                // Guarded because get(0) on an empty list would throw.
                if (!flexibleBucketModelList.isEmpty()) {
                    adapter.setContentNodes(flexibleBucketModelList.get(0).getChildren());
                }

            }
        });

    }

    @Override
    public void onPreRequest() {
        super.onPreRequest();
        // Dropping earlier selections on each request keeps stale balance types out of the summary
        // and the purchase.
        hashMap=new HashMap<>();
        twoLinerButtonCMSLayout.setVisibility(View.GONE);
        scrollContainer.setVisibility(View.GONE);
    }

    @Override
    public void onPreResponse() {
        super.onPreResponse();
        twoLinerButtonCMSLayout.setVisibility(View.VISIBLE);
        scrollContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccessFields(ContentNodeFieldArray contentNodeFields) {
        super.onSuccessFields(contentNodeFields);
        // onSuccessChildren builds the button's empty text from this value, so if children arrive
        // before fields, that text shows 0.
        minPackages=contentNodeFields.where(ContentNodeFieldKeyType.MINIMUM_SERVICE_COUNT).getDataParsed().getValueAsInteger();

    }

    @Override
    public void onSuccessChildren(List<ContentNode> contentNodes) {
        super.onSuccessChildren(contentNodes);
        flexibleBucketModelList = new ArrayList<>();
        // The button starts empty on every response until enough offers are chosen.
        twoLinerButtonCMSLayout.setEmptyText(getString(R.string.min_packages_text,minPackages+""));
        twoLinerButtonCMSLayout.setEmpty(true);

        for (ContentNode cn : contentNodes) {
            // Each child node becomes one bucket, typed by its BALANCE_TYPE field; a node without
            // an ICON field gets a null image.
            BalanceType balanceType = BalanceType.valueFor(cn.getFields().where(ContentNodeFieldKeyType.BALANCE_TYPE).getDataParsed().getValueAsInteger());
            String localizedMultiResImage = null;

            ContentNodeField imageField = cn.getFields().where(ContentNodeFieldKeyType.ICON);
            if (imageField != null) {
                localizedMultiResImage = AppUtils.getLocalizedMultiResImageByDimension(getContext(), Settings.getInstance().getLanguage().getIntValue(), imageField.getDataParsed().getValueAsLocalizedMultiResImages());

            }

            flexibleBucketModelList.add(new FlexibleBucketCircleItemLayout.FlexibleBucketModel(balanceType, localizedMultiResImage, cn.getChildren(), 1));
        }
        initHorizontalScroll();
    }


    @Subscribe
    public void onSpecialOfferSelectedEvent(SpecialOfferSelectedEvent specialOfferSelectedEvent) {
        // The event's node is toggled: if it is currently selected, this tap deselects it.
        boolean newSelected = !specialOfferSelectedEvent.getContentNode().isSelected();
        SpecialOfferModel specialOfferModel = specialOfferSelectedEvent.getSpecialOfferModel();


        // The bucket's previous choice is dropped first, so each balance type holds at most one
        // offer.
        if (hashMap.containsKey(selectedLayout.getModel().getBalanceType())) {
            hashMap.remove(selectedLayout.getModel().getBalanceType());
        }

        if (newSelected) {
            // Selecting an offer clears the other offers in the same bucket and marks the circle
            // filled and selected (4); deselecting returns the circle to plain selected (2).
            for (ContentNode cn : selectedLayout.getModel().getChildren()) {
                if (!cn.equals(specialOfferSelectedEvent.getContentNode())) {
                    cn.setSelected(false);
                }
            }
            selectedLayout.setCircleState(4);
            hashMap.put(selectedLayout.getModel().getBalanceType(), specialOfferModel);

        } else {
            selectedLayout.setCircleState(2);
        }
        specialOfferSelectedEvent.getContentNode().setSelected(newSelected);
        updateText();
        // Redraws the list so that the cleared sibling selections show.
        adapter.notifyDataSetChanged();

    }

    private void updateText() {
        // The summary appears only once at least minPackages balance types are chosen; with
        // minPackages 2 and one choice, the button stays empty.
        if (!hashMap.isEmpty() && hashMap.size()>=minPackages) {
            twoLinerButtonCMSLayout.setEmpty(false);
            int i = 0;
            String packageStr = "";
            double price = 0.0;
            // Titles are joined with ", " in HashMap iteration order, so two offers titled A and B
            // give "A, B". The price is the sum of each offer's maximum price.
            for (Map.Entry<BalanceType, SpecialOfferModel> entry : hashMap.entrySet()) {
                SpecialOfferModel specialOfferModel = entry.getValue();
                packageStr += specialOfferModel.getTitle1();
                if (i != hashMap.size() - 1) {
                    packageStr += ", ";
                }
                i++;
                price += specialOfferModel.getMaxPrice();
            }
            twoLinerButton1Model.setTitle3(packageStr);
            // The sum is rounded to two decimals without trailing zeros, so 5.0 + 4.5 shows as "9.5₾".
            twoLinerButton1Model.setTitle2(BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "₾");
            twoLinerButtonCMSLayout.setModel(twoLinerButton1Model);
        } else {
            twoLinerButtonCMSLayout.setEmpty(true);
        }
    }


    @Override
    public void onBuyClicked() {
        // Uses the button's current price and package text as the service description, so the
        // purchase popup repeats what the summary showed.
        ServiceCodeTypeWrapper serviceCodeTypeWrapper = new ServiceCodeTypeWrapper(null, new ServiceDescription(twoLinerButton1Model.getTitle2(), twoLinerButton1Model.getTitle3()), true);
        serviceCodeTypeWrapper.setStartPageType(StartPageType.FLEXIBLE);
        serviceCodeTypeWrapper.setSpecialOfferWrapperList(getSpecialOfferWrappers());

        getContext().startActivity(PopupActivity.createIntent(getContext(), StartPageType.FLEXIBLE, serviceCodeTypeWrapper));
    }

    /**
     * Builds one wrapper per chosen balance type, pairing the offer with its type.
     */
    private List<SpecialOfferWrapper> getSpecialOfferWrappers() {
        List<SpecialOfferWrapper> specialOfferWrapperList = new ArrayList<>();
        for (Map.Entry<BalanceType, SpecialOfferModel> entry : hashMap.entrySet()) {
            SpecialOfferModel specialOfferModel = entry.getValue();
            BalanceType balanceType = entry.getKey();
            specialOfferWrapperList.add(new SpecialOfferWrapper(specialOfferModel, balanceType));

        }
        return specialOfferWrapperList;
    }
}
