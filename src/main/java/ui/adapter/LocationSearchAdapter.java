/*
 * Lists location search results, showing each one's name followed by " - " and its address.
 * Tapping a row passes that row's location to the listener, and any touch on a row first asks the
 * listener to dismiss. The items list is public and is filled from outside the adapter.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.SearchLocation;

import java.util.ArrayList;

import ui.binding.SearchLocationItemBinding;

public class LocationSearchAdapter extends RecyclerView.Adapter<LocationSearchAdapter.LocationViewHolder> {

    private Context context;

    public ArrayList<SearchLocation> items = new ArrayList<>();

    /**
     * May be null. Both the click and the touch handlers check it before calling.
     */
    private SearchLocationListener listener;

    public LocationSearchAdapter(Context context) {
        this.context = context;
    }

    public void setListener(SearchLocationListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(LocationViewHolder viewHolder, int position) {
        SearchLocation location = this.items.get(position);
        viewHolder.binding.name.setText(location.getName());
        viewHolder.binding.description.setText(" - " + location.getAddress());
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocationViewHolder(SearchLocationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class LocationViewHolder extends RecyclerView.ViewHolder {
        private SearchLocationItemBinding binding;
        private LocationViewHolder(SearchLocationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The binding position can be -1 while the layout is changing, or past the end
                    // after the list is replaced. Checking both bounds avoids an out-of-range
                    // `get`.
                    if(getBindingAdapterPosition() >= 0 && getBindingAdapterPosition() < items.size()) {
                        if(listener != null) {
                            listener.onLocationSelected(items.get(getBindingAdapterPosition()));
                        }
                    }
                }
            });
            // Called for every touch event, including down, move and up, and it runs before click
            // handling, so `onDismiss` comes before `onLocationSelected`. Returning false leaves
            // the event unconsumed, so the click listener still fires.
            binding.getRoot().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(listener != null) {
                        listener.onDismiss();
                    }
                    return false;
                }
            });
        }
    }
}
