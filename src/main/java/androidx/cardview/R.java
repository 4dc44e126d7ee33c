package androidx.cardview;

public final class R {

  private R() {}

  public static final class attr {

    /**
     * Background color for CardView.
     */
    public static final int cardBackgroundColor = 0x7f0400b6;

    /**
     * Corner radius for CardView.
     */
    public static final int cardCornerRadius = 0x7f0400b7;

    /**
     * Elevation for CardView.
     */
    public static final int cardElevation = 0x7f0400b8;

    /**
     * Maximum Elevation for CardView.
     */
    public static final int cardMaxElevation = 0x7f0400ba;

    /**
     * Whether CardView adds padding to keep the content clear of the rounded corners.
     */
    public static final int cardPreventCornerOverlap = 0x7f0400bb;

    /**
     * Whether CardView adds compat padding to the content area.
     */
    public static final int cardUseCompatPadding = 0x7f0400bc;

    /**
     * Inner padding between the edges of the Card and children of the
     * CardView.
     */
    public static final int contentPadding = 0x7f040239;

    /**
     * Bottom padding between the edges of the Card and children of the
     * CardView.
     */
    public static final int contentPaddingBottom = 0x7f04023a;

    /**
     * Left padding between the edges of the CardView and children of the
     * CardView.
     */
    public static final int contentPaddingLeft = 0x7f04023c;

    /**
     * Right padding between the edges of the CardView and children of the
     * CardView.
     */
    public static final int contentPaddingRight = 0x7f04023d;

    /**
     * Top padding between the edges of the CardView and children of the
     * CardView.
     */
    public static final int contentPaddingTop = 0x7f04023f;

    /**
     * Theme attribute for the default CardView style.
     */
    public static final int cardViewStyle = 0x7f0400bd;

    private attr() {}
  }

  public static final class color {

    public static final int cardview_dark_background = 0x7f060032;

    public static final int cardview_light_background = 0x7f060033;

    public static final int cardview_shadow_end_color = 0x7f060034;

    public static final int cardview_shadow_start_color = 0x7f060035;

    private color() {}
  }

  public static final class dimen {

    /**
     * Minimum distance between the card borders and its shadow.
     */
    public static final int cardview_compat_inset_shadow = 0x7f070055;

    /**
     * Default CardView elevation
     */
    public static final int cardview_default_elevation = 0x7f070056;

    /**
     * Default CardView Radius
     */
    public static final int cardview_default_radius = 0x7f070057;

    private dimen() {}
  }

  public static final class style {

    /**
     * Default style for CardView instances.
     */
    public static final int CardView = 0x7f130150;

    /**
     * Base parent style for the card view widget.
     */
    public static final int Base_CardView = 0x7f130047;

    /**
     * CardView style for dark theme support.
     */
    public static final int CardView_Dark = 0x7f130151;

    /**
     * CardView style for light theme support.
     */
    public static final int CardView_Light = 0x7f130152;

    private style() {}
  }

  public static final class styleable {

    /**
     * Attributes of the CardView.
     */
    public static final int[] CardView = {
      0x0101013f,0x01010140,0x7f0400b6,0x7f0400b7,0x7f0400b8,
      0x7f0400ba,0x7f0400bb,0x7f0400bc,0x7f040239,0x7f04023a,
      0x7f04023c,0x7f04023d,0x7f04023f
    };

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#minWidth}
     * attribute's value can be found in the {@link #CardView} array.
     * 
     * @attr name android:minWidth
     */
    public static final int CardView_android_minWidth = 0;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#minHeight}
     * attribute's value can be found in the {@link #CardView} array.
     * 
     * @attr name android:minHeight
     */
    public static final int CardView_android_minHeight = 1;

    /**
     * <p>This symbol is the offset where the {@link R.attr#cardBackgroundColor}
     * attribute's value can be found in the {@link #CardView} array.
     * 
     * @attr name androidx.cardview:cardBackgroundColor
     */
    public static final int CardView_cardBackgroundColor = 2;

    /**
     * <p>This symbol is the offset where the {@link R.attr#cardCornerRadius}
     * attribute's value can be found in the {@link #CardView} array.
     * 
     * @attr name androidx.cardview:cardCornerRadius
     */
    public static final int CardView_cardCornerRadius = 3;

    /**
     * <p>This symbol is the offset where the {@link R.attr#cardElevation}
     * attribute's value can be found in the {@link #CardView} array.
     * 
     * @attr name androidx.cardview:cardElevation
     */
    public static final int CardView_cardElevation = 4;

    /**
     * <p>This symbol is the offset where the {@link R.attr#cardMaxElevation}
     * attribute's value can be found in the {@link #CardView} array.
     * 
     * @attr name androidx.cardview:cardMaxElevation
     */
    public static final int CardView_cardMaxElevation = 5;

    /**
     * <p>This symbol is the offset where the {@link R.attr#cardPreventCornerOverlap}
     * attribute's value can be found in the {@link #CardView} array.
     * 
     * @attr name androidx.cardview:cardPreventCornerOverlap
     */
    public static final int CardView_cardPreventCornerOverlap = 6;

    /**
     * <p>This symbol is the offset where the {@link R.attr#cardUseCompatPadding}
     * attribute's value can be found in the {@link #CardView} array.
     * 
     * @attr name androidx.cardview:cardUseCompatPadding
     */
    public static final int CardView_cardUseCompatPadding = 7;

    /**
     * <p>This symbol is the offset where the {@link R.attr#contentPadding}
     * attribute's value can be found in the {@link #CardView} array.
     * 
     * @attr name androidx.cardview:contentPadding
     */
    public static final int CardView_contentPadding = 8;

    /**
     * <p>This symbol is the offset where the {@link R.attr#contentPaddingBottom}
     * attribute's value can be found in the {@link #CardView} array.
     * 
     * @attr name androidx.cardview:contentPaddingBottom
     */
    public static final int CardView_contentPaddingBottom = 9;

    /**
     * <p>This symbol is the offset where the {@link R.attr#contentPaddingLeft}
     * attribute's value can be found in the {@link #CardView} array.
     * 
     * @attr name androidx.cardview:contentPaddingLeft
     */
    public static final int CardView_contentPaddingLeft = 10;

    /**
     * <p>This symbol is the offset where the {@link R.attr#contentPaddingRight}
     * attribute's value can be found in the {@link #CardView} array.
     * 
     * @attr name androidx.cardview:contentPaddingRight
     */
    public static final int CardView_contentPaddingRight = 11;

    /**
     * <p>This symbol is the offset where the {@link R.attr#contentPaddingTop}
     * attribute's value can be found in the {@link #CardView} array.
     * 
     * @attr name androidx.cardview:contentPaddingTop
     */
    public static final int CardView_contentPaddingTop = 12;

    private styleable() {}
  }
}
