/*
 * Lists ClassData entries in a RecyclerView using the service_item row, showing only each entry's
 * name field. Holders are created with the serviceName text view and the shared click listener,
 * and binding looks up the entry at the row's position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ClassData;

import com.teltadex.master.R;

import java.util.ArrayList;

public class ServiceListAdapter extends RecyclerView.Adapter {

    public ArrayList<ClassData> items;
    /**
     * Captured by each holder's constructor, so assign it before the list is laid out; later
     * changes do not reach existing rows.
     */
    public View.OnClickListener listener;

    public ServiceListAdapter(Context context, ArrayList<ClassData> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.service_item, parent, false);
        ServiceListViewHolder viewHolder = new ServiceListViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServiceListViewHolder serviceHolder = (ServiceListViewHolder) holder;
        // If the lookup or setText throws, the stack trace is printed and a recycled row keeps its
        // previous text.
        try {
            serviceHolder.nameView.setText(items.get(position).name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ServiceListViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView nameView;

        public ServiceListViewHolder(View view) {
            super(view);
            nameView = (AppCompatTextView) view.findViewById(R.id.serviceName);
            view.setTag(this);
            view.setOnClickListener(listener);
        }
    }
}
