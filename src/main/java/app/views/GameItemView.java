/*
 * A list row for one game entry from the config that shows its icon and title. A tap opens
 * MoreAppActivity with the game as the "ig_game" extra. The layout is inflated in the constructor,
 * so setItem works right away and again when the row is reused.
 */
package app.views;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import ui.binding.IgItemBinding;

import com.ralrefen.openlauncher.activity.MoreAppActivity;
import com.huyanh.base.dao.BaseConfig;
import com.squareup.picasso.Picasso;

public class GameItemView extends FrameLayout {
    private IgItemBinding binding;

    public GameItemView(Context context) {
        super(context);
        initLayout();
    }

    private void initLayout() {
        binding = IgItemBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setItem(final BaseConfig.ig_games game) {
        // A null game is ignored, and the row keeps its previous content and click handler.
        if (game != null && binding != null) {
            // An empty icon URL skips the Picasso load, so a reused row keeps its previous image.
            if (!TextUtils.isEmpty(game.getIcon()))
                Picasso.get().load(game.getIcon()).into(binding.image);
            binding.text.setText(game.getTitle());
            // The handler captures this call's game, so each rebind replaces the earlier target.
            binding.container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), MoreAppActivity.class);
                    intent.putExtra("ig_game", game);
                    getContext().startActivity(intent);
                }
            });
        }
    }
}
