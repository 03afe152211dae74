package keypad;

/**
 * Marks the screen that a NumberKeyboard passes its key presses to.
 */
public interface KeyboardListener {
}
