package app.rating;

/**
 * Told which button of the rating dialog was tapped.
 */
public interface ButtonClickListener {
}
