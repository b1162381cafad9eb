/*
 * Holds a table of integer identifiers for named layouts. Each identifier is a fixed offset from
 * one base value, so they all move together if the base changes. Callers read the constants
 * directly, and there is no state or call order to keep.
 */
package app.core;

/**
 * The class is abstract, so it cannot be instantiated itself and serves only as a holder for
 * static constants.
 */
public abstract class LayoutRes {
	/**
	 * Every initializer is a constant expression, so the compiler folds each sum and inlines the
	 * result into the classes that use it; changing the base or an offset means recompiling those
	 * callers. The offsets run from 108 to 150 with no gaps or duplicates, one per name in the
	 * order listed. For example, the first derived entry is 2131558501 + 108 = 2131558609 and the
	 * last is 2131558501 + 150 = 2131558651. A new entry added here needs its own unused offset so
	 * that the identifiers stay distinct.
	 */
	public static final int firstLayout = 2131558501, mbridge_bt_container = app.core.LayoutRes.firstLayout + 108,
			mbridge_cm_alertview = app.core.LayoutRes.firstLayout + 109,
			mbridge_cm_feedback_notice_layout = app.core.LayoutRes.firstLayout + 110,
			mbridge_cm_feedbackview = app.core.LayoutRes.firstLayout + 111,
			mbridge_cm_loading_layout = app.core.LayoutRes.firstLayout + 112,
			mbridge_more_offer_activity = app.core.LayoutRes.firstLayout + 113,
			mbridge_nativex_fullbasescreen = app.core.LayoutRes.firstLayout + 114,
			mbridge_nativex_fullscreen_top = app.core.LayoutRes.firstLayout + 115,
			mbridge_nativex_mbmediaview = app.core.LayoutRes.firstLayout + 116,
			mbridge_nativex_playerview = app.core.LayoutRes.firstLayout + 117,
			mbridge_order_layout_item = app.core.LayoutRes.firstLayout + 118,
			mbridge_order_layout_list_landscape = app.core.LayoutRes.firstLayout + 119,
			mbridge_order_layout_list_portrait = app.core.LayoutRes.firstLayout + 120,
			mbridge_playercommon_player_view = app.core.LayoutRes.firstLayout + 121,
			mbridge_reward_activity_video_templete = app.core.LayoutRes.firstLayout + 122,
			mbridge_reward_activity_video_templete_transparent = app.core.LayoutRes.firstLayout
					+ 123,
			mbridge_reward_clickable_cta = app.core.LayoutRes.firstLayout + 124,
			mbridge_reward_end_card_layout_landscape = app.core.LayoutRes.firstLayout + 125,
			mbridge_reward_end_card_layout_landscape_1302 = app.core.LayoutRes.firstLayout + 126,
			mbridge_reward_end_card_layout_portrait = app.core.LayoutRes.firstLayout + 127,
			mbridge_reward_end_card_layout_portrait_1302 = app.core.LayoutRes.firstLayout + 128,
			mbridge_reward_end_card_more_offer_item = app.core.LayoutRes.firstLayout + 129,
			mbridge_reward_endcard_h5 = app.core.LayoutRes.firstLayout + 130,
			mbridge_reward_endcard_native_half_landscape = app.core.LayoutRes.firstLayout + 131,
			mbridge_reward_endcard_native_half_portrait = app.core.LayoutRes.firstLayout + 132,
			mbridge_reward_endcard_native_hor = app.core.LayoutRes.firstLayout + 133,
			mbridge_reward_endcard_native_land = app.core.LayoutRes.firstLayout + 134,
			mbridge_reward_endcard_vast = app.core.LayoutRes.firstLayout + 135,
			mbridge_reward_layer_floor = app.core.LayoutRes.firstLayout + 136,
			mbridge_reward_layer_floor_302 = app.core.LayoutRes.firstLayout + 137,
			mbridge_reward_layer_floor_5002010 = app.core.LayoutRes.firstLayout + 138,
			mbridge_reward_layer_floor_802 = app.core.LayoutRes.firstLayout + 139,
			mbridge_reward_layer_floor_902 = app.core.LayoutRes.firstLayout + 140,
			mbridge_reward_layer_floor_904 = app.core.LayoutRes.firstLayout + 141,
			mbridge_reward_layer_floor_bottom = app.core.LayoutRes.firstLayout + 142,
			mbridge_reward_more_offer_view = app.core.LayoutRes.firstLayout + 143,
			mbridge_reward_videoend_cover = app.core.LayoutRes.firstLayout + 144,
			mbridge_reward_videoview_item = app.core.LayoutRes.firstLayout + 145,
			mbridge_reward_view_tag_item = app.core.LayoutRes.firstLayout + 146,
			mbridge_same_choice_one_layout_landscape = app.core.LayoutRes.firstLayout + 147,
			mbridge_same_choice_one_layout_portrait = app.core.LayoutRes.firstLayout + 148,
			mbridge_splash_landscape = app.core.LayoutRes.firstLayout + 149,
			mbridge_splash_portrait = app.core.LayoutRes.firstLayout + 150;
}
