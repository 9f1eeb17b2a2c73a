/*
 * Forwards the code confirmed in the colour code dialog to the picker's onColorSelected as it is;
 * the confirm listener has already checked it.
 */
package unnamed;

/**
 * Receives the colour code confirmed in a ColorCodeDialog and gives it to the picker.
 */
public class ColorCodeInputListener {
    public final ColorCodePickerFragment picker;

    public ColorCodeInputListener(ColorCodePickerFragment picker) {
        this.picker = picker;
    }

    public void onColorInput(String colorCode) {
        picker.onColorSelected(colorCode);
    }
}
