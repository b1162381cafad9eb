/*
 * Lists contacts in rows capped at 3 while collapsed and 6 while expanded, switched by
 * toggleExpanded. Each row loads a circular thumbnail with Glide and falls back to the first
 * letter of the name when the load fails, then shows the name and phone number. Tapping the row
 * opens the contact, the call icon opens the dialer and the sms icon opens messaging. Every tap
 * then calls the listener's onContactClicked, even when the position is stale and no activity
 * starts. Callers fill the list returned by getContacts and notify the adapter themselves.
 */
package ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ContactItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.ralrefen.openlauncher.model.ContactItem;
import com.launcher.launcher2022.R;

import java.util.ArrayList;

@SuppressLint("NotifyDataSetChanged")
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {
    public boolean expanded = false;
    private ArrayList<ContactItem> contacts = new ArrayList<>();
    private Context context;
    private ContactListener listener;

    public ContactAdapter(Context context) {
        this.context = context;
    }

    /**
     * Flips the state and refreshes every row, because the row count jumps between the two caps;
     * returns the new state.
     */
    public boolean toggleExpanded() {
        expanded = !expanded;
        notifyDataSetChanged();
        return expanded;
    }

    /**
     * Returns the live list rather than a copy, so callers that change it must notify the adapter
     * afterwards.
     */
    public ArrayList<ContactItem> getContacts() {
        return contacts;
    }

    public void setListener(ContactListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Contacts beyond the cap stay in the list but are never shown.
        return expanded ? Math.min(contacts.size(), 6) : Math.min(contacts.size(), 3);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder viewHolder, int position) {
        ContactItem item = contacts.get(position);
        // With no disk cache and the memory cache skipped, each bind reloads the thumbnail from
        // its URI; the person icon shows while it loads.
        Glide.with(context).load(item.getUriThumbnail())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.ic_person_white_48dp))
                .into(new CustomTarget<Drawable>() {
                    // Not a Glide callback: onResourceReady forwards here, and the letter view is
                    // hidden so it does not cover the loaded image.
                    public void onThumbnailReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        viewHolder.binding.thumbnailImage.setImageDrawable(resource);
                        viewHolder.binding.thumbnailText.setVisibility(View.GONE);
                    }

                    // Left empty, so the view keeps whatever drawable it last had when Glide
                    // clears the request.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        onThumbnailReady(resource, transition);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        viewHolder.binding.thumbnailImage.setImageDrawable(null);
                        viewHolder.binding.thumbnailText.setVisibility(View.VISIBLE);
                        // An empty or null name throws on substring; the letter view is then
                        // emptied rather than keeping a recycled row's letter.
                        try {
                            viewHolder.binding.thumbnailText.setText(item.getName().substring(0, 1));
                        } catch (Exception ignored) {
                            viewHolder.binding.thumbnailText.setText("");
                        }
                    }
                });
        viewHolder.binding.nameText.setText(item.getName());
        viewHolder.binding.phoneNumberText.setText(item.getPhoneNumber());

        // Compared with the capped count, not the list size: with 10 contacts collapsed, row 2 is
        // the last one shown and gets no divider.
        if (position == getItemCount() - 1) {
            viewHolder.binding.divider.setVisibility(View.GONE);
        } else {
            viewHolder.binding.divider.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContactViewHolder(ContactItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class ContactViewHolder extends RecyclerView.ViewHolder {
        private ContactItemBinding binding;

        public ContactViewHolder(ContactItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A stale position (-1) or one past the end skips the intent, yet the listener
                    // below is still notified.
                    if (getBindingAdapterPosition() < 0 || contacts.size() <= getBindingAdapterPosition()) {

                    } else {
                        // The resolveActivity check starts the activity only when some app handles
                        // the URI, so startActivity cannot throw ActivityNotFoundException.
                        Intent intent = new Intent(Intent.ACTION_VIEW, contacts.get(getBindingAdapterPosition()).getUriPerson());
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(intent);
                        }
                    }
                    // Runs whether or not an activity was started.
                    if (listener != null) {
                        listener.onContactClicked();
                    }
                }
            });
            binding.callImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() < 0 || contacts.size() <= getBindingAdapterPosition()) {

                    } else {
                        // Uri.fromParts makes a tel URI with the number as its scheme-specific
                        // part; ACTION_DIAL opens the dialer without placing the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", contacts.get(getBindingAdapterPosition()).getPhoneNumber(), null));
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(intent);
                        }
                    }
                    if (listener != null) {
                        listener.onContactClicked();
                    }
                }
            });
            binding.smsImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() < 0 || contacts.size() <= getBindingAdapterPosition()) {

                    } else {
                        // ACTION_VIEW on an sms URI built from the same number opens a messaging
                        // app addressed to it.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", contacts.get(getBindingAdapterPosition()).getPhoneNumber(), null));
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(intent);
                        }
                    }
                    if (listener != null) {
                        listener.onContactClicked();
                    }
                }
            });
        }
    }
}
