/*
 * Shows a list of strings in a RecyclerView, one service_item row each. Each new holder finds the
 * serviceName text view and attaches the shared click listener, and binding writes the string at
 * the row's position into that view.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.teltadex.master.R;

import java.util.ArrayList;

public class ServiceAdapter extends RecyclerView.Adapter {

    public ArrayList<String> items;
    /**
     * Read when each holder is constructed, so it must be set before rows are created; holders
     * built earlier keep the value it had then.
     */
    public View.OnClickListener listener;

    public ServiceAdapter(Context context, ArrayList<String> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.service_item, parent, false);
        ServiceViewHolder viewHolder = new ServiceViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServiceViewHolder serviceHolder = (ServiceViewHolder) holder;
        try {
            serviceHolder.nameView.setText(items.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ServiceViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView nameView;

        public ServiceViewHolder(View view) {
            super(view);
            nameView = (AppCompatTextView) view.findViewById(R.id.serviceName);
            // Tagging the row with its holder lets a click handler get the holder back from the
            // clicked view.
            view.setTag(this);
            view.setOnClickListener(listener);
        }
    }
}
