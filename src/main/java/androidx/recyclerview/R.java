package androidx.recyclerview;

public final class R {

    public static final class id {
        public static int item_touch_helper_previous_elevation = 2131362371;

        private id() {
        }
    }

    public static final class styleable {
        public static int[] RecyclerView = {16842948, 16842987, 16842993, 2130969134, 2130969135, 2130969136,
                2130969137, 2130969138, 2130969296, 2130969607, 2130969685, 2130969696};
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_android_orientation;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;

        private styleable() {
        }
    }

    public static final class attr {
        public static int fastScrollEnabled = 2130969134;
        public static int fastScrollHorizontalThumbDrawable = 2130969135;
        public static int fastScrollHorizontalTrackDrawable = 2130969136;
        public static int fastScrollVerticalThumbDrawable = 2130969137;
        public static int fastScrollVerticalTrackDrawable = 2130969138;
        public static int layoutManager = 2130969296;
        public static int recyclerViewStyle = 2130969598;
        public static int reverseLayout = 2130969607;
        public static int spanCount = 2130969685;
        public static int stackFromEnd = 2130969696;

        private attr() {
        }
    }

    public static final class dimen {
        public static int fastscroll_default_thickness = 2131165452;
        public static int fastscroll_margin = 2131165453;
        public static int fastscroll_minimum_range = 2131165454;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131165463;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131165464;
        public static int item_touch_helper_swipe_escape_velocity = 2131165465;

        private dimen() {
        }
    }

    private R() {
    }
}
