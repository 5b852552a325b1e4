/*
 * Binds ServiceData entries to service_item rows in a RecyclerView, writing each entry's name into
 * the serviceName text view. The list passed in is kept by reference, so changes to it show once
 * the adapter is notified.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ServiceData;

import com.teltadex.master.R;

import java.util.ArrayList;

public class ServiceTypeAdapter extends RecyclerView.Adapter {

    public ArrayList<ServiceData> items;
    /**
     * Copied into every row as it is created; set it before the first layout pass, or rows get a
     * null click handler.
     */
    public View.OnClickListener listener;

    public ServiceTypeAdapter(Context context, ArrayList<ServiceData> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.service_item, parent, false);
        ServiceTypeViewHolder viewHolder = new ServiceTypeViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServiceTypeViewHolder serviceHolder = (ServiceTypeViewHolder) holder;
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

    class ServiceTypeViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView nameView;

        public ServiceTypeViewHolder(View view) {
            super(view);
            nameView = (AppCompatTextView) view.findViewById(R.id.serviceName);
            // The holder stored in the row's tag lets the shared listener recover it, and through
            // it the row's position.
            view.setTag(this);
            view.setOnClickListener(listener);
        }
    }
}
