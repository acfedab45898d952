/*
 * Lists offers in two row kinds chosen by each offer's type: type 0 gets a plain row and any other
 * type an expandable row with a more/less toggle. The expandable holder measures its details
 * container once after layout and hides it. Each tap then animates the container's height between
 * zero and that measured height, and flips the toggle text and arrow to match. Binding puts a
 * reused expandable row back into the collapsed look.
 */
package com.telrira.mygeocell.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.animations.Animations;
import com.telrira.mygeocell.model.offers.OfferContent;
import com.telrira.mygeocell.model.offers.OffersType;

import java.util.List;

public class OfferedServicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<OfferContent> content;

    public OfferedServicesAdapter(Context context, List<OfferContent> content) {
        this.context = context;
        this.content = content;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Type 0 is the only layout without the toggle; every other view type value gets the
        // expandable layout.
        if (i == OffersType.TYPE_0.getValue()) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.offer_services_item0, viewGroup, false);
            return new TestViewHolder(view);
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.offer_services_item1, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Rebinding resets the expandable row to its collapsed flag and hides its details, text and
        // arrow to match.
        if(viewHolder instanceof MyViewHolder){
            MyViewHolder holder = (MyViewHolder) viewHolder;
            if (!holder.collapseState) {
                holder.itemView.findViewById(R.id.more_info_container).setVisibility(View.GONE);
                ((TextSwitcher) holder.itemView.findViewById(R.id.less_more_text)).setCurrentText(context.getString(R.string.more));
                holder.itemView.findViewById(R.id.less_more_arrow).setRotation(0);
            }
            holder.collapseState = true;
            holder.position = i;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The offer's type value is used directly as the view type, which onCreateViewHolder
        // compares with TYPE_0.
        return content.get(position).getOffersType().getValue();
    }

    @Override
    public int getItemCount() {
        return content.size();
    }

    public class TestViewHolder extends RecyclerView.ViewHolder{

        public TestViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Expandable offer row; its click handler and measured height are set up once per holder and
     * reused across rebinding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private final static int DURATION = 250;

        /**
         * Height of the details container as first laid out, used as the target when expanding.
         */
        int mHeight;
        /**
         * True while the details are hidden; onBindViewHolder forces it back to true.
         */
        boolean collapseState = true;
        int position = -1;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            final ViewGroup informationContainer = itemView.findViewById(R.id.more_info_container);
            final ViewGroup moreInfo = itemView.findViewById(R.id.more_info);
            TextSwitcher moreLessText = itemView.findViewById(R.id.less_more_text);
            ImageView arrow = itemView.findViewById(R.id.less_more_arrow);

            Animations.initTextSwitcherAnimaiton(moreLessText, context, 12, 16, R.color.textColorPrimary);
            // Starts on the "more" text to match the collapsed container.
            moreLessText.setText(context.getString(R.string.more));

            // The container must be laid out visible once so its full height can be read. The
            // listener then removes itself, so this happens only on the first layout, and hides
            // the container.
            informationContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mHeight = informationContainer.getHeight();
                    informationContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    informationContainer.setVisibility(View.GONE);
                }
            });

            ((ViewGroup)itemView.findViewById(R.id.less_more)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping while collapsed grows the container from 0 to mHeight over 250 ms,
                    // switches to the "less" text and turns the arrow to 180 degrees; tapping
                    // again reverses all three.
                    if (collapseState) {
                        Animations.changeViewHeight(informationContainer, 0, mHeight, 0, DURATION);
                        collapseState = false;
                        moreLessText.setText(context.getString(R.string.less));
                        arrow.animate().rotation(180).start();
                    } else {
                        Animations.changeViewHeight(informationContainer, mHeight, 0, 1, DURATION);
                        moreLessText.setText(context.getString(R.string.more));
                        arrow.animate().rotation(0).start();
                        collapseState = true;
                    }
                }
            });
        }
    }
}
