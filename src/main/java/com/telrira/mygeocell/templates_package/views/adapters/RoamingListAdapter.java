/*
 * Lays out a roaming screen from a node list and a count of leading nodes: first the leading rows,
 * then an optional current-active-service card, then a list row, a centered text row and a
 * choose-country row. The constructor scans the nodes once for the active service, and
 * getItemCount and getItemViewType both derive the row layout from count and that scan.
 * onBindViewHolder fills each holder from the nodes or from the text passed to the constructor.
 * setLoading collapses the list to one row and reports the change as a range removal or insertion.
 */
package com.telrira.mygeocell.templates_package.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.RendererType;
import com.telrira.mygeocell.templates_package.views.viewholders.CenteredTextBlockViewHolder;
import com.telrira.mygeocell.templates_package.views.viewholders.ChooseCountryViewHolder;
import com.telrira.mygeocell.templates_package.views.viewholders.ExpandableToggleViewHolder;
import com.telrira.mygeocell.templates_package.views.viewholders.FlippableViewHolder;
import com.telrira.mygeocell.templates_package.views.viewholders.ListViewHolder;
import com.telrira.mygeocell.templates_package.views.viewholders.LoadingViewHolder;

import java.util.List;

public class RoamingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Local view type ids, not RendererType values; getItemViewType maps positions onto them.
     */
    private final static int TOGGLE = 0;
    private final static int LIST = 1;
    private final static int CENTERED_TEXT = 2;
    private final static int CHOOSE_COUNTRY = 3;
    private final static int LOADING = 4;
    private final static int CURRENT_ACTIVE_SERVICE = 5;

    /**
     * While true the adapter reports exactly one row.
     */
    private boolean loading = false;
    /**
     * Number of FLIPPABLE_PROGRESS_ITEM nodes found by the constructor, compared with the list
     * size to decide whether the three trailing rows are shown.
     */
    private int activeServiceCount = 0;

    private List<ContentNode> contentNodes;
    private Context context;
    private String centeredText;
    private int count;
    private boolean roamingStatus;
    private String title1;
    private String json;
    /**
     * Last FLIPPABLE_PROGRESS_ITEM node in the list, or null if none; when set it adds one row
     * right after the first count rows.
     */
    private ContentNode currentActiveServiceNode;

    public RoamingListAdapter(Context context, List<ContentNode> contentNodes, String centeredText, boolean roamingStatus, String title1, String json, int count) {
        this.context = context;
        this.centeredText = centeredText;
        this.contentNodes = contentNodes;
        this.roamingStatus = roamingStatus;
        this.title1 = title1;
        this.json = json;
        this.count = count;
        initCurrentActiveService(contentNodes);
    }

    /**
     * Walks the whole list, so with two matching nodes the second is kept and activeServiceCount
     * becomes 2; a null list leaves both at their defaults.
     */
    private void initCurrentActiveService(List<ContentNode> contentNodes) {
        if(contentNodes != null) {
            for (ContentNode contentNode: contentNodes) {
                if(contentNode.getRendererType() == RendererType.FLIPPABLE_PROGRESS_ITEM.getValue()) {
                    currentActiveServiceNode = contentNode;
                    activeServiceCount++;
                }
            }
        }
    }

    public void setLoading(boolean loading) {
        // Both counts are taken around the flag change so their difference is exactly the rows
        // hidden or restored; with 6 rows, turning loading on removes 5 rows starting at position
        // 1.
        int before = getItemCount();
        this.loading = loading;
        int after = getItemCount();
        // Only the first row stays while loading: the rows after it are reported removed, and
        // inserted again when loading ends.
        if (after < before) notifyItemRangeRemoved(after, before - after);
        else notifyItemRangeInserted(before, after - before);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case LOADING:
                holder = new LoadingViewHolder(LayoutInflater.from(context).inflate(R.layout.template_loading, parent, false));
                break;
            case CURRENT_ACTIVE_SERVICE:
                holder = new FlippableViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_balance_item, parent, false)).withDisableFlipping();
                break;
            case CENTERED_TEXT:
                holder = new CenteredTextBlockViewHolder(LayoutInflater.from(context).inflate(R.layout.template_centered_text_block, parent, false));
                break;
            case LIST:
                holder = new ListViewHolder(LayoutInflater.from(context).inflate(R.layout.template_roamer_list, parent, false));
                break;
            case TOGGLE:
                holder = new ExpandableToggleViewHolder(LayoutInflater.from(context).inflate(R.layout.template_expandable_toggle, parent, false));
                break;
            // CHOOSE_COUNTRY and any id not listed above fall through to this branch.
            default:
                holder = new ChooseCountryViewHolder(LayoutInflater.from(context).inflate(R.layout.template_choose_country, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class, not the position, decides what is bound: toggle rows read the node at
        // their own position, text rows read the constructor strings, and the active-service card
        // reads the stored node.
        if (holder instanceof ExpandableToggleViewHolder) {
            ((ExpandableToggleViewHolder) holder).setContent(contentNodes.get(position));
        } else if (holder instanceof CenteredTextBlockViewHolder) {
            ((CenteredTextBlockViewHolder) holder).setContent(centeredText);
        } else if (holder instanceof ChooseCountryViewHolder) {
            ((ChooseCountryViewHolder) holder).setContent(context.getString(R.string.choose_country));
        } else if (holder instanceof ListViewHolder) {
            ((ListViewHolder) holder).setContent(contentNodes.subList(count, contentNodes.size() - 1));
        } else if (holder instanceof FlippableViewHolder) {
            ((FlippableViewHolder) holder).setContent(currentActiveServiceNode);
        }

    }

    @Override
    public int getItemCount() {
        // The single loading row is position 0, so its type still comes from getItemViewType like
        // any other row.
        if (loading) return 1;
        // Example: 10 nodes, count 2 and one active-service node give 2 + 1 = 3; since 10 differs
        // from 2 + 1 the three trailing rows make 6. With exactly 3 nodes the sum matches and only
        // 3 rows are shown.
        int amount = count + (currentActiveServiceNode != null ? 1 : 0);
        if(contentNodes.size() != count + activeServiceCount) amount += 3; // Add Centered text, ChooseCountry, RoamerList
        return amount;
    }

    @Override
    public int getItemViewType(int position) {
        // A toggle-type node at a position inside the list wins over every other rule, so it is
        // checked first.
        if (position < contentNodes.size() && contentNodes.get(position).getRendererType() == RendererType.ROAMING_TOGGLER.getValue())
            return TOGGLE;
        // With count 2 and an active service the rows run 2 active service, 3 list, 4 centered
        // text, 5 choose country; without it each moves up by one, giving 2 list, 3 centered text,
        // 4 choose country.
        if(currentActiveServiceNode != null && position == count) return CURRENT_ACTIVE_SERVICE;
        if (position == count + (currentActiveServiceNode != null ? 1 : 0)) return LIST;
        if (position == count + (currentActiveServiceNode != null ? 2 : 1)) return CENTERED_TEXT;
        // Every remaining position, including a leading row whose node is not a toggle, becomes
        // the choose-country row.
        return CHOOSE_COUNTRY;
    }
}
