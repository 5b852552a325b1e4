/*
 * Shows tailor search results as tailor_item cards, each with a shop image loaded by Glide from a
 * server path, the office name and the location. The stored context drives the Glide loads.
 * Holders look up their views and attach the shared listener to the card rather than to the whole
 * row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.TailorSearchResult;

import com.bumptech.glide.Glide;

import com.teltadex.master.R;

import java.util.ArrayList;

public class TailorAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<TailorSearchResult> items;
    /**
     * Read in the holder constructor, so it must be set before cards are created.
     */
    public View.OnClickListener listener;

    public TailorAdapter(Context context, ArrayList<TailorSearchResult> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tailor_item, parent, false);
        TailorViewHolder viewHolder = new TailorViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TailorViewHolder tailorHolder = (TailorViewHolder) holder;
        try {
            // The result's image field is appended to a fixed server prefix, so it must be a
            // relative path; Glide reports a failed load on its own, not through the catch below.
            Glide.with(context).load("http://server.example/app/" + items.get(position).image)
                        .into(tailorHolder.image);
            tailorHolder.shopName.setText(items.get(position).officeName);
            tailorHolder.shopAddress.setText(items.get(position).location);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class TailorViewHolder extends RecyclerView.ViewHolder {

        public CardView card;
        public AppCompatImageView image;
        public AppCompatTextView shopName, shopAddress;

        public TailorViewHolder(View view) {
            super(view);
            card = (CardView) view.findViewById(R.id.card);
            image = (AppCompatImageView) view.findViewById(R.id.tailorShopImg);
            shopName = (AppCompatTextView) view.findViewById(R.id.shopName);
            AppCompatTextView shopEmail = (AppCompatTextView) view.findViewById(R.id.shopEmail);
            shopAddress = (AppCompatTextView) view.findViewById(R.id.shopAddress);
            // The tag and listener go on the card, so handlers get the holder from the clicked
            // card view.
            card.setTag(this);
            card.setOnClickListener(listener);
        }
    }
}
