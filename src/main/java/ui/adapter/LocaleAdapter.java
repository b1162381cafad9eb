/*
 * Lists locales the caller adds through getLocales. Each row shows the language's name in that
 * language, a check mark beside the locale equal to the one saved in AppPrefs, and a divider under
 * every row but the last. A tap passes the Locale to the listener; the adapter does not save it,
 * so the check mark moves only after the caller updates the saved locale and rebinds.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BaseApplication;
import app.popup.AppPreferences;
import app.util.AppPrefs;
import ui.binding.LanguageItemBinding;

import com.launcher.launcher2022.R;

import java.util.ArrayList;
import java.util.Locale;

public class LocaleAdapter extends RecyclerView.Adapter<LocaleAdapter.LocaleViewHolder> {
    private ArrayList<Locale> locales = new ArrayList<>();
    private OnLocaleSelectedListener listener;

    /**
     * Returns the live list, so a caller that adds to it must notify the adapter.
     */
    public ArrayList<Locale> getLocales() {
        return locales;
    }

    public void setOnLocaleSelectedListener(OnLocaleSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return locales.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LocaleViewHolder holder, int position) {
        Locale l = locales.get(position);
        // Naming the language in its own locale shows, for example, Locale.GERMAN as Deutsch.
        holder.binding.title.setText(l.getDisplayLanguage(l));
        // Locale.equals compares language, country and variant, so a saved en_US does not check a
        // plain en row.
        if (l.equals(AppPrefs.getInstance().getLocale())) {
            holder.binding.check.setVisibility(View.VISIBLE);
        } else {
            holder.binding.check.setVisibility(View.GONE);
        }

        // Only the last row hides its divider, so after rows are appended the former last row must
        // be rebound to show its line again.
        if (position == locales.size() - 1) {
            holder.binding.line.setVisibility(View.GONE);
        } else {
            holder.binding.line.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public LocaleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LocaleViewHolder(LanguageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public interface OnLocaleSelectedListener {
        void onLocaleSelected(Locale locale);
    }

    class LocaleViewHolder extends RecyclerView.ViewHolder {
        private LanguageItemBinding binding;

        public LocaleViewHolder(@NonNull LanguageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this::onItemClicked);

            // The divider gets the dark-mode color at creation only when dark mode is on.
            if (AppPreferences.getInstance().isDarkMode()) {
                binding.line.setBackgroundColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.white10));
            }
        }

        private void onItemClicked(View v) {
            if (getBindingAdapterPosition() >= 0 && locales.size() > getBindingAdapterPosition()) {
                if (listener != null) {
                    listener.onLocaleSelected(locales.get(getBindingAdapterPosition()));
                }
            }
        }
    }
}
