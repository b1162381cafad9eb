/*
 * Shows one promotional banner image picked by slot index, preferring a remote image URL from the
 * application's config and falling back to a bundled drawable. The constructor inflates the item
 * layout once into binding. setPosition then reads the banner URL list and, for slots 0 to 5,
 * either loads URL n with Glide (using that slot's drawable as placeholder) or sets the drawable
 * directly. Nothing is shown until setPosition is called.
 */
package app.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import ui.binding.SmBannerItemBinding;

import com.bumptech.glide.Glide;
import com.launcher.launcher2022.R;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseApplication;

public class BannerView extends FrameLayout {
    /**
     * Inflated item layout; set once in initLayout and read by every setPosition call.
     */
    private SmBannerItemBinding binding;

    public BannerView(Context context) {
        super(context);
        initLayout();
    }

    private void initLayout() {
        binding = SmBannerItemBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.addView(binding.getRoot(), params);
    }

    public void setPosition(int position) {
        // Starts empty so that a failure anywhere in the config chain leaves no URLs, and every
        // slot falls back to its bundled drawable.
        List<String> banners = new ArrayList<>();
        // Any exception while reading the config, such as a null link in the getter chain, is
        // swallowed here.
        try {
            banners.addAll(BaseApplication.getInstance().getBaseConfig().getReferer_link().getBanner());
        } catch (Exception ignore) {
        }
        switch (position) {
            case 0:
                // Slot n uses URL n only when the list has more than n entries. For example, with
                // two URLs slots 0 and 1 load remotely, while slot 2 shows sm_banner3.
                if (banners.size() > 0) {
                    Glide.with(getContext()).load(banners.get(0)).placeholder(R.drawable.sm_banner1).into(binding.bannerImage);
                } else {
                    binding.bannerImage.setImageResource(R.drawable.sm_banner1);
                }
                break;
            case 1:
                if (banners.size() > 1) {
                    Glide.with(getContext()).load(banners.get(1)).placeholder(R.drawable.sm_banner2).into(binding.bannerImage);
                } else {
                    binding.bannerImage.setImageResource(R.drawable.sm_banner2);
                }
                break;
            case 2:
                if (banners.size() > 2) {
                    Glide.with(getContext()).load(banners.get(2)).placeholder(R.drawable.sm_banner3).into(binding.bannerImage);
                } else {
                    binding.bannerImage.setImageResource(R.drawable.sm_banner3);
                }
                break;
            case 3:
                if (banners.size() > 3) {
                    Glide.with(getContext()).load(banners.get(3)).placeholder(R.drawable.sm_banner4).into(binding.bannerImage);
                } else {
                    binding.bannerImage.setImageResource(R.drawable.sm_banner4);
                }
                break;
            case 4:
                if (banners.size() > 4) {
                    Glide.with(getContext()).load(banners.get(4)).placeholder(R.drawable.sm_banner5).into(binding.bannerImage);
                } else {
                    binding.bannerImage.setImageResource(R.drawable.sm_banner5);
                }
                break;
            case 5:
                if (banners.size() > 5) {
                    Glide.with(getContext()).load(banners.get(5)).placeholder(R.drawable.sm_banner6).into(binding.bannerImage);
                } else {
                    binding.bannerImage.setImageResource(R.drawable.sm_banner6);
                }
                break;
            // Positions outside 0 to 5 leave whatever image was already shown.
            default:
                break;
        }
    }
}
