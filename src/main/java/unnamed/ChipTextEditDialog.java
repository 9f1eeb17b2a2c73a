package unnamed;

/**
 * The chip and bubble text editor: the same dialog as NoteDialogActivity (feature.chatContent).
 */
public class ChipTextEditDialog extends NoteDialogActivity {
}
