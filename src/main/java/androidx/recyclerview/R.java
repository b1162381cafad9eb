package androidx.recyclerview;

public final class R {
    private R() {}

    public static final class id {

        private id() {}

        public static final int item_touch_helper_previous_elevation = 2131362580;
    }

    public static final class attr {

        public static final int fastScrollEnabled = 2130969033;
        public static final int fastScrollHorizontalThumbDrawable = 2130969034;
        public static final int fastScrollHorizontalTrackDrawable = 2130969035;
        public static final int fastScrollVerticalThumbDrawable = 2130969036;
        public static final int fastScrollVerticalTrackDrawable = 2130969037;
        public static final int layoutManager = 2130969212;
        public static final int reverseLayout = 2130969563;
        public static final int spanCount = 2130969641;
        public static final int stackFromEnd = 2130969656;

        public static final int recyclerViewStyle = 2130969551;

        private attr() {}
    }

    public static final class dimen {

        public static final int fastscroll_default_thickness = 2131166082;
        public static final int fastscroll_margin = 2131166083;
        public static final int fastscroll_minimum_range = 2131166084;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166120;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131166121;
        public static final int item_touch_helper_swipe_escape_velocity = 2131166122;

        private dimen() {}
    }

    public static final class styleable {

        /**
         * <p>This symbol is the offset where the {@link android.R.attr#clipToPadding}
         * attribute's value can be found in the {@link #RecyclerView} array.
         */
        public static final int RecyclerView_android_clipToPadding = 1;
        /**
         * <p>This symbol is the offset where the {@link
         * android.R.attr#descendantFocusability} attribute's value can be found in the {@link
         * #RecyclerView} array.
         */
        public static final int RecyclerView_android_descendantFocusability = 2;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#orientation} attribute's
         * value can be found in the {@link #RecyclerView} array.
         */
        public static final int RecyclerView_android_orientation = 0;
        /**
         * <p>This symbol is the offset where the {@link #RecyclerView_fastScrollEnabled}
         * attribute's value can be found in the {@link #RecyclerView} array.
         */
        public static final int RecyclerView_fastScrollEnabled = 3;
        /**
         * <p>This symbol is the offset where the {@link
         * #RecyclerView_fastScrollHorizontalThumbDrawable} attribute's value can be found in the
         * {@link #RecyclerView} array.
         */
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        /**
         * <p>This symbol is the offset where the {@link
         * #RecyclerView_fastScrollHorizontalTrackDrawable} attribute's value can be found in the
         * {@link #RecyclerView} array.
         */
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        /**
         * <p>This symbol is the offset where the {@link
         * #RecyclerView_fastScrollVerticalThumbDrawable} attribute's value can be found in the
         * {@link #RecyclerView} array.
         */
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        /**
         * <p>This symbol is the offset where the {@link
         * #RecyclerView_fastScrollVerticalTrackDrawable} attribute's value can be found in the
         * {@link #RecyclerView} array.
         */
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        /**
         * <p>This symbol is the offset where the {@link #RecyclerView_layoutManager}
         * attribute's value can be found in the {@link #RecyclerView} array.
         */
        public static final int RecyclerView_layoutManager = 8;
        /**
         * <p>This symbol is the offset where the {@link #RecyclerView_reverseLayout}
         * attribute's value can be found in the {@link #RecyclerView} array.
         */
        public static final int RecyclerView_reverseLayout = 9;
        /**
         * <p>This symbol is the offset where the {@link #RecyclerView_spanCount}
         * attribute's value can be found in the {@link #RecyclerView} array.
         */
        public static final int RecyclerView_spanCount = 10;
        /**
         * <p>This symbol is the offset where the {@link #RecyclerView_stackFromEnd}
         * attribute's value can be found in the {@link #RecyclerView} array.
         */
        public static final int RecyclerView_stackFromEnd = 11;

        /**
         * Attributes that can be used with a RecyclerView.
         */
        public static final int[] RecyclerView = {
                16842948, 16842987, 16842993, 2130969033,
                2130969034, 2130969035, 2130969036, 2130969037,
                2130969212, 2130969563, 2130969641, 2130969656
        };

        private styleable() {}
    }
}
