/*
 * Lists font styles, drawing each row's title and sample text in that font's regular typeface.
 * Favorite and current-font state are read from AppPrefs by the style's name() on every bind. A
 * favorite shows a filled heart. The current font gets a check, a green title and a highlighted
 * background, while other rows take dark or light colors from AppPreferences. Tapping a row hands
 * the style to the FontSelectListener without changing AppPrefs here; tapping the heart flips the
 * stored favorite flag and redraws every row.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.dao.BaseTypeface;
import com.launcher.launcher2022.R;

import app.popup.AppPreferences;
import app.util.AppPrefs;
import ui.binding.SettingsFontsItemBinding;

import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private FontSelectListener listener;
    /**
     * Gives the row order and content; the adapter reads it by position and never modifies it.
     */
    private ArrayList<BaseTypeface.STYLE> fonts;

    private Context context;

    public FontAdapter(Context context, ArrayList<BaseTypeface.STYLE> fonts, FontSelectListener listener) {
        this.context = context;
        this.listener = listener;
        this.fonts = fonts;
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates FontViewHolder.
        FontAdapter.FontViewHolder viewHolder = (FontAdapter.FontViewHolder) holder;
        BaseTypeface.STYLE item = fonts.get(position);
        viewHolder.binding.title.setText(item.getRealName());
        viewHolder.binding.title.setTypeface(item.getRegular());
        viewHolder.binding.demo.setTypeface(item.getRegular());
        if (AppPrefs.getInstance().isFontFavorite(item.name())) {
            viewHolder.binding.favorite.setImageResource(R.drawable.settings_fonts_ic_heart_fill);
        } else {
            viewHolder.binding.favorite.setImageResource(R.drawable.settings_fonts_ic_heart_border);
        }

        // Matched by name, so the row whose style name equals the stored current font gets the
        // check. When the listener changes the current font, the adapter has to be rebound for the
        // check to move.
        if (AppPrefs.getInstance().getCurrentFont().equals(item.name())) {
            viewHolder.binding.check.setVisibility(View.VISIBLE);
            viewHolder.binding.container.setBackgroundResource(R.drawable.settings_fonts_item_bg_using);
            viewHolder.binding.title.setTextColor(ContextCompat.getColor(context, R.color.green));
        } else {
            viewHolder.binding.check.setVisibility(View.GONE);
            // Rows that are not current must still set their background and title color, since a
            // recycled holder may last have shown the current font.
            if (AppPreferences.getInstance().isDarkMode()) {
                viewHolder.binding.container.setBackgroundResource(R.drawable.settings_fonts_item_bg_dark);
                viewHolder.binding.title.setTextColor(ContextCompat.getColor(context, R.color.Dark_TextColor));
            } else {
                viewHolder.binding.container.setBackgroundResource(R.drawable.settings_fonts_item_bg);
                viewHolder.binding.title.setTextColor(ContextCompat.getColor(context, R.color.Light_TextColor));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FontViewHolder(SettingsFontsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class FontViewHolder extends RecyclerView.ViewHolder {
        private SettingsFontsItemBinding binding;

        public FontViewHolder(SettingsFontsItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() < 0) return;
                    if (fonts.size() <= getBindingAdapterPosition()) return;
                    if (listener != null) {
                        listener.onFontSelected(fonts.get(getBindingAdapterPosition()));
                    }
                }
            });

            binding.favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() < 0) return;
                    if (fonts.size() <= getBindingAdapterPosition()) return;
                    // Reads the stored flag and writes its negation, so a favorite becomes
                    // non-favorite and the reverse; notifyDataSetChanged then rebinds the rows so
                    // the heart shows the new value.
                    boolean isFontFavorite = !AppPrefs.getInstance().isFontFavorite(fonts.get(getBindingAdapterPosition()).name());
                    AppPrefs.getInstance().setFontFavorite(fonts.get(getBindingAdapterPosition()).name(), isFontFavorite);
                    notifyDataSetChanged();
                }
            });
            // The tint is chosen once at creation; holders built before a theme change keep it.
            if (AppPreferences.getInstance().isDarkMode()) {
                binding.favorite.setColorFilter(ContextCompat.getColor(context, R.color.Dark_TextColor));
            }
        }
    }
}
