package app.ui.attrs;

/**
 * attr variables and its associated array that are used in CircleImageView
 */
public final class CircleImageStyleable {

    public static final int[] CircleImageView = {
            2130903173,
            2130903174,
            2130903175,
            2130903176};

    // region public fields

    /**
     * <p>This symbol is the offset where the civ_border_color
     * attribute's value can be found in the {@link #CircleImageView} array.
     */
    public static final int CircleImageView_civ_border_color = 0;

    /**
     * <p>This symbol is the offset where the civ_border_overlay
     * attribute's value can be found in the {@link #CircleImageView} array.
     */
    public static final int CircleImageView_civ_border_overlay = 1;

    /**
     * <p>This symbol is the offset where the civ_border_width
     * attribute's value can be found in the {@link #CircleImageView} array.
     */
    public static final int CircleImageView_civ_border_width = 2;

    /**
     * <p>This symbol is the offset where the civ_circle_background_color
     * attribute's value can be found in the {@link #CircleImageView} array.
     */
    public static final int CircleImageView_civ_circle_background_color = 3;

    // endregion
}
